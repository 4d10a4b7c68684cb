/*
 * Gives a view an outline-based shadow and elevation that follows its state, using the platform
 * StateListAnimator. loadStateListAnimator takes android:stateListAnimator from the view's
 * attributes or default style, and installs it only when a value is present. applyElevationStates
 * builds an animator in code and replaces whatever animator the view had.
 */
package unnamed;

import android.animation.AnimatorInflater;
import android.support.design.internal.ThemeEnforcement;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import android.support.design.R;

public class ViewElevationHelper {
    private static final int[] STATE_LIST_ANIMATOR_ATTRS = new int[] {
            android.R.attr.stateListAnimator
    };

    public static void setBoundsOutlineProvider(View view) {
        view.setOutlineProvider(ViewOutlineProvider.BOUNDS);
    }

    public static void loadStateListAnimator(View view, AttributeSet attrs, int defStyleAttr,
                                      int defStyleRes) {
        Context context = view.getContext();
        TypedArray a = ThemeEnforcement.obtainStyledAttributes(context, attrs,
                STATE_LIST_ANIMATOR_ATTRS, defStyleAttr, defStyleRes);
        try {
            // The attribute array has one entry, so index 0 is the state list animator. When it is
            // absent, the view keeps its current animator.
            if (a.hasValue(0)) {
                StateListAnimator sla = AnimatorInflater.loadStateListAnimator(context,
                        a.getResourceId(0, 0));
                view.setStateListAnimator(sla);
            }
        } finally {
            // The TypedArray is recycled in finally, so it is released even if inflating the
            // animator throws.
            a.recycle();
        }
    }

    public static void applyElevationStates(View view, float elevation) {
        final int duration = view.getResources().getInteger(R.integer.app_bar_elevation_anim_duration);
        // A StateListAnimator runs the first state that matches, so the liftable-but-not-lifted
        // case must come before plain enabled. For example, enabled, liftable and not lifted
        // animates to 0. Enabled and lifted falls through to the elevation argument. A disabled
        // view matches only the empty spec and jumps to 0 with no animation.
        final StateListAnimator sla = new StateListAnimator();

        // Enabled and liftable, but not lifted
        sla.addState(new int[]{android.R.attr.enabled, R.attr.state_liftable,
                        -R.attr.state_lifted},
                ObjectAnimator.ofFloat(view, "elevation", 0f).setDuration(duration));

        // Enabled
        sla.addState(new int[]{android.R.attr.enabled},
                ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(duration));

        // Default state
        sla.addState(new int[]{},
                ObjectAnimator.ofFloat(view, "elevation", 0f).setDuration(0));

        view.setStateListAnimator(sla);
    }
}
