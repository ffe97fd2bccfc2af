/*
 * Holds the setup the tests share: registerIr installs a new recording IR service in Robolectric's
 * service manager, prefs writes string preferences and open builds a screen.
 */
package com.raltanor.remote;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.IConsumerIrService;
import android.preference.PreferenceManager;

import app.ir.FakeConsumerIrService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

/** What the tests share: the IR emitter stand-in, the ad preferences, opening a screen. */
final class TestApp {
    static FakeConsumerIrService registerIr() {
        FakeConsumerIrService ir = new FakeConsumerIrService();
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class, ir);
        return ir;
    }

    /** Sets preferences as key, value pairs. */
    static void prefs(String... keysAndValues) {
        SharedPreferences.Editor editor =
                PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        // Arguments are read in pairs; an odd count makes index n + 1 run past the end and throw
        // ArrayIndexOutOfBoundsException.
        for (int n = 0; n < keysAndValues.length; n += 2) {
            editor.putString(keysAndValues[n], keysAndValues[n + 1]);
        }
        // commit writes synchronously, so a screen opened afterwards reads the values.
        editor.commit();
    }

    static <T extends Activity> T open(Class<T> type) {
        // setup() drives the activity through create, start, postCreate, resume and visible.
        return Robolectric.buildActivity(type).setup().get();
    }
}
