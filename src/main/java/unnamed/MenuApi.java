package unnamed;

public interface MenuApi {

    /**
     * Menu request with no arguments, returned as a bqi of ApiResponse.
     */
    bqi<ApiResponse> get();
}
