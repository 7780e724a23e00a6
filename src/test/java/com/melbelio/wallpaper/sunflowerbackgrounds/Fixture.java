/*
 * What the tests share: a fresh ad manager and ad networks for each test (their state is static
 * and outlives a test), the shipped settings, and the main looper.
 */
package com.melbelio.wallpaper.sunflowerbackgrounds;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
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
                if (!Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive() || field.isEnumConstant()) {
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
        PreferenceManager.setDefaultValues(context, "akshan", Context.MODE_PRIVATE, R.xml.akshan, false);
        return context.getSharedPreferences("akshan", Context.MODE_PRIVATE);
    }

    /** Rewrites the shipped "worry" JSON, each pair replacing the first text with the second. */
    static void worry(String... replacements) {
        String json = prefs().getString("worry", "");
        for (int i = 0; i < replacements.length; i += 2) {
            json = json.replace(replacements[i], replacements[i + 1]);
        }
        prefs().edit().putString("worry", json).commit();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
