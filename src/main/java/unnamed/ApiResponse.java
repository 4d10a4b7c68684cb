package unnamed;

/**
 * A server answer as the API layer hands it on: the raw JSON body of a 200 answer, the HTTP status
 * code, and the parsed error body of any other answer.
 */
public final class ApiResponse {

    private final String body;

    private final int statusCode;

    private final ApiErrorResponse error;

    public ApiResponse(String body, int statusCode, ApiErrorResponse error) {
        this.body = body;
        this.statusCode = statusCode;
        this.error = error;
    }

    public final String getBody() {
        return body;
    }

    public final int getStatusCode() {
        return statusCode;
    }

    public final ApiErrorResponse getError() {
        return error;
    }
}
