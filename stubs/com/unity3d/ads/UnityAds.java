/*
 * Stand-in for Unity Ads (the ad service can't be had here). initialize with a game id makes every
 * placement asked about with isReady ready, telling the listener onUnityAdsReady for each on the
 * main thread after initialize returns; without a game id it reports an error. show plays a ready
 * placement to its end for the listener that readied it, and then it is no longer ready.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class UnityAds {

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { INITIALIZE_FAILED }

    private static final Set<String> asked = new HashSet<>();
    private static final Map<String, IUnityAdsListener> ready = new HashMap<>();

    public static boolean isReady(String placementId) {
        asked.add(placementId);
        return ready.containsKey(placementId);
    }

    public static void initialize(Activity activity, String gameId, final IUnityAdsListener listener, boolean debugMode) {
        final boolean valid = gameId != null && !gameId.isEmpty();
        final Set<String> placements = new HashSet<>(asked);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!valid) {
                    listener.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "No game id");
                    return;
                }
                for (String placementId : placements) {
                    if (!ready.containsKey(placementId)) {
                        ready.put(placementId, listener);
                        listener.onUnityAdsReady(placementId);
                    }
                }
            }
        });
    }

    public static void show(Activity activity, String placementId) {
        IUnityAdsListener listener = ready.remove(placementId);
        if (listener != null) {
            listener.onUnityAdsStart(placementId);
            listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        }
    }
}
