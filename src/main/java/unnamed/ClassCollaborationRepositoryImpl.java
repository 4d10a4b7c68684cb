/*
 * Builds each class activity result as a RepositoryLiveData over ClassCollaborationCache and
 * ClassCollaborationApi. Each call reads the cache at once while building. It wraps the network
 * call in a lambda so nothing is requested here, passes a converter for the expected type (an
 * array class for lists), and passes the cache's matching save method.
 */
package unnamed;

import android.arch.lifecycle.LiveData;
import android.content.Context;

import java.util.List;

public final class ClassCollaborationRepositoryImpl implements ClassCollaborationRepository {

    private final Context context;
    private final ClassCollaborationCache localSource;
    private final ClassCollaborationApi remoteSource;

    public ClassCollaborationRepositoryImpl(Context context, ClassCollaborationCache localSource, ClassCollaborationApi remoteSource) {
        bxz.b(context, "context");
        bxz.b(localSource, "localSource");
        bxz.b(remoteSource, "remoteSource");
        this.context = context;
        this.localSource = localSource;
        this.remoteSource = remoteSource;
    }

    @Override
    public LiveData<DataWrapper<CollaborationSemester>> get(boolean isNetworkPreferred) {
        return new RepositoryLiveData<>(localSource.getCollaborationSemester(), isNetworkPreferred, remoteSource::getCollaborationSemester, RepositoryLiveData.of(CollaborationSemester.class), localSource::saveCollaborationSemester);
    }

    @Override
    public LiveData<DataWrapper<List<PostItem>>> listPosts(long classId, boolean isNetworkPreferred) {
        // Both lambdas capture classId, so a value handed to the saver is stored for the same
        // class the cache read used; class 7's posts stay under class 7.
        return new RepositoryLiveData<>(localSource.listPosts(classId), isNetworkPreferred, () -> remoteSource.listPosts(classId), RepositoryLiveData.listOf(PostItem[].class), value -> localSource.savePosts(classId, value));
    }

    @Override
    public LiveData<DataWrapper<List<Comment>>> listComments(long postId) {
        // Comments get no cached value, no saver and a network flag of true, so localSource is
        // neither read nor written for them.
        return new RepositoryLiveData<>(null, true, () -> remoteSource.listComments(postId), RepositoryLiveData.listOf(Comment[].class), null);
    }
}
