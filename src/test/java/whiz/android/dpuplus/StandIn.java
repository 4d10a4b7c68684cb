package whiz.android.dpuplus;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.server.ApiStandIn;
import stubs.server.Seed;
import unnamed.ApiUtilityKt;
import unnamed.AuthenticationInformation;
import unnamed.ContextModule;
import unnamed.DataWrapper;
import unnamed.LocalCacheModule;
import unnamed.LoginApiImpl;
import unnamed.LoginRepositoryImpl;
import unnamed.ProfileRepositoryImpl;
import unnamed.SessionStorageKt;
import unnamed.Student;
import whiz.android.dpuplus.prd.R;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: the API stand-in of stubs/server at the app's own settings, fresh data for each
 * test class, sign-in through the app's repositories, waiting for answers on the main looper, and
 * reading what a screen shows.
 */
public final class StandIn {

    private static ApiStandIn server;
    private static String serverOwner;

    private StandIn() {
    }

    /** The stand-in for the calling test class, started with the seed the first time it asks. */
    public static synchronized ApiStandIn server() {
        String owner = callerClass();
        if (server == null || !owner.equals(serverOwner)) {
            if (server != null) {
                server.stop();
            }
            Context context = RuntimeEnvironment.getApplication();
            try {
                server = ApiStandIn.start(context.getString(R.string.api_base_url), context.getString(R.string.api_key),
                        context.getString(R.string.socket_url), context.getString(R.string.oauth_authorize_url),
                        context.getString(R.string.oauth_token_url), context.getString(R.string.oauth_logout_url), Seed.load());
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            serverOwner = owner;
        }
        return server;
    }

    private static String callerClass() {
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            if (!element.getClassName().equals(StandIn.class.getName())) {
                return element.getClassName();
            }
        }
        return "";
    }

    /** Signs the student in as the sign-in screen does: app login, header, then the profile. */
    public static Student signIn(String studentCode) {
        Context context = RuntimeEnvironment.getApplication();
        String deviceId = SessionStorageKt.retrieveDeviceID(context);
        AuthenticationInformation authentication = value(new LoginRepositoryImpl(context, new LoginApiImpl(context)).login(studentCode, deviceId, ""));
        SessionStorageKt.saveAuthenticationInformation(context, authentication);
        ApiUtilityKt.registerHeader(authentication.getAccessToken());
        ContextModule apis = new ContextModule(context);
        Student student = value(new ProfileRepositoryImpl(context, new LocalCacheModule(context).provideProfileCache(), apis.getProfileApi()).getProfileInformation(false));
        SessionStorageKt.saveStudent(context, student);
        return student;
    }

    /** The first wrapper the LiveData delivers, data and error alike. */
    public static <T> DataWrapper<T> firstWrapper(LiveData<DataWrapper<T>> liveData) {
        final Object[] received = new Object[1];
        liveData.observeForever(new Observer<DataWrapper<T>>() {
            @Override
            public void onChanged(DataWrapper<T> wrapper) {
                if (received[0] == null && wrapper != null) {
                    received[0] = wrapper;
                }
            }
        });
        await(() -> received[0] != null);
        @SuppressWarnings("unchecked")
        DataWrapper<T> wrapper = (DataWrapper<T>) received[0];
        return wrapper;
    }

    /** The data of the first wrapper the LiveData delivers. */
    public static <T> T value(LiveData<DataWrapper<T>> liveData) {
        return firstWrapper(liveData).getData();
    }

    /** The stand-in's live record of the student code. */
    public static JsonObject student(String studentCode) {
        return server().data().getAsJsonObject("students").getAsJsonObject(studentCode);
    }

    /**
     * Puts the seed back into the stand-in's data, for a test class whose tests change it. The
     * tokens keep reading the settings the stand-in started with: a test that changes settings
     * puts them back itself.
     */
    public static void reseed() {
        JsonObject data = server().data();
        Seed.load().entrySet().forEach(entry -> data.add(entry.getKey(), entry.getValue()));
    }

    /** The text of the view with the id on the screen. */
    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The text of the view with the id inside the parent. */
    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The alert that shows next, progress dialogs aside. */
    public static AlertDialog awaitAlert() {
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The intent of the next screen the activity starts. */
    public static Intent awaitNextScreen(Activity activity) {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void await(Callable<Boolean> condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                if (System.currentTimeMillis() > deadline) {
                    throw new AssertionError("timed out waiting");
                }
                Thread.sleep(10);
            }
        } catch (AssertionError | RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
