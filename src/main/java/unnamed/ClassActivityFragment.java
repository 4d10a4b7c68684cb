/*
 * onCreate obtains the view model and injects its repository before any view exists. onViewCreated
 * then wires the list, subscribes to posts, comments and errors for the view's lifetime, requests
 * the posts and finally opens the socket; onDestroyView undoes the socket work. The posts list is
 * the state that the adapter and the post observer share. The listener factories receive the
 * fragment itself, and the static getPosts and getStudent hand out the shared list and the student
 * from a fragment reference.
 */
package unnamed;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import whiz.android.dpuplus.prd.R;
import whiz.android.dpuplus.presentation.class_detail.class_activity.ClassActivityViewModel;

/**
 * A class's posts, given by the "classId" argument, with their like and comment counts; tapping a
 * post lists its comments. While the view is shown the socket's like and comment events update
 * the counts in place.
 */
public class ClassActivityFragment extends SparkFragment {
    /**
     * Argument key for the class id read in onViewCreated. The fragment needs arguments set, since
     * getArguments() is dereferenced directly, and a missing key makes getLong yield 0.
     */
    public static final String CLASS_ID = "classId";

    /**
     * Socket event names; each is registered with one listener below and removed under the same
     * name.
     */
    static final String EVENT_POST_LIKED = "postLiked";
    static final String EVENT_POST_UNLIKED = "postUnliked";
    static final String EVENT_COMMENT_ADDED = "commentAdded";
    static final String EVENT_COMMENT_DELETED = "commentDeleted";

    /**
     * Changed in place and never replaced, because the adapter indexes this same instance and
     * getPosts hands it out.
     */
    private final List<PostItem> posts = new ArrayList<>();
    /**
     * Each listener is built once per fragment and kept in a field, so off in onDestroyView
     * removes exactly the objects that on registered; a freshly built listener would not match.
     */
    private final Emitter.Listener onPostLiked = new PostLikedListenerFactory(this).createListener();
    private final Emitter.Listener onPostUnliked = new PostUnlikedListenerFactory(this).createListener();
    private final Emitter.Listener onCommentAdded = new CommentAddedListenerFactory(this).createListener();
    private final Emitter.Listener onCommentDeleted = new CommentDeletedListenerFactory(this).createListener();
    /**
     * Set in onCreate; every later method assumes it is non-null and already injected.
     */
    private ClassActivityViewModel viewModel;
    /**
     * Null whenever no connection is held: before onViewCreated, after onDestroyView, or when the
     * provider returned none.
     */
    private Socket socket;

    /**
     * Returns the live list itself, not a copy, so changes made through it appear in the adapter
     * at the next notify.
     */
    public static List<PostItem> getPosts(ClassActivityFragment fragment) {
        return fragment.posts;
    }

    public static Student getStudent(ClassActivityFragment fragment) {
        return fragment.getStudent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(ClassActivityViewModel.class);
        // Injection happens here, before onViewCreated asks the view model for posts, so its
        // repository field is set by then.
        ComponentFactoryKt.createInjectionComponent(getContext()).inject(viewModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_class_activity, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final RecyclerView rvPost = (RecyclerView) view.findViewById(R.id.rvPost);
        rvPost.setLayoutManager(new LinearLayoutManager(getContext()));
        rvPost.setAdapter(new PostAdapter());

        // Observed with the view's lifecycle owner, so a recreated view does not inherit observers
        // bound to the old one.
        viewModel.getPosts().observe(getViewLifecycleOwner(), new Observer<List<PostItem>>() {
            @Override
            public void onChanged(List<PostItem> items) {
                // Clear then addAll keeps the same list instance; a full notifyDataSetChanged is
                // needed because no per-item changes are computed.
                posts.clear();
                posts.addAll(items);
                rvPost.getAdapter().notifyDataSetChanged();
            }
        });
        viewModel.getComments().observe(getViewLifecycleOwner(), new Observer<List<Comment>>() {
            @Override
            public void onChanged(List<Comment> comments) {
                showComments(comments);
            }
        });
        viewModel.getErrorResponse().observe(getViewLifecycleOwner(), new Observer<ApiErrorResponse>() {
            @Override
            public void onChanged(ApiErrorResponse error) {
                // A null value means there is no error to show.
                if (error != null) {
                    // The dismissal callback does nothing; Unit.INSTANCE is what a Kotlin function
                    // returning Unit expects from Java.
                    AlertUtilityKt.showApiResponseAlert(getContext(), error, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            return Unit.INSTANCE;
                        }
                    });
                }
            }
        });
        // true prefers the network over the cached posts for the class given by the CLASS_ID
        // argument.
        viewModel.listPosts(getArguments().getLong(CLASS_ID), true);

        // A new socket is made each time the view is created and is matched by the disconnect in
        // onDestroyView. The provider may return null, in which case the counts get no live
        // updates.
        socket = SocketProvider.instance.createSocket();
        if (socket != null) {
            // Listeners are attached before connect, so an event arriving right after the
            // connection opens still has a handler.
            socket.on(EVENT_POST_LIKED, onPostLiked);
            socket.on(EVENT_POST_UNLIKED, onPostUnliked);
            socket.on(EVENT_COMMENT_ADDED, onCommentAdded);
            socket.on(EVENT_COMMENT_DELETED, onCommentDeleted);
            socket.connect();
        }
    }

    @Override
    public void onDestroyView() {
        // Listeners come off before disconnecting, and the field is then nulled so that a repeated
        // call does nothing.
        if (socket != null) {
            socket.off(EVENT_POST_LIKED, onPostLiked);
            socket.off(EVENT_POST_UNLIKED, onPostUnliked);
            socket.off(EVENT_COMMENT_ADDED, onCommentAdded);
            socket.off(EVENT_COMMENT_DELETED, onCommentDeleted);
            socket.disconnect();
            socket = null;
        }
        super.onDestroyView();
    }

    /**
     * Each comment becomes one line of the form "owner: message"; an empty list gives a dialog
     * with no items.
     */
    private void showComments(List<Comment> comments) {
        String[] lines = new String[comments.size()];
        for (int i = 0; i < lines.length; i++) {
            Comment comment = comments.get(i);
            lines[i] = comment.getOwnerName() + ": " + comment.getMessage();
        }
        // The items carry no click listener; the list is only for reading.
        new AlertDialog.Builder(getContext()).setItems(lines, null).show();
    }

    /**
     * Holds the three views of a post row, so binding does not search the layout again.
     */
    private final class PostViewHolder extends RecyclerView.ViewHolder {
        final TextView tvPostMessage;
        final TextView tvPostLikeCount;
        final TextView tvPostCommentCount;

        PostViewHolder(View itemView) {
            super(itemView);
            tvPostMessage = (TextView) itemView.findViewById(R.id.tvPostMessage);
            tvPostLikeCount = (TextView) itemView.findViewById(R.id.tvPostLikeCount);
            tvPostCommentCount = (TextView) itemView.findViewById(R.id.tvPostCommentCount);
        }
    }

    private final class PostAdapter extends RecyclerView.Adapter<PostViewHolder> {
        @Override
        public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PostViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post, parent, false));
        }

        @Override
        public void onBindViewHolder(PostViewHolder holder, int position) {
            // position indexes the shared posts list, so getItemCount must keep matching its size.
            final PostItem post = posts.get(position);
            holder.tvPostMessage.setText(post.getMessage());
            holder.tvPostLikeCount.setText(getString(R.string.classes_post_likes, post.getLikeCount()));
            // The student's own liked posts show their count in the app colour.
            holder.tvPostLikeCount.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                    post.isLiked() ? R.color.uPrimary : R.color.classesPostNotLikedColor));
            holder.tvPostCommentCount.setText(getString(R.string.classes_post_comments, post.getCommentCount()));
            // A new click listener is set on every bind, capturing this row's post, so a recycled
            // view asks for the comments of the post it now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The answer arrives through the comments observer, which opens the dialog.
                    viewModel.listComments(post.getId());
                }
            });
        }

        @Override
        public int getItemCount() {
            // Read from the shared list each time, so it follows every clear and addAll.
            return posts.size();
        }
    }
}
