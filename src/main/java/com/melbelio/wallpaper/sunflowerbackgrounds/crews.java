/*
 * Shows a full-screen, title-less screen with centered white text from the "australian" extra.
 * When the "shepherd" extra is positive, it closes after that many milliseconds with RESULT_OK and
 * a result extra keyed by "placebo". On creation it copies the "behold" preference into "bliss",
 * the value clic holds as pitchState.
 */
package com.melbelio.wallpaper.sunflowerbackgrounds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class crews extends Activity {

    Bundle extras;
    long durationMs;
    String message;
    String resultKey;

    SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        extras =  getIntent().getExtras();
        // Without extras, the duration is 0, no timer starts, and the screen stays until the user
        // leaves.
        if (extras == null) {
            durationMs = 0;
            message = "";
        } else {
            durationMs = extras.getLong("shepherd");
            message = extras.getString("australian");
        }


        prefs = this.getSharedPreferences(
                "akshan", Context.MODE_PRIVATE);
        //Pref Setting...retreiving...for applying
        resultKey = prefs.getString("placebo", "");
        // Writes the pitchState marker, so a later clic.onResume treats the return as success.
        prefs.edit().putString("bliss",
                prefs.getString("behold", "")).apply();


        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        RelativeLayout rl = new RelativeLayout(this);

        TextView tv = new TextView(this);

        RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        rl.setLayoutParams(relParams);

        tv.setText(message);
        // 20 scaled pixels, so the size follows the user's font scale.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tv.setTextColor(Color.WHITE);


        RelativeLayout.LayoutParams layoutParams = new
                RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        rl.addView(tv, layoutParams);

        setContentView(rl);

        // A zero or negative duration skips the timer entirely.
        if (durationMs>0) {
            // The interval equals the duration, so no intermediate ticks matter and onFinish fires
            // once; for example, 3000 closes the screen after about three seconds.
            new CountDownTimer(durationMs, durationMs) {
                public void onTick(long millisUntilFinished) {

                }

                public void onFinish() {
                    Intent returnIntent = new Intent();
                    // The caller's onActivityResult receives an extra named by the "placebo" value
                    // with an empty string.
                    returnIntent.putExtra(resultKey,
                            "");
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }
            }.start();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
