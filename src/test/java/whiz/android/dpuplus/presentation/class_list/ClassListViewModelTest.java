package whiz.android.dpuplus.presentation.class_list;

import com.google.gson.Gson;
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
    public void getShowsTheCurrentSemestersClasses() {
        StandIn.server();
        StandIn.signIn("6201000001");
        ClassListViewModel viewModel = new ClassListViewModel();
        ComponentFactoryKt.createInjectionComponent(RuntimeEnvironment.getApplication()).inject(viewModel);
        viewModel.get(true);
        StandIn.await(() -> viewModel.getCollaborationSemester().getValue() != null);
        JsonObject semester = new Gson().toJsonTree(viewModel.getCollaborationSemester().getValue()).getAsJsonObject();
        System.out.println(semester);
        assertEquals(4, semester.getAsJsonArray("classes").size());
        assertFalse(viewModel.getState().getLoading().getValue());
    }
}
