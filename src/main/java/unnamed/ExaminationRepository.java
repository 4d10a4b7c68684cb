package unnamed;

import android.arch.lifecycle.LiveData;

import java.util.List;

import whiz.android.dpuplus.data.entity.EnrollmentCourse;

public interface ExaminationRepository {

    /**
     * The courses of the current semester with their examinations.
     */
    LiveData<DataWrapper<List<EnrollmentCourse>>> listCurrentExaminations(boolean isNetworkPreferred);
}
