package emojikeyboard.emoji.gif.keyboard.facebookmessenger.theme.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Frame that may wrap a page of {@link JazzyViewPager}; the page is its first child. */
public class OutlineContainer extends FrameLayout {

    /**
     * JazzyViewPager rotates this frame instead of the page when it is the page's direct parent.
     */
    public OutlineContainer(Context context) {
        super(context);
    }

    public OutlineContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
