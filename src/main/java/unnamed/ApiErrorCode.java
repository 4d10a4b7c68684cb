package unnamed;

/**
 * Codes of ApiErrorResponse that the app acts on.
 */
public enum ApiErrorCode {
    REFRESH_TOKEN_INVALID("REFRESH_TOKEN_INVALID"),
    REFRESH_TOKEN_EXPIRED("REFRESH_TOKEN_EXPIRED");

    private final String code;

    ApiErrorCode(String code) {
        this.code = code;
    }

    public final String getCode() {
        return code;
    }
}
