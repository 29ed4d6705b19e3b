package emojikeyboard.emoji.gif.keyboard.facebookmessenger.theme.BlueSkullFlame;

import android.app.Fragment;

/**
 * The base of the app's fragments.
 */
public class BaseFragment extends Fragment {
}
