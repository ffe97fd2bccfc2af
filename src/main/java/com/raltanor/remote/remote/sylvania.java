/*
 * An Android screen that turns button presses into infrared transmissions for a light remote.
 * onCreate runs first: it reads two preference strings that decide whether the banner container is
 * filled or hidden, loads the "magic_remote.json" asset into remoteCodes, and registers this
 * activity as the click listener of every button. onClick maps the pressed view's id to a JSON
 * key, fades out the main image and hands that key's string to sendIrCode. sendIrCode parses the
 * space-separated hex code into a pulse-duration array and sends it through ConsumerIrManager.
 * Every button relies on remoteCodes, so onCreate has to finish before any click is handled.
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

public class sylvania extends j implements View.OnClickListener {
	/**
	 * Used by sendIrCode for a 5 ms buzz on every press, whether or not an IR emitter exists.
	 */
	public Vibrator vibrator;
	public ImageView onButton;
	public ImageView offButton;
	public ImageView dimUpButton;
	public ImageView dimDownButton;
	public ImageView whiteButton;
	public ImageView redButton;
    public ImageView greenButton;
    public ImageView blueButton;
    public ImageView keyA1Button;
    public ImageView keyB1Button;
    public ImageView keyC1Button;
    public ImageView keyA2Button;
    public ImageView keyB2Button;
    public ImageView keyC2Button;
    public ImageView keyA3Button;
    public ImageView keyC3Button;
    public ImageView keyB3Button;
    public ImageView keyC4Button;
    public ImageView keyA4Button;
    public ImageView keyB4Button;
    public ImageView flashButton;
    public ImageView strobeButton;
    public ImageView fadeButton;
    public ImageView smoothButton;
    /**
     * Image faded out and hidden by fadeOutRemoteImage on any button press; nothing here makes it
     * visible again.
     */
    public ImageView mainImageView;
	/**
	 * Looked up from the application context in onCreate; sendIrCode null-checks it before use.
	 */
	public ConsumerIrManager irManager;
	/**
	 * Map from button key to hex code string, filled once in onCreate; it stays null if the asset
	 * text cannot be parsed.
	 */
	public JSONObject remoteCodes;
	public SharedPreferences prefer;
	/**
	 * Both are read from default shared preferences with "unknown" as the fallback when the key is
	 * absent.
	 */
	public String Banner_add_ID, ShowAdd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sylvania);
        // Give access to IR Service
        irManager = (ConsumerIrManager) getApplicationContext().getSystemService(Context.CONSUMER_IR_SERVICE);

		prefer = PreferenceManager.getDefaultSharedPreferences(this);
		ShowAdd = prefer.getString("AdShow", "unknown");
		Banner_add_ID = prefer.getString("BannerAd", "unknown");
		LinearLayout layout = findViewById(R.id.adViewHomeBannerContainer);

		// The default "unknown" does not contain "yes", so a missing preference takes the else
		// branch and hides the container.
		if (ShowAdd.contains("yes"))
		{


			k adView;
			adView = new i(this);
			// The unit id comes straight from the "BannerAd" preference and may be the literal
			// "unknown" fallback.
			adView.setAdUnitId(Banner_add_ID);
			layout.addView(adView);

			f adRequest;  adRequest = new f(new f.a_2());


			DisplayMetrics displayMetrics = DisplayUtils.getMetrics(getWindowManager().getDefaultDisplay());
			float widthPixels = displayMetrics.widthPixels;
			float density = displayMetrics.density;
			// Converts the screen width from pixels to density-independent units, e.g. 1080 px at
			// density 3.0 gives 360, which is truncated to an int for g.a.
			float adWidth = widthPixels / density;
			g adSize = g.a(this, (int) adWidth);
			adView.setAdSize(adSize);

			adView.a(adRequest);
		}
		else
		{
			// GONE rather than INVISIBLE, so the empty container takes no layout space.
			layout.setVisibility(View.GONE);
		}


        // Setup Vibrator when press button
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // Import IR Codes from JSON
        String jsonIRCode;
        try{
            InputStream inputStream;
            inputStream = getApplicationContext().getAssets().open("magic_remote.json");
            // The buffer is sized from available() and filled by a single read whose return value
            // is not checked, so the text is whatever that one call placed in the buffer.
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            jsonIRCode = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            // A null string here goes on to the JSONObject constructor below; a JSONException
            // there is printed and leaves remoteCodes unassigned.
            jsonIRCode = null;
        }

        // Create JSON Objects from the string
        try {remoteCodes = new JSONObject(jsonIRCode);} catch (JSONException e) {e.printStackTrace();}

		mainImageView = findViewById(R.id.imageView);

        // Setup buttons
        dimUpButton = findViewById(R.id.image);
        // Every button gets this activity as its listener, so all presses are handled by the
        // single onClick switch on view id.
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
        keyA1Button = findViewById(R.id.i8);
        keyA1Button.setOnClickListener(this);
        keyB1Button = findViewById(R.id.i9);
        keyB1Button.setOnClickListener(this);
        keyC1Button = findViewById(R.id.i10);
        keyC1Button.setOnClickListener(this);
        keyA2Button = findViewById(R.id.i11);
        keyA2Button.setOnClickListener(this);
        keyB2Button = findViewById(R.id.i12);
        keyB2Button.setOnClickListener(this);
        keyC2Button = findViewById(R.id.i13);
        keyC2Button.setOnClickListener(this);
        keyA3Button = findViewById(R.id.i14);
        keyA3Button.setOnClickListener(this);
        keyB3Button = findViewById(R.id.i15);
        keyB3Button.setOnClickListener(this);
        keyC3Button = findViewById(R.id.i16);
        keyC3Button.setOnClickListener(this);
        keyA4Button = findViewById(R.id.i17);
        keyA4Button.setOnClickListener(this);
        keyB4Button = findViewById(R.id.i18);
        keyB4Button.setOnClickListener(this);
        keyC4Button = findViewById(R.id.i19);
        keyC4Button.setOnClickListener(this);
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

    public final void fadeOutRemoteImage(){
        // The animation is started before the view is made INVISIBLE; each later press restarts
        // the fade on the already hidden view.
        Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade);
        mainImageView.startAnimation(fadeOut);
        mainImageView.setVisibility(View.INVISIBLE);
    }

	/**
	 * Expects hex tokens separated by single spaces: token 1 sets the frequency, tokens 2 and 3
	 * give counts of high/low pairs, and the durations start at token 4. Any failure inside,
	 * including a null code, a bad hex token or too few tokens, ends in the empty catch below, so
	 * nothing is sent and no message is shown.
	 */
	public void sendIrCode(String irCode) { //create function that transmits IR code
        try {
            // The vibration happens before the hardware check, so phones without an emitter still
            // buzz.
            vibrator.vibrate(5);
            if (irManager != null && irManager.hasIrEmitter()) //check phone has built-in IR hardware
            {
                String[] dataArray = irCode.split(" "); //create array by splitting input data wherever there is a space
                //need to convert frequency using baseline number
                int frequency = Double.valueOf(1000000 / (Integer.parseInt(dataArray[1], 16) * 0.241246)).intValue();
                int codeOne = Integer.parseInt(dataArray[2], 16); //convert second element to integer for function
                int codeTwo = Integer.parseInt(dataArray[3], 16); //convert third element to integer for function

                // Each count is of pairs, so it is doubled; e.g. codeOne 1 and codeTwo 2 give 6
                // slots, read from tokens 4 to 9.
                int len = 2*codeOne + 2*codeTwo; //length of series of high and low codes
                int[] dataHighLow = new int[len]; //create array to house series of codes

                int count = 0;

                for (int i = 4; i < 4 + 2*codeOne ; i++)
                {  //past initial four elements, go through high codes until amount of high codes are shown
                    // 1000000 / frequency is integer division, e.g. 1000000 / 38028 = 26, so each
                    // token value is multiplied by 26 to get microseconds.
                    dataHighLow[count] = (Integer.parseInt(dataArray[i], 16)) * (1000000 / frequency); //identify each high code and convert appropriately because codes have to be converted to micro seconds
                    count++; //count to next element
                }

                // Picks up right where the first loop stopped, so count and i advance together
                // across both groups of tokens.
                for (int i = 4 + 2*codeOne ; i < 4 + 2*codeOne + 2*codeTwo ; i++)
                {
                    dataHighLow[count] = Integer.parseInt(dataArray[i], 16) * (1000000 / frequency); //identify low codes and convert appropriately
                    count++; //run through rest of low codes for length of array
                }

                // The carrier passed is a fixed 38000 Hz, and the durations computed above go out
                // as the pattern.
                irManager.transmit(38000, dataHighLow);
            } else {
                // Shown only when no manager was found or the manager reports no emitter; parse
                // errors do not reach this branch.
                Toast.makeText(this,"This Phone Does't have any IR Hardware Component", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // failures while sending are ignored
        }
    }

    /**
     * Starts a new MainActivity and leaves this activity running on the back stack, since finish
     * is not called.
     */
    public void back (View v) {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }

    @Override
    public void onClick(View v) {
        // An id with no matching case does nothing, and no fade or vibration happens for it.
        switch (v.getId()){
            case R.id.image:
                fadeOutRemoteImage();
                // A missing key throws JSONException, which is only printed, so the image still
                // fades but no code is sent; every case below follows this same pattern.
                try{sendIrCode(remoteCodes.getString("dimup"));} catch (JSONException e) {e.printStackTrace();}
                break;
            case R.id.i2:
                fadeOutRemoteImage();
                try{sendIrCode(remoteCodes.getString("dimdown"));} catch (JSONException e) {e.printStackTrace();}
                break;
            case R.id.i3:
                fadeOutRemoteImage();
                try{sendIrCode(remoteCodes.getString("off"));} catch (JSONException e) {e.printStackTrace();}
                break;
            case R.id.i4:
                fadeOutRemoteImage();
                try{sendIrCode(remoteCodes.getString("on"));} catch (JSONException e) {e.printStackTrace();}
                break;
            case R.id.i5:
                fadeOutRemoteImage();
                // The single-letter keys "r", "g", "b" and later "w" are the JSON names for the
                // red, green, blue and white buttons.
                try{sendIrCode(remoteCodes.getString("r"));} catch (JSONException e) {e.printStackTrace();}
                break;
            case R.id.i6:
                fadeOutRemoteImage();
                try{sendIrCode(remoteCodes.getString("g"));} catch (JSONException e) {e.printStackTrace();}
                break;
            case R.id.i7:
                fadeOutRemoteImage();
                try{sendIrCode(remoteCodes.getString("b"));} catch (JSONException e) {e.printStackTrace();}
                break;
            case R.id.i8:
                fadeOutRemoteImage();
                // Keys a1 to c4 follow the letter-then-row pattern of the button fields, e.g. id
                // i8 to "a1" and id i19 to "c4".
                try{sendIrCode(remoteCodes.getString("a1"));} catch (JSONException e) {e.printStackTrace();}
                break;
            case R.id.i9:
                fadeOutRemoteImage();
                try{sendIrCode(remoteCodes.getString("b1"));} catch (JSONException e) {e.printStackTrace();}
                break;
            case R.id.i10:
                fadeOutRemoteImage();
                try{sendIrCode(remoteCodes.getString("c1"));} catch (JSONException e) {e.printStackTrace();}
                break;
            case R.id.i11:
                fadeOutRemoteImage();
                try{sendIrCode(remoteCodes.getString("a2"));} catch (JSONException e) {e.printStackTrace();}
                break;
            case R.id.i12:
                fadeOutRemoteImage();
                try{sendIrCode(remoteCodes.getString("b2"));} catch (JSONException e) {e.printStackTrace();}
                break;
            case R.id.i13:
                fadeOutRemoteImage();
                try{sendIrCode(remoteCodes.getString("c2"));} catch (JSONException e) {e.printStackTrace();}
                break;
            case R.id.i14:
                fadeOutRemoteImage();
                try{sendIrCode(remoteCodes.getString("a3"));} catch (JSONException e) {e.printStackTrace();}
                break;
            case R.id.i15:
                fadeOutRemoteImage();
                try{sendIrCode(remoteCodes.getString("b3"));} catch (JSONException e) {e.printStackTrace();}
                break;
            case R.id.i16:
                fadeOutRemoteImage();
                try{sendIrCode(remoteCodes.getString("c3"));} catch (JSONException e) {e.printStackTrace();}
                break;
            case R.id.i17:
                fadeOutRemoteImage();
                try{sendIrCode(remoteCodes.getString("a4"));} catch (JSONException e) {e.printStackTrace();}
                break;
            case R.id.i18:
                fadeOutRemoteImage();
                try{sendIrCode(remoteCodes.getString("b4"));} catch (JSONException e) {e.printStackTrace();}
                break;
            case R.id.i19:
                fadeOutRemoteImage();
                try{sendIrCode(remoteCodes.getString("c4"));} catch (JSONException e) {e.printStackTrace();}
                break;
            case R.id.i20:
                fadeOutRemoteImage();
                try{sendIrCode(remoteCodes.getString("w"));} catch (JSONException e) {e.printStackTrace();}
                break;
            case R.id.i21:
                fadeOutRemoteImage();
                // The last four cases send the flash, strobe, fade and smooth codes through the
                // same path as the color buttons.
                try{sendIrCode(remoteCodes.getString("flash"));} catch (JSONException e) {e.printStackTrace();}
                break;
            case R.id.i22:
                fadeOutRemoteImage();
                try{sendIrCode(remoteCodes.getString("strobe"));} catch (JSONException e) {e.printStackTrace();}
                break;
            case R.id.i23:
                fadeOutRemoteImage();
                try{sendIrCode(remoteCodes.getString("fade"));} catch (JSONException e) {e.printStackTrace();}
                break;
            case R.id.i24:
                fadeOutRemoteImage();
                try{sendIrCode(remoteCodes.getString("smooth"));} catch (JSONException e) {e.printStackTrace();}
                break;
        }
    }
}
