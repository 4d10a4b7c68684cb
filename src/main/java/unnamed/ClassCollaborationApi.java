/*
 * Remote calls for the collaboration semester, a class's posts and a post's comments.
 */
package unnamed;

import io.reactivex.Single;

public interface ClassCollaborationApi {

    Single<ApiResponse> getCollaborationSemester();

    Single<ApiResponse> listPosts(long classId);

    Single<ApiResponse> listComments(long postId);
}
