/*
 * Opens the class detail screen under Robolectric and checks that its ClassActivityFragment
 * follows likes and comments made by requests outside the app. call sends raw HTTP requests to the
 * API base URL, and accessToken signs in another student through it. show waits until the fragment
 * has posts and a connected socket. post and likeLine read the fragment's model and the rendered
 * like text.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import io.socket.client.Socket;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import whiz.android.dpuplus.StandIn;
import whiz.android.dpuplus.prd.R;
import whiz.android.dpuplus.presentation.class_detail.ClassDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ClassActivityFragmentTest {

    /** A signed-in call of the stand-in itself, as the student with the access token; the answer's JSON. */
    private static JsonObject call(String method, String path, String accessToken, String body) throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        HttpURLConnection connection = (HttpURLConnection) new URL(context.getString(R.string.api_base_url) + path).openConnection();
        connection.setRequestMethod(method);
        // The API key and a JSON content type go with every request, with or without a body.
        connection.setRequestProperty("x-api-key", context.getString(R.string.api_key));
        connection.setRequestProperty("Content-Type", "application/json");
        if (accessToken != null) {
            // A null token sends the request unsigned, as the sign-in in accessToken does.
            connection.setRequestProperty("Authorization", "bearer " + accessToken);
        }
        if (body != null) {
            // Output is enabled only when there is a body; try-with-resources closes the stream
            // before the response is read.
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws IOException on an error status, so a refused request fails the
        // test instead of returning JSON.
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }

    private static String accessToken(String studentCode) throws IOException {
        // Signs the given student in through call and returns the answer's accessToken field.
        return call("POST", "v1/accounts/login", null, "{\"studentCode\":\"" + studentCode + "\",\"deviceId\":\"other-phone\"}").get("accessToken").getAsString();
    }

    /** The fragment of the class screen for the class, once its posts and its socket are there. */
    private static ClassActivityFragment show(long classId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassDetailActivity.class).putExtra(ClassActivityFragment.CLASS_ID, classId);
        // setup drives the activity through create, start and resume, so the fragment is attached
        // before it is looked up.
        ClassDetailActivity activity = Robolectric.buildActivity(ClassDetailActivity.class, intent).setup().get();
        ClassActivityFragment fragment = (ClassActivityFragment) activity.getSupportFragmentManager().findFragmentById(R.id.flClassActivity);
        // Reads the private socket field by reflection; without waiting for a connection, later
        // events could arrive before the fragment listens.
        StandIn.await(() -> !ClassActivityFragment.getPosts(fragment).isEmpty() && ReflectionHelpers.<Socket>getField(fragment, "socket").connected());
        return fragment;
    }

    private static PostItem post(ClassActivityFragment fragment, long id) {
        for (PostItem post : ClassActivityFragment.getPosts(fragment)) {
            if (post.getId() == id) {
                return post;
            }
        }
        throw new AssertionError("no post " + id);
    }

    private static String likeLine(ClassActivityFragment fragment, int position) {
        RecyclerView rvPost = (RecyclerView) fragment.findCachedView(R.id.rvPost);
        // Reads the like text of the post row at that adapter position in the fragment's
        // RecyclerView.
        return ((TextView) rvPost.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvPostLikeCount)).getText().toString();
    }

    @Test
    public void likeEventsChangeTheCountAndOnlyTheActingStudentsMark() throws Exception {
        StandIn.server();
        StandIn.signIn("6201000001");
        ClassActivityFragment fragment = show(102);
        PostItem post = post(fragment, 1003);
        assertEquals(0, post.getLikeCount());
        assertEquals("0 likes", likeLine(fragment, 0));

        call("POST", "v1/posts/1003/like", accessToken("6201000005"), null);
        // Another student's like must raise the count to 1 and also redraw the first row as 1
        // likes.
        StandIn.await(() -> post.getLikeCount() == 1 && "1 likes".equals(likeLine(fragment, 0)));
        // Another student's like must leave this student's liked mark unset.
        assertFalse(post.isLiked());

        // The app's own access token, so the next like comes from the signed-in student.
        String ownToken = SessionStorageKt.retrieveAuthenticationInformation(RuntimeEnvironment.getApplication()).getAccessToken();
        call("POST", "v1/posts/1003/like", ownToken, null);
        StandIn.await(() -> post.getLikeCount() == 2);
        // Only a like by the signed-in student sets isLiked; removing it clears the mark and
        // brings the count back to 1.
        assertTrue(post.isLiked());
        call("DELETE", "v1/posts/1003/like", ownToken, null);
        StandIn.await(() -> post.getLikeCount() == 1);
        assertFalse(post.isLiked());
    }

    @Test
    public void commentEventsChangeTheCommentCount() throws Exception {
        StandIn.server();
        StandIn.signIn("6201000001");
        ClassActivityFragment fragment = show(101);
        PostItem post = post(fragment, 1001);
        // The starting counts are recorded, so changes are checked relative to them.
        int likes = post.getLikeCount();
        int comments = post.getCommentCount();
        String kanya = accessToken("6201000005");

        // The new comment's id comes from the answer, so the same comment can be deleted.
        long commentId = call("POST", "v1/posts/1001/comments", kanya, "{\"message\":\"Here they are\"}").get("id").getAsLong();
        StandIn.await(() -> post.getCommentCount() == comments + 1);
        call("DELETE", "v1/comments/" + commentId, kanya, null);
        StandIn.await(() -> post.getCommentCount() == comments);
        // Comment events must leave the like count unchanged.
        assertEquals(likes, post.getLikeCount());
    }
}
