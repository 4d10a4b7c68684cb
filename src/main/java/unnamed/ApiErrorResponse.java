package unnamed;

/**
 * The error body the API server sends with any answer but 200: the status code, a machine-readable
 * code (see ApiErrorCode) and the message in English, Thai and Chinese.
 */
public final class ApiErrorResponse {

    private int statusCode;

    private String code;

    private String messageEn;

    private String messageTh;

    private String messageCn;

    public final int getStatusCode() {
        return statusCode;
    }

    public final String getCode() {
        return code;
    }

    public final String getMessageEn() {
        return messageEn;
    }

    public final String getMessageTh() {
        return messageTh;
    }

    public final String getMessageCn() {
        return messageCn;
    }
}
