package unnamed;

/**
 * Common base of the typed response carriers such as ResponseWrapper.
 */
public class BaseResponse {
}
