package unnamed;

public interface GradeEstimationApi {

    /**
     * The courses whose grades can be estimated.
     */
    bqi<ApiResponse> list();
}
