/*
 * Loads the student profile, either from the local cache or from the network. The decision is made
 * once, in the constructor. A network result that parses to a student is written back to the cache
 * before being published. The cache state read at construction is also reported with each network
 * outcome. ProfileRepositoryImpl creates one instance per request and supplies both sources
 * through its getters.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import android.arch.lifecycle.LiveData;
import com.google.gson.GsonBuilder;

public final class ProfileInformationLiveData extends LiveData<DataWrapper<? extends Student>> {

    final ProfileRepositoryImpl repository;
    final boolean isCachePreferred;

    ProfileInformationLiveData(final ProfileRepositoryImpl repository, final boolean isCachePreferred) {
        this.repository = repository;
        this.isCachePreferred = isCachePreferred;

        // Serve the cached profile when preferred and present, otherwise fetch it from the network
        final Student cachedStudent = repository.getLocalSource().get();
        // The cache is read before this check, so when isCachePreferred is false an existing
        // cached profile is skipped here but still reflected in the Boolean sent with the network
        // result.
        if (isCachePreferred && cachedStudent != null) {
            // This is set synchronously inside the constructor, so the value is already held when
            // the first observer attaches, and no network call is made on this path.
            setValue(new DataWrapper<>(cachedStudent, null, null, null, null, null, DataSource.CACHE, 60, null));
        } else {
            repository.getRemoteSource().getProfileInformation().subscribe(new Consumer<ApiResponse>() {
                @Override
                public final void accept(ApiResponse apiResponse) {
                    String json = apiResponse.getBody();
                    Student student = json != null ? new GsonBuilder()
                            .registerTypeAdapterFactory(new DateDeserializer())
                            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                            .create()
                            .fromJson(json, Student.class) : null;
                    if (student != null) {
                        // Only a successfully parsed profile replaces the cache, and it is saved
                        // before observers are notified. A later cache-preferred request will
                        // therefore return this student.
                        repository.getLocalSource().save(student);
                    }

                    DataWrapper<Student> wrapper;
                    // The Boolean argument is true only if the local source returned a student at
                    // construction. For example, an empty cache yields false.
                    deliver(ProfileInformationLiveData.this, wrapper = new DataWrapper<>(student, apiResponse.getError(), null, Boolean.valueOf(cachedStudent != null), null, null, DataSource.NETWORK, 52, null));
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable it) {
                    deliver(ProfileInformationLiveData.this, new DataWrapper<>(null, null, null, Boolean.valueOf(cachedStudent != null), null, it, DataSource.NETWORK));
                }
            });
        }
    }

    public static final void deliver(ProfileInformationLiveData liveData, DataWrapper<Student> wrapper) {
        liveData.setValue(wrapper);
    }
}
