/*
 * Drives edison, the more-apps screen, checking eight tiles titled "App 1" to "App 8" and marked
 * "Free", its close button, its share menu item and the ad gate run when it starts. Only the
 * eighth tile's package is registered with storeAppResolves, so it alone opens in the store app
 * while the first seven fall back to web pages. The last case deletes the "microscopy41" row from
 * the shipped JSON to see the gate stay shut.
 */
package com.melbelio.wallpaper.sunflowerbackgrounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EdisonTest extends Fixture {

    private static edison start() {
        // Puts the shipped defaults in place before the activity is built.
        prefs();
        return Robolectric.buildActivity(edison.class).setup().get();
    }

    private static String text(edison activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsEightTilesThatOpenTheirAppsAndCloses() {
        storeAppResolves("com.example.app8");
        edison activity = start();
        // Each row holds a tile's title view, the view to click and its price label.
        int[][] tiles = {
                {R.id.deepest, R.id.thirds, R.id.essentials},
                {R.id.syria, R.id.conceived, R.id.cites},
                {R.id.stand, R.id.bakhtawar, R.id.gradient},
                {R.id.florida, R.id.warmer, R.id.nabhas},
                {R.id.morality, R.id.ashu, R.id.refer},
                {R.id.residing, R.id.priyabrata, R.id.poetry},
                {R.id.warning, R.id.squares, R.id.caicos},
                {R.id.juices, R.id.uncut, R.id.easter},
        };

        assertEquals("More apps", text(activity, R.id.keeps));
        for (int i = 0; i < tiles.length; i++) {
            assertEquals("App " + (i + 1), text(activity, tiles[i][0]));
            assertEquals("Free", text(activity, tiles[i][2]));
            activity.findViewById(tiles[i][1]).performClick();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            // Index 7 is the eighth tile, the one pinned to the store app.
            if (i < 7) {
                assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.app" + (i + 1)), opened.getData());
            } else {
                assertPinnedToStoreApp("com.example.app8", opened);
            }
        }

        activity.findViewById(R.id.ravi).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareItemSendsThisAppsPage() {
        edison activity = start();
        // The menu exists once setup() has run, and clicking share sends this app's store page as
        // plain text.
        assertNotNull(shadowOf(activity).getOptionsMenu().findItem(R.id.action_share));

        shadowOf(activity).clickMenuItem(R.id.action_share);

        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.melbelio.wallpaper.sunflowerbackgrounds",
                sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void adGateRunsOnInquiryAndStaysShutWithoutItsConfig() {
        edison activity = start();
        // With the shipped config the gate counts one visit and shows an ad.
        assertEquals(1, choose.renewal(activity, "moreapps"));
        assertEquals("adshown", bliss());

        // The replacement removes the row together with its leading comma so the JSON stays valid;
        // the visit is still counted, but the marker reads "inmoreapps" instead of "adshown".
        worry(",\"microscopy41\":\"3,3,0,100,1,0,admob,moreapps-unit\"", "");
        activity = start();
        assertEquals(1, choose.renewal(activity, "moreapps"));
        assertEquals("inmoreapps", bliss());
    }
}
