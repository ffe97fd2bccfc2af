/*
 * Shows a grid of remote-control buttons and sends an infrared pattern from the bundled asset
 * led2017.json whenever one is tapped. onCreate reads the ad preferences and shows or hides the
 * banner container. It also loads the asset into the shared data object and registers this class
 * as the click listener for all twenty-one buttons. onClick maps the tapped view id to a key in
 * data, hides the screen image, and hands the stored string to transmit, which parses it into
 * integers and sends it through the consumer IR service. onCreate must run before any click,
 * because onClick and transmit rely on the data, vibrator and irService it sets.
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

import com.raltanor.remote.DisplayUtils;
import com.raltanor.remote.R;
import com.raltanor.remote.activity.MainActivity;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class led2017 extends j implements View.OnClickListener {
    public ImageView a1Button;
    public ImageView a2Button;
    public ImageView a3Button;
    public ImageView a4Button;
    public ImageView autoButton;
    public String bannerAdUnitId;
    public ImageView bdownButton;
    public ImageView c1Button;
    public ImageView c2Button;
    public ImageView c3Button;
    public ImageView c4Button;
    /**
     * Parsed contents of led2017.json. Each key read in onClick (on, auto, off, splus, a1 through
     * c4 and the rest) must map to a comma-separated list of decimal integers, or that button
     * sends nothing.
     */
    public JSONObject data;
    /**
     * Can be null when the platform offers no IR service, so transmit checks it before use.
     */
    public ConsumerIrManager irService;
    public ImageView mminusButton;
    public ImageView mplusButton;
    public SharedPreferences preferences;
    /**
     * Image that fadeOutScreen hides on every handled button press; nothing in this class makes it
     * visible again.
     */
    public ImageView screenImage;
    public ImageView sminusButton;
    public ImageView splusButton;
    public Vibrator vibrator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.led2017);
        irService = (ConsumerIrManager) getApplicationContext().getSystemService(Context.CONSUMER_IR_SERVICE);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Only a stored value containing "yes" shows the banner. The default "unknown", used when
        // the key is absent, hides the container.
        adShowFlag = preferences.getString("AdShow", "unknown");
        bannerAdUnitId = preferences.getString("BannerAd", "unknown");
        LinearLayout linearLayoutBanner = findViewById(R.id.adViewHomeBannerContainer);
        if (adShowFlag.contains("yes")) {
            k adViewHomeBanner = new i(this);
            adViewHomeBanner.setAdUnitId(bannerAdUnitId);
            linearLayoutBanner.addView(adViewHomeBanner);
            f adRequest = new f(new f.a_2());
            DisplayMetrics displayMetrics = DisplayUtils.getMetrics(getWindowManager().getDefaultDisplay());
            // The width passed for sizing is in dp, that is pixels divided by density; for
            // example, 1080 px at density 2.75 gives 392.
            adViewHomeBanner.setAdSize(g.a(this, (int) (displayMetrics.widthPixels / displayMetrics.density)));
            adViewHomeBanner.a(adRequest);
        } else {
            // GONE removes the container from the layout, so it takes no space.
            linearLayoutBanner.setVisibility(View.GONE);
        }

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        try {
            // Load the IR codes from the bundled asset.
            String json = null;
            try {
                InputStream is = getApplicationContext().getAssets().open("led2017.json");
                // The buffer is sized from available() and filled by a single read call, then
                // decoded as UTF-8.
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                json = new String(buffer, "UTF-8");

            } catch (IOException ex) {
                // On a read failure json stays null and the error is only printed before parsing
                // is attempted below.
                ex.printStackTrace();
            }


            // A JSONException here is caught below, and data keeps its previous value.
            data = new JSONObject(json);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        screenImage = findViewById(R.id.imageView);
        // Ids i1 to i21 are bound in the same order as the keys onClick tests, and every button
        // shares this instance as its listener.
        onButton = findViewById(R.id.i1);
        onButton.setOnClickListener(this);
        autoButton = findViewById(R.id.i2);
        autoButton.setOnClickListener(this);
        offButton = findViewById(R.id.i3);
        offButton.setOnClickListener(this);
        splusButton = findViewById(R.id.i4);
        splusButton.setOnClickListener(this);
        mplusButton = findViewById(R.id.i5);
        mplusButton.setOnClickListener(this);
        bupButton = findViewById(R.id.i6);
        bupButton.setOnClickListener(this);
        sminusButton = findViewById(R.id.i7);
        sminusButton.setOnClickListener(this);
        mminusButton = findViewById(R.id.i8);
        mminusButton.setOnClickListener(this);
        bdownButton = findViewById(R.id.i9);
        bdownButton.setOnClickListener(this);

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
     * Plays the fade animation on screenImage and then marks it INVISIBLE, which is the state the
     * view is left in.
     */
    public final void fadeOutScreen() {
        Animation fade = AnimationUtils.loadAnimation(this, R.anim.fade);
        this.screenImage.startAnimation(fade);
        this.screenImage.setVisibility(View.INVISIBLE);
    }

    public ImageView b2Button;
    public ImageView b3Button;
    public ImageView b4Button;
    public String adShowFlag;
    public ImageView b1Button;

    public ImageView bupButton;

    public ImageView offButton;

    public ImageView onButton;


    /**
     * Sends a comma-separated list of decimal integers as an IR pattern. For example,
     * "9000,4500,560" becomes {9000, 4500, 560} and is transmitted with a 38000 Hz carrier;
     * ConsumerIrManager reads the values as alternating on/off durations in microseconds.
     */
    public void transmit(String pattern) {
        try {
            // The 5 ms vibration comes before the hardware check, so it also fires on phones
            // without an emitter.
            vibrator.vibrate(5L);
            if (irService != null && irService.hasIrEmitter()) {
                String[] irCodes = pattern.split(",");
                int[] pulsePattern = new int[irCodes.length];
                for (int i = 0; i < irCodes.length; i++) {
                    // A token that is not a plain decimal integer, such as one with a space after
                    // the comma, throws NumberFormatException. The outer catch absorbs it, so
                    // nothing is sent and no message appears.
                    pulsePattern[i] = Integer.parseInt(irCodes[i]);
                }
                System.out.println(pulsePattern);
                irService.transmit(38000, pulsePattern);
            } else {
                // Shown both when the service is missing and when it reports no emitter.
                Toast.makeText(this, "This Phone Does't have any IR Hardware Component", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Opens MainActivity through a new intent without finishing this screen.
     */
    public void back(View view) {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }

    @Override
    public void onClick(View view) {
        try {
            // Each case hides the screen image before reading its key. If a key is missing, the
            // image is still hidden, but the JSONException is ignored below, so nothing is sent
            // and no vibration occurs.
            switch (view.getId()) {
                case R.id.i1:
                    fadeOutScreen();
                    transmit(data.getString("on"));
                    return;
                case R.id.i10:
                    fadeOutScreen();
                    transmit(data.getString("a1"));
                    return;
                case R.id.i11:
                    fadeOutScreen();
                    transmit(data.getString("b1"));
                    return;
                case R.id.i12:
                    fadeOutScreen();
                    transmit(data.getString("c1"));
                    return;
                case R.id.i13:
                    fadeOutScreen();
                    transmit(data.getString("a2"));
                    return;
                case R.id.i14:
                    fadeOutScreen();
                    transmit(data.getString("b2"));
                    return;
                case R.id.i15:
                    fadeOutScreen();
                    transmit(data.getString("c2"));
                    return;
                case R.id.i16:
                    fadeOutScreen();
                    transmit(data.getString("a3"));
                    return;
                case R.id.i17:
                    fadeOutScreen();
                    transmit(data.getString("b3"));
                    return;
                case R.id.i18:
                    fadeOutScreen();
                    transmit(data.getString("c3"));
                    return;
                case R.id.i19:
                    fadeOutScreen();
                    transmit(data.getString("a4"));
                    return;
                case R.id.i2:
                    fadeOutScreen();
                    transmit(data.getString("auto"));
                    return;
                case R.id.i20:
                    fadeOutScreen();
                    transmit(data.getString("b4"));
                    return;
                case R.id.i21:
                    fadeOutScreen();
                    transmit(data.getString("c4"));
                    return;
                case R.id.i3:
                    fadeOutScreen();
                    transmit(data.getString("off"));
                    return;
                case R.id.i4:
                    fadeOutScreen();
                    transmit(data.getString("splus"));
                    return;
                case R.id.i5:
                    fadeOutScreen();
                    transmit(data.getString("mplus"));
                    return;
                case R.id.i6:
                    fadeOutScreen();
                    transmit(data.getString("bup"));
                    return;
                case R.id.i7:
                    fadeOutScreen();
                    transmit(data.getString("sminus"));
                    return;
                case R.id.i8:
                    fadeOutScreen();
                    transmit(data.getString("mminus"));
                    return;
                case R.id.i9:
                    fadeOutScreen();
                    transmit(data.getString("bdown"));
                    return;
                // Views whose id has no case here are ignored.
                default:
                    return;
            }
        } catch (JSONException ignored) {
        }
    }
}
