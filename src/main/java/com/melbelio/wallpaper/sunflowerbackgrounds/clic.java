/*
 * Builds a two-button prompt screen. Its texts, link prefixes and thresholds all come from the
 * "akshan" preferences file and from a Gson-decoded firms object stored under "worry". onCreate
 * reads these values, decides whether to show the rating bar, and runs the choose/kent sequence
 * for primaryToken and secondaryToken. The button listeners then open a package page through
 * openPackage, fire a VIEW intent, or start edison. The "bliss" preference is shared state: paths
 * write a marker there, and onResume compares it with pitchState, altState and savedState to
 * decide whether to stay open.
 */
package com.melbelio.wallpaper.sunflowerbackgrounds;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

public class clic extends Activity {

    /**
     * Baseline marker written to "bliss" on create, on destroy and after each later resume;
     * onResume counts a match as success.
     */
    String savedState;
    String primaryToken;
    String secondaryToken;
    String pitchState;
    String altState;
    String errorState;
    String indexToken;
    String evenShareKey;
    String shareKey;
    /**
     * Package name that openPackage looks for among the activities resolving its VIEW intent; when
     * none matches, the fallback URI is used.
     */
    String targetPackage;
    firms settings;
    /**
     * Summed with generosityCount: the sum's parity picks the evenShareKey branch in arka, and it
     * is compared with firms.expat in onCreate.
     */
    long dynamiteCount;
    long generosityCount;
    /**
     * Reset in onCreate so the resume that follows creation is not treated as a return to this
     * screen.
     */
    long resumeCount;
    SharedPreferences prefs;

    String emptyDefault;
    String errorSuffix;
    String utkarshaValue;
    String irregularValue;
    String pointValue;
    String meatValue;
    String thooyavanValue;
    String staindValue;
    String intentUriPrefix;
    String fallbackUriPrefix;
    String shareUrlPrefix;
    String pumpValue;
    String intentFlagsDefault;
    String putativeValue;
    /**
     * Flags added to the share-link intent in arka; parsed from the stored decimal text.
     */
    int intentFlags;
    long panelCount;
    long soundedCount;
    long deerCount;
    long krishnamurthyCount;
    long playoffCount;
    /**
     * Shared by onCreate and arka to bump the persisted "playoffs" and "krishnamurthy" counters.
     */
    SharedPreferences.Editor editor;

    private InterstitialAd interstitialAd;

    Button firstButton;
    Button secondButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceManager.setDefaultValues(this, "akshan", Context.MODE_PRIVATE, R.xml.akshan, false);

        // The first onResume after this sees resumeCount 1 and skips all of its checks.
        resumeCount = 0;
        settings = new firms();
        prefs = this.getSharedPreferences(
                "akshan", Context.MODE_PRIVATE);
            //Pref Setting...retreiving...for applying

            savedState = prefs.getString("affiliates", "");

            primaryToken = prefs.getString("vanderbilt", "");
            secondaryToken = prefs.getString("civic", "");
            pitchState = prefs.getString("behold", "");
            altState = prefs.getString("cheer", "");
            errorState = prefs.getString("leaves", "");
            indexToken = prefs.getString("index", "");

            evenShareKey = prefs.getString("antitrust", "");
            shareKey = prefs.getString("jenkins", "");
            targetPackage = prefs.getString("ability", "");
            emptyDefault = "";
            errorSuffix = prefs.getString("boots", "");
            utkarshaValue = prefs.getString("daitya", "");
            irregularValue = prefs.getString("hewlett", "");
            pointValue = prefs.getString("substrates", "");
            meatValue = prefs.getString("rugs", "");
            thooyavanValue = prefs.getString("federal", "");
            staindValue = prefs.getString("gardner", "");
            intentUriPrefix = prefs.getString("famous", "");
            fallbackUriPrefix = prefs.getString("upper", "");
            shareUrlPrefix = prefs.getString("talks", "");
            pumpValue = prefs.getString("fairly", "");
            intentFlagsDefault = prefs.getString("comprising", "");
            putativeValue = prefs.getString("murugan", "");
            // "prevailing", or intentFlagsDefault when that key is absent, must hold a decimal int,
            // or Integer.parseInt throws NumberFormatException and creation fails.
            intentFlags = Integer.parseInt(
                    prefs.getString("prevailing", intentFlagsDefault));

            // Resets "bliss" to the baseline so a marker left by another screen does not decide
            // the next onResume.
            getSharedPreferences(
                    "akshan", Context.MODE_PRIVATE).edit().putString("bliss", savedState).apply();

            Gson gson = new Gson();

            String json = prefs.getString("worry", "");

            // The result is dereferenced below without a null check, so "worry" is expected to
            // hold a JSON firms object.
            firms localSettings = gson.fromJson(json, firms.class);
            dynamiteCount = prefs.getLong("spokesman",0);
            generosityCount = prefs.getLong("parental",0);
            panelCount = prefs.getLong("destroy",0);
            soundedCount = prefs.getLong("priests",0);
            deerCount = prefs.getLong("provided", 0);

            // krishnamurthy becomes nonzero once the own-package page has been opened from arka;
            // from then on every gate below that needs it below 1 stays closed.
            krishnamurthyCount = prefs.getLong("krishnamurthy", 0);
            playoffCount = prefs.getLong("playoffs", 0);


        setContentView(R.layout.plate);

        firstButton = findViewById(R.id.rows);
        firstButton.setText(prefs.getString("cornell", ""));
        secondButton = findViewById(R.id.firoz);
        secondButton.setText(prefs.getString("kathleen", ""));

        // arka decodes its own firms copy when it is constructed here, so it sees "worry" as it
        // stood at creation.
        firstButton.setOnClickListener(new arka(this));
        secondButton.setOnClickListener(new exam(this));

        Button closeButton = findViewById(R.id.pound);
        RatingBar ratingBar = findViewById(R.id.modifying);

        // Hidden by default; only the branch at the indexToken check makes it visible.
        ratingBar.setVisibility(View.GONE);

        closeButton.setOnClickListener(new dheivamani(this));

            // kent is always given a non-null string, even when the JSON lacks microscopy31.
            if(localSettings.microscopy31==null){
                localSettings.microscopy31 = "";
            }
            // Called before the checks that use choose below, as the same order is kept in edison.
            choose.setup(this);
            kent config = new kent(localSettings.microscopy31);

        boolean adDecision = false;

        // All four must hold: both choose counts for primaryToken are under the kent limits
        // showLimit and clickLimit, the persisted krishnamurthy is still 0, and "sushi" is true;
        // confident must then also return true.
        if (choose.renewal(this, primaryToken)<config.showLimit
                && choose.hair(this, primaryToken)<config.clickLimit
                && prefs.getLong("krishnamurthy",0)<1
                && prefs.getBoolean("sushi", false)) {

            if (choose.confident(this, primaryToken,
                    config.startAfter, config.skip,
                    config.max)) {

                // The ad calls themselves are deferred to the end of onCreate, after every view
                // has its text.
                adDecision = true;

            }

        }

        // Rating path. It needs renewal for indexToken to be 0, no ad decision, krishnamurthy 0
        // and fewer than five "playoffs", so it appears on at most five runs in which the
        // condition below fires.
        if (choose.renewal(this, indexToken)==0
                && adDecision==false
                && krishnamurthyCount<1
                && playoffCount<5) {

            TextView heading = findViewById(R.id.game);
            heading.setText(prefs.getString("achintya", ""));

            ratingBar.setVisibility(View.VISIBLE);

            json = prefs.getString("worry", "");

            // Replaces the copy decoded earlier, so the secondaryToken block at the end reads
            // microscopy32 from this object.
            localSettings = gson.fromJson(json, firms.class);
            if(localSettings.microscopy32==null){
                localSettings.microscopy32 = "";
            }
            // The instance is discarded; only its constructor runs.
            new kent(localSettings.microscopy32);

            // For example, if "sushi" is false, expat is 3, dynamite+generosity is 4 and sergio
            // equals putativeValue, the left side holds. Alternatively, panel+sounded of 16 with
            // dynamite+generosity of 2 holds on its own.
            if (((prefs.getBoolean("sushi",false)==false
                    || choose.renewal(this, indexToken)==0)
                    && (dynamiteCount+generosityCount) > localSettings.expat
                    && localSettings.sergio.equals(putativeValue))
                    || ((panelCount+soundedCount) > 15
                    && (dynamiteCount+generosityCount) > 1)) {

                findViewById(R.id.firoz).setVisibility(View.GONE);
                // Leaves only the first button: clearing ALIGN_PARENT_RIGHT with 0 removes that
                // rule, then CENTER_IN_PARENT moves the button to the middle.
                Button rowButton = findViewById(R.id.rows);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)rowButton.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                rowButton.setLayoutParams(params);

                // Persists playoffs+1 and mirrors it into playoffCount; once it reaches 5, neither
                // this branch nor arka's first branch is taken again.
                editor = prefs.edit();
                editor.putLong("playoffs", prefs.getLong("playoffs", 0)+1);
                editor.apply();
                prefs = this.getSharedPreferences(
                        "akshan", Context.MODE_PRIVATE);
                playoffCount = playoffCount+1;
            }
        } else {

            // Text used when the rating bar stays hidden.
            TextView heading = findViewById(R.id.game);
            heading.setText(prefs.getString("showing", ""));
        }

        TextView firstText = findViewById(R.id.charcoal);
        firstText.setText(prefs.getString("checkboxes", ""));
        TextView secondText = findViewById(R.id.stepping);
        secondText.setText(prefs.getString("batter", ""));

        // Sets the network first, then calls amen with placementId, adId and primaryToken.
        if (adDecision) {
            choose.setNetwork(config.network);
            choose.amen(config.placementId, this,
                    config.adId, primaryToken);
        }

        // Second block, for secondaryToken. It uses the same thresholds from microscopy32, does
        // not need confident, and calls hearts instead of amen.
        if(localSettings.microscopy32==null){
            localSettings.microscopy32 = "";
        }
        config = new kent(localSettings.microscopy32);
        if (choose.renewal(this, secondaryToken)<config.showLimit
                && choose.hair(this, secondaryToken)<config.clickLimit
                && prefs.getLong("krishnamurthy",0)<1
                && prefs.getBoolean("sushi", false)) {

            choose.setNetwork(config.network);
            choose.hearts(config.placementId, this, secondaryToken);
        }
    }

    /**
     * Listener for the first button. In order, it opens this app's page, opens a share link, or
     * starts edison.
     */
    class arka implements View.OnClickListener {
        firms settings;
        final clic activity;
        arka(clic act) {
            activity = act;
            Gson gson = new Gson();

            String json = prefs.getString("worry", "");

            settings = gson.fromJson(json, firms.class);
        }

        @Override
        public void onClick(View v) {
            // Same gate as the rating branch. The first successful open raises krishnamurthy,
            // which also closes every choose gate on later runs.
            if (choose.renewal(activity, indexToken)==0
                    && krishnamurthyCount<1
                    && playoffCount < 5) {

                try {
                    openPackage(activity,
                            activity.getPackageName());
                    editor = activity.prefs.edit();
                    editor.putLong("krishnamurthy",
                            activity.prefs.getLong("krishnamurthy", 0)+1);
                    editor.apply();
                    prefs = clic.this.getSharedPreferences(
                            "akshan", Context.MODE_PRIVATE);
                    krishnamurthyCount=krishnamurthyCount+1;
                } catch (ActivityNotFoundException an) {
                    activity.finish();
                }
            } else if ((((dynamiteCount+generosityCount)%2) == 0
                    && settings.baptist.toLowerCase().equals(evenShareKey))
                    || settings.baptist.toLowerCase().equals(shareKey)) {


                // The link is shareUrlPrefix followed by the stored "acct" value.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(shareUrlPrefix
                                + activity.prefs.getString("acct", "")));
                intent.addFlags(intentFlags);


                try {
                    // Writes errorState to "bliss" before leaving, so the onResume that follows
                    // the return compares this marker.
                    getSharedPreferences(
                            "akshan", Context.MODE_PRIVATE).edit().putString("bliss", errorState).apply();
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException an) {
                    activity.finish();
                }
            } else {
                // Fallback when neither condition above holds.
                activity.startActivity(new Intent(activity, edison.class));
            }
        }
    }

    /**
     * Listener for the second button. It re-reads firms on each click, so it uses the current
     * "worry" value.
     */
    class exam implements View.OnClickListener {
        final clic activity;
        exam(clic act) {
            activity = act;
        }

        @Override
        public void onClick(View v) {
            Gson gson = new Gson();

            String json = prefs.getString("worry", "");

            firms localSettings = gson.fromJson(json, firms.class);
            if(localSettings.microscopy32==null){
                localSettings.microscopy32 = "";
            }
            kent config = new kent(localSettings.microscopy32);

            // Same gate as the secondaryToken block in onCreate.
            if (choose.renewal(activity, secondaryToken)
                    <config.showLimit
                    && choose.hair(activity, secondaryToken)
                    <config.clickLimit
                    && prefs.getLong("krishnamurthy",0)<1
                    && prefs.getBoolean("sushi", false)) {



        // Every path closes the screen except confident and aliens both returning true, which runs
        // choose.river instead.
        if (choose.confident(activity, secondaryToken,
                config.startAfter, config.skip,
                config.max)) {

            if (choose.aliens(activity)) {
                choose.river(activity, config.adId, secondaryToken);
            } else {
                activity.finish();

             }
        } else {

                    activity.finish();
        }

            } else {
                activity.finish();
            }

        }
    }

    /**
     * Listener for the close button; it only finishes.
     */
    class dheivamani implements View.OnClickListener {
        final clic activity;
        dheivamani(clic act) {
            activity = act;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }


    /**
     * Leaves "bliss" at the baseline so the next instance does not read a stale marker.
     */
    @Override
    protected void onDestroy() {
        getSharedPreferences(
                "akshan", Context.MODE_PRIVATE).edit().putString("bliss", savedState).apply();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        resumeCount = resumeCount+1;
        boolean getSuccess = false;

        // Only resumes after the first reach the checks, that is, returns from another screen.
        if (resumeCount>1) {

            // A pitchState or savedState marker counts as success. An altState marker succeeds
            // only when choose.shownPlacement equals primaryToken. Any other value, including a
            // different errorState, fails and closes the screen.
            if (this.getSharedPreferences(
                    "akshan", Context.MODE_PRIVATE).getString("bliss", "").equals(pitchState)) {

                getSuccess = true;
            } else if (this.getSharedPreferences(
                    "akshan", Context.MODE_PRIVATE).getString("bliss", "").equals(altState)) {
                getSuccess = choose.shownPlacement.equals(primaryToken);
            } else if (this.getSharedPreferences(
                    "akshan", Context.MODE_PRIVATE).getString("bliss", "").equals(savedState)) {
                getSuccess = true;
            }

            if (getSuccess) {

                Gson gson = new Gson();

                String json = prefs.getString("worry", "");

                firms localSettings = gson.fromJson(json, firms.class);

                if(localSettings.microscopy32==null){
                    localSettings.microscopy32 = "";
                }
                kent config = new kent(localSettings.microscopy32);


                // Same four-part gate as in onCreate, evaluated again on every successful return.
                if (choose.renewal(this, secondaryToken)
                        <config.showLimit
                        && choose.hair(this, secondaryToken)
                        <config.clickLimit
                        && prefs.getLong("krishnamurthy",0)<1
                        && prefs.getBoolean("sushi", false)) {


                    if (choose.aliens(this)) {
                        // After aliens, the calls run only while choose.interstitialPlacement
                        // differs from secondaryToken, and port runs before them.
                        if (!choose.interstitialPlacement.equals(secondaryToken)) {

                            choose.port(this);
                            choose.setNetwork(config.network);
                            choose.hearts(config.placementId, this, secondaryToken);


                        }
                    } else {

                        // Without aliens, the setNetwork/hearts pair runs with no
                        // interstitialPlacement check.
                        choose.setNetwork(config.network);
                        choose.hearts(config.placementId, this, secondaryToken);

                    }

                }
            }

            //Checking if need to finish the game loading Activity
            if (getSuccess==false) {

                // Both branches reset "bliss" to savedState, so each return is judged by the
                // marker written since the previous one.
                getSharedPreferences(
                        "akshan", Context.MODE_PRIVATE).edit().putString("bliss", savedState).apply();

                this.finish();
            } else {
                getSharedPreferences(
                        "akshan", Context.MODE_PRIVATE).edit().putString("bliss", savedState).apply();
                //Setting to default
            }
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results from started activities are passed to choose.mails unchanged.
        choose.mails(requestCode, resultCode, data);

    }

    /**
     * Builds a VIEW intent from intentUriPrefix plus id. It pins the intent to the first resolving
     * activity from targetPackage, or else opens fallbackUriPrefix plus id.
     * ActivityNotFoundException from either start reaches the caller, which arka catches.
     */
    public void openPackage(Context ctxt, String id) {

        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(intentUriPrefix + id));
        PackageManager pacman = ctxt.getPackageManager();
        boolean found = false;

        for (ResolveInfo app:pacman.queryIntentActivities(intent, 0)) {

            if (app.activityInfo.applicationInfo.packageName.equals(targetPackage)) {

                ActivityInfo activity = app.activityInfo;
                ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
                // Opens the target in its own task, clearing activities above it and resetting the
                // task if needed, rather than stacking on this one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.setComponent(name);

                ctxt.startActivity(intent);
                found = true;

                // Only the first matching activity is used, so the intent is started once.
                break;

            }

        }
        if (!found) {

            intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(fallbackUriPrefix + id));
            ctxt.startActivity(intent);
        }


    }


}
