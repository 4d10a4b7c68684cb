package whiz.android.dpuplus;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.os.Looper;

import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;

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
 * test class, sign-in through the app's repositories, and waiting for answers on the main looper.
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

    /** The data of the first wrapper the LiveData delivers. */
    public static <T> T value(LiveData<DataWrapper<T>> liveData) {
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
        return wrapper.getData();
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
