package unnamed;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.github.kittinunf.fuel.core.FuelManager;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import whiz.android.dpuplus.StandIn;
import whiz.android.dpuplus.presentation.login.OAuthLoginActivity;
import whiz.android.dpuplus.presentation.menu.MenuViewModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RequestFetcherKtTest {

    @Test
    public void aRejectedTokenIsRefreshedAndTheRequestSentOnceMore() {
        StandIn.server();
        StandIn.signIn("6201000001");
        Activity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MenuViewModel viewModel = new MenuViewModel();
        ComponentFactoryKt.createInjectionComponent(screen).inject(viewModel);
        String old = SessionStorageKt.retrieveAuthenticationInformation(screen).getAccessToken();
        ApiUtilityKt.registerHeader("unknown-token");

        assertEquals("6201000001", StandIn.value(viewModel.profileRepository.getProfileInformation(false)).getStudentCode());
        String renewed = SessionStorageKt.retrieveAuthenticationInformation(screen).getAccessToken();
        assertNotEquals(old, renewed);
        // The retried request depends on the base headers carrying the renewed token with the
        // "bearer " prefix.
        assertEquals("bearer " + renewed, FuelManager.Companion.getInstance().getBaseHeaders().get("Authorization"));
    }

    @Test
    public void aRefreshRefusedAsInvalidOrExpiredLogsOut() {
        JsonObject settings = StandIn.server().data().getAsJsonObject("settings");
        // An expired refresh token (REFRESH_TOKEN_EXPIRED), then an unknown one (REFRESH_TOKEN_INVALID).
        for (String refreshToken : new String[]{null, "unknown-refresh-token"}) {
            // The lifetime must be set before signIn, because the refresh token it stores is
            // issued under this setting.
            settings.addProperty("refreshTokenSeconds", refreshToken == null ? 0 : 7200);
            Student student = StandIn.signIn("6201000001");
            Activity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            String sent = refreshToken != null ? refreshToken : SessionStorageKt.retrieveAuthenticationInformation(screen).getRefreshToken();
            // The refresh as the fetcher sends it on a 401: its 403 answer logs out instead of reaching the caller.
            new LoginRepositoryImpl(screen, new LoginApiImpl(screen)).refreshToken(student.getUserId(), SessionStorageKt.retrieveDeviceID(screen), sent)
                    .subscribe();
            StandIn.await(() -> SessionStorageKt.retrieveAuthenticationInformation(screen) == null);
            assertTrue(screen.isFinishing());
            // Logout shows as the screen finishing with the login activity queued as the next
            // start.
            assertEquals(OAuthLoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
