package whiz.android.dpuplus;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import whiz.android.dpuplus.presentation.login.OAuthLoginActivity;

/**
 * The README's start command, not a test: starts the API stand-in at the app's settings, opens
 * the launcher screen under Robolectric and prints what it shows. Left out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        StandIn.server();
        Activity activity = Robolectric.buildActivity(OAuthLoginActivity.class).setup().get();
        StandIn.await(() -> activity.findViewById(whiz.android.dpuplus.prd.R.id.tvLogin).getVisibility() == View.VISIBLE);
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
