/*
 * ViewPager that, in Tablet mode, turns the two pages around a scroll about their vertical centre
 * lines, by up to 30 degrees. An adapter must register each page with setObjectForPosition so that
 * onPageScrolled can find its view; unregistered positions are skipped.
 */
package emojikeyboard.emoji.gif.keyboard.facebookmessenger.theme.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/** ViewPager with an optional tablet-like flip between pages. */
public class JazzyViewPager extends ViewPager {

    public enum TransitionEffect { Standard, Tablet }

    /**
     * Keyed by page position; entries are never removed, and a later put for the same position
     * replaces the earlier object.
     */
    private final Map<Integer, Object> pages = new HashMap<Integer, Object>();
    private TransitionEffect transitionEffect = TransitionEffect.Standard;

    public JazzyViewPager(Context context) {
        super(context);
    }

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransitionEffect(TransitionEffect effect) {
        transitionEffect = effect;
    }

    public void setObjectForPosition(Object obj, int position) {
        pages.put(position, obj);
    }

    /** Returns the view attached to the pager for the page at position (its OutlineContainer if wrapped), or null. */
    public View findViewFromObject(int position) {
        Object obj = pages.get(position);
        if (!(obj instanceof View)) {
            return null;
        }
        View view = (View) obj;
        return view.getParent() instanceof OutlineContainer ? (View) view.getParent() : view;
    }

    @Override
    protected void onPageScrolled(int position, float offset, int offsetPixels) {
        super.onPageScrolled(position, offset, offsetPixels);
        if (transitionEffect != TransitionEffect.Tablet) {
            return;
        }
        // A near-zero offset counts as settled and resets both pages to 0. Example: offset 0.5
        // turns the left page 15 degrees and the right page -15; offset 0.25 gives 7.5 and -22.5.
        boolean settled = Math.abs(offset) < 0.0001f;
        rotate(findViewFromObject(position), settled ? 0 : 30 * offset);
        rotate(findViewFromObject(position + 1), settled ? 0 : -30 * (1 - offset));
    }

    private static void rotate(View view, float degrees) {
        if (view != null) {
            // With the pivot at the centre, setRotationY turns the page about its vertical
            // mid-line.
            view.setPivotX(view.getWidth() * 0.5f);
            view.setPivotY(view.getHeight() * 0.5f);
            view.setRotationY(degrees);
        }
    }
}
