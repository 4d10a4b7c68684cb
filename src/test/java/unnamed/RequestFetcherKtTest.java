package unnamed;

import android.app.Activity;
import android.arch.lifecycle.LiveData;
import android.support.v4.app.FragmentActivity;

import com.github.kittinunf.fuel.core.FuelManager;
import com.google.gson.Gson;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RequestFetcherKtTest {

    /** The profile repository as a screen gets it, built on the screen. */
    private static ProfileRepository profileRepository(Activity screen) {
        MenuViewModel viewModel = new MenuViewModel();
        ComponentFactoryKt.createInjectionComponent(screen).inject(viewModel);
        return viewModel.profileRepository;
    }

    private static <T> DataWrapper<T> wrapper(LiveData<DataWrapper<T>> liveData) {
        Object[] received = new Object[1];
        liveData.observeForever(value -> received[0] = received[0] == null ? value : received[0]);
        StandIn.await(() -> received[0] != null);
        @SuppressWarnings("unchecked")
        DataWrapper<T> wrapper = (DataWrapper<T>) received[0];
        return wrapper;
    }

    @Test
    public void aRejectedTokenIsRefreshedAndTheRequestSentOnceMore() {
        JsonObject settings = StandIn.server().data().getAsJsonObject("settings");
        StandIn.signIn("6201000001");
        Activity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String old = SessionStorageKt.retrieveAuthenticationInformation(screen).getAccessToken();
        ApiUtilityKt.registerHeader("unknown-token");

        assertEquals("6201000001", StandIn.value(profileRepository(screen).getProfileInformation(false)).getStudentCode());
        String renewed = SessionStorageKt.retrieveAuthenticationInformation(screen).getAccessToken();
        assertNotEquals(old, renewed);
        assertEquals("bearer " + renewed, FuelManager.Companion.getInstance().getBaseHeaders().get("Authorization"));

        // A renewed token that is already expired: the repeated request's 401 reaches the caller.
        settings.addProperty("accessTokenSeconds", 0);
        ApiUtilityKt.registerHeader("unknown-token");
        DataWrapper<Student> rejected = wrapper(profileRepository(screen).getProfileInformation(false));
        assertNull(rejected.getData());
        assertEquals(401, rejected.getError().getStatusCode());
        settings.addProperty("accessTokenSeconds", 600);
    }

    @Test
    public void anInvalidOrExpiredRefreshTokenLogsOut() {
        JsonObject settings = StandIn.server().data().getAsJsonObject("settings");
        // An expired refresh token (REFRESH_TOKEN_EXPIRED), then an unknown one (REFRESH_TOKEN_INVALID).
        for (String refreshToken : new String[]{null, "unknown-refresh-token"}) {
            settings.addProperty("refreshTokenSeconds", refreshToken == null ? 0 : 7200);
            StandIn.signIn("6201000001");
            Activity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            if (refreshToken != null) {
                SessionStorageKt.saveAuthenticationInformation(screen, new Gson().fromJson("{\"refreshToken\":\"" + refreshToken + "\"}", AuthenticationInformation.class));
            }
            ApiUtilityKt.registerHeader("unknown-token");
            profileRepository(screen).getProfileInformation(false);
            StandIn.await(() -> SessionStorageKt.retrieveAuthenticationInformation(screen) == null);
            assertTrue(screen.isFinishing());
            assertEquals(OAuthLoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
