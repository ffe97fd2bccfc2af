/*
 * Tests of MainActivity, the menu of remotes. CARDS pairs each card's view id with the remote
 * activity it should open; the tests click every card in turn, check both ways back home and check
 * that destroying the menu destroys the native ad that NativeAdListener stored in nativeAd.
 */
package com.raltanor.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.raltanor.remote.activity.MainActivity;
import com.raltanor.remote.activity.MainScreenremote;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 6: the menu of remotes. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * Sixteen pairs of view id and remote class; a new remote card needs its row here to be
     * checked.
     */
    private static final Object[][] CARDS = {
            {R.id.i06, io6.class}, {R.id.colorcube, colorCube.class}, {R.id.artstyle, art_style.class},
            {R.id.briloner, briloner.class}, {R.id.irc, irc.class}, {R.id.isunroad, isunroad.class},
            {R.id.led, led2017.class}, {R.id.magic_lighting, magic_lighting.class},
            {R.id.osram, newosram.class}, {R.id.l_remote, remote_1.class}, {R.id.second1, secondr_1.class},
            {R.id.sylvania, sylvania.class}, {R.id.typeb, typeB.class}, {R.id.type_a, type_A.class},
            {R.id.w28, w28.class}, {R.id.remotemusicar, music_ar.class}};

    @Test
    public void eachCardOpensItsRemoteThenRequestsAnInterstitial() {
        MainActivity menu = TestApp.open(MainActivity.class);
        // getNextStartedActivity removes each intent it returns, so each assertion sees only the
        // intent of its own card.
        for (Object[] card : CARDS) {
            menu.findViewById((Integer) card[0]).performClick();
            assertEquals(((Class<?>) card[1]).getName(),
                    shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
        // Sixteen clicks are expected to give a clickCount of 16, since each card goes through
        // showInterstitialAd once even with ads off.
        assertEquals(CARDS.length, menu.dataHolder.clickCount);
    }

    @Test
    public void backButtonAndBackKeyGoHome() {
        MainActivity menu = TestApp.open(MainActivity.class);
        menu.findViewById(R.id.back_button).performClick();
        assertEquals(MainScreenremote.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        // Back is expected both to finish the menu and to start home, so the test reads a second,
        // separate intent.
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
        assertEquals(MainScreenremote.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void destroyingTheMenuDestroysItsNativeAd() {
        TestApp.prefs("AdShow", "yes", "NativeAdvanceAd", "native-unit");
        // Built through a controller rather than TestApp so the test can call destroy later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        c.b.b.a.a.b0.b_2 ad = controller.get().nativeAd;
        // destroy runs onDestroy, which is expected to destroy the ad read from nativeAd just
        // before.
        controller.destroy();
        assertTrue(ad.destroyed);
    }
}
