package unnamed;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * What a repository delivers: the data (or null), the server's error, where it came from, whether
 * the request succeeded, and the time the data was last brought up to date.
 */
public final class DataWrapper<T> {

    private final T data;

    private final ApiErrorResponse error;

    private final Date lastUpdated;

    private final Boolean success;

    private final String message;

    private final Throwable throwable;

    private final DataSource source;

    public DataWrapper(T data, ApiErrorResponse error, Date lastUpdated, Boolean success,
                       String message, Throwable throwable, DataSource source) {
        this.data = data;
        this.error = error;
        this.lastUpdated = lastUpdated;
        this.success = success;
        this.message = message;
        this.throwable = throwable;
        this.source = source;
    }

    /**
     * Kotlin default-argument form: bit i of mask set means argument i takes its default. Only
     * lastUpdated, success, message and throwable have defaults, all null.
     */
    public DataWrapper(T data, ApiErrorResponse error, Date lastUpdated, Boolean success,
                       String message, Throwable throwable, DataSource source, int mask,
                       DefaultConstructorMarker marker) {
        this(data, error,
                (mask & 4) != 0 ? null : lastUpdated,
                (mask & 8) != 0 ? null : success,
                (mask & 16) != 0 ? null : message,
                (mask & 32) != 0 ? null : throwable,
                source);
    }

    public final T getData() {
        return data;
    }

    public final ApiErrorResponse getError() {
        return error;
    }

    public final Date getLastUpdated() {
        return lastUpdated;
    }

    public final Boolean getSuccess() {
        return success;
    }

    public final DataSource getSource() {
        return source;
    }
}
