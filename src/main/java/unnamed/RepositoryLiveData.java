package unnamed;

import io.reactivex.Single;

import android.arch.lifecycle.LiveData;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * The answer to one repository call: the cached value first when there is one, then the network's
 * answer when fetching is asked for or nothing was cached. A network answer without data carries
 * the ApiResponse's error. The request starts in the constructor, as in the other repositories.
 */
final class RepositoryLiveData<T> extends LiveData<DataWrapper<T>> {

    interface Parser<T> {
        T parse(String json);
    }

    interface Saver<T> {
        void save(T value);
    }

    RepositoryLiveData(T cached, boolean fetch, Function0<Single<ApiResponse>> request, final Parser<T> parser, final Saver<T> saver) {
        if (cached != null) {
            setValue(new DataWrapper<T>(cached, null, null, Boolean.valueOf(true), null, null, DataSource.CACHE, 52, null));
        }
        if (fetch || cached == null) {
            request.invoke().subscribe(apiResponse -> {
                String body = apiResponse.getBody();
                T data = body != null ? parser.parse(body) : null;
                if (data != null && saver != null) {
                    saver.save(data);
                }
                setValue(new DataWrapper<T>(data, apiResponse.getError(), null, Boolean.valueOf(data != null), null, null, DataSource.NETWORK, 52, null));
            }, throwable -> setValue(new DataWrapper<T>(null, null, null, Boolean.valueOf(false), null, throwable, DataSource.NETWORK)));
        }
    }

    /**
     * Asks the network alone, keeping the answer's body as it is.
     */
    static RepositoryLiveData<String> send(Function0<Single<ApiResponse>> request) {
        return new RepositoryLiveData<>(null, true, request, json -> json, null);
    }

    static <T> Parser<T> of(Class<T> classOf) {
        return json -> JsonKt.toObject(json, classOf);
    }

    static <T> Parser<List<T>> listOf(Class<T[]> classOf) {
        return json -> JsonKt.toObjects(json, classOf);
    }
}
