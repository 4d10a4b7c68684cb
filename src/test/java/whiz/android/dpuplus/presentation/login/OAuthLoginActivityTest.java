/*
 * Robolectric tests of the OAuth sign-in screen, run against the StandIn server across the whole
 * login path. launch() builds OAuthLoginActivity with a "calendar" deep link. tapLogin() waits for
 * the login button, clicks it and returns the intent of the web screen it starts.
 * signInOnTheWebScreen() runs that LoginAdfsWebViewActivity, posts the user name to the authorize
 * URL it loaded, gives the 302 redirect to its WebViewClient and passes the web screen's result
 * back to the login activity. The tests check the account chooser and the stored session, a start
 * that skips the button, the forced update alert, failed sign-ins and a session refused after
 * refresh. This class has no reseed, so tests that change server data restore it in a finally
 * block.
 */
package whiz.android.dpuplus.presentation.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.AuthenticationInformation;
import unnamed.ContextUtilsKt;
import unnamed.SessionStorageKt;
import whiz.android.dpuplus.StandIn;
import whiz.android.dpuplus.USparkApp;
import whiz.android.dpuplus.presentation.main.MainActivity;
import whiz.android.dpuplus.prd.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static whiz.android.dpuplus.StandIn.awaitAlert;
import static whiz.android.dpuplus.StandIn.awaitNextScreen;
import static whiz.android.dpuplus.StandIn.text;

@RunWith(RobolectricTestRunner.class)
public class OAuthLoginActivityTest {

    private static OAuthLoginActivity launch() {
        StandIn.server();
        // The deepLink extra lets the sign-in test check that it is passed on to MainActivity.
        return Robolectric.buildActivity(OAuthLoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), OAuthLoginActivity.class)
                .putExtra("deepLink", "calendar")).setup().get();
    }

    /** The redirect URL with its code, as the sign-in stand-in's form answers it for the user name. */
    private static String signInRedirect(String authorizeUrl, String userName) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(authorizeUrl).openConnection();
        // The redirect must not be followed, because the code is read from the 302 Location header
        // itself.
        connection.setInstanceFollowRedirects(false);
        // setDoOutput makes the request carry the form as a POST body.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("username=" + userName + "&client_id=" + USparkApp.CLIENT_ID + "&redirect_uri=" + USparkApp.ANDROD_REDIRECT_URL).getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 302 fails here rather than later on a null Location.
        assertEquals(302, connection.getResponseCode());
        return connection.getHeaderField("Location");
    }

    /** Taps the login button; answers the intent of the web screen it opens. */
    private static Intent tapLogin(OAuthLoginActivity activity) {
        // Right after setup the button can still be hidden, so the click waits until it is
        // visible.
        StandIn.await(() -> activity.findViewById(R.id.tvLogin).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.tvLogin).performClick();
        // getNextStartedActivity removes the intent it returns, so each call sees only the screen
        // its own click started.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Signs in on the web screen with the user name and hands its result back. */
    private static void signInOnTheWebScreen(OAuthLoginActivity activity, String userName) throws Exception {
        Intent request = tapLogin(activity);
        Activity web = Robolectric.buildActivity(LoginAdfsWebViewActivity.class, request).setup().get();
        WebView webView = web.findViewById(R.id.wvLoginAdfs);
        String redirect = signInRedirect(shadowOf(webView).getLastLoadedUrl(), userName);
        // The client must claim the redirect URL by returning true and finish the web screen with
        // the code in its result.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, redirect));
        assertTrue(web.isFinishing());
        // receiveResult delivers the web screen's result code and data to the login activity as
        // its activity result.
        shadowOf(activity).receiveResult(request, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
    }

    @Test
    public void signInWithTwoCodesChoosesOneAndOpensTheHub() throws Exception {
        OAuthLoginActivity activity = launch();
        signInOnTheWebScreen(activity, "malee");
        // This user name yields two student codes, so a chooser lists them before anything is
        // stored.
        AlertDialog chooser = awaitAlert();
        assertEquals("5901000002", shadowOf(chooser).getItems()[0].toString());
        shadowOf(chooser).clickOnItem(0);

        Intent next = awaitNextScreen(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The deep link given at launch is passed on to the hub.
        assertEquals("calendar", next.getStringExtra("deepLink"));
        assertEquals("5901000002", SessionStorageKt.retrieveStudent(activity).getStudentCode());
        assertFalse(SessionStorageKt.retrieveAuthenticationInformation(activity).getAccessToken().isEmpty());
        assertFalse(SessionStorageKt.retrieveIdToken(activity).isEmpty());
        // The stored setting did not parse: the default is written back and saved.
        assertEquals("en", ContextUtilsKt.retrieveAppSetting(activity).getLanguage());
        JsonObject student = StandIn.student("5901000002");
        // userSetting is held on the server as a JSON string, so a substring match is used.
        assertTrue(student.get("userSetting").getAsString().contains("\"language\":\"en\""));
        // The device is registered under the student's notificationDevices by its stored device
        // id.
        assertTrue(student.getAsJsonObject("notificationDevices").has(SessionStorageKt.retrieveDeviceID(activity)));
    }

    @Test
    public void storedAuthenticationSignsInWithoutTheButton() {
        StandIn.server();
        // Signing in before launch leaves stored authentication, so the screen goes on to the hub
        // and the login button stays gone.
        StandIn.signIn("6201000001");
        OAuthLoginActivity activity = launch();
        assertEquals(MainActivity.class.getName(), awaitNextScreen(activity).getComponent().getClassName());
        assertEquals(View.GONE, activity.findViewById(R.id.tvLogin).getVisibility());
        assertEquals("Version 5.7.2", text(activity, R.id.tvVersion));
    }

    @Test
    public void versionBelowTheMinimumGetsOnlyTheUpdateAlert() {
        JsonObject appVersion = StandIn.server().data().getAsJsonObject("appVersion");
        // Raising the server's versionCode to 573 puts the app below the minimum version; the
        // finally block sets it back to 560 so the other tests are not blocked.
        appVersion.addProperty("versionCode", 573);
        try {
            OAuthLoginActivity activity = launch();
            AlertDialog alert = awaitAlert();
            assertEquals(activity.getString(R.string.general_app_update_warning), shadowOf(alert).getMessage().toString());
            // The alert cannot be cancelled, so its positive button is the only way on: it opens
            // the store page and finishes the screen.
            assertFalse(shadowOf(alert).isCancelable());
            alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertEquals(Uri.parse("market://details?id=whiz.android.dpuplus.prd"), awaitNextScreen(activity).getData());
            assertTrue(activity.isFinishing());
            // The login button never appears while an update is required.
            assertEquals(View.GONE, activity.findViewById(R.id.tvLogin).getVisibility());
        } finally {
            appVersion.addProperty("versionCode", 560);
        }
    }

    @Test
    public void cancelledOrRefusedSignInShowsAnAlertAndTheButtonAgain() throws Exception {
        OAuthLoginActivity activity = launch();
        // A cancelled web screen with no data leads to the login failure message.
        shadowOf(activity).receiveResult(tapLogin(activity), Activity.RESULT_CANCELED, null);
        assertEquals(activity.getString(R.string.login_fail_message), shadowOf(awaitAlert()).getMessage().toString());
        // Clearing the recorded dialogs keeps the next check from seeing the first alert again.
        ShadowAlertDialog.reset();

        // An OK result whose code "used" the server refuses produces an alert titled with status
        // 400; nothing is stored and the button comes back.
        shadowOf(activity).receiveResult(tapLogin(activity), Activity.RESULT_OK, new Intent().setData(Uri.parse(USparkApp.ANDROD_REDIRECT_URL + "?code=used")));
        assertEquals(activity.getString(R.string.general_alertmessage_title, 400), shadowOf(awaitAlert()).getTitle().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvLogin).getVisibility());
        assertNull(SessionStorageKt.retrieveAuthenticationInformation(activity));
    }

    @Test
    public void sessionRefusedAfterRefreshShowsTheAlertThatLogsOut() {
        StandIn.server();
        StandIn.signIn("6201000001");
        AuthenticationInformation authentication = SessionStorageKt.retrieveAuthenticationInformation(RuntimeEnvironment.getApplication());
        // The stored access token is replaced by one the server rejects, so the first request at
        // launch needs a refresh.
        authentication.setAccessToken("expired");
        SessionStorageKt.saveAuthenticationInformation(RuntimeEnvironment.getApplication(), authentication);
        // The device id is read now so it can be compared with the one the server records at
        // logout.
        String deviceId = SessionStorageKt.retrieveDeviceID(RuntimeEnvironment.getApplication());
        // Each new access token is already expired: the refreshed request is refused too.
        JsonObject settings = StandIn.server().data().getAsJsonObject("settings");
        settings.addProperty("accessTokenSeconds", 0);
        try {
            OAuthLoginActivity activity = launch();
            AlertDialog alert = awaitAlert();
            assertEquals(activity.getString(R.string.general_alertmessagae_session_expired), shadowOf(alert).getMessage().toString());
            assertFalse(shadowOf(alert).isCancelable());
            // Confirming the session-expired alert logs out: stored authentication and student are
            // cleared, the login screen is started again and this one finishes.
            alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            assertEquals(OAuthLoginActivity.class.getName(), awaitNextScreen(activity).getComponent().getClassName());
            assertTrue(activity.isFinishing());
            assertNull(SessionStorageKt.retrieveAuthenticationInformation(activity));
            assertNull(SessionStorageKt.retrieveStudent(activity));
            // The logout request runs in the background, so the test waits for lastLogout before
            // reading its deviceId.
            StandIn.await(() -> StandIn.student("6201000001").has("lastLogout"));
            assertEquals(deviceId, StandIn.student("6201000001").getAsJsonObject("lastLogout").get("deviceId").getAsString());
        } finally {
            // Restores 600 so tokens issued in later tests stay valid.
            settings.addProperty("accessTokenSeconds", 600);
        }
    }
}
