package unnamed;

public interface RegistrationApi {

    /**
     * Registration result request, returned as a bqi of ApiResponse.
     */
    bqi<ApiResponse> getRegistrationResult();
}
