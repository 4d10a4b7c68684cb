/*
 * Local store of the collaboration semester and, for each class id, that class's post list.
 */
package unnamed;

import java.util.List;

public interface ClassCollaborationCache {

    void saveCollaborationSemester(CollaborationSemester collaborationSemester);

    CollaborationSemester getCollaborationSemester();

    void savePosts(long classId, List<PostItem> posts);

    List<PostItem> listPosts(long classId);
}
