package unnamed;

public interface GradeListApi {

    /**
     * The academic record, one entry per semester.
     */
    bqi<ApiResponse> list();
}
