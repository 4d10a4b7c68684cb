package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import kotlin.Metadata;

import whiz.android.dpuplus.data.entity.EnrollmentCourse;
import whiz.android.dpuplus.data.entity.ExaminationDetail;

@Metadata(mv = {1, 1, 11}, d1 = "\0\u000e\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004", d2 = {"<anonymous>", "", "it", "Lwhiz/android/dpuplus/data/entity/EnrollmentCourse;", "invoke"})
final class MidtermFilter extends Lambda implements Function1 {
   public static final MidtermFilter INSTANCE = new MidtermFilter();

   public final boolean a(EnrollmentCourse it) {
      bxz.b(it, "it");
      Examination examination = it.getExamination();
      if(examination != null) {
         ExaminationDetail detail = examination.getMidtermExam();
         if(detail != null && ExaminationListKt.hasExamDate(detail)) {
            return true;
         }
      }
      return false;
   }

   MidtermFilter() {
      super(1);
   }

   @Override
   public Object invoke(Object item) {
      return a((EnrollmentCourse)item);
   }
}
