package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Metadata;

import whiz.android.dpuplus.data.entity.EnrollmentCourse;
import whiz.android.dpuplus.data.entity.ExaminationDetail;

import java.util.Date;
import kotlin.jvm.internal.Lambda;

@Metadata(mv = {1, 1, 11}, d1 = "\0\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004", d2 = {"<anonymous>", "Lwhiz/android/dpuplus/data/entity/ExaminationDetail;", "it", "Lwhiz/android/dpuplus/data/entity/EnrollmentCourse;", "invoke"})
final class FinalMapper extends Lambda<ExaminationDetail> implements Function1<EnrollmentCourse, ExaminationDetail> {
   public static final FinalMapper INSTANCE = new FinalMapper();

   @Override
   public final ExaminationDetail invoke(EnrollmentCourse it) {
      bxz.b(it, "it");
      String courseCode = it.getCourseCode();
      String courseName = it.getCourseName();
      String courseNameCopy = it.getCourseName();
      String section = it.getSection();
      Examination examination = it.getExamination();
      if(examination == null) {
         bxz.a();
      }

      ExaminationDetail finalExam = examination.getFinalExam();
      if(finalExam == null) {
         bxz.a();
      }

      String startTime = finalExam.getStartTime();
      ExaminationDetail detail = it.getExamination().getFinalExam();
      if(detail == null) {
         bxz.a();
      }

      String endTime = detail.getEndTime();
      String room = it.getExamination().getFinalExam().getRoom();
      Date examDate = it.getExamination().getFinalExam().getExamDate();
      return new ExaminationDetail(courseCode, courseName, courseNameCopy, null, section, startTime, endTime, room, examDate, 8, null);
   }

   FinalMapper() {
      super(1);
   }
}
