/*
 * Shows the activity_apply_success layout and does nothing else.
 */
package emojikeyboard.emoji.gif.keyboard.facebookmessenger.theme.BlueSkullFlame;

import android.app.Activity;
import android.os.Bundle;

/**
 * Says that the theme is applied.
 */
public class ApplySuccessActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_success);
    }
}
