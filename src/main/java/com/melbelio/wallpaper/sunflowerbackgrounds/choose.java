/*
 * Loads and shows interstitial ads from AdMob, Facebook Audience Network or Unity Ads, picking the
 * network by comparing the name given to setNetwork with three names read from the "akshan" shared
 * preferences. There are two load paths. amen loads an ad and shows it through localities as soon
 * as it loads. hearts only preloads an ad, which aliens checks and river shows later. Both show
 * paths count each show under a "cornwall"+date+placement key, and click and finish callbacks
 * count under "stock" keys; renewal and hair read those counts back, and confident decides from a
 * per-priority counter whether to show. When an ad id is nonzero, a crews activity is started for
 * result first, and mails then calls hansaraj to show the ad that fromAmen selects. All state is
 * static and shared, so setup must run before any other method and setNetwork before any load.
 */
package com.melbelio.wallpaper.sunflowerbackgrounds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;


/**
 * Every member is static, so there is one loaded ad per path per process, and each new amen or
 * hearts call replaces the previous ad, placement and activity.
 */
public class choose {
    /**
     * Set by river and localities to the placement of the ad being shown.
     */
    public static String shownPlacement;
    /**
     * Holds the lowercased name from setNetwork and is compared with equals against the three
     * network names read in setup.
     */
    private static String network;
    /**
     * Activity of the most recent amen or hearts call; aliens and river compare its local class
     * name, and the amen callbacks show through it.
     */
    private static Activity currentActivity;
    /**
     * Set by river, which starts crews from this activity.
     */
    private static Activity pendingActivity;
    /**
     * Set by amen and hearts and used for their toasts and for the crews intent in localities.
     */
    private static Context context;
    /**
     * Set only by river; hansaraj uses it for its toasts.
     */
    private static Context appContext;
    /**
     * Reassigned to the "akshan" file by almost every method, and hansaraj reads whatever value is
     * stored here.
     */
    private static SharedPreferences prefs;
    /**
     * Besides naming a network, this field marks whether setup has run, because setup only loads
     * values while it is still null.
     */
    private static String facebookNetwork;
    private static String admobNetwork;
    private static String unityNetwork;
    /**
     * AdMob ad for the amen path; hansaraj shows it when fromAmen is true.
     */
    private static InterstitialAd admobAd;
    private static AdRequest adRequest;
    /**
     * Facebook ad for the amen path; hansaraj shows it when fromAmen is true.
     */
    private static com.facebook.ads.InterstitialAd facebookAd;
    /**
     * AdMob ad for the hearts path; aliens checks isLoaded on it.
     */
    public static InterstitialAd admobInterstitial;
    /**
     * Filled from the "gameId#placementId" string passed to amen; hearts uses the two Interstitial
     * fields instead.
     */
    public static String unityGameId="";
    public static String unityPlacementId="";
    public static String unityInterstitialGameId="";
    public static String unityInterstitialPlacementId="";
    /**
     * Set to "-" in setup and removed from java.sql.Date strings to build the per-day count keys.
     */
    private static String dateSeparator;

    /**
     * Facebook ad for the hearts path; aliens checks isAdLoaded on it.
     */
    private static com.facebook.ads.InterstitialAd facebookInterstitial ;

    /**
     * The amen callbacks read this field when an event fires, so they count under the placement of
     * the latest amen call.
     */
    public static String adPlacement;
    /**
     * The hearts callbacks read this field when an event fires, so they count under the placement
     * of the latest hearts call.
     */
    public static String interstitialPlacement;
    /**
     * Request code for starting crews; mails acts only on results that carry this code.
     */
    private static int crewsRequestCode;
    /**
     * Set by both amen and hearts to the placement of the latest load.
     */
    public static String lastPlacement;
    /**
     * Stored suffix appended to error codes and messages in logs and toasts.
     */
    private static String errorSuffix ;
    private static String relyDefault ;
    /**
     * Set to "" in setup; it serves as the default for preference reads and as the replacement
     * when the date separator is removed.
     */
    private static String empty ;
    /**
     * Counts amen and hearts calls since setup; aliens returns false while it is 0.
     */
    private static int loadCount;
    // true when the ad was loaded through amen, false when loaded through hearts
    private static boolean fromAmen;


    /**
     * A null name throws NullPointerException here. A non-null name is lowercased, and later loads
     * compare it with equals against the stored names.
     */
    public static void setNetwork(String name){network=name.toLowerCase();}
    /**
     * The block runs only while facebookNetwork is null, so later calls keep the existing values
     * and do not reset loadCount.
     */
    public static void setup(Activity act){
        if (facebookNetwork == null) {
            prefs = act.getSharedPreferences("akshan", Context.MODE_PRIVATE);
            loadCount=0;
            empty="";
            errorSuffix = prefs.getString("boots", empty);
            relyDefault = prefs.getString("grove", empty);
            facebookNetwork = prefs.getString("extending", empty);
            admobNetwork = prefs.getString("windshield", empty);
            unityNetwork = prefs.getString("designate", empty);
            // Reads "rely" and falls back to the "grove" value. If neither holds an integer, for
            // example when both are missing and the string is "", parseInt throws out of setup
            // before dateSeparator is set, and facebookNetwork is already non-null, so later setup
            // calls skip the block.
            crewsRequestCode=Integer.parseInt(prefs.getString("rely",relyDefault));
            dateSeparator="-";
        }
    }

    /**
     * Returns today's show count for a placement, as written by river and localities; it returns 0
     * when nothing has been counted today.
     */
    public static long renewal(Activity activity,String NeededPlacement){
        // java.sql.Date.toString() gives yyyy-mm-dd. Stripping the separator turns 2024-05-01 into
        // "20240501", so each key counts one placement per day. dateSeparator and empty are set
        // only in setup, which must run first; otherwise replace() throws NullPointerException.
        String key="cornwall"+(new Date(System.currentTimeMillis()).toString().replace(dateSeparator,empty)+NeededPlacement);
        prefs= activity.getSharedPreferences("akshan", Context.MODE_PRIVATE);
        return prefs.getLong(key, 0);
    }

    /**
     * Returns today's "stock" count for a placement, which the click, leave-application and Unity
     * finish callbacks write, using the same date-stripped key layout as renewal.
     */
    public static long hair(Activity activity,String NeededPlacement){
        String key="stock"+(new Date(System.currentTimeMillis()).toString().replace(dateSeparator,empty)+NeededPlacement);
        prefs= activity.getSharedPreferences("akshan", Context.MODE_PRIVATE);
        return prefs.getLong(key, 0);
    }

    /**
     * Raises a counter for the priority and decides from it. Example with startAfter=2, skip=3,
     * max=5: calls 1 and 2 return false; call 3 gives diff 0, so it is true while the "raven"
     * count is below 5; calls 4 and 5 give diff 1 and 2 and return false; call 6 gives diff 3 and
     * returns true. A skip of 0 makes the modulo throw ArithmeticException, and a null Long
     * argument throws on unboxing.
     */
    public static Boolean confident(Activity act,String priority,Long startAfter,Long skip,Long max){
        prefs=act.getSharedPreferences("akshan",Context.MODE_PRIVATE);
        boolean show=false;
        SharedPreferences.Editor editor=prefs.edit();

        // The counter is saved before the decision, so every call advances it, including calls
        // that return false.
        String perKey="personnel"+priority;
        Long pc=prefs.getLong(perKey,0)+1;
        editor.putLong(perKey,pc);
        editor.apply();

        prefs=act.getSharedPreferences("akshan",Context.MODE_PRIVATE);
        // The cap compares against the stored count under "raven"+priority, which defaults to 0.
        String ravKey="raven"+priority;
        Long ravensCount=prefs.getLong(ravKey,0);


        // The minus one makes the first call past startAfter the one where diff is 0, so it passes
        // the skip test.
        Long diff=(pc-startAfter)-1;
        if(pc>startAfter){
            if(diff%skip==0){
                if(ravensCount<max){
                    show=true;
                }
            }
        }

        return  show;
    }

    /**
     * Loads one ad on the selected network. The load listener calls localities with adId and the
     * placement, so an ad from this path is shown as soon as it loads rather than being kept for
     * later.
     */
    public static void amen(String placementId, Activity activity, Long adId,String NeededPlacement){
        // prefs is refreshed before the try block so that the catch block can read "dino".
        prefs= activity.getSharedPreferences("akshan", Context.MODE_PRIVATE);
        try {
            currentActivity=activity;
            context=activity;
            adPlacement=NeededPlacement;
            lastPlacement=NeededPlacement;
            loadCount++;
            // network must be set through setNetwork before this call. A null network throws here,
            // and the catch below reports it.
            if(network.equals(admobNetwork))
            {
                // Each call creates a new ad and overwrites admobAd, so an earlier ad that is
                // still loading loses its field reference.
                admobAd = new InterstitialAd(activity);
                admobAd.setAdUnitId(placementId);
                adRequest = new AdRequest.Builder().build();
                admobAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (admobAd != null) {
                            // This passes currentActivity, which is the activity of the latest
                            // amen or hearts call and not necessarily the activity given to this
                            // call.
                            localities(currentActivity, adId, NeededPlacement);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // The "dino" preference gates every toast in this file. When it is off,
                        // errors only reach standard output or the log.
                        System.out.println(errorCode+errorSuffix);
                        if (prefs.getBoolean("dino", false))
                            Toast.makeText(context, errorCode+errorSuffix, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Today's count for the placement and for the stored "index" value both
                        // increase by one; hair reads these counts.
                        SharedPreferences.Editor editor=prefs.edit();
                        String nowTime=new Date(System.currentTimeMillis()).toString();
                        // Each leave-application event is counted twice for today: once under
                        // adPlacement and once under the stored "index" value. If the two are equal,
                        // one key is incremented twice in this editor, but only the second put
                        // survives.
                        String key="stock"+(nowTime.replace(dateSeparator,empty)+adPlacement);
                        long value=prefs.getLong(key,0);value++;
                        editor.putLong(key,value);

                        String key2="stock"+(nowTime.replace(dateSeparator,empty)+prefs.getString("index",empty));
                        long value2=prefs.getLong(key2,0);value2++;
                        editor.putLong(key2,value2);

                        editor.apply();
                        prefs=currentActivity.getSharedPreferences("akshan", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {

                    }
                });
                admobAd.loadAd(adRequest);
            }
            else if(network.equals(facebookNetwork))
            {
                // Replaces facebookAd the same way admobAd is replaced above.
                facebookAd = new com.facebook.ads.InterstitialAd(activity, placementId);
                InterstitialAdListener adListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial displayed callback
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial dismissed callback
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if (prefs.getBoolean("dino", false))
                            Toast.makeText(context, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Tests the static field when the callback fires, not the instance that
                        // actually loaded.
                        if (facebookAd != null) {
                            localities(currentActivity, adId, NeededPlacement);
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // A Facebook click is counted under the same "stock" keys that AdMob's
                        // leave-application event uses.
                        SharedPreferences.Editor editor=prefs.edit();
                        String nowTime=new Date(System.currentTimeMillis()).toString();
                        String key="stock"+(nowTime.replace(dateSeparator,empty)+adPlacement);
                        long value=prefs.getLong(key,0);value++;
                        editor.putLong(key,value);

                        String key2="stock"+(nowTime.replace(dateSeparator,empty)+prefs.getString("index",empty));
                        long value2=prefs.getLong(key2,0);value2++;
                        editor.putLong(key2,value2);

                        editor.apply();
                        prefs=currentActivity.getSharedPreferences("akshan", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                    }
                };
                facebookAd.setAdListener(adListener);
                facebookAd.loadAd();
            }
            else if(network.equals(unityNetwork))
            {
                // placementId is "<gameId>#<placementId>"
                String[] ids=placementId.split("#");
                // The ids are cleared first, so a malformed string leaves both empty.
                unityGameId="";
                unityPlacementId="";
                // "123#video" splits into two ids. A string with no "#" or with two of them gives
                // one or three parts, and the else branch only toasts the "kanan" text.
                if(ids.length==2){
                    unityGameId=ids[0];
                    unityPlacementId=ids[1];
                    // When the placement is already ready, nothing more happens, so this call
                    // neither initializes Unity nor reaches localities.
                    if(!UnityAds.isReady(unityPlacementId)){
                        UnityAds.initialize(currentActivity,unityGameId,new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String placementId) {
                                // Unity reports readiness for each placement, and only the
                                // placement parsed above leads to a show.
                                if(placementId.equals(unityPlacementId)){
                                    localities(currentActivity, adId, NeededPlacement);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {

                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                                // COMPLETED and ERROR finishes both add to the "stock" counts,
                                // while SKIPPED adds nothing.
                                if (result == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor=prefs.edit();
                                    String nowTime=new Date(System.currentTimeMillis()).toString();
                                    String key="stock"+(nowTime.replace(dateSeparator,empty)+adPlacement);
                                    long value=prefs.getLong(key,0);value++;
                                    editor.putLong(key,value);

                                    String key2="stock"+(nowTime.replace(dateSeparator,empty)+prefs.getString("index",empty));
                                    long value2=prefs.getLong(key2,0);value2++;
                                    editor.putLong(key2,value2);

                                    editor.apply();
                                    prefs=currentActivity.getSharedPreferences("akshan", Context.MODE_PRIVATE);
                                } else if (result == UnityAds.FinishState.SKIPPED) {

                                } else if (result == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor=prefs.edit();
                                    String nowTime=new Date(System.currentTimeMillis()).toString();
                                    String key="stock"+(nowTime.replace(dateSeparator,empty)+adPlacement);
                                    long value=prefs.getLong(key,0);value++;
                                    editor.putLong(key,value);

                                    String key2="stock"+(nowTime.replace(dateSeparator,empty)+prefs.getString("index",empty));
                                    long value2=prefs.getLong(key2,0);value2++;
                                    editor.putLong(key2,value2);

                                    editor.apply();
                                    prefs=currentActivity.getSharedPreferences("akshan", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                                System.out.println(message);
                                if (prefs.getBoolean("dino", false))
                                    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                            }
                        },prefs.getBoolean("dino",false));
                    }
                }
                else{
                    // This toast covers a malformed Unity id. A network that matches none of the
                    // three names gets no toast in this method.
                    if(prefs.getBoolean("dino",false))
                        Toast.makeText(context,prefs.getString("kanan",empty),Toast.LENGTH_LONG).show();
                }
            }
        }
        catch (Exception ex){
            // Any exception in the load, including the null network, ends here and is printed to
            // standard output.
            System.out.println(ex.getMessage());
            if (prefs.getBoolean("dino", false))
                Toast.makeText(context, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
        }

    /**
     * Loads an ad without showing it. aliens later reports whether it is ready, and river shows it
     * through hansaraj with fromAmen false.
     */
    public static void hearts(String placementId, Activity activity,String NeededPlacement){
        prefs= activity.getSharedPreferences("akshan", Context.MODE_PRIVATE);
        try{
            currentActivity=activity;
            context=activity;
            interstitialPlacement=NeededPlacement;
            lastPlacement=NeededPlacement;
            loadCount++;
            if (network.equals(admobNetwork)) {
                // Each call replaces admobInterstitial, which is what aliens and hansaraj read.
                admobInterstitial = new InterstitialAd(activity);
                admobInterstitial.setAdUnitId(placementId);
                adRequest = new AdRequest.Builder().build();
                admobInterstitial.setAdListener(new AdListener() {
                    // The ad stays loaded here. admobInterstitial.isLoaded() is what aliens checks.
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Errors on this path go to the log under tag "temps" with errorSuffix
                        // appended.
                        Log.e("temps", errorCode+errorSuffix);
                        if (prefs.getBoolean("dino", false))
                            Toast.makeText(context, errorCode+errorSuffix, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor=prefs.edit();
                        String nowTime=new Date(System.currentTimeMillis()).toString();
                        String key="stock"+(nowTime.replace(dateSeparator,empty)+interstitialPlacement);
                        long value=prefs.getLong(key,0);value++;
                        editor.putLong(key,value);

                        String key2="stock"+(nowTime.replace(dateSeparator,empty)+prefs.getString("index",empty));
                        long value2=prefs.getLong(key2,0);value2++;
                        editor.putLong(key2,value2);

                        editor.apply();
                        prefs=currentActivity.getSharedPreferences("akshan", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {

                    }
                });
                admobInterstitial.loadAd(adRequest);
            } else if (network.equals(facebookNetwork)) {

                // Replaces facebookInterstitial, which aliens reads with isAdLoaded.
                facebookInterstitial = new com.facebook.ads.InterstitialAd(activity, placementId);
                InterstitialAdListener adListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial displayed callback
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial dismissed callback
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("temps", adError.getErrorMessage()+errorSuffix);
                        if (prefs.getBoolean("dino", false))
                            Toast.makeText(context, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                    }

                    // The loaded ad is kept in facebookInterstitial until hansaraj shows it.
                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor=prefs.edit();
                        String nowTime=new Date(System.currentTimeMillis()).toString();
                        String key="stock"+(nowTime.replace(dateSeparator,empty)+interstitialPlacement);
                        long value=prefs.getLong(key,0);value++;
                        editor.putLong(key,value);

                        String key2="stock"+(nowTime.replace(dateSeparator,empty)+prefs.getString("index",empty));
                        long value2=prefs.getLong(key2,0);value2++;
                        editor.putLong(key2,value2);

                        editor.apply();
                        prefs=currentActivity.getSharedPreferences("akshan", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                    }
                };
                facebookInterstitial.setAdListener(adListener);
                facebookInterstitial.loadAd();
            }
            else if(network.equals(unityNetwork))
            {
                // placementId is "<gameId>#<placementId>"
                String[] ids=placementId.split("#");
                // Cleared first, so a malformed id leaves the hearts Unity ids empty, and aliens
                // then tests an empty placement.
                unityInterstitialGameId="";
                unityInterstitialPlacementId="";
                if(ids.length==2){
                    unityInterstitialGameId=ids[0];
                    unityInterstitialPlacementId=ids[1];
                    // Initialization is skipped when the placement is already ready, so the
                    // listener below is not installed by this call.
                    if(!UnityAds.isReady(unityInterstitialPlacementId)) {
                        UnityAds.initialize(
                                currentActivity, unityInterstitialGameId, new IUnityAdsListener() {
                                    // Readiness is not acted on here; aliens polls
                                    // UnityAds.isReady for this placement instead.
                                    @Override
                                    public void onUnityAdsReady(String p) {
                                    }

                                    @Override
                                    public void onUnityAdsStart(String p) {
                                    }

                                    @Override
                                    public void onUnityAdsFinish(String p, UnityAds.FinishState r) {
                                        // As on the amen path, COMPLETED and ERROR finishes count
                                        // under "stock" but under interstitialPlacement, and
                                        // SKIPPED adds nothing.
                                        if (r == UnityAds.FinishState.COMPLETED) {
                                            SharedPreferences.Editor editor=prefs.edit();
                                            String nowTime=new Date(System.currentTimeMillis()).toString();
                                            String key="stock"+(nowTime.replace(dateSeparator,empty)+interstitialPlacement);
                                            long value=prefs.getLong(key,0);value++;
                                            editor.putLong(key,value);

                                            String key2="stock"+(nowTime.replace(dateSeparator,empty)+prefs.getString("index",empty));
                                            long value2=prefs.getLong(key2,0);value2++;
                                            editor.putLong(key2,value2);

                                            editor.apply();
                                            prefs=currentActivity.getSharedPreferences("akshan", Context.MODE_PRIVATE);
                                        } else if (r == UnityAds.FinishState.SKIPPED) {

                                        } else if (r == UnityAds.FinishState.ERROR) {
                                            SharedPreferences.Editor editor=prefs.edit();
                                            String nowTime=new Date(System.currentTimeMillis()).toString();
                                            String key="stock"+(nowTime.replace(dateSeparator,empty)+interstitialPlacement);
                                            long value=prefs.getLong(key,0);value++;
                                            editor.putLong(key,value);

                                            String key2="stock"+(nowTime.replace(dateSeparator,empty)+prefs.getString("index",empty));
                                            long value2=prefs.getLong(key2,0);value2++;
                                            editor.putLong(key2,value2);

                                            editor.apply();
                                            prefs=currentActivity.getSharedPreferences("akshan", Context.MODE_PRIVATE);
                                        }
                                    }

                                    @Override
                                    public void onUnityAdsError(UnityAds.UnityAdsError e, String message) {
                                        System.out.println(message);
                                        if (prefs.getBoolean("dino", false))
                                            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                                    }
                                }, prefs.getBoolean("dino", false)
                        );
                    }
                }
            }
            else{
                // In hearts this else branch belongs to the network chain, so the "kanan" toast
                // means the network matched none of the three names, and a malformed Unity id
                // produces no toast.
                if(prefs.getBoolean("dino",false))
                    Toast.makeText(context,context.getSharedPreferences("akshan", Context.MODE_PRIVATE).getString("kanan",empty),Toast.LENGTH_LONG).show();
            }


        }
        catch (Exception ex){
            // The exception is written both to standard output and to the log under "temps".
            System.out.println(ex.getMessage());
            Log.e("temps", ex.getMessage()+errorSuffix);
            if (prefs.getBoolean("dino", false))
                Toast.makeText(context, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Returns true only when the caller has the same activity class as the last loader, at least
     * one load has run, and the hearts ad for the current network reports ready. A null activity,
     * an unknown network or any exception gives false.
     */
    public static boolean aliens(Activity activity){
        if(currentActivity==null){return false;}
        if(activity==null){return false;}
        prefs= activity.getSharedPreferences("akshan", Context.MODE_PRIVATE);
        // Only local class names are compared, so a new instance of the same activity class passes
        // this check.
        if(currentActivity.getLocalClassName().equals(activity.getLocalClassName()))
        {
            try {
                // loadCount starts at 0 in setup and is raised by every amen or hearts call,
                // whether or not the load succeeded.
                if(loadCount==0){return false;}
            if (network.equals(admobNetwork)) {
                if (admobInterstitial == null) {
                    return false;
                }
                // The result reflects the hearts ad only; an ad loaded by amen is not considered
                // here.
                return admobInterstitial.isLoaded();
            } else if (network.equals(facebookNetwork)) {
                if (facebookInterstitial == null) {
                    return false;
                }
                return facebookInterstitial.isAdLoaded();
            } else if (network.equals(unityNetwork)) {
                // The Unity check clears amen's ids and tests only the hearts placement in
                // unityInterstitialPlacementId.
                unityGameId = "";
                unityPlacementId = "";

                return UnityAds.isReady(unityInterstitialPlacementId);
            }

            else {
                // An unmatched network toasts "kanan" and then falls through to return false.
                if (prefs.getBoolean("dino", false))
                    Toast.makeText(activity, prefs.getString("kanan", empty), Toast.LENGTH_LONG).show();
            }
        }
            catch (Exception ex){
                Log.e("temps", ex.getMessage()+errorSuffix);
                if (prefs.getBoolean("dino", false))
                    Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_LONG).show();
            }

        }

        // This point is reached when there is no match, when the activity class differs, or after
        // a caught exception.
        return false;
    }

    /**
     * This shows the ad loaded by hearts. fromAmen=false makes hansaraj pick admobInterstitial,
     * facebookInterstitial or unityInterstitialPlacementId.
     */
    public static void river(Activity activity,long adId,String NeededPlacement) {
        // prefs and fromAmen are set before the try block, so fromAmen stays false even if the
        // show later fails.
        prefs= activity.getSharedPreferences("akshan", Context.MODE_PRIVATE);
        fromAmen=false;
        try {
            pendingActivity=activity;
            appContext=activity.getApplicationContext();
        // Without any earlier amen or hearts call, currentActivity is null; the
        // NullPointerException is caught and logged below.
        if (currentActivity.getLocalClassName().equals(pendingActivity.getLocalClassName())) {

                choose.shownPlacement = NeededPlacement;

                // Each show is counted twice for today, under NeededPlacement and under the stored
                // "index" value; renewal reads these counts.
                SharedPreferences.Editor editor=prefs.edit();
                String nowTime=new Date(System.currentTimeMillis()).toString();
                String key="cornwall"+(nowTime.replace(dateSeparator,empty)+NeededPlacement);
                long value=prefs.getLong(key,0);value++;
                editor.putLong(key,value);

                String key2="cornwall"+(nowTime.replace(dateSeparator,empty)+prefs.getString("index",empty));
                long value2=prefs.getLong(key2,0);value2++;
                editor.putLong(key2,value2);

                editor.apply();
                prefs=activity.getSharedPreferences("akshan", Context.MODE_PRIVATE);

                // An adId of 0 shows the ad at once. Any other id starts crews, and the ad is
                // shown only when mails receives an OK result.
                if (adId != 0) {
                    Intent intent = new Intent(appContext, crews.class);
                    // crews receives the id under "shepherd" and the stored "australian" string.
                    intent.putExtra("shepherd", adId);
                    intent.putExtra("australian", prefs.getString("australian", empty));
                    // A result with another request code, or a result other than RESULT_OK, leaves
                    // the ad unshown.
                    pendingActivity.startActivityForResult(intent, crewsRequestCode);
                } else {
                    hansaraj();
                }
            }

           else{
                // When the activity class differs from the loader's, the "reid" text is toasted
                // and nothing is counted.
                if (prefs.getBoolean("dino", false))
                    Toast.makeText(appContext, prefs.getString("reid", empty), Toast.LENGTH_LONG).show();
            }
        }
        catch (Exception ex){
            Log.e("temps", ex.getMessage()+errorSuffix);
            if (prefs.getBoolean("dino", false))
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * This shows the ad loaded by amen. fromAmen=true makes hansaraj pick admobAd, facebookAd or
     * unityPlacementId.
     */
    public static void localities(Activity activity, long index, String NeededPlacement)
    {

        // Runs from the amen load callbacks. fromAmen is set before the try block so that hansaraj
        // picks the amen ad even when crews runs first.
        prefs= activity.getSharedPreferences("akshan", Context.MODE_PRIVATE);
        fromAmen=true;
        try {


            // The count keys below have the same layout as in river, so renewal sees shows from
            // both paths together.
            choose.shownPlacement = NeededPlacement;
            SharedPreferences.Editor editor=prefs.edit();
            String nowTime=new Date(System.currentTimeMillis()).toString();
            String key="cornwall"+(nowTime.replace(dateSeparator,empty)+NeededPlacement);
            long value=prefs.getLong(key,0);value++;
            editor.putLong(key,value);

            String key2="cornwall"+(nowTime.replace(dateSeparator,empty)+prefs.getString("index",empty));
            long value2=prefs.getLong(key2,0);value2++;
            editor.putLong(key2,value2);

            editor.apply();
            prefs=activity.getSharedPreferences("akshan", Context.MODE_PRIVATE);

            if (index!=0) {
                // Before crews starts, "bliss" takes the "behold" value; hansaraj later overwrites
                // it with "cheer" when it shows the ad.
                prefs.edit().putString("bliss",prefs.getString("behold",empty)).apply();
                // The intent uses context and currentActivity from the latest load, not the
                // activity argument.
                Intent intent = new Intent(context, crews.class);
                intent.putExtra("shepherd", index);
                intent.putExtra("australian", prefs.getString("australian", empty));
                currentActivity.startActivityForResult(intent, crewsRequestCode);
            }
            else{
                // With index 0, the ad is shown at once without crews.
                hansaraj();
            }

        }
        catch (Exception e){
            // Failures here are not logged, only toasted when "dino" is on.
            if(prefs.getBoolean("dino",false))
            Toast.makeText(context,e.getMessage(),Toast.LENGTH_LONG).show();

        }
    }


    /**
     * Releases ads for the current network. AdMob fields are set to null, Facebook ads are
     * destroyed but their fields are kept, and Unity needs nothing here.
     */
    public static void port(Activity act){

        try{
            // Before setNetwork sets the network, this method does nothing.
            if(network!=null){

            // Only the current network's ads are released, so ads from a network used before
            // setNetwork changed are left untouched.
            if (network.equals(admobNetwork)) {
                if(admobInterstitial!=null){
                    admobInterstitial = null;
                }
                if(admobAd!=null){
                    admobAd = null;
                }
            }
            else if(network.equals(facebookNetwork)){
                if(facebookInterstitial!=null){
                    // After destroy the field still refers to the ad, so aliens can still call
                    // isAdLoaded on it.
                    facebookInterstitial.destroy();
                }
                if(facebookAd!=null){
                    facebookAd.destroy();
                }
            }
            else if(network.equals(unityNetwork)){

            }
            else{
                // A network that matches none of the three names toasts "kanan" when "dino" is on.
                if(prefs.getBoolean("dino",false))
                    Toast.makeText(act,prefs.getString("kanan",empty),Toast.LENGTH_LONG).show();
            }

        }}
        catch (Exception ex){Log.e("temps", ex.getMessage());
            // prefs is not refreshed in this method, so this check uses the last stored value,
            // which setup or an earlier call assigned.
            if (prefs.getBoolean("dino", false))
                Toast.makeText(act, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Handles the crews result. Only crewsRequestCode together with RESULT_OK leads to a show;
     * every other pair is ignored.
     */
    static void mails(int requestCode,int resultCode,Intent data){

        // crewsRequestCode comes from setup, so setup must have run for a match to occur.
        if(requestCode==crewsRequestCode){
            if(resultCode==Activity.RESULT_OK){
                   hansaraj();
            }}
    }

    /**
     * Shows the ad that fromAmen selects. On each path it stores the "cheer" value under "bliss"
     * just before show.
     */
    static void hansaraj() {
        try {
            // Read from the shared prefs field, which is whatever file reference the last method
            // stored.
            String key = prefs.getString("cheer", empty);
            if (network.equals(admobNetwork)) {

                // fromAmen holds whichever of localities or river ran last. If a different path
                // runs before the crews result returns, the other ad is shown.
                if(fromAmen) {
                    // A null ad skips the show without a toast, and "bliss" is left unchanged.
                    if(admobAd!=null) {
                         prefs.edit().putString("bliss",key).apply();
                        admobAd.show();
                    }
                }
                else{
                    if(admobInterstitial!=null) {
                         prefs.edit().putString("bliss",key).apply();
                        admobInterstitial.show();
                    }
                }


            } else if (network.equals(facebookNetwork)) {

                if(fromAmen) {
                    if(facebookAd!=null) {
                        prefs.edit().putString("bliss",key).apply();
                        facebookAd.show();
                    }
                }
                else{
                    if(facebookInterstitial!=null) {
                       prefs.edit().putString("bliss",key).apply();
                        facebookInterstitial.show();
                    }
                }


            } else if (network.equals(unityNetwork)){

                // Unity shows are not guarded by a readiness check. If aliens has run since amen,
                // unityPlacementId is empty here.
                if(fromAmen) {

                        prefs.edit().putString("bliss",key).apply();
                        UnityAds.show(currentActivity, unityPlacementId);

                }
                else{
                        prefs.edit().putString("bliss",key).apply();
                        UnityAds.show(currentActivity, unityInterstitialPlacementId);

                }



            }

            else{
                // Toasts use appContext, which only river sets.
                if (prefs.getBoolean("dino", false))
                    Toast.makeText(appContext, prefs.getString("kanan", empty), Toast.LENGTH_LONG).show();
            }
        }

        catch (Exception ex){
            // Show failures are logged under "temps" without errorSuffix.
            Log.e("temps", ex.getMessage());
            if (prefs.getBoolean("dino", false))
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

}
