/*
 * Drives choose, the ad code behind clic, crews and edison, against the shipped "akshan" settings:
 * the countdown-then-show path at launch, preloading, showing and releasing one ad on each
 * network, the exit gate closing at a limit, failure toasts, the kent row parser and the confident
 * pacing rule. Cases that loop over networks call freshInstallOn on each pass, while the rest rely
 * on Fixture's @Before reset alone. Load callbacks are posted to the main looper, so any readiness
 * check must come after idle().
 */
package com.melbelio.wallpaper.sunflowerbackgrounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChooseTest extends Fixture {

    /**
     * Only these three values are looped over; freshInstallOn gives unity ids a "game#" prefix.
     */
    private static final String[] NETWORKS = {"admob", "facebook", "unity"};

    /** A fresh install whose clic placements are served by this network. */
    private void freshInstallOn(String network) throws Exception {
        // @Before already ran this once, but inside a loop it must run again to clear what the
        // previous network's pass left in static fields.
        resetStaticState();
        // Clearing wipes counters and markers; the shipped defaults return on the next prefs()
        // call, inside worry, because setDefaultValues is asked to read them again.
        prefs().edit().clear().commit();
        String id = network.equals("unity") ? "game#" : "";
        // Plain text replacement, so with "facebook" the text "admob,launch-unit" becomes
        // "facebook,launch-unit", and with "unity" it becomes "unity,game#launch-unit".
        worry("admob,launch-unit", network + "," + id + "launch-unit", "admob,exit-unit", network + "," + id + "exit-unit");
    }

    @Test
    public void openScreenAdShowsAfterCountdownOnEachNetwork() throws Exception {
        for (String network : NETWORKS) {
            freshInstallOn(network);
            clic activity = Robolectric.buildActivity(clic.class).setup().get();

            // On creation the activity is expected to start crews for a result with request code
            // 1001 and 3000 in "shepherd", and to leave the marker at "countdown".
            ShadowActivity.IntentForResult countdown = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(network, crews.class.getName(), countdown.intent.getComponent().getClassName());
            assertEquals(1001, countdown.requestCode);
            assertEquals(3000L, countdown.intent.getLongExtra("shepherd", 0));
            assertEquals("countdown", bliss());

            // Only an OK result from the countdown leads to the ad; the marker then reads
            // "adshown" and both the "launch" and "daily" counters read 1.
            shadowOf(activity).receiveResult(countdown.intent, Activity.RESULT_OK, new Intent());

            assertEquals(network, "adshown", bliss());
            assertEquals(1, choose.renewal(activity, "launch"));
            assertEquals(1, choose.renewal(activity, "daily"));
        }
    }

    @Test
    public void canceledCountdownShowsNothing() {
        clic activity = Robolectric.buildActivity(clic.class).setup().get();
        ShadowActivity.IntentForResult countdown = shadowOf(activity).getNextStartedActivityForResult();

        // A canceled countdown leaves the marker at "countdown", so no ad was shown.
        shadowOf(activity).receiveResult(countdown.intent, Activity.RESULT_CANCELED, new Intent());

        assertEquals("countdown", bliss());
    }

    @Test
    public void preloadedAdIsReadyOnceLoadedShownByRiverAndReleasedByPort() throws Exception {
        for (String network : NETWORKS) {
            freshInstallOn(network);
            // With "sushi" false, creating the activity leaves nothing preloaded, as the first
            // aliens check expects.
            prefs().edit().putBoolean("sushi", false).commit();
            clic activity = Robolectric.buildActivity(clic.class).setup().get();
            String id = network.equals("unity") ? "game#exit-unit" : "exit-unit";
            assertFalse(network, choose.aliens(activity));

            choose.setNetwork(network);
            choose.hearts(id, activity, "exit");
            // Still false because the load result is only posted; idle() delivers it.
            assertFalse(network, choose.aliens(activity));
            idle();
            assertTrue(network, choose.aliens(activity));
            // Readiness is asked per activity: the ad loaded for clic reports false for a fresh
            // crews activity.
            assertFalse(network, choose.aliens(Robolectric.buildActivity(crews.class).setup().get()));

            // Showing consumes the ad, so readiness drops back to false after the counter and
            // marker change.
            choose.river(activity, 0, "exit");
            assertEquals(network, "adshown", bliss());
            assertEquals(1, choose.renewal(activity, "exit"));
            assertFalse(network, choose.aliens(activity));

            choose.hearts(id, activity, "exit");
            idle();
            choose.port(activity);
            // After a reload and port, only the unity pass still reports an ad as ready.
            assertEquals(network, network.equals("unity"), choose.aliens(activity));
        }
    }

    @Test
    public void playedAdCountClosesTheGateAtTheDailyLimit() throws Exception {
        freshInstallOn("unity");
        // By kent's field order, the row ending in ",0,unity" gets 1 as its second field, and a
        // row with 3000 as its sixth field gets 0 as its first.
        worry("3,3,0,100,1,0,unity", "3,1,0,100,1,0,unity", "3,3,0,100,1,3000", "0,3,0,100,1,3000");
        clic activity = Robolectric.buildActivity(clic.class).setup().get();

        activity.findViewById(R.id.firoz).performClick();

        assertEquals(1, choose.hair(activity, "exit"));
        assertFalse(activity.isFinishing());
        // With hair at 1, a new activity's exit click finishes the activity instead of showing
        // another ad.
        activity = Robolectric.buildActivity(clic.class).setup().get();
        activity.findViewById(R.id.firoz).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownNetworkLoadsNothingAndFailedLoadIsToastedOnlyWithDino() {
        clic activity = Robolectric.buildActivity(clic.class).setup().get();
        prefs().edit().putBoolean("dino", true).commit();

        // "other" is none of the three networks, so nothing loads and, with "dino" on, the toast
        // names the unknown network.
        choose.setNetwork("other");
        choose.hearts("exit-unit", activity, "exit");
        idle();
        assertFalse(choose.aliens(activity));
        assertEquals("Unknown ad network", ShadowToast.getTextOfLatestToast());

        choose.setNetwork("admob");
        // An empty id makes the AdMob InterstitialAd post onAdFailedToLoad with
        // ERROR_CODE_INVALID_REQUEST (1), which is toasted as "1: ad error".
        choose.amen("", activity, 0L, "launch");
        idle();
        assertEquals("1: ad error", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        prefs().edit().putBoolean("dino", false).commit();
        // The same failure with "dino" off raises no toast at all.
        choose.amen("", activity, 0L, "launch");
        idle();
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void malformedConfigGivesZerosAndKeepsTheGateShut() {
        // The first row has only seven fields; the others carry "x", "1x" or an empty sixth field,
        // and each of these takes kent's zeroed branch.
        for (String malformed : new String[] {"3,3,0,100,1,0,admob", "3,x,0,100,1,0,admob,launch-unit",
                "3,3,0,1x,1,0,admob,launch-unit", "3,3,0,100,x,0,admob,launch-unit", "3,3,0,100,1,,admob,launch-unit"}) {
            kent config = new kent(malformed);
            // skip is 0 here too, since the zeroed branch returns before skip is raised to 1.
            assertEquals(0, config.showLimit + config.clickLimit + config.startAfter + config.max + config.skip + config.adId);
            assertEquals("", config.network + config.placementId);
        }
        // A well-formed row with skip 0 stores 1.
        assertEquals(1, new kent("3,3,0,100,0,0,admob,launch-unit").skip);

        // Dropping ",launch-unit" leaves the launch row with seven fields, so it parses to zeros:
        // no countdown starts and the "launch" counter stays 0.
        worry("3,3,0,100,1,3000,admob,launch-unit", "3,3,0,100,1,3000,admob");
        clic activity = Robolectric.buildActivity(clic.class).setup().get();

        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(0, choose.renewal(activity, "launch"));
    }

    @Test
    public void confidentWaitsStartAfterThenAllowsEverySkipthBelowTheCap() {
        clic activity = Robolectric.buildActivity(clic.class).setup().get();
        // Traced with start after 2, skip 3 and cap 10: calls 1 and 2 wait, call 3 is allowed,
        // then every third call (6) is allowed, and 4, 5, 7 and 8 are refused.
        boolean[] expected = {false, false, true, false, false, true, false, false};
        for (boolean allowed : expected) {
            assertEquals(allowed, choose.confident(activity, "p", 2L, 3L, 10L));
        }
        // Each call adds one to a counter kept under "personnel" plus the placement, so eight
        // calls leave 8.
        assertEquals(expected.length, prefs().getLong("personnelp", 0));

        // Setting "raven" plus the placement to the cap of 10 makes the next call refused.
        prefs().edit().putLong("ravenp", 10).commit();
        assertFalse(choose.confident(activity, "p", 2L, 3L, 10L));
    }
}
