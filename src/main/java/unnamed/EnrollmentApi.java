package unnamed;

import io.reactivex.Single;

public interface EnrollmentApi {

    /**
     * Schedule of the current semester.
     */
    Single<ApiResponse> getCurrentSchedule();

    /**
     * Schedules of the semesters the student has enrolled in.
     */
    Single<ApiResponse> list();

    /**
     * Schedule of one semester, given as the semester text the schedules carry (e.g. "1/2019").
     */
    Single<ApiResponse> get(String semester);
}
