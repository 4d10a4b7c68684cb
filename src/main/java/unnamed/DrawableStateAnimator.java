/*
 * Plays at most one ValueAnimator at a time, picked by matching a drawable state set against the
 * registered state specs in the order they were added. Each animator shares one end listener that
 * clears currentAnimator when that animator finishes. updateState swaps animators only when the
 * matching entry changes.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.util.StateSet;

import java.util.ArrayList;

public final class DrawableStateAnimator {
    private final ArrayList<StateEntry> stateEntries = new ArrayList<>();
    private StateEntry activeEntry = null;

    ValueAnimator currentAnimator = null;

    private final Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animator) {
            // The identity check stops the end of some other animator from clearing the one now
            // running.
            if (currentAnimator == animator) {
                currentAnimator = null;
            }
        }
    };

    public void addStateAnimator(int[] specs, ValueAnimator animator) {
        final StateEntry entry = new StateEntry(specs, animator);
        animator.addListener(animatorListener);
        stateEntries.add(entry);
    }

    public void updateState(int[] stateSet) {
        StateEntry match = null;

        final int count = stateEntries.size();
        for (int i = 0; i < count; i++) {
            final StateEntry entry = stateEntries.get(i);
            // The first match wins, so entries added earlier take priority. An empty spec matches
            // any state.
            if (StateSet.stateSetMatches(entry.stateSpec, stateSet)) {
                match = entry;
                break;
            }
        }

        // This covers the same entry or no match twice, so repeated state updates never restart a
        // running animation.
        if (match == activeEntry) {
            return;
        }

        if (activeEntry != null) {
            cancelCurrentAnimation();
        }

        activeEntry = match;

        if (match != null) {
            startAnimation(match);
        }
    }

    private void startAnimation(StateEntry entry) {
        currentAnimator = entry.animator;
        currentAnimator.start();
    }

    private void cancelCurrentAnimation() {
        if (currentAnimator != null) {
            currentAnimator.cancel();
            currentAnimator = null;
        }
    }

    public void endCurrentAnimation() {
        if (currentAnimator != null) {
            currentAnimator.end();
            currentAnimator = null;
        }
    }

    static class StateEntry {
        final int[] stateSpec;
        final ValueAnimator animator;

        StateEntry(int[] stateSpec, ValueAnimator animator) {
            this.stateSpec = stateSpec;
            this.animator = animator;
        }
    }
}
