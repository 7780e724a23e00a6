/*
 * Starts the app as the home screen would, under Robolectric, and prints what its first screen
 * shows. Not part of the test suite: the README's start command runs it.
 */
package com.melbelio.wallpaper.sunflowerbackgrounds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Robolectric runner supplies the Android environment, and the single test method is the entry
 * point.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher intent comes from the manifest, and its component names the first screen,
        // which is loaded by name so no screen class is fixed here.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // The launch intent is passed on so the screen sees the intent the home screen would send.
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        System.out.println("Started " + launch.getComponent().flattenToShortString());
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
    }

    /**
     * Prints depth first, two more spaces per level, for example "  TextView game: Sunflower
     * Backgrounds".
     */
    private static void print(View view, String indent) {
        // Gone or invisible views are skipped together with everything below them.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only views with an id get a resource entry name, since NO_ID has no name to look up.
        String name = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? ": " + ((TextView) view).getText() : "";
        System.out.println(indent + view.getClass().getSimpleName() + name + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
