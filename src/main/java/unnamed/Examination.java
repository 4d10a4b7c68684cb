package unnamed;

import java.io.Serializable;

import whiz.android.dpuplus.data.entity.ExaminationDetail;

/**
 * A course's midterm and final examinations; either may be missing.
 */
public final class Examination implements Serializable {

    private ExaminationDetail midtermExam;

    private ExaminationDetail finalExam;

    public final ExaminationDetail getMidtermExam() {
        return midtermExam;
    }

    public final ExaminationDetail getFinalExam() {
        return finalExam;
    }
}
