/*
 * Shows a forty-button infrared remote screen. onCreate inflates the layout, optionally sets up a
 * banner from two stored preferences, loads a JSON asset of named code strings into commandJson,
 * and registers the activity as the click listener for every button. A tap goes through onClick,
 * which fades out remoteImage, looks up that button's key in commandJson and hands the string to
 * sendIrCode. sendIrCode turns the space-separated hex words into an on/off pattern and sends it
 * through ConsumerIrManager, or shows a toast when there is no emitter. onCreate must finish
 * before any click, since the click path reads commandJson, irManager, vibrator and remoteImage,
 * which onCreate assigns.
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
 * Registers itself as the View.OnClickListener for all forty ImageViews and tells them apart only
 * by view id in onClick. Adding a button therefore takes a field, a findViewById plus
 * setOnClickListener pair in onCreate, a case in onClick and a matching key in the JSON asset.
 */
public class secondr_1 extends j implements View.OnClickListener {
    /**
     * The grid fields are assigned in onCreate from ids i9 through i24 in row order a1, b1, c1,
     * d1, a2 and so on. onClick works from the view id, not from these fields.
     */
    public ImageView a1Button, b1Button, c1Button, d1Button;
    public ImageView a2Button, b2Button, c2Button, d2Button;
    public ImageView a3Button, b3Button, c3Button, d3Button;
    public ImageView a4Button, b4Button, c4Button, d4Button;
    public ImageView ddupButton, ddwnButton, offxButton, onxButton;
    public ImageView y25Button, y50Button, y75Button, y100Button, jump3Button, fade3Button;
    public ImageView jump7Button, fade7Button,flashsButton,autoButton,quickButton,slowButton;
    public ImageView dimUpButton,dimDownButton,offButton,onButton,redButton,greenButton,blueButton,whiteButton;
    public ImageView remoteImage;
    public Vibrator vibrator;
    public ConsumerIrManager irManager;
    /**
     * Maps each button key, such as "dimup" or "a1", to its code string. It is set once in
     * onCreate from the asset and stays null if parsing throws JSONException.
     */
    public JSONObject commandJson;
    public SharedPreferences preferences;
    /**
     * Raw "AdShow" preference value. It is "unknown" when the key is absent, which does not
     * contain "yes", so the banner container is hidden.
     */
    public String adShowSetting;
    /**
     * Unit id passed to setAdUnitId. It is read whether or not the banner is shown.
     */
    public String bannerAdUnitId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, since they look up views in this layout.
        setContentView(R.layout.second1);
        // Fetched from the application context. sendIrCode checks it for null before use, so a
        // device without the service gets the toast rather than a crash.
        irManager = (ConsumerIrManager) getApplicationContext()
                .getSystemService(Context.CONSUMER_IR_SERVICE);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        adShowSetting = preferences.getString("AdShow", "unknown");
        bannerAdUnitId = preferences.getString("BannerAd", "unknown");
        LinearLayout adContainer = findViewById(R.id.adViewHomeBannerContainer);
        // Uses contains rather than equals, so any stored value with "yes" inside it turns the
        // banner on.
        if (adShowSetting.contains("yes")) {
            // An i instance is built with this activity, given the stored unit id and added to the
            // container before its size is set and a is called with the request.
            k bannerAdView = new i(this);
            bannerAdView.setAdUnitId(bannerAdUnitId);
            adContainer.addView(bannerAdView);

            f.a_2 adRequestBuilder = new f.a_2();
            f adRequest = new f(adRequestBuilder);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            float adWidthPixels = displayMetrics.widthPixels;
            // Converts the screen width from pixels to density-independent units for g.a; for
            // example, 1080 pixels at density 3.0 gives 360.
            int adWidth = (int) (adWidthPixels / displayMetrics.density);
            bannerAdView.setAdSize(g.a(this, adWidth));
            bannerAdView.a(adRequest);

        }else {
            // With the banner off, the container is removed from layout entirely (GONE), so it
            // takes up no space.
            adContainer.setVisibility(View.GONE);
        }
        // Needed by sendIrCode, which vibrates before doing anything else on every send.
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        try {
            String buttonJson = null;
            try {
                // Reads the whole asset into memory: available() is taken as the full length, and
                // a single read call fills the buffer.
                InputStream inputStream = this.getApplicationContext().getAssets().open("40_remote.json");
                int size = inputStream.available();

                byte[] buffer = new byte[size];
                inputStream.read(buffer);
                inputStream.close();
                buttonJson = new String(buffer, "UTF-8");
            } catch (IOException ex) {
                // On a read error the trace is printed and buttonJson stays null going into the
                // parse below.
                ex.printStackTrace();
            }

            // A parse failure leaves commandJson null; JSONException is the only exception caught
            // around this step.
            commandJson = new JSONObject(buttonJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The image that hideWithFade fades out on every button tap.
        remoteImage = findViewById(R.id.imageView);

        // Each button gets its field and this activity as its click listener. Ids i1 to i8 are dim
        // up, dim down, off, on and the four colour buttons, matching the keys used in onClick.
        dimUpButton = findViewById(R.id.i1);
        dimUpButton.setOnClickListener(this);
        dimDownButton = findViewById(R.id.i2);
        dimDownButton.setOnClickListener(this);
        offButton = findViewById(R.id.i3);
        offButton.setOnClickListener(this);
        onButton = findViewById(R.id.i4);
        onButton.setOnClickListener(this);
        redButton = findViewById(R.id.i5);
        redButton.setOnClickListener(this);
        greenButton = findViewById(R.id.i6);
        greenButton.setOnClickListener(this);
        blueButton = findViewById(R.id.i7);
        blueButton.setOnClickListener(this);
        whiteButton = findViewById(R.id.i8);
        whiteButton.setOnClickListener(this);
        a1Button = findViewById(R.id.i9);
        a1Button.setOnClickListener(this);
        b1Button = findViewById(R.id.i10);
        b1Button.setOnClickListener(this);
        c1Button = findViewById(R.id.i11);
        c1Button.setOnClickListener(this);
        d1Button = findViewById(R.id.i12);
        d1Button.setOnClickListener(this);
        a2Button = findViewById(R.id.i13);
        a2Button.setOnClickListener(this);
        b2Button = findViewById(R.id.i14);
        b2Button.setOnClickListener(this);
        c2Button = findViewById(R.id.i15);
        c2Button.setOnClickListener(this);
        d2Button = findViewById(R.id.i16);
        d2Button.setOnClickListener(this);
        a3Button = findViewById(R.id.i17);
        a3Button.setOnClickListener(this);
        b3Button = findViewById(R.id.i18);
        b3Button.setOnClickListener(this);
        c3Button = findViewById(R.id.i19);
        c3Button.setOnClickListener(this);
        d3Button = findViewById(R.id.i20);
        d3Button.setOnClickListener(this);
        a4Button = findViewById(R.id.i21);
        a4Button.setOnClickListener(this);
        b4Button = findViewById(R.id.i22);
        b4Button.setOnClickListener(this);
        c4Button = findViewById(R.id.i23);
        c4Button.setOnClickListener(this);
        d4Button = findViewById(R.id.i24);
        d4Button.setOnClickListener(this);
        // Ids i25 to i40 are the remaining mode and level buttons, each wired the same way.
        ddupButton = findViewById(R.id.i25);
        ddupButton.setOnClickListener(this);
        ddwnButton = findViewById(R.id.i26);
        ddwnButton.setOnClickListener(this);
        offxButton = findViewById(R.id.i27);
        offxButton.setOnClickListener(this);
        onxButton = findViewById(R.id.i28);
        onxButton.setOnClickListener(this);
        y25Button = findViewById(R.id.i29);
        y25Button.setOnClickListener(this);
        y50Button = findViewById(R.id.i30);
        y50Button.setOnClickListener(this);
        y75Button = findViewById(R.id.i31);
        y75Button.setOnClickListener(this);
        y100Button = findViewById(R.id.i32);
        y100Button.setOnClickListener(this);
        jump3Button = findViewById(R.id.i33);
        jump3Button.setOnClickListener(this);
        fade3Button = findViewById(R.id.i34);
        fade3Button.setOnClickListener(this);
        jump7Button = findViewById(R.id.i35);
        jump7Button.setOnClickListener(this);
        fade7Button = findViewById(R.id.i36);
        fade7Button.setOnClickListener(this);
        flashsButton = findViewById(R.id.i37);
        flashsButton.setOnClickListener(this);
        autoButton = findViewById(R.id.i38);
        autoButton.setOnClickListener(this);
        quickButton = findViewById(R.id.i39);
        quickButton.setOnClickListener(this);
        slowButton = findViewById(R.id.i40);
        slowButton.setOnClickListener(this);
}
    /**
     * Starts the R.anim.fade animation on remoteImage and at once sets it INVISIBLE, so the view
     * stays hidden after the animation ends until something makes it visible again. onClick calls
     * this before every lookup.
     */
    public final void hideWithFade() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade);
        remoteImage.startAnimation(animation);
        remoteImage.setVisibility(View.INVISIBLE);
    }
    /**
     * Parses a space-separated hex code string and transmits it. Any failure is swallowed by the
     * catch and nothing is sent: a null string, too few tokens or a non-hex word. A missing IR
     * manager gets the no-IR toast.
     */
    public void sendIrCode(final String parseString) {
        try {
            // Runs before the emitter check, so each tap gives a 5 ms buzz even on phones with no
            // IR. If vibrator is null it throws here, the catch swallows it, and neither the send
            // nor the toast happens.
            vibrator.vibrate(5);
            // irManager is null when the system service is unavailable. That case shows the toast
            // below, the same as a phone whose manager reports no emitter.
            boolean hasIrEmitter = irManager != null && irManager.hasIrEmitter();
            if (hasIrEmitter) {
                // Space-separated hex words: [1] carrier divisor, [2] and [3] burst pair counts, then durations
                String[] irData = parseString.split(" ");
                // Worked example: a word of 006D is 109, and 109 * 0.241246 is about 26.296, so
                // freq is about 38029.6 and freqInt is 38029. Token [0] is never read.
                int frequency = Integer.parseInt(irData[1], 16);
                double freq = 1000000 / (frequency * 0.241246);
                int freqInt = Double.valueOf(freq).intValue();
                // Each count is in pairs, so it contributes twice its value in duration words.
                // Counts 3 and 1 give a pattern of 8 entries, read from tokens 4 to 11.
                int ntimes1 = Integer.parseInt(irData[2], 16);
                int ntimes2 = Integer.parseInt(irData[3], 16);
                int pattern_size = 2 * (ntimes1 + ntimes2);
                int pattern[] = new int[pattern_size];
                int index = 0;
                // Integer division: 1000000 / 38029 is 26, so each duration word is scaled by 26
                // and a word of 0x10 becomes 416. A frequency word of 0 makes freq infinite;
                // intValue clamps it to Integer.MAX_VALUE and fi becomes 0. A freqInt of 0 throws
                // ArithmeticException, which the catch swallows.
                int fi = 1000000 / freqInt;
                // The first block is tokens 4 up to 4 + 2*ntimes1, written in order from the start
                // of pattern. index carries on into the second loop, so together the two loops
                // fill the array with no gap.
                for (int i = 4; i < 4 + (2 * ntimes1); i++) {
                    pattern[index] = Integer.parseInt(irData[i], 16) * fi;
                    index++;
                }
                // The second block starts exactly where the first stopped and runs for 2*ntimes2
                // more tokens, ending at the last slot of pattern.
                for (int i = (4 + (2 * ntimes1)); i < (4 + (2 * ntimes1) + (2 * ntimes2)); i++) {
                    pattern[index] = Integer.parseInt(irData[i], 16) * fi;
                    index++;
                }
                // The carrier passed is the literal 38000 Hz; the parsed frequency only shapes the
                // duration multiplier fi. The pattern is read as alternating on and off times in
                // microseconds, starting with on.
                irManager.transmit(38000, pattern);
            } else {
                Toast.makeText(this, "This Phone Does't have any IR Hardware Component", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Starts MainActivity; this activity is not finished here.
     */
    public void back(View view) {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));

    }
    /**
     * Dispatches on view id. Every case first fades remoteImage, then looks up its key and sends
     * the code string. A key missing from commandJson throws JSONException, which is caught
     * silently after the fade, so the image still hides but nothing is sent.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Ids i1 to i8 map to dimup, dimdown, off, on, r, g, b and w.
            case R.id.i1:
                try {
                    hideWithFade();
                    String cmd = commandJson.getString("dimup");
                    sendIrCode(cmd);
                } catch (JSONException e) {
                }
                break;
            case R.id.i2:
                try {
                    hideWithFade();
                    String cmd = commandJson.getString("dimdown");
                    sendIrCode(cmd);
                } catch (JSONException e) {
                }
                break;
            case R.id.i3:
                try {
                    hideWithFade();
                    String cmd = commandJson.getString("off");
                    sendIrCode(cmd);
                } catch (JSONException e) {
                }
                break;
            case R.id.i4:
                try {
                    hideWithFade();
                    String cmd = commandJson.getString("on");
                    sendIrCode(cmd);
                } catch (JSONException e) {
                }
                break;
            case R.id.i5:
                try {
                    hideWithFade();
                    String cmd = commandJson.getString("r");
                    sendIrCode(cmd);
                } catch (JSONException e) {
                }
                break;
            case R.id.i6:
                try {
                    hideWithFade();
                    String cmd = commandJson.getString("g");
                    sendIrCode(cmd);
                } catch (JSONException e) {
                }
                break;
            case R.id.i7:
                try {
                    hideWithFade();
                    String cmd = commandJson.getString("b");
                    sendIrCode(cmd);
                } catch (JSONException e) {
                }
                break;
            case R.id.i8:
                try {
                    hideWithFade();
                    String cmd = commandJson.getString("w");
                    sendIrCode(cmd);
                } catch (JSONException e) {
                }
                break;
            // Ids i9 to i24 map row by row to the grid keys a1 through d4.
            case R.id.i9:
                try {
                    hideWithFade();
                    String cmd = commandJson.getString("a1");
                    sendIrCode(cmd);
                } catch (JSONException e) {
                }
                break;
            case R.id.i10:
                try {
                    hideWithFade();
                    String cmd = commandJson.getString("b1");
                    sendIrCode(cmd);
                } catch (JSONException e) {
                }
                break;
            case R.id.i11:
                try {
                    hideWithFade();
                    String cmd = commandJson.getString("c1");
                    sendIrCode(cmd);
                } catch (JSONException e) {
                }
                break;
            case R.id.i12:
                try {
                    hideWithFade();
                    String cmd = commandJson.getString("d1");
                    sendIrCode(cmd);
                } catch (JSONException e) {
                }
                break;
            case R.id.i13:
                try {
                    hideWithFade();
                    String cmd = commandJson.getString("a2");
                    sendIrCode(cmd);
                } catch (JSONException e) {
                }
                break;
            case R.id.i14:
                try {
                    hideWithFade();
                    String cmd = commandJson.getString("b2");
                    sendIrCode(cmd);
                } catch (JSONException e) {
                }
                break;
            case R.id.i15:
                try {
                    hideWithFade();
                    String cmd = commandJson.getString("c2");
                    sendIrCode(cmd);
                } catch (JSONException e) {
                }
                break;
            case R.id.i16:
                try {
                    hideWithFade();
                    String cmd = commandJson.getString("d2");
                    sendIrCode(cmd);
                } catch (JSONException e) {
                }
                break;
            case R.id.i17:
                try {
                    hideWithFade();
                    String cmd = commandJson.getString("a3");
                    sendIrCode(cmd);
                } catch (JSONException e) {
                }
                break;
            case R.id.i18:
                try {
                    hideWithFade();
                    String cmd = commandJson.getString("b3");
                    sendIrCode(cmd);
                } catch (JSONException e) {
                }
                break;
            case R.id.i19:
                try {
                    hideWithFade();
                    String cmd = commandJson.getString("c3");
                    sendIrCode(cmd);
                } catch (JSONException e) {
                }
                break;
            case R.id.i20:
                try {
                    hideWithFade();
                    String cmd = commandJson.getString("d3");
                    sendIrCode(cmd);
                } catch (JSONException e) {
                }
                break;
            case R.id.i21:
                try {
                    hideWithFade();
                    String cmd = commandJson.getString("a4");
                    sendIrCode(cmd);
                } catch (JSONException e) {
                }
                break;
            case R.id.i22:
                try {
                    hideWithFade();
                    String cmd = commandJson.getString("b4");
                    sendIrCode(cmd);
                } catch (JSONException e) {
                }
                break;
            case R.id.i23:
                try {
                    hideWithFade();
                    String cmd = commandJson.getString("c4");
                    sendIrCode(cmd);
                } catch (JSONException e) {
                }
                break;
            case R.id.i24:
                try {
                    hideWithFade();
                    String cmd = commandJson.getString("d4");
                    sendIrCode(cmd);
                } catch (JSONException e) {
                }
                break;
            // Ids i25 to i40 map to the remaining named keys, in the same order the buttons were
            // wired in onCreate.
            case R.id.i25:
                try {
                    hideWithFade();
                    String cmd = commandJson.getString("ddup");
                    sendIrCode(cmd);
                } catch (JSONException e) {
                }
                break;
            case R.id.i26:
                try {
                    hideWithFade();
                    String cmd = commandJson.getString("ddwn");
                    sendIrCode(cmd);
                } catch (JSONException e) {
                }
                break;
            case R.id.i27:
                try {
                    hideWithFade();
                    String cmd = commandJson.getString("offx");
                    sendIrCode(cmd);
                } catch (JSONException e) {
                }
                break;
            case R.id.i28:
                try {
                    hideWithFade();
                    String cmd = commandJson.getString("onx");
                    sendIrCode(cmd);
                } catch (JSONException e) {
                }
                break;
            case R.id.i29:
                try {
                    hideWithFade();
                    String cmd = commandJson.getString("y25");
                    sendIrCode(cmd);
                } catch (JSONException e) {
                }
                break;
            case R.id.i30:
                try {
                    hideWithFade();
                    String cmd = commandJson.getString("y50");
                    sendIrCode(cmd);
                } catch (JSONException e) {
                }
                break;
            case R.id.i31:
                try {
                    hideWithFade();
                    String cmd = commandJson.getString("y75");
                    sendIrCode(cmd);
                } catch (JSONException e) {
                }
                break;
            case R.id.i32:
                try {
                    hideWithFade();
                    String cmd = commandJson.getString("y100");
                    sendIrCode(cmd);
                } catch (JSONException e) {
                }
                break;
            case R.id.i33:
                try {
                    hideWithFade();
                    String cmd = commandJson.getString("jump3");
                    sendIrCode(cmd);
                } catch (JSONException e) {
                }
                break;
            case R.id.i34:
                try {
                    hideWithFade();
                    String cmd = commandJson.getString("fade3");
                    sendIrCode(cmd);
                } catch (JSONException e) {
                }
                break;
            case R.id.i35:
                try {
                    hideWithFade();
                    String cmd = commandJson.getString("jump7");
                    sendIrCode(cmd);
                } catch (JSONException e) {
                }
                break;
            case R.id.i36:
                try {
                    hideWithFade();
                    String cmd = commandJson.getString("fade7");
                    sendIrCode(cmd);
                } catch (JSONException e) {
                }
                break;
            case R.id.i37:
                try {
                    hideWithFade();
                    String cmd = commandJson.getString("flashs");
                    sendIrCode(cmd);
                } catch (JSONException e) {
                }
                break;
            case R.id.i38:
                try {
                    hideWithFade();
                    String cmd = commandJson.getString("auto");
                    sendIrCode(cmd);
                } catch (JSONException e) {
                }
                break;
            case R.id.i39:
                try {
                    hideWithFade();
                    String cmd = commandJson.getString("quick");
                    sendIrCode(cmd);
                } catch (JSONException e) {
                }
                break;
            // Last case. The switch has no default, so a view id outside i1 to i40 does nothing.
            case R.id.i40:
                try {
                    hideWithFade();
                    String cmd = commandJson.getString("slow");
                    sendIrCode(cmd);
                } catch (JSONException e) {
                }
                break;
        }
    }
}
