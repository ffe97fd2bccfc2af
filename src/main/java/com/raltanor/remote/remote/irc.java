/*
 * Turns each of twenty-four on-screen image buttons into an infrared command. onCreate reads the
 * asset irc240.json into commandsJson, makes this class the click listener of every button, and
 * uses stored preferences to decide whether the banner container is filled or hidden. On a click,
 * onClick maps the view id to a JSON key, hideWithFade hides the animated image, and sendIrCommand
 * turns that key's comma-separated string into an int array and transmits it. commandsJson must be
 * loaded in onCreate before any click arrives, since every button reads it; back opens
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
 * Registers itself as the click listener of every button, so one onClick serves the whole screen;
 * the state below is set once in onCreate and then read on the click path.
 */
public class irc extends j implements View.OnClickListener {
    public ImageView upButton, downButton, offButton, onButton, temp100Button, temp90Button, temp80Button, temp70Button;
    public ImageView temp60Button, temp50Button, temp40Button, temp10Button, temp20Button, temp30Button;
    public ImageView clearButton, freq1HzButton, freq2HzButton, freq3HzButton, ffButton, smoothButton;
    public ImageView smooth20sButton, smooth15sButton, smooth10sButton, smooth5sButton;

    public Vibrator vibrator;
    public ConsumerIrManager irManager;
    /**
     * Maps command keys such as "up", "1hz" or "5ssmooth" to comma-separated number strings; stays
     * null if parsing throws JSONException.
     */
    public JSONObject commandsJson;
    /**
     * Image that hideWithFade hides on each button press; nothing in this class makes it visible
     * again.
     */
    public ImageView animatedView;

    /**
     * Vibration length in milliseconds, given as feedback on every send attempt.
     */
    private static final int DURATION = 5;
    public SharedPreferences preferences;
    public String adShow;
    public String bannerAdUnitId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_irc);

        // Left null on devices that have no consumer IR service. sendIrCommand then shows the
        // no-IR toast.
        irManager = (ConsumerIrManager) getApplicationContext().getSystemService(Context.CONSUMER_IR_SERVICE);


        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Both preferences default to "unknown", so without a stored AdShow value the check below
        // fails and the banner container is hidden.
        adShow = preferences.getString("AdShow", "unknown");
        bannerAdUnitId = preferences.getString("BannerAd", "unknown");

        LinearLayout adsPlaceHolder = findViewById(R.id.adViewHomeBannerContainer);
        // A substring test: any stored value containing "yes" enables the banner, not only the
        // exact word.
        if (adShow.contains("yes")) {
            k adView = new i(this);
            adView.setAdUnitId(bannerAdUnitId);
            adsPlaceHolder.addView(adView);
            f adRequest = new f(new f.a_2());
            DisplayMetrics displayMetrics = DisplayUtils.getMetrics(getWindowManager().getDefaultDisplay());
            float density = displayMetrics.density;
            float widthPixels = displayMetrics.widthPixels;
            // Converts the screen width from pixels to density-independent units; for example 1080
            // px at density 2.625 gives 411.43, which the cast below truncates to 411.
            float adWidth = widthPixels / density;
            g adSize = g.a(this, (int) adWidth);
            adView.setAdSize(adSize);
            adView.a(adRequest);
        } else {
            // GONE rather than INVISIBLE, so the empty container takes no layout space.
            adsPlaceHolder.setVisibility(View.GONE);
        }

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        try {
            // Stays null if the asset cannot be opened or read, and that null is what the
            // JSONObject constructor below then receives.
            String jsonString = null;
            try {
                // Open JSON file from assets
                InputStream is = getApplicationContext().getAssets().open("irc240.json");
                // The buffer is sized by available() and filled in one read call; the bytes are
                // then decoded as UTF-8 into the JSON text.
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

        // Each button below is paired by view id with one JSON key in onClick, so adding a button
        // needs both a listener here and a branch there.
        animatedView = findViewById(R.id.imageView);
        upButton = findViewById(R.id.image);
        upButton.setOnClickListener(this);
        downButton = findViewById(R.id.i2);
        downButton.setOnClickListener(this);
        offButton = findViewById(R.id.i3);
        offButton.setOnClickListener(this);
        onButton = findViewById(R.id.i4);
        onButton.setOnClickListener(this);
        temp100Button = findViewById(R.id.i5);
        temp100Button.setOnClickListener(this);
        temp90Button = findViewById(R.id.i6);
        temp90Button.setOnClickListener(this);
        temp80Button = findViewById(R.id.i7);
        temp80Button.setOnClickListener(this);
        temp70Button = findViewById(R.id.i8);
        temp70Button.setOnClickListener(this);
        temp60Button = findViewById(R.id.i9);
        temp60Button.setOnClickListener(this);
        temp50Button = findViewById(R.id.i10);
        temp50Button.setOnClickListener(this);
        temp40Button = findViewById(R.id.i11);
        temp40Button.setOnClickListener(this);
        temp30Button = findViewById(R.id.i12);
        temp30Button.setOnClickListener(this);
        temp20Button = findViewById(R.id.i13);
        temp20Button.setOnClickListener(this);
        temp10Button = findViewById(R.id.i14);
        temp10Button.setOnClickListener(this);
        clearButton = findViewById(R.id.i15);
        clearButton.setOnClickListener(this);
        freq1HzButton = findViewById(R.id.i16);
        freq1HzButton.setOnClickListener(this);
        freq2HzButton = findViewById(R.id.i17);
        freq2HzButton.setOnClickListener(this);
        freq3HzButton = findViewById(R.id.i18);
        freq3HzButton.setOnClickListener(this);
        ffButton = findViewById(R.id.i19);
        ffButton.setOnClickListener(this);
        smoothButton = findViewById(R.id.i20);
        smoothButton.setOnClickListener(this);
        smooth20sButton = findViewById(R.id.i21);
        smooth20sButton.setOnClickListener(this);
        smooth15sButton = findViewById(R.id.i22);
        smooth15sButton.setOnClickListener(this);
        smooth10sButton = findViewById(R.id.i23);
        smooth10sButton.setOnClickListener(this);
        smooth5sButton = findViewById(R.id.i24);
        smooth5sButton.setOnClickListener(this);
    }

    /**
     * Visibility is set right after the animation starts, so once the fade ends the view stays
     * hidden; later presses replay the fade on a view that is already invisible.
     */
    public final void hideWithFade() {
        Animation fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fade);
        animatedView.startAnimation(fadeOutAnimation);
        animatedView.setVisibility(View.INVISIBLE);
    }


    /**
     * Turns a pattern such as "9000,4500,560" into the int array [9000, 4500, 560] for
     * ConsumerIrManager.transmit, whose array holds alternating on and off durations in
     * microseconds.
     */
    public void sendIrCommand(String pattern) {
        try {
            // The vibration comes before the emitter check, so feedback also occurs when only the
            // no-IR toast is shown.
            vibrator.vibrate(DURATION);
            if (irManager != null && irManager.hasIrEmitter()) {

                // Entries are not trimmed. An entry like " 560" or an empty entry makes parseInt
                // throw, and the catch below then ends the method without transmitting.
                String[] strArray = pattern.split(",");

                int[] intArray = new int[strArray.length];
                for (int i = 0; i < strArray.length; i++) {
                    intArray[i] = Integer.parseInt(strArray[i]);
                }
                System.out.println(intArray);
                // 38000 is the carrier frequency in hertz, the same for every command on this
                // screen.
                irManager.transmit(38000, intArray);
            } else {
                Toast.makeText(this, "This Phone Does't have any IR Hardware Component", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

        }
    }
    /**
     * Starts MainActivity from the application context; this screen is not finished here.
     */
    public void back(View v)
    {
        Intent main = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(main);
    }
    /**
     * Looks up the JSON key for the clicked view id and sends its pattern; for example, a click on
     * R.id.i16 reads key "1hz". The fade runs before the lookup. If a key is missing from the
     * JSON, the image is still hidden, but getString throws JSONException, so nothing is sent and
     * there is no vibration. Ids with no branch do nothing.
     */
    @Override
    public void onClick(View v) {
        try {
            int id = v.getId();
            // The up button uses R.id.image rather than R.id.i1, so its branch tests that id.
            if (id == R.id.image) {
                hideWithFade();
                String pattern = commandsJson.getString("up");
                sendIrCommand(pattern);
            } else if (id == R.id.i2) {
                hideWithFade();
                String pattern = commandsJson.getString("down");
                sendIrCommand(pattern);
            } else if (id == R.id.i3) {
                hideWithFade();
                String pattern = commandsJson.getString("off");
                sendIrCommand(pattern);
            } else if (id == R.id.i4) {
                hideWithFade();
                String pattern = commandsJson.getString("on");
                sendIrCommand(pattern);
            } else if (id == R.id.i5) {
                hideWithFade();
                String pattern = commandsJson.getString("100");
                sendIrCommand(pattern);
            } else if (id == R.id.i6) {
                hideWithFade();
                String pattern = commandsJson.getString("90");
                sendIrCommand(pattern);
            } else if (id == R.id.i7) {
                hideWithFade();
                String pattern = commandsJson.getString("80");
                sendIrCommand(pattern);
            } else if (id == R.id.i8) {
                hideWithFade();
                String pattern = commandsJson.getString("70");
                sendIrCommand(pattern);
            } else if (id == R.id.i9) {
                hideWithFade();
                String pattern = commandsJson.getString("60");
                sendIrCommand(pattern);
            } else if (id == R.id.i10) {
                hideWithFade();
                String pattern = commandsJson.getString("50");
                sendIrCommand(pattern);
            } else if (id == R.id.i11) {
                hideWithFade();
                String pattern = commandsJson.getString("40");
                sendIrCommand(pattern);
            } else if (id == R.id.i12) {
                hideWithFade();
                String pattern = commandsJson.getString("30");
                sendIrCommand(pattern);
            } else if (id == R.id.i13) {
                hideWithFade();
                String pattern = commandsJson.getString("20");
                sendIrCommand(pattern);
            } else if (id == R.id.i14) {
                hideWithFade();
                String pattern = commandsJson.getString("10");
                sendIrCommand(pattern);
            } else if (id == R.id.i15) {
                hideWithFade();
                String pattern = commandsJson.getString("clear");
                sendIrCommand(pattern);
            } else if (id == R.id.i16) {
                hideWithFade();
                String pattern = commandsJson.getString("1hz");
                sendIrCommand(pattern);
            } else if (id == R.id.i17) {
                hideWithFade();
                String pattern = commandsJson.getString("2hz");
                sendIrCommand(pattern);
            } else if (id == R.id.i18) {
                hideWithFade();
                String pattern = commandsJson.getString("3hz");
                sendIrCommand(pattern);
            } else if (id == R.id.i19) {
                hideWithFade();
                String pattern = commandsJson.getString("ff");
                sendIrCommand(pattern);
            } else if (id == R.id.i20) {
                hideWithFade();
                String pattern = commandsJson.getString("smooth");
                sendIrCommand(pattern);
            } else if (id == R.id.i21) {
                hideWithFade();
                String pattern = commandsJson.getString("20ssmooth");
                sendIrCommand(pattern);
            } else if (id == R.id.i22) {
                hideWithFade();
                String pattern = commandsJson.getString("15ssmooth");
                sendIrCommand(pattern);
            } else if (id == R.id.i23) {
                hideWithFade();
                String pattern = commandsJson.getString("10ssmooth");
                sendIrCommand(pattern);
            } else if (id == R.id.i24) {
                hideWithFade();
                String pattern = commandsJson.getString("5ssmooth");
                sendIrCommand(pattern);
            }
        } catch (JSONException e) {
        }

    }
}
