/*
 * Drives an infrared remote screen: onCreate may show a banner, reads the artstyle.json asset into
 * remoteConfig and makes this activity the click listener of 21 image buttons. Each press goes
 * through onClick, which maps the button id to a key in remoteConfig, hides remoteImage with
 * fadeOutImage and hands the stored string to transmitCode. transmitCode turns that
 * comma-separated list of integers into a pattern and sends it through the ConsumerIrManager at
 * 38000 Hz, or shows a toast when the phone has no emitter. remoteConfig, irManager and vibrator
 * are set only in onCreate, so every press relies on that having run first.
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

public class art_style extends j implements View.OnClickListener {

    /**
     * Taken from the application context in onCreate; it can be null on devices without the
     * service, which transmitCode checks before sending.
     */
    public ConsumerIrManager irManager;
    /**
     * These hold the views with ids i1 to i21 in the order listed. onClick switches on the view
     * id, not on these fields, so the id-to-key mapping lives there.
     */
    public ImageView onButton, offButton, flashButton, strobeButton, fadeButton,
            smoothButton, plusButton, minusButton, wButton, a1Button, b1Button, c1Button, a2Button,
            b2Button, c2Button, a3Button, b3Button, c3Button, a4Button, b4Button, c4Button;
    public Vibrator vibrator;

    /**
     * Parsed from artstyle.json and used as a map from button keys such as "on" or "a1" to
     * comma-separated pulse lists. It stays null if the asset text does not parse.
     */
    public JSONObject remoteConfig;
    public ImageView remoteImage;
    public SharedPreferences preferences;
    /**
     * Read from the default shared preferences under AdShow and BannerAd; both fall back to
     * "unknown" when the key is absent.
     */
    public String adShow, bannerAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups find
        // nothing.
        setContentView(R.layout.artstyle);
        preferences = PreferenceManager.getDefaultSharedPreferences(art_style.this);
        adShow = preferences.getString("AdShow", "unknown");
        bannerAd = preferences.getString("BannerAd", "unknown");
        LinearLayout adContainer=findViewById(R.id.adViewHomeBannerContainer);
        // The test is contains, not equals, so any stored value with "yes" in it shows the banner.
        // The "unknown" default hides it.
        if (adShow.contains("yes")) {
            k mAdView = new i(this);
            mAdView.setAdUnitId(bannerAd);
            adContainer.addView(mAdView);

            f adRequest = new f(new f.a_2());
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = DisplayUtils.getMetrics(display);
            float density = outMetrics.density;
            float adWidthPixels = outMetrics.widthPixels;
            // This converts the width to dp. For example, a 1080 px wide screen at density 2.75
            // gives 392.7, which the int cast truncates to 392.
            int adWidth = (int) (adWidthPixels / density);
            g adSize = g.a(this, adWidth);
            mAdView.setAdSize(adSize);
            mAdView.a(adRequest);
        }else {
            // GONE also frees the container's layout space when no banner is shown.
            adContainer.setVisibility(View.GONE);
        }

        irManager = (ConsumerIrManager) this.getApplicationContext().getSystemService(Context.CONSUMER_IR_SERVICE);
        vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);

        String json = null;
        try {
            // The asset is read whole into memory. The buffer is sized from available() and filled
            // by a single read, then decoded as UTF-8.
            InputStream is = this.getApplicationContext().getAssets().open("artstyle.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");

        } catch (IOException exception) {
            exception.printStackTrace();
        }

        try {
            // If the text is not valid JSON, the exception is printed and remoteConfig keeps its
            // null value.
            remoteConfig = new JSONObject(json);

        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        remoteImage = findViewById(R.id.imageView);

        // Every button registers this activity as its listener, so all presses arrive in the
        // single onClick below.
        onButton = findViewById(R.id.i1);
        onButton.setOnClickListener(this);

        offButton = findViewById(R.id.i2);
        offButton.setOnClickListener(this);

        flashButton = findViewById(R.id.i3);
        flashButton.setOnClickListener(this);

        strobeButton = findViewById(R.id.i4);
        strobeButton.setOnClickListener(this);

        fadeButton = findViewById(R.id.i5);
        fadeButton.setOnClickListener(this);

        smoothButton = findViewById(R.id.i6);
        smoothButton.setOnClickListener(this);

        plusButton = findViewById(R.id.i7);
        plusButton.setOnClickListener(this);

        minusButton = findViewById(R.id.i8);
        minusButton.setOnClickListener(this);

        wButton = findViewById(R.id.i9);
        wButton.setOnClickListener(this);

        a1Button = findViewById(R.id.i10);
        a1Button.setOnClickListener(this);

        b1Button = findViewById(R.id.i11);
        b1Button.setOnClickListener(this);

        c1Button = findViewById(R.id.i12);
        c1Button.setOnClickListener(this);

        a2Button = findViewById(R.id.i13);
        a2Button.setOnClickListener(this);

        b2Button = findViewById(R.id.i14);
        b2Button.setOnClickListener(this);

        c2Button = findViewById(R.id.i15);
        c2Button.setOnClickListener(this);

        a3Button = findViewById(R.id.i16);
        a3Button.setOnClickListener(this);

        b3Button = findViewById(R.id.i17);
        b3Button.setOnClickListener(this);

        c3Button = findViewById(R.id.i18);
        c3Button.setOnClickListener(this);

        a4Button = findViewById(R.id.i19);
        a4Button.setOnClickListener(this);

        b4Button = findViewById(R.id.i20);
        b4Button.setOnClickListener(this);

        c4Button = findViewById(R.id.i21);
        c4Button.setOnClickListener(this);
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
     * Vibrates for 5 ms on every call, before the emitter check, so the press is felt even when
     * nothing can be sent. The code must be decimal integers separated by commas with no spaces,
     * because Integer.parseInt rejects " 4500". For example, "9000,4500,560" becomes {9000, 4500,
     * 560}, which transmit reads as alternating on and off durations in microseconds. Any
     * exception, such as a non-numeric entry, ends the call with nothing sent and no message.
     */
    public void transmitCode(String code) {
        try {
            vibrator.vibrate(5);
            if (irManager != null && irManager.hasIrEmitter()) {
                String[] values = code.split(",");
                int[] pattern = new int[values.length];

                for (int i = 0; i < values.length; i++) {
                    pattern[i] = Integer.parseInt(values[i]);

                }
                System.out.println(pattern);
                // The carrier is the fixed 38000 Hz for every code on this screen.
                irManager.transmit(38000, pattern);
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
     * Each case hides remoteImage first and only then looks up its key. A missing key therefore
     * still hides the image, and the JSONException from getString ends the handler silently with
     * nothing sent. Ids with no case fall to default and do nothing.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.i1:
                    fadeOutImage();
                    transmitCode(remoteConfig.getString("on"));
                    break;

                case R.id.i2:
                    fadeOutImage();
                    transmitCode(remoteConfig.getString("off"));
                    break;

                case R.id.i3:
                    fadeOutImage();
                    transmitCode(remoteConfig.getString("flash"));
                    break;

                case R.id.i4:
                    fadeOutImage();
                    transmitCode(remoteConfig.getString("strobe"));
                    break;

                case R.id.i5:
                    fadeOutImage();
                    transmitCode(remoteConfig.getString("fade"));
                    break;

                case R.id.i6:
                    fadeOutImage();
                    transmitCode(remoteConfig.getString("smooth"));
                    break;

                case R.id.i7:
                    fadeOutImage();
                    transmitCode(remoteConfig.getString("plus"));
                    break;

                case R.id.i8:
                    fadeOutImage();
                    transmitCode(remoteConfig.getString("minus"));
                    break;

                case R.id.i9:
                    fadeOutImage();
                    transmitCode(remoteConfig.getString("w"));
                    break;

                case R.id.i10:
                    fadeOutImage();
                    transmitCode(remoteConfig.getString("a1"));
                    break;

                case R.id.i11:
                    fadeOutImage();
                    transmitCode(remoteConfig.getString("b1"));
                    break;

                case R.id.i12:
                    fadeOutImage();
                    transmitCode(remoteConfig.getString("c1"));
                    break;

                case R.id.i13:
                    fadeOutImage();
                    transmitCode(remoteConfig.getString("a2"));
                    break;

                case R.id.i14:
                    fadeOutImage();
                    transmitCode(remoteConfig.getString("b2"));
                    break;

                case R.id.i15:
                    fadeOutImage();
                    transmitCode(remoteConfig.getString("c2"));
                    break;

                case R.id.i16:
                    fadeOutImage();
                    transmitCode(remoteConfig.getString("a3"));
                    break;

                case R.id.i17:
                    fadeOutImage();
                    transmitCode(remoteConfig.getString("b3"));
                    break;

                case R.id.i18:
                    fadeOutImage();
                    transmitCode(remoteConfig.getString("c3"));
                    break;

                case R.id.i19:
                    fadeOutImage();
                    transmitCode(remoteConfig.getString("a4"));
                    break;

                case R.id.i20:
                    fadeOutImage();
                    transmitCode(remoteConfig.getString("b4"));
                    break;

                case R.id.i21:
                    fadeOutImage();
                    transmitCode(remoteConfig.getString("c4"));
                    break;

                default:
                    break;
            }

        } catch (JSONException e) {
            return;
        }
    }
}
