/*
 * Turns a screen of image buttons into an infrared remote. onCreate loads a table of code strings
 * from the asset 44_remote.json, binds 44 image views to one click handler, and either fills or
 * hides a container depending on two stored preference strings. onClick maps the pressed view's id
 * to a key in that table, fades out the logo, and passes the code string to transmitCode.
 * transmitCode parses the space-separated hex tokens into alternating on/off durations in
 * microseconds and sends them through ConsumerIrManager, or shows a toast when the device has no
 * emitter. All parsing and lookup errors are swallowed without a message.
 */
package com.raltanor.remote.remote;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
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

import com.raltanor.remote.R;
import com.raltanor.remote.activity.MainActivity;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener, so every button press is routed to the single onClick below.
 */
public class remote_1 extends j implements View.OnClickListener {
    /**
     * logoImage is the view faded out on each press; the other fields are the tappable buttons,
     * each bound in onCreate to one of the layout ids i1 to i44.
     */
    public ImageView b1Button, b2Button, b3Button, b4Button, a1Button, a2Button,
            a3Button, a4Button, c1Button, c2Button, c3Button, c4Button, d1Button,
            d2Button, d3Button, d4Button, onButton, offButton, greenButton, redButton,
            redUpButton, redDownButton, greenUpButton, greenDownButton, blueButton,
            blueUpButton, blueDownButton, whiteButton, diy1Button, diy2Button, diy3Button,
            diy4Button, diy5Button, diy6Button, dimUpButton, dimDownButton, quickButton,
            autoButton, slowButton, fade7Button, fade3Button, jump7Button, jump3Button, flashButton,
            logoImage;
    /**
     * Null when the IR service is unavailable; transmitCode checks both this and hasIrEmitter
     * before sending anything.
     */
    public ConsumerIrManager irManager;
    public Vibrator vibrator;
    /**
     * Maps key strings to code strings parsed from the asset; it stays null if reading or parsing
     * fails, and onClick looks up every button's code here.
     */
    public JSONObject remoteCodes;
    public SharedPreferences prefs;
    /**
     * Raw preference strings that fall back to "unknown" when unset; only adShowFlag is tested,
     * and bannerAdUnitId is passed to setAdUnitId.
     */
    public String bannerAdUnitId, adShowFlag;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or those lookups have no
        // views to find.
        setContentView(R.layout.second);

        irManager = (ConsumerIrManager) getApplicationContext()
                .getSystemService(CONSUMER_IR_SERVICE);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        adShowFlag = prefs.getString("AdShow", "unknown");
        bannerAdUnitId = prefs.getString("BannerAd", "unknown");

        LinearLayout AdViewHomeContainer = findViewById(R.id.adViewHomeBannerContainer);

        // A substring test: any stored value containing "yes" passes, while the default "unknown"
        // from a missing key leads to hiding the container.
        if(adShowFlag.contains("yes")) {
            // The view is created and added to the container first, and its size and request are
            // applied to it afterwards.
            k mAdView = new i(this);
            mAdView.setAdUnitId(bannerAdUnitId);
            AdViewHomeContainer.addView(mAdView);

            f.a_2 adBuilder = new f.a_2();
            f adRequest = new f(adBuilder);

            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            // Converts the screen width from pixels to density-independent pixels, e.g. 1080 px at
            // density 3.0 gives 360; the cast drops any fraction.
            int adWidth = (int) (widthPixels / density);
            g mAdSize = g.a(this, adWidth);
            mAdView.setAdSize(mAdSize);
            mAdView.a(adRequest);
        } else {
            // GONE rather than INVISIBLE, so the empty container takes no space in the layout.
            AdViewHomeContainer.setVisibility(View.GONE);
        }


        // Used by transmitCode for a 5 ms buzz on each send.
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        try {
            String json = null;
            try {
                Context ctx = getApplicationContext();
                AssetManager assetManager = ctx.getAssets();
                // The buffer is sized by available() and filled by a single read, so the decoded
                // text covers only the bytes that this one read returned.
                InputStream is = assetManager.open("44_remote.json");
                int bufferSize = is.available();
                byte[] buffer = new byte[bufferSize];
                is.read(buffer);
                is.close();
                json = new String(buffer, "UTF-8");
            } catch (IOException e) {
                e.printStackTrace();
            }
            remoteCodes = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Each id from i1 to i44 is bound to a field and given this activity as listener; onClick
        // picks the code by the same ids, so a new button needs both a binding here and a case
        // there.
        logoImage = findViewById(R.id.imageView);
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
        redUpButton = findViewById(R.id.i21);
        redUpButton.setOnClickListener(this);
        greenUpButton = findViewById(R.id.i22);
        greenUpButton.setOnClickListener(this);
        blueUpButton = findViewById(R.id.i23);
        blueUpButton.setOnClickListener(this);
        redDownButton = findViewById(R.id.i24);
        redDownButton.setOnClickListener(this);
        greenDownButton = findViewById(R.id.i25);
        greenDownButton.setOnClickListener(this);
        blueDownButton = findViewById(R.id.i26);
        blueDownButton.setOnClickListener(this);
        diy1Button = findViewById(R.id.i27);
        diy1Button.setOnClickListener(this);
        diy2Button = findViewById(R.id.i28);
        diy2Button.setOnClickListener(this);
        diy3Button = findViewById(R.id.i29);
        diy3Button.setOnClickListener(this);
        diy4Button = findViewById(R.id.i30);
        diy4Button.setOnClickListener(this);
        diy5Button = findViewById(R.id.i31);
        diy5Button.setOnClickListener(this);
        diy6Button = findViewById(R.id.i32);
        diy6Button.setOnClickListener(this);
        quickButton = findViewById(R.id.i33);
        quickButton.setOnClickListener(this);
        slowButton = findViewById(R.id.i34);
        slowButton.setOnClickListener(this);
        autoButton = findViewById(R.id.i35);
        autoButton.setOnClickListener(this);
        flashButton = findViewById(R.id.i36);
        flashButton.setOnClickListener(this);
        fade7Button = findViewById(R.id.i37);
        fade7Button.setOnClickListener(this);
        jump3Button = findViewById(R.id.i38);
        jump3Button.setOnClickListener(this);
        jump7Button = findViewById(R.id.i39);
        jump7Button.setOnClickListener(this);
        fade3Button = findViewById(R.id.i40);
        fade3Button.setOnClickListener(this);
        a4Button = findViewById(R.id.i41);
        a4Button.setOnClickListener(this);
        b4Button = findViewById(R.id.i42);
        b4Button.setOnClickListener(this);
        c4Button = findViewById(R.id.i43);
        c4Button.setOnClickListener(this);
        d4Button = findViewById(R.id.i44);
        d4Button.setOnClickListener(this);

    }

    /**
     * Plays the R.anim.fade animation on the logo and marks it INVISIBLE; onClick calls this
     * before every send, so it runs again on each press even after the logo is hidden.
     */
    public final void fadeOutLogo() {
        Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade);
        logoImage.startAnimation(fadeOut);
        logoImage.setVisibility(View.INVISIBLE);
    }

    /**
     * Expects space-separated hex tokens: token 0 is skipped, token 1 sets the timing unit, tokens
     * 2 and 3 give the pair counts headerA and headerB, then come 2*headerA and 2*headerB duration
     * tokens. Each duration token counts carrier cycles and is scaled into microseconds for
     * transmit.
     */
    public void transmitCode(String code) {
        // Any exception from parsing or sending, such as NumberFormatException, an index error or
        // integer division by zero, is caught below and ignored without a message.
        try {
            // The buzz comes before the emitter check, so feedback is given even on phones without
            // IR hardware.
            vibrator.vibrate(5);
            if (irManager != null && irManager.hasIrEmitter()) {
                String[] splittedCode = code.split(" ");
                // Token 1 is read as hex, e.g. "006D" = 109: 109 × 0.241246 ≈ 26.30, and 1000000 /
                // 26.30 ≈ 38029, so freq becomes 38029 after intValue truncates.
                Double tempFreq = 1000000 / (Integer.parseInt(splittedCode[1], 16) * 0.241246);
                int freq = tempFreq.intValue();

                int headerA = Integer.parseInt(splittedCode[2], 16);
                int headerB = Integer.parseInt(splittedCode[3], 16);

                // Two entries per pair in each section, e.g. headerA 2 and headerB 1 give 6
                // entries; extra tokens after them are ignored, and too few tokens end in an index
                // error.
                int[] pattern = new int[(headerA * 2) + (headerB * 2)];

                int patternIndex = 0;

                // First section: tokens 4 through 3 + 2*headerA, in order.
                for (int i = 4; i < 4 + (headerA * 2); i++) {
                    // 1000000 / freq is integer division, so freq 38029 gives 26, and a token of
                    // 0x10 (16 cycles) becomes 16 × 26 = 416 µs.
                    pattern[patternIndex++] =
                            Integer.parseInt(splittedCode[i], 16) * (1000000 / freq);
                }

                // The second section starts right after the first, and patternIndex carries on
                // from 2*headerA, so the two sections are joined without a gap.
                for (int i = 4 + (headerA * 2); i < (4 + (headerA * 2) + (headerB * 2)); i++) {
                    pattern[patternIndex++] =
                            Integer.parseInt(splittedCode[i], 16) * (1000000 / freq);
                }

                // The carrier passed here is the constant 38000 Hz; freq from token 1 only sets
                // the duration scale above.
                irManager.transmit(38000, pattern);
            } else {
                // Shown when the IR service is missing or reports no emitter; nothing is sent in
                // that case.
                Toast.makeText(this, "This Phone Does't have any IR Hardware Component",
                        Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Opens MainActivity with a new intent; this activity is not finished here.
     */
    public void back(View v) {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }

    @Override
    public void onClick(View v) {
        try {

            // Each listed case fades the logo and then sends the code stored under its key; ids
            // not listed match no case and do nothing.
            switch (v.getId()) {
                case R.id.i1:
                    fadeOutLogo();
                    // getString throws JSONException when a key is missing from the table, and the
                    // catch at the end swallows it after the logo has already faded.
                    transmitCode(remoteCodes.getString("dimup"));
                    break;
                case R.id.i2:
                    fadeOutLogo();
                    transmitCode(remoteCodes.getString("dimdown"));
                    break;
                case R.id.i3:
                    fadeOutLogo();
                    transmitCode(remoteCodes.getString("off"));
                    break;
                case R.id.i4:
                    fadeOutLogo();
                    transmitCode(remoteCodes.getString("on"));
                    break;
                case R.id.i5:
                    fadeOutLogo();
                    transmitCode(remoteCodes.getString("r"));
                    break;
                case R.id.i6:
                    fadeOutLogo();
                    transmitCode(remoteCodes.getString("g"));
                    break;
                case R.id.i7:
                    fadeOutLogo();
                    transmitCode(remoteCodes.getString("b"));
                    break;
                case R.id.i8:
                    fadeOutLogo();
                    transmitCode(remoteCodes.getString("w"));
                    break;
                case R.id.i9:
                    fadeOutLogo();
                    transmitCode(remoteCodes.getString("a1"));
                    break;
                case R.id.i10:
                    fadeOutLogo();
                    transmitCode(remoteCodes.getString("b1"));
                    break;
                case R.id.i11:
                    fadeOutLogo();
                    transmitCode(remoteCodes.getString("c1"));
                    break;
                case R.id.i12:
                    fadeOutLogo();
                    transmitCode(remoteCodes.getString("d1"));
                    break;
                case R.id.i13:
                    fadeOutLogo();
                    transmitCode(remoteCodes.getString("a2"));
                    break;
                case R.id.i14:
                    fadeOutLogo();
                    transmitCode(remoteCodes.getString("b2"));
                    break;
                case R.id.i15:
                    fadeOutLogo();
                    transmitCode(remoteCodes.getString("c2"));
                    break;
                case R.id.i16:
                    fadeOutLogo();
                    transmitCode(remoteCodes.getString("d2"));
                    break;
                case R.id.i17:
                    fadeOutLogo();
                    transmitCode(remoteCodes.getString("a3"));
                    break;
                case R.id.i18:
                    fadeOutLogo();
                    transmitCode(remoteCodes.getString("b3"));
                    break;
                case R.id.i19:
                    fadeOutLogo();
                    transmitCode(remoteCodes.getString("c3"));
                    break;
                case R.id.i20:
                    fadeOutLogo();
                    transmitCode(remoteCodes.getString("d3"));
                    break;
                case R.id.i21:
                    fadeOutLogo();
                    transmitCode(remoteCodes.getString("redup"));
                    break;
                case R.id.i22:
                    fadeOutLogo();
                    transmitCode(remoteCodes.getString("greenup"));
                    break;
                case R.id.i23:
                    fadeOutLogo();
                    transmitCode(remoteCodes.getString("blueup"));
                    break;
                case R.id.i24:
                    fadeOutLogo();
                    // Keys such as reddw, greendw, bluedw and flashs differ in form from the field
                    // names; they must match the asset's keys exactly.
                    transmitCode(remoteCodes.getString("reddw"));
                    break;
                case R.id.i25:
                    fadeOutLogo();
                    transmitCode(remoteCodes.getString("greendw"));
                    break;
                case R.id.i26:
                    fadeOutLogo();
                    transmitCode(remoteCodes.getString("bluedw"));
                    break;
                case R.id.i27:
                    fadeOutLogo();
                    transmitCode(remoteCodes.getString("diy1"));
                    break;
                case R.id.i28:
                    fadeOutLogo();
                    transmitCode(remoteCodes.getString("diy2"));
                    break;
                case R.id.i29:
                    fadeOutLogo();
                    transmitCode(remoteCodes.getString("diy3"));
                    break;
                case R.id.i30:
                    fadeOutLogo();
                    transmitCode(remoteCodes.getString("diy4"));
                    break;
                case R.id.i31:
                    fadeOutLogo();
                    transmitCode(remoteCodes.getString("diy5"));
                    break;
                case R.id.i32:
                    fadeOutLogo();
                    transmitCode(remoteCodes.getString("diy6"));
                    break;
                case R.id.i33:
                    fadeOutLogo();
                    // quick, slow and auto come from ids i33, i34 and i35, the same ids bound to
                    // quickButton, slowButton and autoButton in onCreate.
                    transmitCode(remoteCodes.getString("quick"));
                    break;
                case R.id.i34:
                    fadeOutLogo();
                    transmitCode(remoteCodes.getString("slow"));
                    break;
                case R.id.i35:
                    fadeOutLogo();
                    transmitCode(remoteCodes.getString("auto"));
                    break;
                case R.id.i36:
                    fadeOutLogo();
                    transmitCode(remoteCodes.getString("flashs"));
                    break;
                case R.id.i37:
                    fadeOutLogo();
                    transmitCode(remoteCodes.getString("fade7"));
                    break;
                // i38 sends jump3 and i40 sends fade3, matching how the fields are bound to ids in
                // onCreate rather than the order of the names.
                case R.id.i38:
                    fadeOutLogo();
                    transmitCode(remoteCodes.getString("jump3"));
                    break;
                case R.id.i39:
                    fadeOutLogo();
                    transmitCode(remoteCodes.getString("jump7"));
                    break;
                case R.id.i40:
                    fadeOutLogo();
                    transmitCode(remoteCodes.getString("fade3"));
                    break;
                case R.id.i41:
                    fadeOutLogo();
                    transmitCode(remoteCodes.getString("a4"));
                    break;
                case R.id.i42:
                    fadeOutLogo();
                    transmitCode(remoteCodes.getString("b4"));
                    break;
                case R.id.i43:
                    fadeOutLogo();
                    transmitCode(remoteCodes.getString("c4"));
                    break;
                // i44 is the highest id bound in onCreate, so this is the last case in the switch.
                case R.id.i44:
                    fadeOutLogo();
                    transmitCode(remoteCodes.getString("d4"));
                    break;
            }
        } catch (JSONException e) {

        }
    }
}
