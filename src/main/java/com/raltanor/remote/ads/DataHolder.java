package com.raltanor.remote.ads;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.ads.events.FullScreenAdCallback;

import c.b.b.a.a.f;
import c.b.b.a.a.h;

/**
 * The application. It holds the interstitial ad and runs its cycle: every call of
 * showInterstitialAd counts a click, a loaded ad is shown once enough clicks have come, and a new
 * ad is requested whenever none is loaded. Ads run only when the AdShow preference contains "yes".
 */
public class DataHolder extends Application {
    /** Clicks from one shown interstitial to the next. */
    public static final int CLICKS_PER_INTERSTITIAL = 3;

    public h interstitialAd;
    public long currentTime, lastShownTime;
    public int clickCount;

    public void showInterstitialAd(Activity activity) {
        clickCount++;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (!prefs.getString("AdShow", "unknown").contains("yes")) {
            return;
        }
        // Showing runs FullScreenAdCallback, which clears interstitialAd, so the next ad is
        // requested right after.
        if (interstitialAd != null && clickCount >= CLICKS_PER_INTERSTITIAL) {
            interstitialAd.c(activity);
        }
        if (interstitialAd == null) {
            h.a(this, prefs.getString("InterstitialAd", "unknown"), new f(new f.a_2()),
                    new AdStateListener(this));
        }
    }

    /** The interstitial load callback: it keeps the loaded ad and gives it its content callback. */
    public static class AdStateListener extends h.b_2 {
        public final DataHolder dataHolder;

        public AdStateListener(DataHolder dataHolder) {
            this.dataHolder = dataHolder;
        }

        @Override
        public void a(h ad) {
            dataHolder.interstitialAd = ad;
            ad.b(new FullScreenAdCallback(this));
        }
    }
}
