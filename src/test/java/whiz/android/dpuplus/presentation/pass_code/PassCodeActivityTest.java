package whiz.android.dpuplus.presentation.pass_code;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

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
import unnamed.USparkActivity;
import unnamed.UserSetting;
import whiz.android.dpuplus.USparkApp;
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
        setting.setPassCode(ContextUtilsKt.toEncryptedAccessCode(code));
        setting.setPassCodeEnabled(true);
        ContextUtilsKt.saveAppSetting(context(), setting);
    }

    private static PassCodeActivity open(String behavior) {
        return open(new Intent(context(), PassCodeActivity.class).putExtra(PassCodeActivity.Companion.getPassCodeActivityBehaviorKey(), behavior));
    }

    private static PassCodeActivity open(Intent intent) {
        return Robolectric.buildActivity(PassCodeActivity.class, intent).setup().get();
    }

    /** Taps the digit keys of the code on the pad. */
    private static void type(Activity activity, String code) {
        for (char digit : code.toCharArray()) {
            ArrayList<View> keys = new ArrayList<>();
            activity.getWindow().getDecorView().findViewsWithText(keys, String.valueOf(digit), View.FIND_VIEWS_WITH_TEXT);
            keys.get(0).performClick();
        }
    }

    private static String storedCode(UserSetting setting) {
        return ContextUtilsKt.toDecryptedAccessCode(setting.getPassCode());
    }

    @Test
    public void codeSetTwiceFromTheHubThenUnlocks() {
        ActivityController<MainActivity> hub = Robolectric.buildActivity(MainActivity.class).setup();
        hub.get().findViewById(R.id.tvMainAccessCode).performClick();
        ShadowActivity.IntentForResult request = shadowOf(hub.get()).getNextStartedActivityForResult();
        PassCodeActivity set = open(request.intent);
        assertEquals(set.getString(R.string.accesscodescreen_createaccesscode), text(set, R.id.tvPassCodeInstruction));
        type(set, "123456");
        assertEquals(set.getString(R.string.accesscodescreen_repeataccesscode), text(set, R.id.tvPassCodeInstruction));
        type(set, "123456");
        assertTrue(set.isFinishing());
        shadowOf(hub.get()).receiveResult(request.intent, shadowOf(set).getResultCode(), shadowOf(set).getResultIntent());
        assertEquals("123456", storedCode(ContextUtilsKt.retrieveAppSetting(context())));
        hub.pause().resume();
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
        assertEquals(set.getString(R.string.access_code_mismatch), text(set, R.id.tvPasscodeWarningMessage));
        assertEquals(R.drawable.bg_pass_code_dot_unfilled, shadowOf(((ImageView) set.findViewById(R.id.ivPinOne)).getDrawable()).getCreatedFromResId());
        assertFalse(set.isFinishing());
        type(set, "123456");
        assertTrue(set.isFinishing());

        storeAccessCode("123456");
        PassCodeActivity change = open(PassCodeActivity.Companion.getChangePassCode());
        type(change, "000000");
        assertEquals(change.getString(R.string.app_setting_passcode_instruction_incorrect_access_code), text(change, R.id.tvPassCodeInstruction));
        type(change, "123456");
        assertEquals(change.getString(R.string.accesscodescreen_createaccesscode), text(change, R.id.tvPassCodeInstruction));
        type(change, "24680");
        change.findViewById(R.id.ivPassCodeDelete).performClick();
        type(change, "09");
        type(change, "246809");
        assertTrue(change.isFinishing());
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
        assertEquals(R.drawable.bg_pass_code_dot_unfilled, shadowOf(((ImageView) validate.findViewById(R.id.ivPinSix)).getDrawable()).getCreatedFromResId());
        validate.onBackPressed();
        assertFalse(validate.isFinishing());

        PassCodeActivity terminate = open(PassCodeActivity.Companion.getTerminatePasscode());
        type(terminate, "123456");
        assertTrue(terminate.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(terminate).getResultCode());
    }

    private static ShadowFingerprintManager fingerprints() {
        return Shadow.extract(context().getSystemService(FingerprintManager.class));
    }

    @Test
    public void enrolledFingerprintUnlocksWhenEnabled() {
        storeAccessCode("123456");
        context().getSharedPreferences(USparkApp.Companion.getFingerprintPreferencesName(), 0).edit().putBoolean("fingerprint", true).commit();
        fingerprints().setIsHardwareDetected(true);
        fingerprints().setDefaultFingerprints(1);
        PassCodeActivity validate = open(PassCodeActivity.Companion.getValidatePassCode());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(validate.isFinishing());

        fingerprints().authenticationSucceeds();
        assertTrue(validate.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(validate).getResultCode());
    }

    @Test
    public void leavingTheAppWithACodeSetAsksForItOnReturnButMovingBetweenScreensDoesNot() {
        storeAccessCode("123456");
        USparkActivity.setLockEnabled(false);
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup().pause();
        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        first.stop();
        second.pause();
        first.restart().start().resume();
        second.stop().destroy();
        assertNull(shadowOf(first.get()).getNextStartedActivity());

        first.pause().stop();
        first.restart().start().resume();
        Intent lock = shadowOf(first.get()).getNextStartedActivity();
        assertEquals(PassCodeActivity.class.getName(), lock.getComponent().getClassName());
        assertEquals(PassCodeActivity.Companion.getValidatePassCode(), lock.getStringExtra(PassCodeActivity.Companion.getPassCodeActivityBehaviorKey()));
    }
}
