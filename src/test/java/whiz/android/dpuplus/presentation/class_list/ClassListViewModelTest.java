package whiz.android.dpuplus.presentation.class_list;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ComponentFactoryKt;
import whiz.android.dpuplus.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class ClassListViewModelTest {

    @Test
    public void getShowsTheCurrentSemestersClassesOrTheError() {
        StandIn.server();
        StandIn.signIn("6201000001");
        ClassListViewModel viewModel = new ClassListViewModel();
        ComponentFactoryKt.createInjectionComponent(RuntimeEnvironment.getApplication()).inject(viewModel);
        viewModel.get(true);
        // The value is set only after the main looper runs, so await pumps the looper until it
        // appears.
        StandIn.await(() -> viewModel.getCollaborationSemester().getValue() != null);
        JsonObject semester = new Gson().toJsonTree(viewModel.getCollaborationSemester().getValue()).getAsJsonObject();
        assertEquals("CS201", semester.getAsJsonArray("classes").get(0).getAsJsonObject().get("courseCode").getAsString());
        assertEquals(4, semester.getAsJsonArray("classes").size());
        // Loading must be switched off after a successful answer, and the same is checked after
        // the error below.
        assertFalse(viewModel.getState().getLoading().getValue());

        StandIn.server().data().add("semesters", new JsonArray());
        viewModel.get(true);
        StandIn.await(() -> viewModel.getCollaborationErrorResponse().getValue() != null);
        assertEquals("SEMESTER_NOT_FOUND", viewModel.getCollaborationErrorResponse().getValue().getCode());
        assertFalse(viewModel.getState().getLoading().getValue());
    }
}
