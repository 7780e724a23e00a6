/*
 * Shows a black-backed screen of eight image tiles. Each tile has its own title, and all share a
 * "novelties" caption from "akshan" preferences. A tap passes a stored id to openPackage, which
 * opens it in targetPackage when an activity there resolves it, or else through the fallback URI.
 * onCreate also writes "lacrosse" into "bliss" and runs the same choose/kent gating as clic, keyed
 * by "inquiry" and microscopy41. The share menu sends fallbackUriPrefix plus this package name as
 * text.
 */
package com.melbelio.wallpaper.sunflowerbackgrounds;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

public class edison extends Activity {


    /**
     * Marker written to "bliss" on creation.
     */
    String marker;
    /**
     * Token passed to every choose call in onCreate.
     */
    String adToken;
    String intentUriPrefix;
    String emptyDefault;
    String fallbackUriPrefix;
    String shareUrlPrefix;
    String pumpValue;
    String targetPackage;

    /**
     * MIME type given to the share intent.
     */
    String shareMimeType;
    String cancers;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    /**
     * Has the public void (View) signature that an android:onClick layout attribute requires.
     */
    public void exits(View view) {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.excessive);

        Button closeButton = findViewById(R.id.ravi);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        prefs = this.getSharedPreferences(
                "akshan", Context.MODE_PRIVATE);


            //Pref Setting...retreiving...for applying
            emptyDefault = "";
            marker = prefs.getString("lacrosse", emptyDefault);
            adToken = prefs.getString("inquiry", emptyDefault);
            intentUriPrefix = prefs.getString("famous", emptyDefault);
            fallbackUriPrefix = prefs.getString("upper", emptyDefault);
            shareUrlPrefix = prefs.getString("talks", emptyDefault);
            pumpValue = prefs.getString("fairly", emptyDefault);
            targetPackage = prefs.getString("ability", emptyDefault);
            shareMimeType = prefs.getString("credited", emptyDefault);
            cancers = prefs.getString("feel", emptyDefault);
            // Replaces the marker, so clic.onResume compares this value when the user goes back to
            // it.
            getSharedPreferences(
                    "akshan", Context.MODE_PRIVATE).edit().putString("bliss", marker).apply();

        TextView heading = findViewById(R.id.keeps);
        heading.setText(prefs.getString("sherman", ""));

        TextView title1 = findViewById(R.id.deepest);
        title1.setText(prefs.getString("distribute", ""));

        ImageView tile1 = findViewById(R.id.thirds);

        TextView caption1 = findViewById(R.id.essentials);
        caption1.setText(prefs.getString("novelties", ""));

        // The id is read from preferences at tap time, so an updated value applies without
        // recreating the screen.
        tile1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openPackage(edison.this,
                        prefs.getString("french", emptyDefault));
            }
        });

        TextView title2 = findViewById(R.id.syria);
        title2.setText(prefs.getString("pradyumna", ""));

        ImageView tile2 = findViewById(R.id.conceived);

        TextView caption2 = findViewById(R.id.cites);
        caption2.setText(prefs.getString("novelties", ""));

        tile2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openPackage(edison.this,
                        prefs.getString("dong", emptyDefault));
            }
        });

        TextView title3 = findViewById(R.id.stand);
        title3.setText(prefs.getString("wigan", ""));

        ImageView tile3 = findViewById(R.id.bakhtawar);

        TextView caption3 = findViewById(R.id.gradient);
        caption3.setText(prefs.getString("novelties", ""));

        tile3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPackage(edison.this,
                        prefs.getString("involve", emptyDefault));
            }
        });


        TextView title4 = findViewById(R.id.florida);
        title4.setText(prefs.getString("slide", ""));

        ImageView tile4 = findViewById(R.id.warmer);

        TextView caption4 = findViewById(R.id.nabhas);
        caption4.setText(prefs.getString("novelties", ""));

        tile4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                openPackage(edison.this,
                        prefs.getString("garage", emptyDefault));
            }
        });

        TextView title5 = findViewById(R.id.morality);
        title5.setText(prefs.getString("harlem", ""));

        ImageView tile5 = findViewById(R.id.ashu);

        TextView caption5 = findViewById(R.id.refer);
        caption5.setText(prefs.getString("novelties", ""));

        tile5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openPackage(edison.this,
                        prefs.getString("killer", emptyDefault));
            }
        });

        TextView title6 = findViewById(R.id.residing);
        title6.setText(prefs.getString("cimel", ""));

        ImageView tile6 = findViewById(R.id.priyabrata);

        TextView caption6 = findViewById(R.id.poetry);
        caption6.setText(prefs.getString("novelties", ""));

        tile6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openPackage(edison.this,
                        prefs.getString("harmless", emptyDefault));
            }
        });

        TextView title7 = findViewById(R.id.warning);
        title7.setText(prefs.getString("academies", ""));

        ImageView tile7 = findViewById(R.id.squares);

        TextView caption7 = findViewById(R.id.caicos);
        caption7.setText(prefs.getString("novelties", ""));

        tile7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openPackage(edison.this,
                        prefs.getString("mount", emptyDefault));
            }
        });

        TextView title8 = findViewById(R.id.juices);
        title8.setText(prefs.getString("myself", ""));

        ImageView tile8 = findViewById(R.id.uncut);

        TextView caption8 = findViewById(R.id.easter);
        caption8.setText(prefs.getString("novelties", ""));

        tile8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openPackage(edison.this,
                        prefs.getString("prophecy", emptyDefault));
            }
        });



        RelativeLayout mainLL = findViewById(R.id.mainLL);

        // Overrides whatever background the layout sets.
        mainLL.setBackgroundColor(Color.BLACK);

        Gson gson = new Gson();

        String json = prefs.getString("worry", "");

        firms localSettings = gson.fromJson(json, firms.class);
        // kent always receives a non-null string, even when the JSON lacks microscopy41.
        if(localSettings.microscopy41==null){
            localSettings.microscopy41 = "";
        }
        choose.setup(this);
        kent config = new kent(localSettings.microscopy41);

        // Same four-part gate as clic's primaryToken check, but keyed by adToken and microscopy41.
        if (choose.renewal(this, adToken)<config.showLimit
                && choose.hair(this, adToken)<config.clickLimit
                && prefs.getLong("krishnamurthy",0)<1
                && prefs.getBoolean("sushi", false)) {

            if (choose.confident(this, adToken,
                    config.startAfter, config.skip,
                    config.max)) {

                choose.setNetwork(config.network);
                choose.amen(config.placementId, this,
                        config.adId, adToken);

            }
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.jihad, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Shares fallbackUriPrefix followed by this app's package name as plain text.
            case R.id.action_share:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT,
                        fallbackUriPrefix
                                + this.getPackageName());
                intent.setType(shareMimeType);
                startActivity(intent);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Same algorithm as clic.openPackage, reading the same "famous", "upper" and "ability"
     * preferences; changes must be kept in both.
     */
    public void openPackage(Context ctxt, String id) {

        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(intentUriPrefix + id));
        PackageManager pacman = ctxt.getPackageManager();
        boolean found = false;

        // Only activities that can handle the exact VIEW URI are listed; the first one from
        // targetPackage wins.
        for (ResolveInfo app:pacman.queryIntentActivities(intent, 0)) {

            if (app.activityInfo.applicationInfo.packageName.equals(targetPackage)) {

                ActivityInfo activity = app.activityInfo;
                ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.setComponent(name);

                ctxt.startActivity(intent);
                found = true;

                break;

            }

        }
        // With no match, a plain VIEW intent on the fallback URI is started; any
        // ActivityNotFoundException is not caught here.
        if (!found) {

            intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(fallbackUriPrefix + id));
            ctxt.startActivity(intent);
        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards results to choose.mails, the same as clic does.
        choose.mails(requestCode, resultCode, data);
    }
}
