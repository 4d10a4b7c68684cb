/*
 * Adds one public field, data, of type parameter T, to BaseResponse.
 */
package unnamed;

public final class ResponseWrapper<T> extends BaseResponse {

    public T data;

}
