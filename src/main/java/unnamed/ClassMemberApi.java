package unnamed;

public interface ClassMemberApi {

    /**
     * Class member request for one class id, returned as a bqi of ApiResponse.
     */
    bqi<ApiResponse> get(long classId);
}
