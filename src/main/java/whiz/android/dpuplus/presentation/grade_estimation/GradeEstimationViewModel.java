/*
 * Keeps a working list of courses and recomputes a credit-weighted grade estimate whenever that
 * list changes. get copies each answer that has data into the list, estimates, and then publishes
 * the whole wrapper. selectGrade swaps in an edited course by course code and estimates again.
 * estimate reads only this list, so selectGrade affects only courses that are already loaded.
 */
package whiz.android.dpuplus.presentation.grade_estimation;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.DataWrapper;
import unnamed.GradeEstimation;
import unnamed.GradeEstimationRepository;

public final class GradeEstimationViewModel extends ViewModel {
    public GradeEstimationRepository gradeEstimationRepository;

    private final MutableLiveData<DataWrapper<List<GradeEstimation>>> gradeEstimations = new MutableLiveData<>();

    private final MutableLiveData<Double> estimatedGrade = new MutableLiveData<>();

    private final List<GradeEstimation> courses = new ArrayList<>();

    public final MutableLiveData<DataWrapper<List<GradeEstimation>>> getGradeEstimations() {
        return gradeEstimations;
    }

    public final MutableLiveData<Double> getEstimatedGrade() {
        return estimatedGrade;
    }

    public final void get(boolean isNetworkPreferred) {
        gradeEstimationRepository.list(isNetworkPreferred).observeForever(new Observer<DataWrapper<List<GradeEstimation>>>() {
            @Override
            public void onChanged(DataWrapper<List<GradeEstimation>> wrapper) {
                List<GradeEstimation> list = wrapper != null ? wrapper.getData() : null;
                if (list != null) {
                    courses.clear();
                    courses.addAll(list);
                    estimate();
                }
                // Answers without data leave the previous list and estimate as they were, but they
                // are still published, so observers also see failures.
                gradeEstimations.setValue(wrapper);
            }
        });
    }

    /**
     * Takes a course with its newly picked grade and estimates the grade average again.
     */
    public final void selectGrade(GradeEstimation course) {
        for (int i = 0; i < courses.size(); i++) {
            // Every course with the same code is replaced, not only the first. A code with no
            // match changes nothing, but the estimate still runs.
            if (Objects.equals(courses.get(i).getCourseCode(), course.getCourseCode())) {
                courses.set(i, course);
            }
        }
        estimate();
    }

    /**
     * The credit-weighted average of the courses' grade weights; 0 without credits.
     */
    private void estimate() {
        double points = 0;
        double credits = 0;
        for (GradeEstimation course : courses) {
            // Example: weights 4.0 and 3.0 on 3 and 1 credits give (12 + 3) / 4 = 3.75.
            points += course.getWeight() * course.getCredits();
            credits += course.getCredits();
        }
        estimatedGrade.setValue(credits > 0 ? points / credits : 0.0);
    }
}
