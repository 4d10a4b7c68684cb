package unnamed;

public interface ExaminationApi {

    /**
     * Current examinations request, returned as a bqi of ApiResponse.
     */
    bqi<ApiResponse> listCurrentExaminations();
}
