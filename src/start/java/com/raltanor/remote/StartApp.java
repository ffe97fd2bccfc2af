/*
 * start runs one scripted session. It registers the IR fake, stores the preferences, opens the
 * launcher activity through open, then for each tap acts on the dialog when showing says it
 * belongs to the current activity, or else on the activity, runs the main looper and prints only
 * what is new since the tap before. The counters sent, toasts and logged hold how much was already
 * printed, and activity is replaced whenever a tap starts an activity of this package, so later
 * taps look up ids on the new screen.
 */
package com.raltanor.remote;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.IConsumerIrService;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import app.ir.FakeConsumerIrService;

import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app under Robolectric, its host here, the way Android would: the manifest's launcher
 * activity, with the IR-emitter stand-in registered (-Demitter=false: a phone without one) and the
 * strings that -Dprefs=KEY=VALUE,... lists stored in the default preferences. It taps the views
 * whose id names -Dtaps lists ("back" presses the back key), goes on in each activity a tap starts,
 * prints each IR transmission, toast, log line under the tag "TAG" and outside intent, and saves
 * the last screen to target/screen.png.
 * It is not a test and asserts nothing: the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        FakeConsumerIrService ir = new FakeConsumerIrService();
        // An absent property means true; any other value than "true", in any case, gives false, so
        // -Demitter=no also means no emitter.
        ir.emitter = Boolean.parseBoolean(System.getProperty("emitter", "true"));
        // Registered before any activity opens, so the IR manager an activity fetches in onCreate
        // binds to this fake.
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class, ir);
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(app).edit();
        // An absent or empty property splits into one blank string, which isBlank skips;
        // -Dprefs=AdShow=yes,BannerAd=x stores two strings.
        for (String pref : System.getProperty("prefs", "").split(",")) {
            if (!pref.isBlank()) {
                // The limit of 2 keeps any further '=' in the value, so Privacy=a=b stores "a=b";
                // an entry with no '=' throws ArrayIndexOutOfBoundsException.
                String[] keyAndValue = pref.split("=", 2);
                prefs.putString(keyAndValue[0], keyAndValue[1]);
            }
        }
        // commit writes at once, so the values are in place before the first activity's onCreate
        // reads them.
        prefs.commit();
        Activity activity = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The three counters only grow, so each loop below starts at the first item not yet
        // printed.
        int sent = 0, toasts = 0, logged = 0;
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isBlank()) {
                continue;
            }
            // Fetched again on every tap, since the tap before may have opened or dismissed a
            // dialog.
            Dialog dialog = ShadowDialog.getLatestDialog();
            boolean inDialog = showing(dialog, activity);
            System.out.println("tap " + tap);
            if (tap.equals("back")) {
                Window.Callback target = inDialog ? dialog : activity;
                KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
                // Activity starts tracking back on the down event and calls onBackPressed on the
                // matching up, so both are sent; changeAction keeps the down's times.
                target.dispatchKeyEvent(down);
                target.dispatchKeyEvent(KeyEvent.changeAction(down, KeyEvent.ACTION_UP));
            } else {
                // getIdentifier returns 0 for an unknown name, which becomes a null view rather
                // than a lookup of id 0.
                int id = app.getResources().getIdentifier(tap, "id", app.getPackageName());
                View view = id == 0 ? null : inDialog ? dialog.findViewById(id) : activity.findViewById(id);
                if (view == null) {
                    System.out.println("  no view " + tap + " on this screen");
                    continue;
                }
                view.performClick();
            }
            // Runs the posted messages and runnables before the output of this tap is gathered.
            shadowOf(Looper.getMainLooper()).idle();
            for (; sent < ir.transmissions.size(); sent++) {
                FakeConsumerIrService.Transmission t = ir.transmissions.get(sent);
                System.out.println("  IR " + t.carrier() + " Hz: " + Arrays.toString(t.pattern()));
            }
            for (; toasts < ShadowToast.shownToastCount(); toasts++) {
                System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
            }
            // Fetched again on every tap; logged indexes into it, so it relies on earlier entries
            // keeping their place.
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("TAG");
            for (; logged < logs.size(); logged++) {
                System.out.println("  log: " + logs.get(logged).msg);
            }
            // A finished activity stays the target of later taps unless this tap also started a
            // new one.
            if (activity.isFinishing()) {
                System.out.println("  " + activity.getClass().getSimpleName() + " finished");
            }
            // getNextStartedActivity removes the intent it returns, so each started intent is
            // handled once.
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Intents for this package open the next screen; any other, such as a browser view or
            // a share, is only printed.
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(app.getPackageName())) {
                activity = open(next);
            } else if (next != null) {
                System.out.println("  outside intent: " + next.getAction() + " " + next.getDataString() + " " + next.getExtras());
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's window is drawn when it belongs to the current activity, since it covers
        // that screen.
        View screen = (showing(dialog, activity) ? dialog.getWindow() : activity.getWindow()).getDecorView();
        // The real pixels come from the NATIVE graphics mode on the class; a decor view of zero
        // width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // A relative path: target must already exist under the working directory, and
        // try-with-resources closes the file.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen of " + activity.getClass().getSimpleName() + " saved to target/screen.png");
    }

    /** Whether the dialog shows on top of this activity, not of one behind it. */
    private static boolean showing(Dialog dialog, Activity activity) {
        if (dialog == null || !dialog.isShowing()) {
            return false;
        }
        Context context = dialog.getContext();
        // Activity is itself a ContextWrapper, so unwrapping stops there; a theme wrapper around
        // this activity unwraps to it, while a dialog of another activity compares unequal.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context == activity;
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // Needs an explicit component: an intent without one throws NullPointerException here,
        // which is why start checks getComponent first.
        System.out.println("open " + intent.getComponent().getClassName());
        // asSubclass throws ClassCastException when the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, post-create, resume and visible, so views are laid out and
        // attached before any tap.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
