/*
 * What the tests share: a fresh ad manager and ad networks for each test (their state is static
 * and outlives a test), the shipped settings, and the main looper.
 */
package com.melbelio.wallpaper.sunflowerbackgrounds;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;

public abstract class Fixture {

    @Before
    public void resetStaticState() throws Exception {
        for (Class<?> type : new Class<?>[] {choose.class, UnityAds.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive()) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(null);
                if (value instanceof Map) {
                    ((Map<?, ?>) value).clear();
                } else if (value instanceof Collection) {
                    ((Collection<?>) value).clear();
                } else if (!Modifier.isFinal(field.getModifiers())) {
                    field.set(null, null);
                }
            }
        }
    }

    /** The "akshan" preferences, with the shipped settings in place. */
    static SharedPreferences prefs() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.setDefaultValues(context, "akshan", Context.MODE_PRIVATE, R.xml.akshan, true);
        return context.getSharedPreferences("akshan", Context.MODE_PRIVATE);
    }

    /** The marker that clic.onResume reads. */
    static String bliss() {
        return prefs().getString("bliss", "");
    }

    /** Rewrites the shipped "worry" JSON, each pair replacing the first text with the second. */
    static void worry(String... replacements) {
        String json = prefs().getString("worry", "");
        for (int i = 0; i < replacements.length; i += 2) {
            json = json.replace(replacements[i], replacements[i + 1]);
        }
        prefs().edit().putString("worry", json).commit();
    }

    /** Makes the store app resolve the store page of the app with this id. */
    static void storeAppResolves(String id) {
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "com.android.vending.StoreActivity";
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = "com.android.vending";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)), store);
    }

    static void assertPinnedToStoreApp(String id, Intent opened) {
        assertEquals(Uri.parse("market://details?id=" + id), opened.getData());
        assertEquals(new ComponentName("com.android.vending", "com.android.vending.StoreActivity"), opened.getComponent());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED;
        assertEquals(flags, opened.getFlags() & flags);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
