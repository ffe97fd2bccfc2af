/*
 * Runs once per remote screen from screens(), pairing each screen activity with the JSON asset
 * that maps key names to IR codes. Each run registers a new recording IR service, opens the screen
 * and collects every clickable ImageView. It clicks each one and checks for exactly one new 38 kHz
 * transmission whose pattern matches the asset code for the label beside the button. It then
 * checks that the clicked labels equal the asset's keys, the vibration length and a hidden image
 * view, and that back starts MainActivity.
 */
package com.raltanor.remote;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ir.FakeConsumerIrService;

import com.raltanor.remote.activity.MainActivity;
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

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 7: every button of every remote screen sends its key's code from the screen's asset, and
 * back goes to the menu.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class RemoteScreensTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> screens() {
        // magic_lighting and sylvania share magic_remote.json; "{0}" names each run after its
        // screen class.
        return Arrays.asList(new Object[][] {
                {io6.class, "io6.json"}, {colorCube.class, "colorcube.json"}, {art_style.class, "artstyle.json"},
                {briloner.class, "briloner_remote.json"}, {irc.class, "irc240.json"},
                {isunroad.class, "isunroad.json"}, {led2017.class, "led2017.json"},
                {magic_lighting.class, "magic_remote.json"}, {sylvania.class, "magic_remote.json"},
                {newosram.class, "osram.json"}, {remote_1.class, "44_remote.json"},
                {secondr_1.class, "40_remote.json"}, {typeB.class, "type_b.json"},
                {type_A.class, "type_a.json"}, {w28.class, "w28.json"}, {music_ar.class, "music_ar.json"}});
    }

    private final Class<? extends Activity> screenType;
    private final String asset;

    public RemoteScreensTest(Class<? extends Activity> screenType, String asset) {
        this.screenType = screenType;
        this.asset = asset;
    }

    /** The pattern a code stands for: decimal microseconds, or Pronto words of 26 µs each. */
    private static int[] pattern(String code) {
        // Comma-separated codes are raw durations, so "9000,4500" gives {9000, 4500}.
        if (code.contains(",")) {
            return Arrays.stream(code.split(",")).mapToInt(Integer::parseInt).toArray();
        }
        String[] words = code.split(" ");
        // Otherwise the code is space-separated hex words: the four Pronto header words are
        // skipped and each remaining word is multiplied by 26, so "0016" gives 22 * 26 = 572.
        return Arrays.stream(words, 4, words.length).mapToInt(word -> Integer.parseInt(word, 16) * 26).toArray();
    }

    /**
     * Depth-first walk in child order, so buttons are clicked in layout order; an ImageView
     * without a click listener is neither added nor descended into.
     */
    private static void buttons(View view, List<ImageView> found) {
        if (view instanceof ImageView && view.hasOnClickListeners()) {
            found.add((ImageView) view);
        } else if (view instanceof ViewGroup group) {
            for (int n = 0; n < group.getChildCount(); n++) {
                buttons(group.getChildAt(n), found);
            }
        }
    }

    @Test
    public void eachButtonSendsItsKeysCode() throws Exception {
        // Each run gets a new recorder, registered before the screen is built.
        FakeConsumerIrService ir = TestApp.registerIr();
        JSONObject codes;
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(asset)) {
            codes = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        Activity screen = TestApp.open(screenType);
        List<ImageView> buttons = new ArrayList<>();
        buttons(screen.getWindow().getDecorView(), buttons);

        Set<String> keys = new HashSet<>();
        for (ImageView button : buttons) {
            // The key is the text of the button parent's second child, so every button must sit in
            // a ViewGroup whose index-1 child is a TextView, or the cast fails the test.
            String key = ((TextView) ((ViewGroup) button.getParent()).getChildAt(1)).getText().toString();
            // Taking the count before the click lets the check demand exactly one new transmission
            // and read it at index sent.
            int sent = ir.transmissions.size();
            button.performClick();
            assertEquals(key, sent + 1, ir.transmissions.size());
            FakeConsumerIrService.Transmission transmission = ir.transmissions.get(sent);
            assertEquals(key, 38000, transmission.carrier());
            // getString throws JSONException when a label is not an asset key, which fails the
            // test.
            assertArrayEquals(key, pattern(codes.getString(key)), transmission.pattern());
            keys.add(key);
        }
        Set<String> assetKeys = new HashSet<>();
        codes.keys().forEachRemaining(assetKeys::add);
        // Compared as sets, so every asset key needs a button and no button may carry a label
        // outside the asset; two buttons with the same label count once.
        assertEquals(assetKeys, keys);

        Vibrator vibrator = (Vibrator) screen.getSystemService(Context.VIBRATOR_SERVICE);
        // The shadow reports the duration of the latest vibration, which must be 5 ms.
        assertEquals(5, shadowOf(vibrator).getMilliseconds());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.imageView).getVisibility());

        // getNextStartedActivity gives the intent started by the back click; if no activity was
        // started it is null and the chained call throws.
        screen.findViewById(R.id.back_button).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
