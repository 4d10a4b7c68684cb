package whiz.android.dpuplus.presentation.login;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import whiz.android.dpuplus.StandIn;
import whiz.android.dpuplus.prd.R;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class OAuthLoginActivityTest {

    @Test
    public void supportedVersionShowsTheVersionLineAndTheLoginButton() {
        StandIn.server();
        ActivityController<OAuthLoginActivity> controller = Robolectric.buildActivity(OAuthLoginActivity.class).setup();
        OAuthLoginActivity activity = controller.get();
        StandIn.await(() -> activity.findViewById(R.id.tvLogin).getVisibility() == View.VISIBLE);
        assertEquals("Version 5.7.2", ((TextView) activity.findViewById(R.id.tvVersion)).getText().toString());
    }
}
