/*
 * Robolectric tests of the access code screen and the settings around it: setting, validating,
 * changing and turning off a code, fingerprint unlock, notifications, and the lock shown on return
 * to the app. storeAccessCode() writes an enabled, encrypted code into the local app setting.
 * open() builds PassCodeActivity from a behavior extra or a given intent, and type() taps pad keys
 * found by their digit text. answerThroughEntry() taps an entry on a screen, runs the
 * PassCodeActivity that entry started and hands its result back. The USparkActivity lock flags are
 * static, so unlocked() resets them before each test.
 */
package whiz.android.dpuplus.presentation.pass_code;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadow.api.Shadow;

import unnamed.ContextUtilsKt;
import unnamed.SessionStorageKt;
import unnamed.USparkActivity;
import unnamed.UserSetting;
import whiz.android.dpuplus.StandIn;
import whiz.android.dpuplus.presentation.app_setting.AppSettingActivity;
import whiz.android.dpuplus.presentation.login.OAuthLoginActivity;
import whiz.android.dpuplus.presentation.main.MainActivity;
import whiz.android.dpuplus.prd.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static whiz.android.dpuplus.StandIn.text;

@RunWith(RobolectricTestRunner.class)
public class PassCodeActivityTest {

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private static void storeAccessCode(String code) {
        UserSetting setting = new UserSetting();
        // Only the encrypted form is kept in the setting; storedCode() decrypts it for
        // comparisons.
        setting.setPassCode(ContextUtilsKt.toEncryptedAccessCode(code));
        setting.setPassCodeEnabled(true);
        ContextUtilsKt.saveAppSetting(context(), setting);
    }

    private static PassCodeActivity open(String behavior) {
        // The behavior extra, under the key from the companion object, picks the mode: set,
        // change, validate or terminate.
        return open(new Intent(context(), PassCodeActivity.class).putExtra(PassCodeActivity.Companion.getPassCodeActivityBehaviorKey(), behavior));
    }

    private static PassCodeActivity open(Intent intent) {
        return Robolectric.buildActivity(PassCodeActivity.class, intent).setup().get();
    }

    /** Taps the digit keys of the code on the pad. */
    private static void type(Activity activity, String code) {
        for (char digit : code.toCharArray()) {
            ArrayList<View> keys = new ArrayList<>();
            // findViewsWithText also matches views whose text only contains the digit, ignoring
            // case, so keys.get(0) is a pad key only while the pad comes first in the view tree.
            activity.getWindow().getDecorView().findViewsWithText(keys, String.valueOf(digit), View.FIND_VIEWS_WITH_TEXT);
            keys.get(0).performClick();
        }
    }

    private static String storedCode(UserSetting setting) {
        return ContextUtilsKt.toDecryptedAccessCode(setting.getPassCode());
    }

    /** Taps the screen's entry, types the code into the access code screen it opens and hands the answer back. */
    private static void answerThroughEntry(Activity screen, int entry, String... codes) {
        screen.findViewById(entry).performClick();
        // The intent the entry started is read back and used to build the access code screen, so
        // the result can be matched to this request.
        Intent request = shadowOf(screen).getNextStartedActivity();
        PassCodeActivity passCode = open(request);
        for (String code : codes) {
            type(passCode, code);
        }
        // Passing the result back lets the calling screen handle the answer, for example saving
        // the new setting.
        shadowOf(screen).receiveResult(request, shadowOf(passCode).getResultCode(), shadowOf(passCode).getResultIntent());
    }

    private static JsonObject settingOnTheServer() {
        // The server keeps userSetting as a JSON string, so it is parsed again to read its fields.
        return JsonParser.parseString(StandIn.student("6201000001").get("userSetting").getAsString()).getAsJsonObject();
    }

    @Before
    public void unlocked() {
        // Both flags are static and outlive any one activity, so each test starts with no lock
        // pending and none enabled.
        USparkActivity.setLockPending(false);
        USparkActivity.setLockEnabled(false);
    }

    @Test
    public void codeSetInTheSettingsIsKeptOnTheServerAskedForAtTheNextStartAndTurnedOff() {
        StandIn.server();
        StandIn.signIn("6201000001");
        MainActivity hub = Robolectric.buildActivity(MainActivity.class).setup().get();
        hub.findViewById(R.id.tvMainAppSetting).performClick();
        AppSettingActivity settings = Robolectric.buildActivity(AppSettingActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        // The turn-off entry stays hidden until a code exists.
        assertEquals(View.GONE, settings.findViewById(R.id.tvAppSettingAccessCodeOff).getVisibility());
        // The code is typed twice: once to create it and once to repeat it.
        answerThroughEntry(settings, R.id.tvAppSettingAccessCode, "123456", "123456");
        // Saving happens after the result is handled and is awaited before the code is read.
        StandIn.await(() -> ContextUtilsKt.retrieveAppSetting(context()).getPassCode() != null);
        assertEquals("123456", storedCode(ContextUtilsKt.retrieveAppSetting(context())));
        assertTrue(settingOnTheServer().get("passCodeEnabled").getAsBoolean());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tvAppSettingAccessCodeOff).getVisibility());

        // The next start takes the server's setting and asks for the code once.
        ContextUtilsKt.saveAppSetting(context(), new UserSetting());
        OAuthLoginActivity start = Robolectric.buildActivity(OAuthLoginActivity.class, new Intent(context(), OAuthLoginActivity.class)).setup().get();
        // The hub built from the start screen's intent then starts a validation screen, which is
        // checked for the validate mode.
        MainActivity next = Robolectric.buildActivity(MainActivity.class, StandIn.awaitNextScreen(start)).setup().get();
        PassCodeActivity validate = open(shadowOf(next).getNextStartedActivity());
        assertEquals(PassCodeActivity.Companion.getValidatePassCode(), validate.getIntent().getStringExtra(PassCodeActivity.Companion.getPassCodeActivityBehaviorKey()));
        type(validate, "123456");
        assertTrue(validate.isFinishing());
        // After a correct code, a new hub starts nothing, since no lock is pending any more.
        assertNull(shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getNextStartedActivity());

        // Turning the code off asks for the current code once, then clears it locally and on the
        // server.
        answerThroughEntry(settings, R.id.tvAppSettingAccessCodeOff, "123456");
        StandIn.await(() -> ContextUtilsKt.retrieveAppSetting(context()).getPassCode() == null);
        assertFalse(settingOnTheServer().get("passCodeEnabled").getAsBoolean());
        assertEquals(View.GONE, settings.findViewById(R.id.tvAppSettingAccessCodeOff).getVisibility());
    }

    @Test
    public void notificationsOnRegisterTheDeviceOnTheServerAndOffRemoveIt() {
        StandIn.server();
        StandIn.signIn("6201000001");
        String deviceId = SessionStorageKt.retrieveDeviceID(context());
        AppSettingActivity settings = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        View notifications = settings.findViewById(R.id.swAppSettingNotification);
        // Switching on registers this device id under notificationDevices and sets
        // notificationEnabled in the server setting; both are awaited because the calls run in the
        // background.
        notifications.performClick();
        StandIn.await(() -> StandIn.student("6201000001").getAsJsonObject("notificationDevices").has(deviceId)
                && settingOnTheServer().get("notificationEnabled").getAsBoolean());

        // Switching off removes the device on the server and clears the local flag.
        notifications.performClick();
        StandIn.await(() -> !StandIn.student("6201000001").getAsJsonObject("notificationDevices").has(deviceId)
                && !ContextUtilsKt.retrieveAppSetting(context()).getNotificationEnabled());
    }

    @Test
    public void codeSetTwiceFromTheHubThenUnlocks() {
        StandIn.server();
        StandIn.signIn("6201000001");
        ActivityController<MainActivity> hub = Robolectric.buildActivity(MainActivity.class).setup();
        hub.get().findViewById(R.id.tvMainAccessCode).performClick();
        // The hub starts the screen for a result, and that recorded request is reused to send the
        // answer back.
        ShadowActivity.IntentForResult request = shadowOf(hub.get()).getNextStartedActivityForResult();
        PassCodeActivity set = open(request.intent);
        assertEquals(set.getString(R.string.accesscodescreen_createaccesscode), text(set, R.id.tvPassCodeInstruction));
        type(set, "123456");
        // Six digits finish the first entry and the instruction changes from create to repeat;
        // only a matching second entry finishes the screen.
        assertEquals(set.getString(R.string.accesscodescreen_repeataccesscode), text(set, R.id.tvPassCodeInstruction));
        type(set, "123456");
        assertTrue(set.isFinishing());
        shadowOf(hub.get()).receiveResult(request.intent, shadowOf(set).getResultCode(), shadowOf(set).getResultIntent());
        StandIn.await(() -> ContextUtilsKt.retrieveAppSetting(context()).getPassCode() != null);
        assertEquals("123456", storedCode(ContextUtilsKt.retrieveAppSetting(context())));
        // Once a code exists, the hub's entry is relabelled to change the code.
        assertEquals(hub.get().getString(R.string.main_change_access_code), text(hub.get(), R.id.tvMainAccessCode));

        PassCodeActivity validate = open(PassCodeActivity.Companion.getValidatePassCode());
        type(validate, "123456");
        assertTrue(validate.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(validate).getResultCode());
    }

    @Test
    public void secondEntryThatDiffersWarnsAndChangeAsksForTheCurrentCodeFirst() {
        PassCodeActivity set = open(PassCodeActivity.Companion.getSetPassCode());
        type(set, "123456");
        type(set, "654321");
        // A differing second entry shows the mismatch warning and empties the dots, as ivPinOne
        // shows, while the first entry is kept: one matching repeat then finishes.
        assertEquals(set.getString(R.string.access_code_mismatch), text(set, R.id.tvPasscodeWarningMessage));
        assertEquals(R.drawable.bg_pass_code_dot_unfilled, shadowOf(((ImageView) set.findViewById(R.id.ivPinOne)).getDrawable()).getCreatedFromResId());
        assertFalse(set.isFinishing());
        type(set, "123456");
        assertTrue(set.isFinishing());

        storeAccessCode("123456");
        PassCodeActivity change = open(PassCodeActivity.Companion.getChangePassCode());
        // Change mode checks the current code first: a wrong one shows the incorrect message, and
        // the right one moves on to the create step.
        type(change, "000000");
        assertEquals(change.getString(R.string.app_setting_passcode_instruction_incorrect_access_code), text(change, R.id.tvPassCodeInstruction));
        type(change, "123456");
        assertEquals(change.getString(R.string.accesscodescreen_createaccesscode), text(change, R.id.tvPassCodeInstruction));
        type(change, "24680");
        // Traced: "24680" fills five dots, delete drops the last 0 to leave 2468, and "09"
        // completes 246809; typing 246809 as the repeat then finishes the screen.
        change.findViewById(R.id.ivPassCodeDelete).performClick();
        type(change, "09");
        type(change, "246809");
        assertTrue(change.isFinishing());
        // The new setting comes back in the result intent under "appSetting", with the code
        // encrypted and enabled.
        UserSetting changed = shadowOf(change).getResultIntent().getParcelableExtra("appSetting");
        assertEquals("246809", storedCode(changed));
        assertTrue(changed.getPassCodeEnabled());
    }

    @Test
    public void wrongCodeIsRefusedAndBackIsIgnoredWhileValidatingButTerminateTakesTheRightCode() {
        storeAccessCode("123456");
        PassCodeActivity validate = open(PassCodeActivity.Companion.getValidatePassCode());
        type(validate, "654321");
        assertEquals(validate.getString(R.string.app_setting_passcode_instruction_incorrect_access_code), text(validate, R.id.tvPassCodeInstruction));
        // A wrong code empties every dot, including the sixth.
        assertEquals(R.drawable.bg_pass_code_dot_unfilled, shadowOf(((ImageView) validate.findViewById(R.id.ivPinSix)).getDrawable()).getCreatedFromResId());
        // Back is ignored in validate mode, so the lock cannot be skipped.
        validate.onBackPressed();
        assertFalse(validate.isFinishing());

        // Terminate mode also checks the stored code and returns RESULT_OK when it matches.
        PassCodeActivity terminate = open(PassCodeActivity.Companion.getTerminatePasscode());
        type(terminate, "123456");
        assertTrue(terminate.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(terminate).getResultCode());
    }

    private static ShadowFingerprintManager fingerprints() {
        // The shadow of the system FingerprintManager lets the test set the hardware, the enrolled
        // prints and the outcome.
        return Shadow.extract(context().getSystemService(FingerprintManager.class));
    }

    @Test
    public void enrolledFingerprintUnlocksWhenSwitchedOnInTheSettings() {
        storeAccessCode("123456");
        // The code is stored first, then the settings switch turns fingerprint unlock on.
        Robolectric.buildActivity(AppSettingActivity.class).setup().get().findViewById(R.id.swAppSettingFingerprint).performClick();
        // Hardware and one enrolled fingerprint must be set before validation opens, so that it
        // shows its fingerprint dialog.
        fingerprints().setIsHardwareDetected(true);
        fingerprints().setDefaultFingerprints(1);
        PassCodeActivity validate = open(PassCodeActivity.Companion.getValidatePassCode());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(validate.isFinishing());

        // A successful match alone closes the screen with RESULT_OK, with no digits typed.
        fingerprints().authenticationSucceeds();
        assertTrue(validate.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(validate).getResultCode());
    }

    @Test
    public void leavingTheAppWithACodeSetAsksForItOnReturnButMovingBetweenScreensDoesNot() {
        storeAccessCode("123456");
        // Two hubs stand for moving between screens: first pauses, second resumes, first stops and
        // returns while second is still alive, so no lock is asked.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup().pause();
        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        first.stop();
        second.pause();
        first.restart().start().resume();
        second.stop().destroy();
        // No intent is started, so moving between the app's own screens does not lock.
        assertNull(shadowOf(first.get()).getNextStartedActivity());

        // With second destroyed, stopping and restarting the only remaining screen counts as
        // leaving and returning, so the hub starts validation.
        first.pause().stop();
        first.restart().start().resume();
        Intent lock = shadowOf(first.get()).getNextStartedActivity();
        assertEquals(PassCodeActivity.class.getName(), lock.getComponent().getClassName());
        assertEquals(PassCodeActivity.Companion.getValidatePassCode(), lock.getStringExtra(PassCodeActivity.Companion.getPassCodeActivityBehaviorKey()));
    }
}
