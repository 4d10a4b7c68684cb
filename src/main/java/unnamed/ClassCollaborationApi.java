package unnamed;

public interface ClassCollaborationApi {

    bqi<ApiResponse> getCollaborationSemester();

    bqi<ApiResponse> listPosts(long classId);

    bqi<ApiResponse> listComments(long postId);
}
