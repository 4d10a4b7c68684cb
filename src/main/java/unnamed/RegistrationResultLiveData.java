/*
 * Fetches the registration result from RegistrationRepositoryImpl's remote source as soon as it is
 * constructed. On success, the JSON body is parsed with Gson into a RegistrationResult. On
 * failure, the Throwable is wrapped instead. Either outcome is published through deliver. No cache
 * is involved, so the Boolean argument is always false.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import android.arch.lifecycle.LiveData;
import com.google.gson.GsonBuilder;

import whiz.android.dpuplus.data.entity.RegistrationResult;

public final class RegistrationResultLiveData extends LiveData<DataWrapper<? extends RegistrationResult>> {

    final RegistrationRepositoryImpl repository;

    RegistrationResultLiveData(final RegistrationRepositoryImpl repository) {
        this.repository = repository;

        repository.getRemoteSource().getRegistrationResult()
                .subscribe(new Consumer<ApiResponse>() {
                    @Override
                    public final void accept(ApiResponse apiResponse) {
                        String json = apiResponse.getBody();
                        // Dates are parsed with a pattern that has no fractional seconds or zone.
                        // When the body is null, parsing is skipped entirely and the wrapper
                        // carries a null result alongside apiResponse.getError().
                        RegistrationResult registrationResult = json != null ? new GsonBuilder().registerTypeAdapterFactory(new DateDeserializer()).setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create().fromJson(json, RegistrationResult.class) : null;
                        deliver(RegistrationResultLiveData.this, new DataWrapper<>(registrationResult, apiResponse.getError(), null, Boolean.valueOf(false), null, null, DataSource.NETWORK, 52, null));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        // Uses the shorter DataWrapper constructor: the result and API error are
                        // null, and the Throwable sits in the sixth position.
                        deliver(RegistrationResultLiveData.this, new DataWrapper<>(null, null, null, Boolean.valueOf(false), null, it, DataSource.NETWORK));
                    }
                });
    }

    public static final void deliver(RegistrationResultLiveData liveData, DataWrapper<RegistrationResult> wrapper) {
        liveData.setValue(wrapper);
    }
}
