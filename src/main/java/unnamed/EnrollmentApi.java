package unnamed;

public interface EnrollmentApi {

    /**
     * Schedule of the current semester.
     */
    bqi<ApiResponse> getCurrentSchedule();

    /**
     * Schedules of the semesters the student has enrolled in.
     */
    bqi<ApiResponse> list();

    /**
     * Schedule of one semester, given as the semester text the schedules carry (e.g. "1/2019").
     */
    bqi<ApiResponse> get(String semester);
}
