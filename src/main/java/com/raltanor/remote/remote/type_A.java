/*
 * Drives a screen that sends infrared commands from 24 on-screen buttons, each tied to a key in
 * the bundled asset type_a.json. onCreate must run first. It reads the ad preferences and either
 * sets up or hides the banner. It then gets the IR and vibrator services, parses the JSON into
 * remoteCodes and registers this activity as the click listener for every button. onClick maps the
 * pressed view's id to a JSON key, hides the main image and passes the stored comma-separated
 * pattern to sendIrCommand, which parses it to integers and transmits it on a 38000 Hz carrier.
 */
package com.raltanor.remote.remote;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import b.b.c.j;

import c.b.b.a.a.f;
import c.b.b.a.a.g;
import c.b.b.a.a.i;
import c.b.b.a.a.k;

import com.raltanor.remote.R;
import com.raltanor.remote.activity.MainActivity;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One OnClickListener serves every button, so adding a button means registering it in onCreate and
 * adding a matching case in onClick.
 */
public class type_A extends j implements View.OnClickListener {
    /**
     * May be null on devices that lack the consumer IR service; sendIrCommand checks for that
     * before transmitting.
     */
    public ConsumerIrManager irManager;
    public Vibrator vibrator;
    /**
     * The 24 button views plus mainImage, which is the picture that the first press fades out.
     */
    public ImageView upButton, downButton, offButton, onButton, redButton, greenButton,
            blueButton, a1Button, b1Button, c1Button, a2Button, b2Button, c2Button, a3Button,
            b3Button, c3Button, a4Button, b4Button, c4Button, wButton, flashButton, strobeButton,
            fadeButton, smoothButton, mainImage;
    /**
     * Keyed by button names such as "bup" or "smooth"; each value is a comma-separated string of
     * integers that sendIrCommand parses. Stays null when parsing in onCreate fails.
     */
    public JSONObject remoteCodes;
    public SharedPreferences prefs;
    /**
     * Raw preference strings read once in onCreate; the first acts as an on/off switch for the
     * banner and the second is used as its ad unit id.
     */
    public String adShowSetting;
    public String bannerAdSetting;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_typea);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing key yields "unknown", which does not contain "yes", so the banner is hidden by
        // default.
        adShowSetting = prefs.getString("AdShow", "unknown");
        bannerAdSetting = prefs.getString("BannerAd", "unknown");

        // Banner ad //

        LinearLayout linearLayout = findViewById(R.id.adViewHomeBannerContainer);
        // A substring match, so any stored value containing "yes" enables the banner, not only the
        // exact string.
        if (adShowSetting.contains("yes")) {
            k mAdView = new i(this);
            mAdView.setAdUnitId(bannerAdSetting);
            linearLayout.addView(mAdView);
            f adRequest = new f(new f.a_2());
            // The banner width is passed in dp, found by dividing screen pixels by density; for
            // example 1080 px at density 3.0 gives 360.
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            float density = metrics.density;
            float widthPixels = metrics.widthPixels;
            mAdView.setAdSize(g.a(this, (int) (widthPixels / density)));
            mAdView.a(adRequest);

        } else
            linearLayout.setVisibility(View.GONE);

        // The IR service comes from the application context while the vibrator comes from the
        // activity; both are kept in fields for every later press.
        irManager = (ConsumerIrManager) getApplicationContext().getSystemService(Context.CONSUMER_IR_SERVICE);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // Reading Json Button IR Codes
        try {
            // json stays null if the asset cannot be read, because the IOException is only
            // printed.
            String json = null;
            try {
                InputStream inputStream = getApplicationContext().getAssets().open("type_a.json");
                int size = inputStream.available();
                byte[] buffer = new byte[size];
                inputStream.read(buffer);
                inputStream.close();
                json = new String(buffer, "UTF-8");

            } catch (IOException ex) {
                ex.printStackTrace();

            }
            // A malformed asset makes this constructor throw JSONException, which is printed and
            // leaves remoteCodes null.
            remoteCodes = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mainImage = findViewById(R.id.imageView);

        // Each button is looked up by id and shares this activity as its listener; these ids must
        // match the case labels in onClick, or a press does nothing.
        upButton = findViewById(R.id.image); //Up Button
        upButton.setOnClickListener(this);
        downButton = findViewById(R.id.i2); //Down Button
        downButton.setOnClickListener(this);
        offButton = findViewById(R.id.i3); //Off Button
        offButton.setOnClickListener(this);
        onButton = findViewById(R.id.i4); // On Button
        onButton.setOnClickListener(this);
        redButton = findViewById(R.id.i5); //Red Button
        redButton.setOnClickListener(this);

        greenButton = findViewById(R.id.i6); //Green Button
        greenButton.setOnClickListener(this);
        blueButton = findViewById(R.id.i7); //Blue Button
        blueButton.setOnClickListener(this);
        a1Button = findViewById(R.id.i8); //Button 1 a
        a1Button.setOnClickListener(this);
        b1Button = findViewById(R.id.i9); //Button 2 b
        b1Button.setOnClickListener(this);

        c1Button = findViewById(R.id.i10); //Button 3 c
        c1Button.setOnClickListener(this);
        a2Button = findViewById(R.id.i11); //Button 4 a
        a2Button.setOnClickListener(this);
        b2Button = findViewById(R.id.i12); //Button 5 b
        b2Button.setOnClickListener(this);
        c2Button = findViewById(R.id.i13); //Button 6 c
        c2Button.setOnClickListener(this);

        a3Button = findViewById(R.id.i14); //Button 7 a
        a3Button.setOnClickListener(this);
        b3Button = findViewById(R.id.i15); //Button 8 b
        b3Button.setOnClickListener(this);
        c3Button = findViewById(R.id.i16); //Button 9 c
        c3Button.setOnClickListener(this);
        a4Button = findViewById(R.id.i17); //Button 10 a
        a4Button.setOnClickListener(this);

        b4Button = findViewById(R.id.i18); //Button 11 b
        b4Button.setOnClickListener(this);
        c4Button = findViewById(R.id.i19); // Button 12 c
        c4Button.setOnClickListener(this);
        wButton = findViewById(R.id.i20); //White Button
        wButton.setOnClickListener(this);
        flashButton = findViewById(R.id.i21); //Flash Button
        flashButton.setOnClickListener(this);

        strobeButton = findViewById(R.id.i22); //Strobe Button
        strobeButton.setOnClickListener(this);
        fadeButton = findViewById(R.id.i23); //Fade Button
        fadeButton.setOnClickListener(this);
        smoothButton = findViewById(R.id.i24); //Smooth Button
        smoothButton.setOnClickListener(this);

    }

    /**
     * Runs on every press before the command is sent. It restarts the fade each time and leaves
     * the image INVISIBLE, and nothing in this class makes it visible again.
     */
    public final void hideMainImage() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade);
        mainImage.startAnimation(animation);
        mainImage.setVisibility(View.INVISIBLE);
    }

    /**
     * Expects a comma-separated list of integers; for example "9000,4500,560" becomes {9000, 4500,
     * 560}. ConsumerIrManager.transmit reads this as alternating on and off durations in
     * microseconds. A non-numeric entry throws NumberFormatException, which the outer catch
     * swallows, so nothing is sent and no message is shown.
     */
    public void sendIrCommand(String pattern) {
        try {
            // The 5 ms vibration comes first, so the user feels the press even when the device has
            // no emitter or the pattern fails to parse.
            vibrator.vibrate(5);
            // Without an emitter, or without the service at all, the only effect is a short toast.
            if (irManager != null && irManager.hasIrEmitter()) {
                String[] pattern_number = pattern.split(",");
                int[] pat = new int[pattern_number.length];
                for (int i = 0; i < pattern_number.length; i++) {
                    pat[i] = Integer.parseInt(pattern_number[i]);
                }
                System.out.println(pat);
                // 38000 is the carrier frequency in Hz, and it is the same for every command on
                // this screen.
                irManager.transmit(38000, pat);
            } else {
                Toast.makeText(this, "This Phone Does't have any IR Hardware Component", Toast.LENGTH_SHORT).show();

            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Has the public void (View) shape that a layout onClick attribute requires. It starts
     * MainActivity with a plain intent and does not finish this activity.
     */
    public void back(View view) {
        Intent i = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(i);
    }

    @Override
    public void onClick(View v) {

        // Dispatches on the view id, and each case follows the same steps: hide the main image,
        // then look up its JSON key. A missing key throws JSONException, which is swallowed, so
        // that press sends no IR signal and gives no vibration. An id with no case passes through
        // the switch with no effect.
        switch (v.getId()) {
            // When all Buttons are Clicked Then load Specific Command Value-(From JSON File) by ID.

            case R.id.image: //Up Button
                hideMainImage();
                try {
                    // R.id.image is the up button and maps to "bup"; the down button below maps to
                    // "bdown".
                    sendIrCommand(remoteCodes.getString("bup"));
                } catch (JSONException e) {
                }
                break;
            case R.id.i2: //Down Button
                hideMainImage();
                try {
                    sendIrCommand(remoteCodes.getString("bdown"));
                } catch (JSONException e) {
                }
                break;
            case R.id.i3: //Off Button
                hideMainImage();
                try {
                    sendIrCommand(remoteCodes.getString("off"));
                } catch (JSONException e) {
                }
                break;
            case R.id.i4: // On Button
                hideMainImage();
                try {
                    sendIrCommand(remoteCodes.getString("on"));
                } catch (JSONException e) {
                }
                break;
            case R.id.i5: //Red Button
                hideMainImage();
                try {
                    // The color buttons use the single-letter keys "r", "g" and "b", and the white
                    // button further down uses "w".
                    sendIrCommand(remoteCodes.getString("r"));
                } catch (JSONException e) {
                }
                break;

            case R.id.i6: //Green Button
                hideMainImage();
                try {
                    sendIrCommand(remoteCodes.getString("g"));
                } catch (JSONException e) {
                }
                break;

            case R.id.i7: //Blue Button
                hideMainImage();
                try {
                    sendIrCommand(remoteCodes.getString("b"));
                } catch (JSONException e) {
                }
                break;

            case R.id.i8: //Button 1 a
                hideMainImage();
                try {
                    // The twelve numbered buttons map row by row to the keys a1, b1, c1 through
                    // a4, b4, c4, so button 4 sends "a2" and button 12 sends "c4".
                    sendIrCommand(remoteCodes.getString("a1"));
                } catch (JSONException e) {
                }
                break;

            case R.id.i9: //Button 2 b
                hideMainImage();
                try {
                    sendIrCommand(remoteCodes.getString("b1"));
                } catch (JSONException e) {
                }
                break;

            case R.id.i10: //Button 3 c
                hideMainImage();
                try {
                    sendIrCommand(remoteCodes.getString("c1"));
                } catch (JSONException e) {
                }
                break;

            case R.id.i11: //Button 4 a
                hideMainImage();
                try {
                    sendIrCommand(remoteCodes.getString("a2"));
                } catch (JSONException e) {
                }
                break;

            case R.id.i12: //Button 5 b
                hideMainImage();
                try {
                    sendIrCommand(remoteCodes.getString("b2"));
                } catch (JSONException e) {
                }
                break;

            case R.id.i13: //Button 6 c
                hideMainImage();
                try {
                    sendIrCommand(remoteCodes.getString("c2"));
                } catch (JSONException e) {
                }
                break;

            case R.id.i14: //Button 7 a
                hideMainImage();
                try {
                    sendIrCommand(remoteCodes.getString("a3"));
                } catch (JSONException e) {
                }
                break;

            case R.id.i15: //Button 8 b
                hideMainImage();
                try {
                    sendIrCommand(remoteCodes.getString("b3"));
                } catch (JSONException e) {
                }
                break;

            case R.id.i16: //Button 9 c
                hideMainImage();
                try {
                    sendIrCommand(remoteCodes.getString("c3"));
                } catch (JSONException e) {
                }
                break;
            case R.id.i17: //Button 10 a
                hideMainImage();
                try {
                    sendIrCommand(remoteCodes.getString("a4"));
                } catch (JSONException e) {
                }
                break;

            case R.id.i18: //Button 11 b
                hideMainImage();
                try {
                    sendIrCommand(remoteCodes.getString("b4"));
                } catch (JSONException e) {
                }
                break;

            case R.id.i19: // Button 12 c
                hideMainImage();
                try {
                    sendIrCommand(remoteCodes.getString("c4"));
                } catch (JSONException e) {
                }
                break;

            case R.id.i20: //White Button
                hideMainImage();
                try {
                    sendIrCommand(remoteCodes.getString("w"));
                } catch (JSONException e) {
                }
                break;

            case R.id.i21: //Flash Button
                hideMainImage();
                try {
                    // The mode buttons use their own names as keys: "flash", "strobe", "fade" and
                    // "smooth".
                    sendIrCommand(remoteCodes.getString("flash"));
                } catch (JSONException e) {
                }
                break;

            case R.id.i22: //Strobe Button
                hideMainImage();
                try {
                    sendIrCommand(remoteCodes.getString("strobe"));
                } catch (JSONException e) {
                }
                break;

            case R.id.i23: //Fade Button
                hideMainImage();
                try {
                    sendIrCommand(remoteCodes.getString("fade"));
                } catch (JSONException e) {
                }
                break;

            case R.id.i24: //Smooth Button
                hideMainImage();
                try {
                    sendIrCommand(remoteCodes.getString("smooth"));
                } catch (JSONException e) {
                }
                break;


        }

    }
}
