package whiz.android.dpuplus.presentation.class_detail.class_member;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ComponentFactoryKt;
import whiz.android.dpuplus.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ClassMemberViewModelTest {

    /**
     * Reads the member object through Gson's JSON tree, so the test does not depend on the member
     * type's getters.
     */
    private static String firstInstructor(ClassMemberViewModel viewModel) {
        JsonObject member = new Gson().toJsonTree(viewModel.getMember().getValue()).getAsJsonObject();
        return member.getAsJsonArray("instructors").get(0).getAsJsonObject().get("firstName").getAsString();
    }

    @Test
    public void getShowsTheMembersAndKeepsThemForTenMinutes() {
        JsonObject instructor = StandIn.server().data().getAsJsonArray("sections").get(0).getAsJsonObject()
                .getAsJsonArray("instructors").get(0).getAsJsonObject();
        StandIn.signIn("6201000001");
        ClassMemberViewModel viewModel = new ClassMemberViewModel();
        ComponentFactoryKt.createInjectionComponent(RuntimeEnvironment.getApplication()).inject(viewModel);
        viewModel.get(101, false);
        StandIn.await(() -> viewModel.getMember().getValue() != null);
        JsonObject member = new Gson().toJsonTree(viewModel.getMember().getValue()).getAsJsonObject();
        assertEquals(2, member.getAsJsonArray("students").size());
        assertEquals("Anan", firstInstructor(viewModel));
        assertEquals(false, viewModel.getState().getLoading().getValue());

        instructor.addProperty("firstName", "Somsak");
        viewModel.get(101, false);
        StandIn.await(() -> !viewModel.getState().getLoading().getValue());
        // A non-forced get inside the cache window still shows the old name even though the server
        // changed; only the forced get below reaches the server.
        assertEquals("Anan", firstInstructor(viewModel));
        viewModel.get(101, true);
        StandIn.await(() -> "Somsak".equals(firstInstructor(viewModel)));
    }

    @Test
    public void aClassOfOthersGivesTheError() {
        StandIn.server();
        StandIn.signIn("6201000001");
        ClassMemberViewModel viewModel = new ClassMemberViewModel();
        ComponentFactoryKt.createInjectionComponent(RuntimeEnvironment.getApplication()).inject(viewModel);
        // Section 111 is one this student does not belong to in the seed, so the server answers
        // NOT_CLASS_MEMBER.
        viewModel.get(111, true);
        StandIn.await(() -> viewModel.getClassMemberErrorResponse().getValue() != null);
        assertEquals("NOT_CLASS_MEMBER", viewModel.getClassMemberErrorResponse().getValue().getCode());
        assertNull(viewModel.getMember().getValue());
    }
}
