/*
 * Gives the collaboration semester and a class's posts according to network preference, and a
 * post's comments by id only, as observable data.
 */
package unnamed;

import android.arch.lifecycle.LiveData;

import java.util.List;

public interface ClassCollaborationRepository {

    /**
     * The collaboration semester with its classes.
     */
    LiveData<DataWrapper<CollaborationSemester>> get(boolean isNetworkPreferred);

    LiveData<DataWrapper<List<PostItem>>> listPosts(long classId, boolean isNetworkPreferred);

    LiveData<DataWrapper<List<Comment>>> listComments(long postId);
}
