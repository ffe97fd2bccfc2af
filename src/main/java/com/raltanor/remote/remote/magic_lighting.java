/*
 * Shows a lighting remote with twenty-four buttons and sends the infrared code stored under each
 * button's key in the bundled asset magic_remote.json. onCreate reads the ad preferences to show
 * or hide the banner container, loads the asset into data, and registers this class as the click
 * listener for every button. onClick picks the key from the tapped view id, hides the screen image
 * and passes the code to sendIrCodes. sendIrCodes turns space-separated hex words into a pulse
 * array for the consumer IR service. onCreate must run first, because the click path relies on
 * data, vibrator and irService.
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

public class magic_lighting extends j implements View.OnClickListener {
    public ImageView a2Button;
    public ImageView a3Button;
    public ImageView a4Button;
    public String bannerAdUnitId;
    public ImageView c1Button;
    public ImageView c2Button;
    public ImageView c3Button;
    public ImageView c4Button;
    /**
     * Parsed magic_remote.json. Its values are space-separated hex words in the layout that
     * sendIrCodes reads.
     */
    public JSONObject data;
    public ImageView fadeButton;
    public ImageView flashButton;
    public ImageView greenButton;
    public ImageView smoothButton;
    public SharedPreferences preferences;
    /**
     * Can be null when the platform offers no IR service, so sendIrCodes checks it before use.
     */
    public ConsumerIrManager irService;
    public ImageView screenImage;
    public ImageView strobeButton;
    public Vibrator vibrator;
    public ImageView whiteButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magic_lighting);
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
            // example, 1440 px at density 3.5 gives 411.
            adViewHomeBanner.setAdSize(g.a(this, (int) (displayMetrics.widthPixels / displayMetrics.density)));
            adViewHomeBanner.a(adRequest);
        } else {
            linearLayoutBanner.setVisibility(View.GONE);
        }
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        try {
            // Load the IR codes from the bundled asset.
            String json = null;
            try {
                InputStream is = getApplicationContext().getAssets().open("magic_remote.json");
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


            data = new JSONObject(json);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        screenImage = findViewById(R.id.imageView);
        // The dim-up button uses id R.id.image, not a numbered id. The other buttons run from i2
        // to i24, and onClick tests the same ids.
        dimUpButton = findViewById(R.id.image);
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
        whiteButton = findViewById(R.id.i20);
        whiteButton.setOnClickListener(this);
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
    public ImageView blueButton;
    public ImageView dimDownButton;
    public ImageView dimUpButton;
    public ImageView a1Button;
    public ImageView b1Button;
    public ImageView offButton;

    public ImageView onButton;
    public ImageView redButton;

    /**
     * Parses a hex code as follows. Word 0 is not read, word 1 sets the timing unit, word 2 gives
     * the number of first-sequence on/off pairs, and word 3 gives the number of second-sequence
     * pairs. The pulse words follow from index 4.
     */
    public void sendIrCodes(String pattern) {
        try {
            // The 5 ms vibration comes before the hardware check, so it also fires on phones
            // without an emitter.
            vibrator.vibrate(5L);
            if (irService != null && irService.hasIrEmitter()) {
                // Convert the space-separated hex code into pulse durations.
                String[] irCodes = pattern.split(" ");
                // The frequency is 1e6 / (word1 * 0.241246), truncated to an int. For example,
                // word1 "006D" = 109 gives 1e6 / 26.2958, which is 38028. A word of 0 divides by
                // zero in double arithmetic, giving Infinity, which intValue clamps to
                // Integer.MAX_VALUE.
                int frequency = Double.valueOf((1000.0d * 1000.0d) / (Integer.parseInt(irCodes[1], 16) * 0.241246d)).intValue();
                int startSequence = Integer.parseInt(irCodes[2], 16);
                int endSequence = Integer.parseInt(irCodes[3], 16);
                // The array holds two entries per pair, so startSequence 2 and endSequence 1 give
                // 6 entries and need 10 words in total.
                int[] pulsePattern = new int[((startSequence * 2) + (endSequence * 2))];
                int patternIndex = 0;
                for (int i = 4; i < (startSequence * 2) + 4; i++) {
                    // Each count is multiplied by the integer quotient 1000000 / frequency, which
                    // is 26 for 38028. So "0156" (342) becomes 8892 microseconds, and the rounding
                    // happens in that quotient before multiplying.
                    pulsePattern[patternIndex] = Integer.parseInt(irCodes[i], 16) * (1000000 / frequency);
                    patternIndex++;
                }
                // Starts at index 2*startSequence+4, right after the last word the first loop
                // read, so the two loops cover one contiguous run. With startSequence 2 and
                // endSequence 1, it reads words 8 and 9.
                for (int i = (startSequence * 2) + 2 + 2; i < (2 * startSequence) + 4 + (2 * endSequence); i++) {
                    // Too few words raise ArrayIndexOutOfBoundsException, and bad hex raises
                    // NumberFormatException. The outer catch absorbs both, so nothing is sent and
                    // no message appears.
                    pulsePattern[patternIndex] = Integer.parseInt(irCodes[i], 16) * (1000000 / frequency);
                    patternIndex++;
                }
                // The pattern is sent with a fixed 38000 Hz carrier; the computed frequency only
                // scales the durations above.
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
        // The id checks run in order, and an id that matches no branch does nothing.
        int idv = view.getId();
        try {
            if (idv == R.id.i3) {
                fadeOutScreen();
                // A missing key throws before sendIrCodes runs, so the image is already hidden but
                // nothing vibrates or is sent. The exception is printed below.
                sendIrCodes(data.getString("off"));
            } else if (idv == R.id.i4) {
                fadeOutScreen();
                sendIrCodes(data.getString("on"));
            } else if (idv == R.id.image) {
                fadeOutScreen();
                sendIrCodes(data.getString("dimup"));
            }
            else if (idv == R.id.i2) {
                fadeOutScreen();
                sendIrCodes(data.getString("dimdown"));
            }
            else if (idv == R.id.i5) {
                fadeOutScreen();
                sendIrCodes(data.getString("r"));
            }
            else if (idv == R.id.i6) {
                fadeOutScreen();
                sendIrCodes(data.getString("g"));
            }
            else if (idv == R.id.i7) {
                fadeOutScreen();
                sendIrCodes(data.getString("b"));
            }
            else if (idv == R.id.i8) {
                fadeOutScreen();
                sendIrCodes(data.getString("a1"));
            }
            else if (idv == R.id.i9) {
                fadeOutScreen();
                sendIrCodes(data.getString("b1"));
            }
            else if (idv == R.id.i10) {
                fadeOutScreen();
                sendIrCodes(data.getString("c1"));
            }
            else if (idv == R.id.i11) {
                fadeOutScreen();
                sendIrCodes(data.getString("a2"));
            }

            else if (idv == R.id.i12) {
                fadeOutScreen();
                sendIrCodes(data.getString("b2"));
            }
            else if (idv == R.id.i13) {
                fadeOutScreen();
                sendIrCodes(data.getString("c2"));
            }

            else if (idv == R.id.i14) {
                fadeOutScreen();
                sendIrCodes(data.getString("a3"));
            }
            else if (idv == R.id.i15) {
                fadeOutScreen();
                sendIrCodes(data.getString("b3"));
            }

            else if (idv == R.id.i16) {
                fadeOutScreen();
                sendIrCodes(data.getString("c3"));
            }

            else if (idv == R.id.i17) {
                fadeOutScreen();
                sendIrCodes(data.getString("a4"));
            }
            else if (idv == R.id.i18) {
                fadeOutScreen();
                sendIrCodes(data.getString("b4"));
            }
            else if (idv == R.id.i19) {
                fadeOutScreen();
                sendIrCodes(data.getString("c4"));
            }
            else if (idv == R.id.i20) {
                fadeOutScreen();
                sendIrCodes(data.getString("w"));
            }
            else if (idv == R.id.i21) {
                fadeOutScreen();
                sendIrCodes(data.getString("flash"));
            }
            else if (idv == R.id.i22) {
                fadeOutScreen();
                sendIrCodes(data.getString("strobe"));
            }
            else if (idv == R.id.i23) {
                fadeOutScreen();
                sendIrCodes(data.getString("fade"));
            }
            else if (idv == R.id.i24) {
                fadeOutScreen();
                sendIrCodes(data.getString("smooth"));
            }
        } catch (JSONException e) {
            // Printing is the only handling, so the screen stays as fadeOutScreen left it.
            e.printStackTrace();
        }
    }



}
