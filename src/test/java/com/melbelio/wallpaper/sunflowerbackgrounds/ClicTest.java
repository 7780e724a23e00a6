/*
 * Drives clic, the launch screen: its texts and layout on a fresh install and on the rating path,
 * where its two buttons and close button lead, and how returning to it reacts to the "bliss"
 * marker. Each case starts from Fixture's reset and the shipped "akshan" preferences. It changes
 * single keys or rewrites the "worry" JSON before start(), so onCreate sees the change. Button
 * results are read from the next intent Robolectric records as started.
 */
package com.melbelio.wallpaper.sunflowerbackgrounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ClicTest extends Fixture {

    /**
     * Used to build the expected store URIs and the edison component name.
     */
    private static final String PACKAGE = "com.melbelio.wallpaper.sunflowerbackgrounds";

    /**
     * setup() runs create, start and resume, so the screen has already read the preferences.
     */
    private static clic start() {
        return Robolectric.buildActivity(clic.class).setup().get();
    }

    private static String text(clic activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * rows is the first button; the result is null if the click started nothing.
     */
    private static Intent clickFirstButton(clic activity) {
        activity.findViewById(R.id.rows).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void opensOnFreshInstallWithShippedTexts() {
        clic activity = start();

        assertEquals("Sunflower Backgrounds", text(activity, R.id.game));
        assertEquals("Your sunflower wallpapers are ready.", text(activity, R.id.charcoal));
        assertEquals("Rate us, or see more apps.", text(activity, R.id.stepping));
        assertEquals("Rate us", text(activity, R.id.rows));
        assertEquals("Exit", text(activity, R.id.firoz));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pound).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.modifying).getVisibility());
    }

    @Test
    public void ratingPathShowsRatingBarAndCentresFirstButtonUpToFiveTimes() {
        // "sushi" off with "spokesman" at 4 takes the rating path, and each show raises "playoffs"
        // by one.
        prefs().edit().putBoolean("sushi", false).putLong("spokesman", 4).commit();

        clic activity = start();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.modifying).getVisibility());
        assertEquals("Enjoying Sunflower Backgrounds? Please rate us", text(activity, R.id.game));
        assertEquals(View.GONE, activity.findViewById(R.id.firoz).getVisibility());
        // getRules() is indexed by verb; 0 means the rule is unset, and TRUE means it is set.
        int[] rules = ((RelativeLayout.LayoutParams) activity.findViewById(R.id.rows).getLayoutParams()).getRules();
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(1, prefs().getLong("playoffs", 0));

        // With "playoffs" already at 5, the rating bar stays hidden and the exit button returns.
        prefs().edit().putLong("playoffs", 5).commit();
        activity = start();
        assertEquals(View.GONE, activity.findViewById(R.id.modifying).getVisibility());
        assertEquals("Sunflower Backgrounds", text(activity, R.id.game));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.firoz).getVisibility());
    }

    @Test
    public void firstButtonOpensOwnStorePagePinnedToStoreAppElseOnTheWeb() {
        prefs().edit().putBoolean("sushi", false).commit();
        // No app resolves the market URI yet, so the click falls back to the web page with no
        // component; "krishnamurthy" then reads 1.
        Intent web = clickFirstButton(start());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + PACKAGE), web.getData());
        assertEquals(null, web.getComponent());
        assertEquals(1, prefs().getLong("krishnamurthy", 0));

        // Resetting "krishnamurthy" to 0 sends the button back to the rating target, now with the
        // store app able to resolve it.
        prefs().edit().putLong("krishnamurthy", 0).commit();
        storeAppResolves(PACKAGE);

        assertPinnedToStoreApp(PACKAGE, clickFirstButton(start()));
        assertEquals(1, prefs().getLong("krishnamurthy", 0));
    }

    @Test
    public void firstButtonOnceRatedOpensShareLinkOrMoreApps() {
        // Once "krishnamurthy" is 1, the first button opens edison instead.
        prefs().edit().putLong("krishnamurthy", 1).commit();
        Intent more = clickFirstButton(start());
        assertEquals(new ComponentName(PACKAGE, PACKAGE + ".edison"), more.getComponent());

        // Changing the shipped "baptist" value from "more" to "Share" switches the button to the
        // developer page, opened in a new task and marked "sharelink".
        worry("\"baptist\":\"more\"", "\"baptist\":\"Share\"");
        clic activity = start();
        Intent share = clickFirstButton(activity);
        assertEquals(Intent.ACTION_VIEW, share.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=Melbelio"), share.getData());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, share.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertEquals("sharelink", bliss());
    }

    @Test
    public void secondButtonShowsPreloadedAdElseCloses() {
        clic activity = start();
        // The default settings preload an exit ad during creation.
        assertTrue(choose.aliens(activity));

        activity.findViewById(R.id.firoz).performClick();

        assertEquals(1, choose.renewal(activity, "exit"));
        assertEquals("adshown", bliss());
        assertFalse(choose.aliens(activity));
        assertFalse(activity.isFinishing());

        // With "sushi" off nothing is preloaded, so the exit click finishes the activity.
        prefs().edit().putBoolean("sushi", false).commit();
        activity = start();
        activity.findViewById(R.id.firoz).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void secondButtonWithAdIdShowsCountdownFirst() {
        // Zeroes the first field of the launch row and gives the exit row 2000 as its sixth field,
        // so the next started-for-result intent is the exit countdown, which carries 2000.
        worry("3,3,0,100,1,3000,admob,launch-unit", "0,3,0,100,1,3000,admob,launch-unit", "1,0,admob,exit-unit", "1,2000,admob,exit-unit");
        clic activity = start();

        activity.findViewById(R.id.firoz).performClick();

        ShadowActivity.IntentForResult countdown = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(crews.class.getName(), countdown.intent.getComponent().getClassName());
        assertEquals(2000L, countdown.intent.getLongExtra("shepherd", 0));
        // The ad stays ready through the countdown and is used only after the OK result.
        assertTrue(choose.aliens(activity));
        shadowOf(activity).receiveResult(countdown.intent, Activity.RESULT_OK, new Intent());
        assertEquals("adshown", bliss());
        assertFalse(choose.aliens(activity));
    }

    @Test
    public void closeButtonCloses() {
        clic activity = start();
        activity.findViewById(R.id.pound).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void comingBackStaysOrClosesByMarkerAndPreloadsAgain() {
        // Each case gives the marker, the placement last shown, and whether the activity should
        // stay open and preload again.
        String[][] cases = {
                {"countdown", null, "true"},
                {"idle", null, "true"},
                {"adshown", "launch", "true"},
                {"adshown", "exit", "false"},
                {"sharelink", null, "false"},
        };
        for (String[] marker : cases) {
            ActivityController<clic> controller = Robolectric.buildActivity(clic.class).setup();
            clic activity = controller.get();
            // Releasing the ad first means the final readiness check can only pass through a new
            // load made on resume.
            choose.port(activity);
            choose.shownPlacement = marker[1];
            prefs().edit().putString("bliss", marker[0]).commit();

            // pause then resume runs the resume logic; idle() delivers the posted load callback.
            controller.pause().resume();
            idle();

            // Only "countdown", "idle" and "adshown" after "launch" keep the activity open, the
            // marker is reset to "idle" in every case, and only the cases that stay open load an
            // ad again.
            assertEquals(marker[0], Boolean.parseBoolean(marker[2]), !activity.isFinishing());
            assertEquals("idle", bliss());
            assertEquals(marker[0], Boolean.parseBoolean(marker[2]), choose.aliens(activity));
        }
    }
}
