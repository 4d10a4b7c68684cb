package unnamed;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import whiz.android.dpuplus.presentation.pass_code.PassCodeActivity;
import whiz.android.dpuplus.widget.ProfileHeaderView;

/**
 * Base of the signed-in screens: the stored student, the profile header, a view cache, the
 * user's language, and the app lock that asks for the access code when the app comes back or starts.
 */
public class USparkActivity extends AppCompatActivity {

    /** Set when the app went to the background with an access code set, or started signed in. */
    private static boolean lockPending;

    /** Set while the access code screen is showing. */
    private static boolean lockEnabled;

    /** The screen that started last; when it stops with no other screen started since, the app left the front. */
    private static WeakReference<USparkActivity> frontActivity = new WeakReference<>(null);

    private Student student;

    private HashMap<Integer, View> viewCache;

    public static void setLockPending(boolean pending) {
        lockPending = pending;
    }

    public static void setLockEnabled(boolean enabled) {
        lockEnabled = enabled;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ContextUtilsKt.getContextWrapper(newBase));
    }

    @Override
    protected void onStart() {
        super.onStart();
        frontActivity = new WeakReference<>(this);
        if (lockPending && !lockEnabled && !(this instanceof PassCodeActivity) && isAccessCodeSet()) {
            openPassCode(PassCodeActivity.Companion.getValidatePassCode(), -1);
        }
    }

    /** Opens the access code screen with the behaviour; its answer comes back under the request code (none when -1). */
    protected void openPassCode(String behavior, int requestCode) {
        Intent intent = new Intent(this, PassCodeActivity.class);
        intent.putExtra(PassCodeActivity.Companion.getPassCodeActivityBehaviorKey(), behavior);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (frontActivity.get() == this && !isChangingConfigurations() && isAccessCodeSet()) {
            lockPending = true;
        }
    }

    /** Whether the student has set an access code and it is switched on. */
    protected boolean isAccessCodeSet() {
        UserSetting setting = ContextUtilsKt.retrieveAppSetting(this);
        return setting.getPassCodeEnabled() && setting.getPassCode() != null;
    }

    public Student getStudent() {
        if (student == null) {
            student = SessionStorageKt.retrieveStudent(this);
        }
        return student;
    }

    /**
     * Shows the student and the screen title in the collapsing profile header.
     */
    public void setupHeader(AppBarLayout appBarLayout, final ProfileHeaderView profileView, String title) {
        Student current = getStudent();
        if (current != null) {
            profileView.bind(current, title);
        }
    }

    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
