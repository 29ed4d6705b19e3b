/*
 * Builds, without showing it, an indeterminate ProgressDialog in the light Holo theme, whose
 * message is the given string resource; the caller shows it.
 */
package emojikeyboard.emoji.gif.keyboard.facebookmessenger.theme.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * A light, spinning progress dialog with a message.
 */
public class LightProgressDialog {

    public static AlertDialog create(Context context, int message) {
        ProgressDialog dialog = new ProgressDialog(context, AlertDialog.THEME_HOLO_LIGHT);
        dialog.setMessage(context.getString(message));
        dialog.setIndeterminate(true);
        return dialog;
    }
}
