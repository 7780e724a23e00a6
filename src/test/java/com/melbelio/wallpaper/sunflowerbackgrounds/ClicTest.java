package com.melbelio.wallpaper.sunflowerbackgrounds;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClicTest extends Fixture {

    private static String text(clic activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void opensOnFreshInstallWithShippedTexts() {
        clic activity = Robolectric.buildActivity(clic.class).setup().get();

        assertEquals("Sunflower Backgrounds", text(activity, R.id.game));
        assertEquals("Your sunflower wallpapers are ready.", text(activity, R.id.charcoal));
        assertEquals("Rate us, or see more apps.", text(activity, R.id.stepping));
        assertEquals("Rate us", text(activity, R.id.rows));
        assertEquals("Exit", text(activity, R.id.firoz));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pound).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.modifying).getVisibility());
    }
}
