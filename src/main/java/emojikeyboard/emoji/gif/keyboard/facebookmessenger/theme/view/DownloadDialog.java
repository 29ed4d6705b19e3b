/*
 * AlertDialog with a message and one positive button. Pressing the button opens the store page of
 * keyboardPackage, with this app named as the referrer.
 */
package emojikeyboard.emoji.gif.keyboard.facebookmessenger.theme.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import emojikeyboard.emoji.gif.keyboard.facebookmessenger.theme.BlueSkullFlame.R;
import emojikeyboard.emoji.gif.keyboard.facebookmessenger.theme.util.AppUtils;

/**
 * Says that the theme needs the keyboard app; its button opens the keyboard's store page.
 */
public class DownloadDialog extends AlertDialog {

    public DownloadDialog(final Activity activity, final String keyboardPackage) {
        super(activity);
        setMessage(activity.getString(R.string.download_dialog_message));
        setButton(BUTTON_POSITIVE, activity.getString(R.string.download), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The activity, not the dialog, starts the store intent; the default button
                // handling of AlertDialog dismisses the dialog.
                AppUtils.openAppInStore(activity, keyboardPackage, true);
            }
        });
    }
}
