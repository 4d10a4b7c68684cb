/*
 * Checks TermAndConditionActivity: showing the terms in the app language, accepting them to reach
 * MainActivity, and two paths where stored tokens are rejected. replaceTokens overwrites the saved
 * AuthenticationInformation by building its JSON and parsing it with Gson, then registers the new
 * access token as the request header. A refused refresh ends in a 401 alert. Unknown tokens end
 * the session and open the sign-in service's logout with the id token.
 */
package whiz.android.dpuplus.presentation.terms_and_condition;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ApiUtilityKt;
import unnamed.AuthenticationInformation;
import unnamed.ContextUtilsKt;
import unnamed.SessionStorageKt;
import whiz.android.dpuplus.StandIn;
import whiz.android.dpuplus.USparkApp;
import whiz.android.dpuplus.presentation.login.OAuthLoginActivity;
import whiz.android.dpuplus.presentation.main.MainActivity;
import whiz.android.dpuplus.prd.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static whiz.android.dpuplus.StandIn.awaitAlert;
import static whiz.android.dpuplus.StandIn.awaitNextScreen;
import static whiz.android.dpuplus.StandIn.text;

@RunWith(RobolectricTestRunner.class)
public class TermAndConditionActivityTest {

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Stores (and sends) another access token and refresh token than the sign-in issued. */
    private static void replaceTokens(String accessToken, String refreshToken) {
        AuthenticationInformation stored = SessionStorageKt.retrieveAuthenticationInformation(context());
        // A null refreshToken keeps the stored one, so only the access token changes. Values are
        // concatenated without escaping, so they must not contain quotes.
        String json = "{\"accessToken\":\"" + accessToken + "\",\"refreshToken\":\"" + (refreshToken != null ? refreshToken : stored.getRefreshToken()) + "\"}";
        SessionStorageKt.saveAuthenticationInformation(context(), new com.google.gson.Gson().fromJson(json, AuthenticationInformation.class));
        ApiUtilityKt.registerHeader(accessToken);
    }

    private static TermAndConditionActivity open(Intent intent) {
        TermAndConditionActivity activity = Robolectric.buildActivity(TermAndConditionActivity.class, intent).setup().get();
        // The terms text arrives asynchronously, so opening waits until it is non-empty.
        StandIn.await(() -> !text(activity, R.id.tvTermAndCondition).isEmpty());
        return activity;
    }

    @Test
    public void studentWhoNeverAcceptedReadsTheTermsInTheirLanguageAcceptsAndGetsTheHub() {
        StandIn.server();
        StandIn.signIn("6301000003");
        // Login starts with deepLink exam. A student who never accepted the terms goes to the
        // terms screen first, with the app language set to th. The screen shows contentTh.
        // Accepting records acceptedTerms on the student, finishes this screen and opens
        // MainActivity carrying the same deepLink.
        OAuthLoginActivity login = Robolectric.buildActivity(OAuthLoginActivity.class,
                new Intent(context(), OAuthLoginActivity.class).putExtra("deepLink", "exam")).setup().get();
        Intent termsIntent = awaitNextScreen(login);
        assertEquals(TermAndConditionActivity.class.getName(), termsIntent.getComponent().getClassName());
        assertEquals("th", ContextUtilsKt.retrieveAppSetting(context()).getLanguage());

        TermAndConditionActivity activity = open(termsIntent);
        assertEquals(StandIn.server().data().getAsJsonObject("terms").get("contentTh").getAsString(), text(activity, R.id.tvTermAndCondition));
        activity.findViewById(R.id.tvAcceptTermAndCondition).performClick();
        Intent hub = awaitNextScreen(activity);
        assertEquals(MainActivity.class.getName(), hub.getComponent().getClassName());
        assertEquals("exam", hub.getStringExtra("deepLink"));
        assertTrue(activity.isFinishing());
        assertTrue(StandIn.student("6301000003").get("acceptedTerms").isJsonPrimitive());
    }

    @Test
    public void refusedAcceptanceShowsTheApiAlert() {
        StandIn.server();
        StandIn.signIn("6201000005");
        replaceTokens("expired", null);
        // Each new access token is already expired: the refreshed request is refused too.
        StandIn.server().data().getAsJsonObject("settings").addProperty("accessTokenSeconds", 0);
        // The finally block restores the token lifetime to 600 seconds even when an assertion
        // fails, because the server settings carry over to the tests that follow.
        try {
            TermAndConditionActivity activity = open(new Intent(context(), TermAndConditionActivity.class));
            activity.findViewById(R.id.tvAcceptTermAndCondition).performClick();
            // The alert title is the general title formatted with 401, and no next screen is
            // started.
            assertEquals(activity.getString(R.string.general_alertmessage_title, 401), shadowOf(awaitAlert()).getTitle().toString());
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            StandIn.server().data().getAsJsonObject("settings").addProperty("accessTokenSeconds", 600);
        }
    }

    @Test
    public void endedSessionLogsOutThroughTheSignInServiceWithTheIdToken() {
        StandIn.server();
        StandIn.signIn("6311000004");
        // The id token is saved so the logout address can carry it. The device id is read first so
        // it can be compared with the server's lastLogout record.
        SessionStorageKt.saveIdToken(context(), "id-token-of-nida");
        String deviceId = SessionStorageKt.retrieveDeviceID(context());
        replaceTokens("unknown", "unknown");
        TermAndConditionActivity activity = open(new Intent(context(), TermAndConditionActivity.class));
        activity.findViewById(R.id.tvAcceptTermAndCondition).performClick();

        // With both tokens unknown, the session ends. Student, tokens and id token are cleared
        // (the id token reads back as an empty string). The screen finishes and a VIEW intent
        // opens the OAuth base URL followed by the id token.
        Intent next = awaitNextScreen(activity);
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(Uri.parse(USparkApp.Companion.getOAuthBaseUrl() + "id-token-of-nida"), next.getData());
        assertTrue(activity.isFinishing());
        assertNull(SessionStorageKt.retrieveStudent(context()));
        assertNull(SessionStorageKt.retrieveAuthenticationInformation(context()));
        assertEquals("", SessionStorageKt.retrieveIdToken(context()));
        StandIn.await(() -> StandIn.student("6311000004").has("lastLogout"));
        assertEquals(deviceId, StandIn.student("6311000004").getAsJsonObject("lastLogout").get("deviceId").getAsString());
    }
}
