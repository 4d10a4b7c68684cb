package unnamed;

import kotlin.Metadata;

import android.support.v7.widget.RecyclerView;

import whiz.android.dpuplus.prd.R;

@Metadata(mv = {1, 1, 11}, d1 = "\0\n\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002\u00a8\u0006\u0003", d2 = {"<anonymous>", "", "run", "whiz/android/dpuplus/presentation/class_detail/class_activity/ClassActivityFragment$onPostUnliked$2$1$1$2"})
final class PostUnlikedNotifier implements Runnable {
    final int index;
    final PostUnlikedListener listener;

    PostUnlikedNotifier(int index, PostUnlikedListener listener) {
        this.index = index;
        this.listener = listener;
    }

    @Override
    public final void run() {
        RecyclerView recyclerView = (RecyclerView) this.listener.factory.fragment.findCachedView(R.id.rvPost);
        if (recyclerView != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyItemChanged(this.index);
            }
        }
    }
}
