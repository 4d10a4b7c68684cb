package unnamed;

import kotlin.Metadata;

import java.util.Iterator;

import org.json.JSONObject;

import android.support.v4.app.FragmentActivity;
import io.socket.emitter.Emitter;
import kotlin.collections.ArraysKt;

@Metadata(mv = {1, 1, 11}, d1 = "\0\u0014\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u0011\n\u0002\u0010\0\n\u0002\b\u0003\u0010\0\u001a\u00020\u00012,\u0010\u0002\u001a(\u0012\f\u0012\n \u0005*\u0004\u0018\u00010\u00040\u0004 \u0005*\u0014\u0012\u000e\b\u0001\u0012\n \u0005*\u0004\u0018\u00010\u00040\u0004\u0018\u00010\u00030\u0003H\n\u00a2\u0006\u0004\b\u0006\u0010\u0007", d2 = {"<anonymous>", "", "it", "", "", "kotlin.jvm.PlatformType", "call", "([Ljava/lang/Object;)V"})
final class PostUnlikedListener implements Emitter.Listener {
    final PostUnlikedListenerFactory factory;

    PostUnlikedListener(PostUnlikedListenerFactory factory) {
        this.factory = factory;
    }

    @Override
    public final void call(Object... args) {
        try {
            bxz.a(args, "it");
            Object first = ArraysKt.getOrNull(args, 0);
            if (!(first instanceof JSONObject)) {
                first = null;
            }
            JSONObject json = (JSONObject) first;
            if (json != null) {
                String userId = json.getString("userId");
                long postId = json.getLong("postId");
                int likeCount = json.getInt("likeCounts");
                boolean isLike = json.getBoolean("isLike");
                Iterator it = ClassActivityFragment.getPosts(this.factory.fragment).iterator();
                int index = 0;
                while (true) {
                    if (!it.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (((PostItem) it.next()).getId() == postId) {
                        break;
                    }
                    index++;
                }
                if (index > -1) {
                    PostItem postItem = (PostItem) ClassActivityFragment.getPosts(this.factory.fragment).get(index);
                    postItem.setLikeCount(likeCount);
                    Student student = ClassActivityFragment.getStudent(this.factory.fragment);
                    // only the acting user's own like state follows the event
                    postItem.setLiked(bxz.a(student != null ? (Object) student.getUserId() : (Object) null, (Object) userId) ? isLike : postItem.isLiked());
                    FragmentActivity hostActivity = this.factory.fragment.getActivity();
                    if (hostActivity != null) {
                        hostActivity.runOnUiThread(new PostUnlikedNotifier(index, this));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
