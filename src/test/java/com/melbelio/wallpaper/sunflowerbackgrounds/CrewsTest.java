/*
 * Starts crews with 3000 in "shepherd" and a message in "australian", then checks the centred
 * white message and the "countdown" marker. It moves the main looper clock to see the activity
 * finish with RESULT_OK and a "done" extra once 3000 ms have passed. A second instance started
 * without extras is still open after a minute.
 */
package com.melbelio.wallpaper.sunflowerbackgrounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CrewsTest extends Fixture {

    @Test
    public void countsDownThenReturnsOk() {
        // Puts the shipped defaults in place before the activity reads them.
        prefs();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), crews.class)
                .putExtra("shepherd", 3000L).putExtra("australian", "Loading ad...");
        crews activity = Robolectric.buildActivity(crews.class, intent).setup().get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        // The message is taken as the first child of the content root's first child, so the
        // layout's nesting is assumed.
        TextView message = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals("Loading ad...", message.getText().toString());
        assertEquals(Color.WHITE, message.getCurrentTextColor());
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) message.getLayoutParams()).getRules()[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals("countdown", bliss());

        // At 2900 ms the activity is still open; the next 200 ms pass the 3000 ms mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().hasExtra("done"));

        // Without a "shepherd" extra no timer ends the activity.
        crews plain = Robolectric.buildActivity(crews.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertFalse(plain.isFinishing());
    }
}
