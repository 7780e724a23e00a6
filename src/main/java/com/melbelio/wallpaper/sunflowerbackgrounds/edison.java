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
    String dangerous;
    /**
     * Token passed to every choose call in onCreate.
     */
    String dated;
    String intentUriPrefix;
    String emptyDefault;
    String fallbackUriPrefix;
    String shareUrlPrefix;
    String pumpValue;
    String targetPackage;

    /**
     * MIME type given to the share intent.
     */
    String pranit;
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

        Button okay = (Button) findViewById(R.id.ravi);
        okay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        prefs = this.getSharedPreferences(
                "akshan", Context.MODE_PRIVATE);


            //Pref Setting...retreiving...for applying
            emptyDefault = "";
            dangerous = prefs.getString("lacrosse", emptyDefault);
            dated = prefs.getString("inquiry", emptyDefault);
            intentUriPrefix = prefs.getString("famous", emptyDefault);
            fallbackUriPrefix = prefs.getString("upper", emptyDefault);
            shareUrlPrefix = prefs.getString("talks", emptyDefault);
            pumpValue = prefs.getString("fairly", emptyDefault);
            targetPackage = prefs.getString("ability", emptyDefault);
            pranit = prefs.getString("credited", emptyDefault);
            cancers = prefs.getString("feel", emptyDefault);
            // Replaces the marker, so clic.onResume compares this value when the user goes back to
            // it.
            getSharedPreferences(
                    "akshan", Context.MODE_PRIVATE).edit().putString("bliss", dangerous).apply();

        TextView hottest = (TextView) findViewById(R.id.keeps);
        hottest.setText(prefs.getString("sherman", ""));

        TextView goymera = (TextView) findViewById(R.id.deepest);
        goymera.setText(prefs.getString("distribute", ""));

        ImageView anjan = (ImageView) findViewById(R.id.thirds);

        TextView leftalso = (TextView) findViewById(R.id.essentials);
        leftalso.setText(prefs.getString("novelties", ""));

        // The id is read from preferences at tap time, so an updated value applies without
        // recreating the screen.
        anjan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openPackage(edison.this,
                        prefs.getString("french", emptyDefault));
            }
        });

        TextView mega = (TextView) findViewById(R.id.syria);
        mega.setText(prefs.getString("pradyumna", ""));

        ImageView part = (ImageView) findViewById(R.id.conceived);

        TextView fleet = (TextView) findViewById(R.id.cites);
        fleet.setText(prefs.getString("novelties", ""));

        part.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openPackage(edison.this,
                        prefs.getString("dong", emptyDefault));
            }
        });

        TextView down = (TextView) findViewById(R.id.stand);
        down.setText(prefs.getString("wigan", ""));

        ImageView logoPic = (ImageView) findViewById(R.id.bakhtawar);

        TextView vr = (TextView) findViewById(R.id.gradient);
        vr.setText(prefs.getString("novelties", ""));

        logoPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPackage(edison.this,
                        prefs.getString("involve", emptyDefault));
            }
        });


        TextView chrysler = (TextView) findViewById(R.id.florida);
        chrysler.setText(prefs.getString("slide", ""));

        ImageView bonus = (ImageView) findViewById(R.id.warmer);

        TextView lovevids = (TextView) findViewById(R.id.nabhas);
        lovevids.setText(prefs.getString("novelties", ""));

        bonus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                openPackage(edison.this,
                        prefs.getString("garage", emptyDefault));
            }
        });

        TextView ehat = (TextView) findViewById(R.id.morality);
        ehat.setText(prefs.getString("harlem", ""));

        ImageView alfons = (ImageView) findViewById(R.id.ashu);

        TextView sibi = (TextView) findViewById(R.id.refer);
        sibi.setText(prefs.getString("novelties", ""));

        alfons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openPackage(edison.this,
                        prefs.getString("killer", emptyDefault));
            }
        });

        TextView friday = (TextView) findViewById(R.id.residing);
        friday.setText(prefs.getString("cimel", ""));

        ImageView vlogs = (ImageView) findViewById(R.id.priyabrata);

        TextView red = (TextView) findViewById(R.id.poetry);
        red.setText(prefs.getString("novelties", ""));

        vlogs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openPackage(edison.this,
                        prefs.getString("harmless", emptyDefault));
            }
        });

        TextView shopki = (TextView) findViewById(R.id.warning);
        shopki.setText(prefs.getString("academies", ""));

        ImageView playfull = (ImageView) findViewById(R.id.squares);

        TextView gokalpuri = (TextView) findViewById(R.id.caicos);
        gokalpuri.setText(prefs.getString("novelties", ""));

        playfull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openPackage(edison.this,
                        prefs.getString("mount", emptyDefault));
            }
        });

        TextView monish = (TextView) findViewById(R.id.juices);
        monish.setText(prefs.getString("myself", ""));

        ImageView dhruv = (ImageView) findViewById(R.id.uncut);

        TextView lawns = (TextView) findViewById(R.id.easter);
        lawns.setText(prefs.getString("novelties", ""));

        dhruv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openPackage(edison.this,
                        prefs.getString("prophecy", emptyDefault));
            }
        });



        RelativeLayout mainLL = (RelativeLayout) findViewById(R.id.mainLL);

        // Overrides whatever background the layout sets.
        mainLL.setBackgroundColor(Color.rgb(0, 0, 0));

        Gson gson3 = new Gson();

        String json3 = prefs.getString("worry", "");

        firms localSettings = gson3.fromJson(json3, firms.class);
        // kent always receives a non-null string, even when the JSON lacks microscopy41.
        if(localSettings.microscopy41==null){
            localSettings.microscopy41 = "";
        }
        choose.setup(this);
        kent config = new kent(localSettings.microscopy41);

        // Same four-part gate as clic's primaryToken check, but keyed by dated and microscopy41.
        if (choose.renewal(this, dated)<config.showLimit
                && choose.hair(this, dated)<config.clickLimit
                && prefs.getLong("krishnamurthy",0)<1
                && prefs.getBoolean("sushi", false)) {

            if (choose.confident(this, dated,
                    config.startAfter, config.skip,
                    config.max)) {

                choose.setNetwork(config.network);
                choose.amen(config.placementId, this,
                        config.adId, dated);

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
        int id = item.getItemId();


        switch (id) {
            // Shares fallbackUriPrefix followed by this app's package name as plain text.
            case R.id.action_share:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT,
                        fallbackUriPrefix
                                + this.getPackageName());
                intent.setType(pranit);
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

        Intent intent;
        intent = new Intent(Intent.ACTION_VIEW,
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
