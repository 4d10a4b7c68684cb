package unnamed;

import android.arch.lifecycle.LiveData;

import java.util.List;

import whiz.android.dpuplus.data.entity.EnrollmentSemester;

public interface EnrollmentRepository {

    /**
     * The current semester: the cached one first when present, then the network's when preferred
     * or when nothing is cached.
     */
    LiveData<DataWrapper<EnrollmentSemester>> get(boolean isNetworkPreferred);

    /**
     * The enrolled semesters, the current one first; from the cache alone when preferred and
     * present.
     */
    LiveData<DataWrapper<List<EnrollmentSemester>>> getSemesters(boolean isCachePreferred);

    LiveData<DataWrapper<EnrollmentSemester>> getEnrollmentSemester(String semester, boolean isCachePreferred);
}
