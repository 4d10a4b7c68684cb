/*
 * Forwards each repository answer, wrapper and all, into one live data. Observers deal with the
 * data and the errors themselves.
 */
package whiz.android.dpuplus.presentation.grade_list;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;

import java.util.List;

import unnamed.AcademicRecordSemester;
import unnamed.DataWrapper;
import unnamed.GradeListRepository;

public final class AcademicRecordSemesterViewModel extends ViewModel {
    public GradeListRepository gradeListRepository;

    private final MutableLiveData<DataWrapper<List<AcademicRecordSemester>>> academicRecord = new MutableLiveData<>();

    public final MutableLiveData<DataWrapper<List<AcademicRecordSemester>>> getAcademicRecord() {
        return academicRecord;
    }

    /**
     * Passes on every answer of the repository: the cached record first when there is one, then
     * the network's.
     */
    public final void get(boolean isNetworkPreferred) {
        gradeListRepository.list(isNetworkPreferred).observeForever(new Observer<DataWrapper<List<AcademicRecordSemester>>>() {
            @Override
            public void onChanged(DataWrapper<List<AcademicRecordSemester>> wrapper) {
                // Null wrappers are forwarded too. No loading flag or separate error is set here.
                academicRecord.setValue(wrapper);
            }
        });
    }
}
