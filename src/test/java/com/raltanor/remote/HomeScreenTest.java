/*
 * Tests of the home screen MainScreenremote and of thankyou. Each test opens an activity, drives
 * it through clicks or onBackPressed, then checks the intent it started, its toast, its dialog or
 * the click count on its DataHolder. The exit dialog is reached through
 * ShadowDialog.getLatestDialog, so each check reads the dialog opened by the back press just
 * before it.
 */
package com.raltanor.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.raltanor.remote.activity.MainActivity;
import com.raltanor.remote.activity.MainScreenremote;
import com.raltanor.remote.activity.thankyou;
import com.raltanor.remote.ads.DataHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1 to 5: start, the home screen's buttons, the exit dialog and the thank-you screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void launcherOpensTheHomeScreen() {
        // The cast expects the manifest's application class to be DataHolder.
        DataHolder app = (DataHolder) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainScreenremote.class.getName(), launch.getComponent().getClassName());
        // Built from the launch intent itself, so the activity gets exactly what a launcher sends.
        MainScreenremote home = Robolectric.buildActivity(MainScreenremote.class, launch).setup().get();
        assertTrue(home.findViewById(R.id.start).isShown());
    }

    @Test
    public void startOpensTheMenuThenRequestsAnInterstitial() {
        MainScreenremote home = TestApp.open(MainScreenremote.class);
        home.findViewById(R.id.start).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // clickCount rises only in showInterstitialAd, so 1 shows Start went through it exactly
        // once.
        assertEquals(1, home.dataHolder.clickCount);
    }

    @Test
    public void privacyRateAndShareSendTheirIntents() {
        TestApp.prefs("Privacy", "https://example.org/privacy");
        MainScreenremote home = TestApp.open(MainScreenremote.class);

        // With Privacy stored, the click is expected to start a view intent carrying that exact
        // URL.
        home.findViewById(R.id.privacy).performClick();
        Intent privacy = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://example.org/privacy", privacy.getDataString());

        home.findViewById(R.id.rateus).performClick();
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.raltanor.remote", rate.getDataString());

        home.findViewById(R.id.share).performClick();
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // endsWith lets the share text have any words before the store link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(rate.getDataString()));
    }

    @Test
    public void privacyWithoutItsSettingShowsAToast() {
        // With checkActivities on, starting an intent that no activity resolves throws, so with
        // Privacy unset the screen is expected to show its toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MainScreenremote home = TestApp.open(MainScreenremote.class);
        home.findViewById(R.id.privacy).performClick();
        assertEquals("The privacy policy can't be opened", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backShowsTheExitDialogWhoseButtonsWork() {
        MainScreenremote home = TestApp.open(MainScreenremote.class);
        // Called directly rather than through a key event.
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // With ads off, the dialog's ad template is expected to be GONE.
        assertEquals(View.GONE, dialog.findViewById(R.id.bannerdialog_template).getVisibility());

        // Cancel only dismisses, so the next back press opens a fresh dialog, read again through
        // getLatestDialog.
        dialog.findViewById(R.id.dialog_cancel).performClick();
        assertFalse(dialog.isShowing());

        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        assertEquals(thankyou.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // OK is also expected to count one click toward the interstitial.
        assertEquals(1, home.dataHolder.clickCount);
    }

    @Test
    public void exitDialogShowsANativeAdWithAdsOn() {
        TestApp.prefs("AdShow", "yes", "NativeAdvanceAd", "native-unit");
        MainScreenremote home = TestApp.open(MainScreenremote.class);
        home.onBackPressed();
        // The dialog holds the same TemplateView type as the menu, found inside the dialog rather
        // than the activity.
        TemplateView template = ShadowDialog.getLatestDialog().findViewById(R.id.bannerdialog_template);
        assertEquals(View.VISIBLE, template.getVisibility());
        assertTrue(template.headlineView.getText().toString().contains("native-unit"));
    }

    @Test
    public void thankYouBackClosesTheApp() {
        thankyou screen = TestApp.open(thankyou.class);
        screen.onBackPressed();
        // finishAffinity marks this activity as finishing, which isFinishing reports.
        assertTrue(screen.isFinishing());
    }
}
