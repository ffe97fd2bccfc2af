/*
 * Robolectric tests that open screens through TestApp with chosen preferences and inspect the ad
 * objects they build. The banner tests loop over SCREENS and read the first child of the container
 * that bannerContainer picks by activity type; the native ad test reads MainActivity's template
 * and its nativeAd field, and the interstitial tests drive DataHolder through clicks on the menu's
 * i06 card. Tests that store no AdShow rely on its "unknown" default turning ads off.
 */
package com.raltanor.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import c.b.b.a.a.h;
import c.b.b.a.a.k;

import com.raltanor.remote.activity.MainActivity;
import com.raltanor.remote.activity.MainScreenremote;
import com.raltanor.remote.ads.DataHolder;
import com.raltanor.remote.remote.art_style;
import com.raltanor.remote.remote.briloner;
import com.raltanor.remote.remote.colorCube;
import com.raltanor.remote.remote.io6;
import com.raltanor.remote.remote.irc;
import com.raltanor.remote.remote.isunroad;
import com.raltanor.remote.remote.led2017;
import com.raltanor.remote.remote.magic_lighting;
import com.raltanor.remote.remote.music_ar;
import com.raltanor.remote.remote.newosram;
import com.raltanor.remote.remote.remote_1;
import com.raltanor.remote.remote.secondr_1;
import com.raltanor.remote.remote.sylvania;
import com.raltanor.remote.remote.typeB;
import com.raltanor.remote.remote.type_A;
import com.raltanor.remote.remote.w28;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 8: banners, the menu's native ad and the interstitial cycle, on and off. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The screens both banner tests loop over; a screen left out of this list is not checked.
     */
    private static final List<Class<? extends Activity>> SCREENS = List.of(MainScreenremote.class,
            MainActivity.class, io6.class, colorCube.class, art_style.class, briloner.class, irc.class,
            isunroad.class, led2017.class, magic_lighting.class, newosram.class, remote_1.class,
            secondr_1.class, sylvania.class, typeB.class, type_A.class, w28.class, music_ar.class);

    private static ViewGroup bannerContainer(Activity screen) {
        // Only MainActivity uses the Main container id; the others in SCREENS, music_ar included,
        // use the Home one.
        int id = screen instanceof MainActivity ? R.id.adViewMainBannerContainer : R.id.adViewHomeBannerContainer;
        return screen.findViewById(id);
    }

    @Test
    public void everyScreenShowsABannerOfTheScreenWidthWithAdsOn() {
        TestApp.prefs("AdShow", "yes", "BannerAd", "banner-unit");
        for (Class<? extends Activity> type : SCREENS) {
            Activity screen = TestApp.open(type);
            DisplayMetrics metrics = screen.getResources().getDisplayMetrics();
            k banner = (k) bannerContainer(screen).getChildAt(0);
            assertEquals(type.getName(), "banner-unit", banner.unitId);
            // Recomputes the dp width as music_ar does, widthPixels over density truncated by the
            // cast.
            assertEquals(type.getName(), (int) (metrics.widthPixels / metrics.density), banner.size.width);
            assertNotNull(type.getName(), banner.request);
        }
    }

    @Test
    public void everyBannerContainerIsGoneWithAdsOff() {
        // No preferences are stored, so AdShow falls back to "unknown" and each screen is expected
        // to hide an empty container.
        for (Class<? extends Activity> type : SCREENS) {
            ViewGroup container = bannerContainer(TestApp.open(type));
            assertEquals(type.getName(), View.GONE, container.getVisibility());
            assertEquals(type.getName(), 0, container.getChildCount());
        }
    }

    @Test
    public void menuShowsItsNativeAdOrHidesTheTemplateWhenTheLoadFails() {
        TestApp.prefs("AdShow", "yes", "NativeAdvanceAd", "native-unit");
        MainActivity menu = TestApp.open(MainActivity.class);
        TemplateView template = menu.findViewById(R.id.main_template);
        assertEquals(View.VISIBLE, template.getVisibility());
        // contains rather than equals, so the headline only has to carry the unit id somewhere in
        // it.
        assertTrue(template.headlineView.getText().toString().contains("native-unit"));
        assertEquals(menu.nativeAd.getHeadline(), template.headlineView.getText().toString());

        // An empty unit id is how this test makes the load fail; the template must then be GONE
        // and nativeAd never set.
        TestApp.prefs("NativeAdvanceAd", "");
        menu = TestApp.open(MainActivity.class);
        assertEquals(View.GONE, menu.findViewById(R.id.main_template).getVisibility());
        assertNull(menu.nativeAd);
    }

    @Test
    public void interstitialCycleShowsAnAdEveryFewClicksAndLoadsTheNext() throws Exception {
        TestApp.prefs("AdShow", "yes", "InterstitialAd", "interstitial-unit");
        MainActivity menu = TestApp.open(MainActivity.class);
        DataHolder app = menu.dataHolder;

        // The first click finds no ad loaded and requests one; the assertion after it expects the
        // load to have finished by the time performClick returns.
        menu.findViewById(R.id.i06).performClick();
        h first = app.interstitialAd;
        assertNotNull(first);
        // With CLICKS_PER_INTERSTITIAL at 3 this runs once, for click 2: the count is still below
        // 3, so the same ad stays loaded.
        for (int click = 2; click < DataHolder.CLICKS_PER_INTERSTITIAL; click++) {
            menu.findViewById(R.id.i06).performClick();
            assertSame(first, app.interstitialAd);
            assertEquals(click, app.clickCount);
        }
        long before = System.currentTimeMillis();
        // A marker value set before the showing click; the asserts expect lastShownTime to take 42
        // and currentTime to be replaced by a clock reading.
        app.currentTime = 42;
        menu.findViewById(R.id.i06).performClick();
        // Click 3 reaches the threshold, so the count is expected back at 0 and a new ad already
        // loaded in place of the one shown.
        assertEquals(0, app.clickCount);
        assertEquals(42, app.lastShownTime);
        assertTrue(app.currentTime >= before);
        assertNotNull(app.interstitialAd);
        assertNotSame(first, app.interstitialAd);
    }

    @Test
    public void noInterstitialLoadsWithAdsOff() {
        // InterstitialAd is stored but AdShow is not, so showInterstitialAd counts the click and
        // returns before any load.
        TestApp.prefs("InterstitialAd", "interstitial-unit");
        MainActivity menu = TestApp.open(MainActivity.class);
        menu.findViewById(R.id.i06).performClick();
        assertEquals(1, menu.dataHolder.clickCount);
        assertNull(menu.dataHolder.interstitialAd);
    }
}
