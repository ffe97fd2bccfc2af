/*
 * Shows a remote-control screen of 24 image buttons that send infrared codes through the phone's
 * IR emitter. onCreate must run before any click: it optionally fills a banner container, loads
 * the type_b.json asset into commands, and registers this activity as the click listener of every
 * button. onClick maps the pressed view's id to a JSON key, fades out the screen image, and passes
 * that key's comma-separated string to transmitIr. transmitIr vibrates briefly, parses the string
 * into an int pattern and sends it at a 38 kHz carrier, or shows a toast when no emitter exists.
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

import com.raltanor.remote.R;
import com.raltanor.remote.activity.MainActivity;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One listener serves all buttons; every field below is assigned only in onCreate, so none is
 * usable before it runs.
 */
public class typeB extends j implements View.OnClickListener {

    /**
     * Taken from the application context; transmitIr checks it for null before use, since a device
     * may offer no IR service.
     */
    public ConsumerIrManager irManager;
    /**
     * Holds one entry per key named in onClick, each a string of comma-separated integers; it
     * stays null when the JSONException branch in onCreate is taken.
     */
    public JSONObject commands;
    // Control Buttons
    public ImageView upButton, downButton, wwwButton, powerButton, icsetButton, greenExpandButton, blueCloseButton, autoButton, csButton, a1LeftButton, b1RightButton, yellowButton, c3Button, a2LeftButton, b2RightButton, flashButton, c7Button, a3LeftButton, b3RightButton, jumpButton, c16Button, a4LeftButton, b4RightButton, meteorButton;

    // Screen Image
    public ImageView screenImage;
    /**
     * Gives a short buzz on every transmit attempt, whether or not IR hardware exists.
     */
    public Vibrator vibrator;

    public SharedPreferences prefs;
    /**
     * Read once in onCreate; a banner is built only when this string contains "yes".
     */
    public String adShowFlag;
    public String bannerAdUnitId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_typeb);
        irManager = (ConsumerIrManager) getApplicationContext().getSystemService(CONSUMER_IR_SERVICE);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Both keys fall back to "unknown", which lacks "yes", so a device with no stored flag
        // gets the container hidden.
        adShowFlag = prefs.getString("AdShow", "unknown");
        bannerAdUnitId = prefs.getString("BannerAd", "unknown");
        LinearLayout bannerContainer = findViewById(R.id.adViewHomeBannerContainer);

        // contains rather than equals, so any stored value with "yes" in it, such as "yes-1", also
        // enables the banner.
        if (adShowFlag.contains("yes")) {
            k mAdView = new i(this);
            // The id string comes straight from the "BannerAd" preference, so it may be "unknown"
            // if that key was never written.
            mAdView.setAdUnitId(bannerAdUnitId);
            bannerContainer.addView(mAdView);

            f.a_2 builder = new f.a_2();
            f adRequest = new f(builder);

            // The screen width in pixels is measured here only to be turned into a width for g.a
            // below.
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            // Dividing by density gives density-independent pixels, e.g. 1080 px at density 2.75
            // gives 392.7, truncated to 392.
            int adWidth = (int) (widthPixels / density);

            mAdView.setAdSize(g.a(this, adWidth));
            // Called only after the view is in the container and sized, so the size set above
            // applies to this request.
            mAdView.a(adRequest);
        } else {
            // GONE removes the container from layout, so the buttons take the space a banner would
            // use.
            bannerContainer.setVisibility(View.GONE);
        }

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // The outer try catches only JSON parse errors; read errors are handled by the inner try,
        // which then leaves json null.
        try {
            String json;
            try {
                InputStream is = getApplicationContext().getAssets().open("type_b.json");
                // The buffer is sized from available() and filled by a single read call, so the
                // asset is expected to arrive in one piece.
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();

                // Bytes are decoded as UTF-8 before parsing.
                json = new String(buffer, "UTF-8");
            } catch (IOException e) {
                e.printStackTrace();
                json = null;
            }
            // If parsing throws, commands keeps its previous value and every later lookup in
            // onClick goes through the null field.
            commands = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Target of fadeOutScreen; each button press hides it.
        screenImage = findViewById(R.id.imageView);

        // Layout ids i1 to i24 are wired in order; onClick pairs each id with one JSON key, so
        // adding a button needs a field here, a branch there and an entry in type_b.json.
        upButton = findViewById(R.id.i1);
        upButton.setOnClickListener(this);
        downButton = findViewById(R.id.i2);
        downButton.setOnClickListener(this);
        wwwButton = findViewById(R.id.i3);
        wwwButton.setOnClickListener(this);
        powerButton = findViewById(R.id.i4);
        powerButton.setOnClickListener(this);
        icsetButton = findViewById(R.id.i5);
        icsetButton.setOnClickListener(this);
        greenExpandButton = findViewById(R.id.i6);
        greenExpandButton.setOnClickListener(this);
        blueCloseButton = findViewById(R.id.i7);
        blueCloseButton.setOnClickListener(this);
        autoButton = findViewById(R.id.i8);
        autoButton.setOnClickListener(this);
        csButton = findViewById(R.id.i9);
        csButton.setOnClickListener(this);
        a1LeftButton = findViewById(R.id.i10);
        a1LeftButton.setOnClickListener(this);
        b1RightButton = findViewById(R.id.i11);
        b1RightButton.setOnClickListener(this);
        yellowButton = findViewById(R.id.i12);
        yellowButton.setOnClickListener(this);
        c3Button = findViewById(R.id.i13);
        c3Button.setOnClickListener(this);
        a2LeftButton = findViewById(R.id.i14);
        a2LeftButton.setOnClickListener(this);
        b2RightButton = findViewById(R.id.i15);
        b2RightButton.setOnClickListener(this);
        flashButton = findViewById(R.id.i16);
        flashButton.setOnClickListener(this);
        c7Button = findViewById(R.id.i17);
        c7Button.setOnClickListener(this);
        a3LeftButton = findViewById(R.id.i18);
        a3LeftButton.setOnClickListener(this);
        b3RightButton = findViewById(R.id.i19);
        b3RightButton.setOnClickListener(this);
        jumpButton = findViewById(R.id.i20);
        jumpButton.setOnClickListener(this);
        c16Button = findViewById(R.id.i21);
        c16Button.setOnClickListener(this);
        a4LeftButton = findViewById(R.id.i22);
        a4LeftButton.setOnClickListener(this);
        b4RightButton = findViewById(R.id.i23);
        b4RightButton.setOnClickListener(this);
        meteorButton = findViewById(R.id.i24);
        meteorButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Branches compare the id against each button in turn; a view with none of these ids does
        // nothing.
        if (view.getId() == R.id.i1) {
            // The fade runs before the key lookup, so the screen image is hidden even when the key
            // is missing and nothing is sent.
            fadeOutScreen();
            try {
                transmitIr(commands.getString("up"));
            } catch (JSONException e) {
                // A missing key returns silently: no vibration, no toast and no transmission.
                return;
            }
        } else if (view.getId() == R.id.i2) {
            fadeOutScreen();
            try {
                transmitIr(commands.getString("down"));
            } catch (JSONException e) {
                return;
            }
        } else if (view.getId() == R.id.i3) {
            fadeOutScreen();
            try {
                transmitIr(commands.getString("www"));
            } catch (JSONException e) {
                return;
            }
        } else if (view.getId() == R.id.i4) {
            fadeOutScreen();
            try {
                // Each branch differs only in its JSON key; the key text must match type_b.json
                // exactly, including case.
                transmitIr(commands.getString("power"));
            } catch (JSONException e) {
                return;
            }
        } else if (view.getId() == R.id.i5) {
            fadeOutScreen();
            try {
                transmitIr(commands.getString("icset"));
            } catch (JSONException e) {
                return;
            }
        } else if (view.getId() == R.id.i6) {
            fadeOutScreen();
            try {
                transmitIr(commands.getString("greenexpand"));
            } catch (JSONException e) {
                return;
            }
        } else if (view.getId() == R.id.i7) {
            fadeOutScreen();
            try {
                transmitIr(commands.getString("blueclose"));
            } catch (JSONException e) {
                return;
            }
        } else if (view.getId() == R.id.i8) {
            fadeOutScreen();
            try {
                transmitIr(commands.getString("auto"));
            } catch (JSONException e) {
                return;
            }
        } else if (view.getId() == R.id.i9) {
            fadeOutScreen();
            try {
                transmitIr(commands.getString("cs"));
            } catch (JSONException e) {
                return;
            }
        } else if (view.getId() == R.id.i10) {
            fadeOutScreen();
            try {
                transmitIr(commands.getString("a1left"));
            } catch (JSONException e) {
                return;
            }
        } else if (view.getId() == R.id.i11) {
            fadeOutScreen();
            try {
                transmitIr(commands.getString("b1right"));
            } catch (JSONException e) {
                return;
            }
        } else if (view.getId() == R.id.i12) {
            fadeOutScreen();
            try {
                transmitIr(commands.getString("yellow"));
            } catch (JSONException e) {
                return;
            }
        } else if (view.getId() == R.id.i13) {
            fadeOutScreen();
            try {
                transmitIr(commands.getString("c3"));
            } catch (JSONException e) {
                return;
            }
        } else if (view.getId() == R.id.i14) {
            fadeOutScreen();
            try {
                transmitIr(commands.getString("a2left"));
            } catch (JSONException e) {
                return;
            }
        } else if (view.getId() == R.id.i15) {
            fadeOutScreen();
            try {
                transmitIr(commands.getString("b2right"));
            } catch (JSONException e) {
                return;
            }
        } else if (view.getId() == R.id.i16) {
            fadeOutScreen();
            try {
                transmitIr(commands.getString("flash"));
            } catch (JSONException e) {
                return;
            }
        } else if (view.getId() == R.id.i17) {
            fadeOutScreen();
            try {
                transmitIr(commands.getString("c7"));
            } catch (JSONException e) {
                return;
            }
        } else if (view.getId() == R.id.i18) {
            fadeOutScreen();
            try {
                transmitIr(commands.getString("a3left"));
            } catch (JSONException e) {
                return;
            }
        } else if (view.getId() == R.id.i19) {
            fadeOutScreen();
            try {
                transmitIr(commands.getString("b3right"));
            } catch (JSONException e) {
                return;
            }
        } else if (view.getId() == R.id.i20) {
            fadeOutScreen();
            try {
                transmitIr(commands.getString("jump"));
            } catch (JSONException e) {
                return;
            }
        } else if (view.getId() == R.id.i21) {
            fadeOutScreen();
            try {
                transmitIr(commands.getString("c16"));
            } catch (JSONException e) {
                return;
            }
        } else if (view.getId() == R.id.i22) {
            fadeOutScreen();
            try {
                transmitIr(commands.getString("a4left"));
            } catch (JSONException e) {
                return;
            }
        } else if (view.getId() == R.id.i23) {
            fadeOutScreen();
            try {
                transmitIr(commands.getString("b4right"));
            } catch (JSONException e) {
                return;
            }
        } else if (view.getId() == R.id.i24) {
            fadeOutScreen();
            try {
                // Last mapped button; the same fade, lookup and transmit order applies here as in
                // every branch above.
                transmitIr(commands.getString("meteor"));
            } catch (JSONException e) {
                return;
            }
        }
    }

    public final void fadeOutScreen() {
        // Loads the fade animation from resources each time it is called rather than reusing one
        // instance.
        Animation animation = AnimationUtils.loadAnimation(typeB.this, R.anim.fade);
        screenImage.startAnimation(animation);
        // Visibility is set right after the animation starts, so the image ends invisible; nothing
        // in this class makes it visible again.
        screenImage.setVisibility(View.INVISIBLE);
    }

    public void transmitIr(String command) {
        try {
            // The 5 ms buzz comes before the hardware check, so users without an emitter still
            // feel the press before the toast.
            vibrator.vibrate(5);
            if (irManager != null && irManager.hasIrEmitter()) {
                // Example: "9000,4500,560" splits into three parts and becomes the pattern [9000,
                // 4500, 560]; ConsumerIrManager reads these as alternating on and off durations in
                // microseconds.
                String[] quantites = command.split(",");
                int[] pattern = new int[quantites.length];
                for (int i = 0; i < quantites.length; i++) {
                    // Integer.parseInt does not trim, so a part like " 560" or an empty part
                    // throws and falls into the catch below, sending nothing.
                    pattern[i] = Integer.parseInt(quantites[i]);
                }
                System.out.println(pattern);
                // 38000 is the carrier frequency in hertz used for every command of this remote
                // type.
                irManager.transmit(38000, pattern);
            } else {
                // Shown whenever the manager is null or reports no emitter; the pattern string is
                // not parsed in that case.
                Toast.makeText(this, "This Phone Does't have any IR Hardware Component", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Called from the layout with the tapped view; it starts a new MainActivity instead of
     * finishing this one, so this screen stays on the back stack.
     */
    public void back(View view) {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }
}
