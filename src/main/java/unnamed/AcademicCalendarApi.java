package unnamed;

public interface AcademicCalendarApi {

    bqi<ApiResponse> get();

    bqi<ApiResponse> listCurrentEvents();
}
