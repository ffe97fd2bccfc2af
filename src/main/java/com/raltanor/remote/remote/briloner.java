/*
 * Drives an infrared remote screen: onCreate may show a banner, reads briloner_remote.json into
 * remoteConfig and makes this activity the listener for 24 image buttons. onClick maps each button
 * id to a key, hides remoteImage and passes the stored code to transmitCode. Codes here are
 * space-separated hex words. transmitCode derives a frequency from one word and reads two pair
 * counts. It then scales each following duration word by a whole number of microseconds per cycle
 * and sends the array. The fields are filled only in onCreate, which must run before any press.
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
import android.view.Display;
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

import com.raltanor.remote.DisplayUtils;
import com.raltanor.remote.R;
import com.raltanor.remote.activity.MainActivity;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class briloner extends j implements View.OnClickListener {

    /**
     * Taken from the application context in onCreate; it can be null on devices without the
     * service, and transmitCode checks for that.
     */
    public ConsumerIrManager irManager;
    //IMAGE BUTTONS
    public ImageView dimUpButton, dimDownButton, onButton, offButton, redButton, greenButton, blueButton, a1Button, b1Button, c1Button, a2Button,
            b2Button, c2Button, a3Button, b3Button, c3Button, a4Button, b4Button, c4Button, wButton, flashButton, strobeButton, fadeButton, smoothButton;
    public Vibrator vibrator;

    /**
     * Parsed from briloner_remote.json; keys such as "dimup", "r" or "c4" hold hex-word codes. It
     * stays null if the asset text does not parse.
     */
    public JSONObject remoteConfig;
    public ImageView remoteImage;
    public SharedPreferences preferences;
    /**
     * Both come from the default shared preferences and are "unknown" when the key is missing.
     */
    public String adShow, bannerAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_briloner);
        preferences = PreferenceManager.getDefaultSharedPreferences(briloner.this);
        adShow = preferences.getString("AdShow", "unknown");
        bannerAd = preferences.getString("BannerAd", "unknown");
        LinearLayout adContainer=findViewById(R.id.adViewHomeBannerContainer);
        // Only a stored value containing "yes" shows the banner. The "unknown" default hides the
        // container instead.
        if (adShow.contains("yes")) {
            k mAdView = new i(this);
            mAdView.setAdUnitId(bannerAd);
            adContainer.addView(mAdView);

            f adRequest = new f(new f.a_2());
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = DisplayUtils.getMetrics(display);
            float density = outMetrics.density;
            float adWidthPixels = outMetrics.widthPixels;
            // This converts the width to dp. For example, 720 px at density 2.0 gives 360.
            int adWidth = (int) (adWidthPixels / density);
            g adSize = g.a(this, adWidth);
            mAdView.setAdSize(adSize);
            mAdView.a(adRequest);
        }else {
            adContainer.setVisibility(View.GONE);
        }

        irManager = (ConsumerIrManager) this.getApplicationContext().getSystemService(Context.CONSUMER_IR_SERVICE);
        vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);

        String json = null;
        try {
            // The whole asset is read with one read into a buffer sized from available(), then
            // decoded as UTF-8.
            InputStream is = this.getApplicationContext().getAssets().open("briloner_remote.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");

        } catch (IOException exception) {
            exception.printStackTrace();
        }

        try {
            remoteConfig = new JSONObject(json);

        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        remoteImage = findViewById(R.id.imageView);

        // The dim-up button is looked up by R.id.image rather than an i-numbered id.
        dimUpButton = findViewById(R.id.image);
        dimUpButton.setOnClickListener(this);

        dimDownButton = findViewById(R.id.i2);
        dimDownButton.setOnClickListener(this);

        onButton = findViewById(R.id.i3);
        onButton.setOnClickListener(this);

        offButton = findViewById(R.id.i4);
        offButton.setOnClickListener(this);

        redButton = findViewById(R.id.i5);
        redButton.setOnClickListener(this);

        greenButton = findViewById(R.id.i6);
        greenButton.setOnClickListener(this);

        blueButton = findViewById(R.id.i7);
        blueButton.setOnClickListener(this);

        a1Button = findViewById(R.id.i8);
        a1Button.setOnClickListener(this);

        b1Button = findViewById(R.id.i9);
        b1Button.setOnClickListener(this);

        c1Button = findViewById(R.id.i10);
        c1Button.setOnClickListener(this);

        a2Button = findViewById(R.id.i11);
        a2Button.setOnClickListener(this);

        b2Button = findViewById(R.id.i12);
        b2Button.setOnClickListener(this);

        c2Button = findViewById(R.id.i13);
        c2Button.setOnClickListener(this);

        a3Button = findViewById(R.id.i14);
        a3Button.setOnClickListener(this);

        b3Button = findViewById(R.id.i15);
        b3Button.setOnClickListener(this);

        c3Button = findViewById(R.id.i16);
        c3Button.setOnClickListener(this);

        a4Button = findViewById(R.id.i17);
        a4Button.setOnClickListener(this);

        b4Button = findViewById(R.id.i18);
        b4Button.setOnClickListener(this);

        c4Button = findViewById(R.id.i19);
        c4Button.setOnClickListener(this);

        wButton = findViewById(R.id.i20);
        wButton.setOnClickListener(this);

        flashButton = findViewById(R.id.i21);
        flashButton.setOnClickListener(this);

        strobeButton = findViewById(R.id.i22);
        strobeButton.setOnClickListener(this);

        fadeButton = findViewById(R.id.i23);
        fadeButton.setOnClickListener(this);

        smoothButton = findViewById(R.id.i24);
        smoothButton.setOnClickListener(this);
    }

    /**
     * Hides the picture with the fade animation. View.INVISIBLE keeps the layout
     * space. Nothing in this class makes the image visible again.
     */
    public final void fadeOutImage() {
        Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade);
        remoteImage.startAnimation(fadeOut);
        remoteImage.setVisibility(View.INVISIBLE);
    }

    /**
     * Vibrates for 5 ms first, so the press is felt even without an emitter. Any exception ends
     * the call with nothing sent and no message. That includes a word that is not hex, a code with
     * fewer words than its counts require, or a zero frequency word, which makes frequency 0 or
     * huge.
     */
    public void transmitCode(String code) {
        try {
            vibrator.vibrate(5);
            // Dividing factor by the frequency gives microseconds per carrier cycle, the unit each
            // duration word is multiplied by.
            int factor = 1000000;
            String frequencyString, msByte1String, lsByte1String;
            if (irManager != null && irManager.hasIrEmitter()) {
                // Space-separated hex words: [1] carrier, [2] and [3] pair counts of both sequences, then durations in carrier cycles
                String[] words = code.split(" ");
                frequencyString = words[1];
                // Worked example: word 006D is 109, and 1000000 / (0.241246 × 109) is about
                // 38028.9, which intValue truncates to 38028.
                Double modifiedFrequency = 1000000 / (0.241246 * Integer.parseInt(frequencyString, 16));
                int frequency = modifiedFrequency.intValue();

                msByte1String = words[2];
                int msByte1Integer = Integer.parseInt(msByte1String, 16);
                // Each count is of on/off pairs, so it is doubled to give array entries; a count
                // of 0x22 gives length1 = 68.
                int length1 = 2*msByte1Integer;

                lsByte1String = words[3];
                int lsByte1Integer = Integer.parseInt(lsByte1String, 16);
                int length2 = 2*lsByte1Integer;

                // The array holds both sequences back to back; a count of zero for either one
                // leaves that part empty.
                int[] array = new int[length1 + length2];

                int i = 0 ;
                // The first sequence starts at words[4], right after the frequency and the two
                // counts; words[0] is never read.
                for (int j = 4; j < length1+4; j++) {
                    // factor/frequency is integer division done before the multiply. For example,
                    // 1000000 / 38028 is 26, so the word 0156 (342) becomes 26 × 342 = 8892
                    // microseconds.
                    array[i] = (factor/frequency)*(Integer.parseInt(words[j], 16));
                    i++;
                }

                // m starts one below i and is bumped before each write, so the second sequence
                // lands right after the first, at index length1. With counts 0x22 and 0x02,
                // words[4..71] fill array[0..67] and words[72..75] fill array[68..71].
                int m = i-1;
                // length1 + 2 + 2 equals length1 + 4, the first word after the first sequence. The
                // loop stops just past the second sequence, so any words beyond it are ignored.
                for (int k = length1 + 2 + 2; k < length1 + length2 + 4; k++) {
                    m = m+1;
                    array[m] = (factor/frequency)*(Integer.parseInt(words[k], 16));
                }
                // The carrier passed to transmit is the constant 38000. The frequency read from
                // the code is used only to scale the durations.
                irManager.transmit(38000, array);

            } else
                Toast.makeText(this, "This Phone Does't have any IR Hardware Component", Toast.LENGTH_SHORT).show();
        } catch (Exception exception) {
        }
    }

    /**
     * Starts MainActivity without finishing this activity, so this screen stays on the back stack
     * beneath it.
     */
    public void back(View v) {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }

    /**
     * fadeOutImage runs before getString in every case, so the image is hidden even when the key
     * is missing. That missing key then prints the JSONException's stack trace and nothing is
     * sent. Ids with no case do nothing.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.image:
                    fadeOutImage();
                    transmitCode(remoteConfig.getString("dimup"));
                    break;

                case R.id.i2:
                    fadeOutImage();
                    transmitCode(remoteConfig.getString("dimdown"));
                    break;

                case R.id.i3:
                    fadeOutImage();
                    transmitCode(remoteConfig.getString("on"));
                    break;

                case R.id.i4:
                    fadeOutImage();
                    transmitCode(remoteConfig.getString("off"));
                    break;

                case R.id.i5:
                    fadeOutImage();
                    // The red, green and blue buttons use the single-letter keys r, g and b.
                    transmitCode(remoteConfig.getString("r"));
                    break;

                case R.id.i6:
                    fadeOutImage();
                    transmitCode(remoteConfig.getString("g"));
                    break;

                case R.id.i7:
                    fadeOutImage();
                    transmitCode(remoteConfig.getString("b"));
                    break;

                case R.id.i8:
                    fadeOutImage();
                    transmitCode(remoteConfig.getString("a1"));
                    break;

                case R.id.i9:
                    fadeOutImage();
                    transmitCode(remoteConfig.getString("b1"));
                    break;

                case R.id.i10:
                    fadeOutImage();
                    transmitCode(remoteConfig.getString("c1"));
                    break;

                case R.id.i11:
                    fadeOutImage();
                    transmitCode(remoteConfig.getString("a2"));
                    break;

                case R.id.i12:
                    fadeOutImage();
                    transmitCode(remoteConfig.getString("b2"));
                    break;

                case R.id.i13:
                    fadeOutImage();
                    transmitCode(remoteConfig.getString("c2"));
                    break;

                case R.id.i14:
                    fadeOutImage();
                    transmitCode(remoteConfig.getString("a3"));
                    break;

                case R.id.i15:
                    fadeOutImage();
                    transmitCode(remoteConfig.getString("b3"));
                    break;

                case R.id.i16:
                    fadeOutImage();
                    transmitCode(remoteConfig.getString("c3"));
                    break;

                case R.id.i17:
                    fadeOutImage();
                    transmitCode(remoteConfig.getString("a4"));
                    break;

                case R.id.i18:
                    fadeOutImage();
                    transmitCode(remoteConfig.getString("b4"));
                    break;

                case R.id.i19:
                    fadeOutImage();
                    transmitCode(remoteConfig.getString("c4"));
                    break;

                case R.id.i20:
                    fadeOutImage();
                    transmitCode(remoteConfig.getString("w"));
                    break;

                case R.id.i21:
                    fadeOutImage();
                    transmitCode(remoteConfig.getString("flash"));
                    break;

                case R.id.i22:
                    fadeOutImage();
                    transmitCode(remoteConfig.getString("strobe"));
                    break;

                case R.id.i23:
                    fadeOutImage();
                    transmitCode(remoteConfig.getString("fade"));
                    break;

                case R.id.i24:
                    fadeOutImage();
                    transmitCode(remoteConfig.getString("smooth"));
                    break;

                default:
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
