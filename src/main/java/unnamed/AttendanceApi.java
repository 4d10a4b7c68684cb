package unnamed;

/**
 * Attendance request for one id, returned as a bqi of ApiResponse.
 */
public interface AttendanceApi {

    bqi<ApiResponse> get(long id);
}
