/*
 * Drives a 21-button infrared remote screen backed by the asset isunroad.json. onCreate loads that
 * JSON into commandsJson, shows or hides the banner container based on stored preferences, and
 * makes this class the listener of the views i1 to i21. A click goes through onClick, which picks
 * the JSON key for the view id, fades out the animated image, and passes the key's comma-separated
 * string to sendIrCommand. sendIrCommand parses that string into integers and transmits it at 38
 * kHz. commandsJson is shared by all clicks and must be loaded in onCreate first; back opens
 * MainActivity.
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

/**
 * One onClick handles every button, because onCreate registers this class as the listener for each
 * of them; all fields are assigned there.
 */
public class isunroad extends j implements View.OnClickListener {
    public ImageView powerOnButton, powerOffButton, lampButton, runButton, timer1Button, timer2Button;
    public ImageView rgbButton,
            brightnessUpButton, brightnessDownButton,
    redButton, greenButton, blueButton,
    colorA1Button, colorB1Button, colorC1Button,
     colorA2Button, colorB2Button, colorC2Button,
     colorA3Button, colorB3Button, colorC3Button;



    public Vibrator vibrator;
    public ConsumerIrManager irManager;
    /**
     * Holds command keys such as "on", "rgb" or "c3", mapped to comma-separated number strings;
     * remains null when parsing raises JSONException.
     */
    public JSONObject commandsJson;
    /**
     * Hidden by hideWithFade on every press and never shown again within this class.
     */
    public ImageView animatedView;

    /**
     * Milliseconds of vibration for each send attempt, whether or not an emitter exists.
     */
    private static final int DURATION = 5;

    public SharedPreferences preferences;
    public String adShow;
    public String bannerAdUnitId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.isunroad);

        // Null when the device exposes no consumer IR service. sendIrCommand then shows the no-IR
        // toast.
        irManager = (ConsumerIrManager) getApplicationContext().getSystemService(Context.CONSUMER_IR_SERVICE);


        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // With no stored AdShow, the default "unknown" contains no "yes", so the banner container
        // is hidden.
        adShow = preferences.getString("AdShow", "unknown");
        bannerAdUnitId = preferences.getString("BannerAd", "unknown");

        LinearLayout adsPlaceHolder = findViewById(R.id.adViewHomeBannerContainer);
        // Substring match, so any stored value that includes "yes" turns the banner on.
        if (adShow.contains("yes")) {
            k adView = new i(this);
            adView.setAdUnitId(bannerAdUnitId);
            adsPlaceHolder.addView(adView);
            f adRequest = new f(new f.a_2());
            DisplayMetrics displayMetrics = DisplayUtils.getMetrics(getWindowManager().getDefaultDisplay());
            float density = displayMetrics.density;
            float widthPixels = displayMetrics.widthPixels;
            // Pixel width divided by density gives the width in dp; for example, 720 px at density
            // 2.0 is 360.0, passed on as 360 after the int cast.
            float adWidth = widthPixels / density;
            g adSize = g.a(this, (int) adWidth);
            adView.setAdSize(adSize);
            adView.a(adRequest);
        } else {
            // GONE removes the placeholder from layout entirely instead of leaving blank space.
            adsPlaceHolder.setVisibility(View.GONE);
        }

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        try {
            // Left null when the asset read fails, which then reaches the JSONObject constructor.
            String jsonString = null;
            try {
                // Open JSON file from assets
                InputStream is = getApplicationContext().getAssets().open("isunroad.json");
                // available() sets the buffer size and the asset is read in one call, then decoded
                // as UTF-8 into the string given to JSONObject.
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                jsonString = new String(buffer, "UTF-8");
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            // Parse JSON data
            commandsJson = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        animatedView = findViewById(R.id.imageView);
        // Ids do not follow key order here: i1 sends "on", i2 sends "lamp" and i3 sends "off", and
        // onClick must keep the same pairing.
        powerOnButton = findViewById(R.id.i1);
        powerOnButton.setOnClickListener(this);
        lampButton = findViewById(R.id.i2);
        lampButton.setOnClickListener(this);
        powerOffButton = findViewById(R.id.i3);
        powerOffButton.setOnClickListener(this);
        runButton = findViewById(R.id.i4);
        runButton.setOnClickListener(this);
        timer1Button = findViewById(R.id.i5);
        timer1Button.setOnClickListener(this);
        timer2Button = findViewById(R.id.i6);
        timer2Button.setOnClickListener(this);

        rgbButton = findViewById(R.id.i7);
        rgbButton.setOnClickListener(this);
        brightnessUpButton = findViewById(R.id.i8);
        brightnessUpButton.setOnClickListener(this);
        brightnessDownButton = findViewById(R.id.i9);
        brightnessDownButton.setOnClickListener(this);
        redButton = findViewById(R.id.i10);
        redButton.setOnClickListener(this);
        greenButton = findViewById(R.id.i11);
        greenButton.setOnClickListener(this);
        blueButton = findViewById(R.id.i12);
        blueButton.setOnClickListener(this);

        // The nine views i13 to i21 send keys a1 to c3 in three groups: i13 to i15 send a1, b1 and
        // c1, i16 to i18 the keys ending in 2, and i19 to i21 those ending in 3.
        colorA1Button = findViewById(R.id.i13);
        colorA1Button.setOnClickListener(this);
        colorB1Button = findViewById(R.id.i14);
        colorB1Button.setOnClickListener(this);
        colorC1Button = findViewById(R.id.i15);
        colorC1Button.setOnClickListener(this);

        colorA2Button = findViewById(R.id.i16);
        colorA2Button.setOnClickListener(this);
        colorB2Button = findViewById(R.id.i17);
        colorB2Button.setOnClickListener(this);
        colorC2Button = findViewById(R.id.i18);
        colorC2Button.setOnClickListener(this);

        colorA3Button = findViewById(R.id.i19);
        colorA3Button.setOnClickListener(this);
        colorB3Button = findViewById(R.id.i20);
        colorB3Button.setOnClickListener(this);
        colorC3Button = findViewById(R.id.i21);
        colorC3Button.setOnClickListener(this);
    }

    /**
     * The view is made invisible immediately after the fade starts, so after the first press it
     * remains hidden and later fades replay on an invisible view.
     */
    public final void hideWithFade() {
        Animation fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fade);
        animatedView.startAnimation(fadeOutAnimation);
        animatedView.setVisibility(View.INVISIBLE);
    }

    /**
     * Splits a pattern like "300,150,300" into [300, 150, 300], alternating on and off durations
     * in microseconds as ConsumerIrManager.transmit expects.
     */
    public void sendIrCommand(String pattern) {
        try {
            // Feedback is given before the emitter check, so a phone without IR still vibrates and
            // then shows the toast.
            vibrator.vibrate(DURATION);
            if (irManager != null && irManager.hasIrEmitter()) {

                // No whitespace is stripped, so " 150" or an empty entry makes parseInt throw; the
                // catch then ends the method and nothing is transmitted.
                String[] strArray = pattern.split(",");

                int[] intArray = new int[strArray.length];
                for (int i = 0; i < strArray.length; i++) {
                    intArray[i] = Integer.parseInt(strArray[i]);
                }
                System.out.println(intArray);
                // Sends on a fixed 38000 Hz carrier for every command of this remote.
                irManager.transmit(38000, intArray);
            } else {
                Toast.makeText(this, "This Phone Does't have any IR Hardware Component", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

        }
    }
    /**
     * Opens MainActivity without finishing this screen.
     */
    public void back(View v)
    {
        Intent main = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(main);
    }
    /**
     * Maps the clicked view id to a JSON key and sends that key's pattern; for example, R.id.i8
     * reads "bup". hideWithFade runs before getString, so a key missing from the JSON still hides
     * the image, but the thrown JSONException stops the send and the vibration. Unmatched ids are
     * ignored.
     */
    @Override
    public void onClick(View v) {
        try {
            int id = v.getId();
            // The "off" branch is tested first, but each id matches only one branch, so the order
            // does not change which key is sent.
            if (id == R.id.i3) {
                hideWithFade();
                String pattern = commandsJson.getString("off");
                sendIrCommand(pattern);
            } else if (id == R.id.i1) {
                hideWithFade();
                String pattern = commandsJson.getString("on");
                sendIrCommand(pattern);
            } else if (id == R.id.i2) {
                hideWithFade();
                String pattern = commandsJson.getString("lamp");
                sendIrCommand(pattern);
            } else if (id == R.id.i4) {
                hideWithFade();
                String pattern = commandsJson.getString("run");
                sendIrCommand(pattern);
            } else if (id == R.id.i5) {
                hideWithFade();
                String pattern = commandsJson.getString("t1");
                sendIrCommand(pattern);
            } else if (id == R.id.i6) {
                hideWithFade();
                String pattern = commandsJson.getString("t2");
                sendIrCommand(pattern);
            } else if (id == R.id.i7) {
                hideWithFade();
                String pattern = commandsJson.getString("rgb");
                sendIrCommand(pattern);
            } else if (id == R.id.i8) {
                hideWithFade();
                String pattern = commandsJson.getString("bup");
                sendIrCommand(pattern);
            } else if (id == R.id.i9) {
                hideWithFade();
                String pattern = commandsJson.getString("bdown");
                sendIrCommand(pattern);
            } else if (id == R.id.i10) {
                hideWithFade();
                String pattern = commandsJson.getString("r");
                sendIrCommand(pattern);
            } else if (id == R.id.i11) {
                hideWithFade();
                String pattern = commandsJson.getString("g");
                sendIrCommand(pattern);
            } else if (id == R.id.i12) {
                hideWithFade();
                String pattern = commandsJson.getString("b");
                sendIrCommand(pattern);
            } else if (id == R.id.i13) {
                hideWithFade();
                String pattern = commandsJson.getString("a1");
                sendIrCommand(pattern);
            } else if (id == R.id.i14) {
                hideWithFade();
                String pattern = commandsJson.getString("b1");
                sendIrCommand(pattern);
            } else if (id == R.id.i15) {
                hideWithFade();
                String pattern = commandsJson.getString("c1");
                sendIrCommand(pattern);
            } else if (id == R.id.i16) {
                hideWithFade();
                String pattern = commandsJson.getString("a2");
                sendIrCommand(pattern);
            } else if (id == R.id.i17) {
                hideWithFade();
                String pattern = commandsJson.getString("b2");
                sendIrCommand(pattern);
            } else if (id == R.id.i18) {
                hideWithFade();
                String pattern = commandsJson.getString("c2");
                sendIrCommand(pattern);
            } else if (id == R.id.i19) {
                hideWithFade();
                String pattern = commandsJson.getString("a3");
                sendIrCommand(pattern);
            } else if (id == R.id.i20) {
                hideWithFade();
                String pattern = commandsJson.getString("b3");
                sendIrCommand(pattern);
            } else if (id == R.id.i21) {
                hideWithFade();
                String pattern = commandsJson.getString("c3");
                sendIrCommand(pattern);
            }
        } catch (JSONException e) {
        }
    }
}
