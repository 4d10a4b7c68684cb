package unnamed;

import android.arch.lifecycle.LiveData;

import io.reactivex.functions.Consumer;

public final class UnregisterLiveData extends LiveData<DataWrapper<String>> {

    final NotificationRepositoryImpl repository;
    final String deviceID;
    final String token;

    UnregisterLiveData(NotificationRepositoryImpl repository, String deviceID, String token) {
        this.repository = repository;
        this.deviceID = deviceID;
        this.token = token;
        // The request starts here at construction, not when an observer becomes active, so it runs
        // even if nothing observes.
        this.repository.getRemoteSource().unregister(deviceID, token)
                .subscribe(new Consumer<ApiResponse>() {
                    @Override
                    public void accept(ApiResponse response) {
                        // A response carrying an error is still passed on, body and error alike,
                        // tagged as coming from the network.
                        String body = response.getBody();
                        setValue(new DataWrapper<String>(body, response.getError(),
                                null, false, null, null, DataSource.NETWORK));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A failed request is passed on without data.
                        setValue(new DataWrapper<String>(null, null, null, false, null, throwable, DataSource.NETWORK));
                    }
                });
    }

}
