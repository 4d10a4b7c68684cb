package unnamed;

import kotlin.Metadata;

import whiz.android.dpuplus.data.entity.EnrollmentCourse;
import whiz.android.dpuplus.data.entity.ExaminationDetail;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.sequences.SequencesKt;

@Metadata(mv = {1, 1, 11}, d1 = "\0\u001e\n\0\n\u0002\u0010\u000b\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u001a\n\u0010\0\u001a\u00020\u0001*\u00020\u0002\u001a\u0018\u0010\u0003\u001a\u00020\u0001*\b\u0012\u0004\u0012\u00020\u00050\u00042\u0006\u0010\u0006\u001a\u00020\u0007\u001a\u0016\u0010\b\u001a\b\u0012\u0004\u0012\u00020\u00020\u0004*\b\u0012\u0004\u0012\u00020\u00050\u0004\u001a\u0016\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u00020\u0004*\b\u0012\u0004\u0012\u00020\u00050\u0004\u00a8\u0006\n", d2 = {"hasExamDate", "", "Lwhiz/android/dpuplus/data/entity/ExaminationDetail;", "hasExamination", "", "Lwhiz/android/dpuplus/data/entity/EnrollmentCourse;", "date", "Ljava/util/Date;", "toFinalExaminations", "toMidtermExaminations", "app_release"})
public final class ExaminationListKt {
   public static final boolean hasExamination(List<EnrollmentCourse> $receiver, Date date) {
      bxz.b($receiver, "$receiver");
      bxz.b(date, "date");
      List dateList = (List)(new ArrayList<>());
      Iterable<EnrollmentCourse> courses = $receiver;
      Collection destination = (Collection)(new ArrayList<>());
      Iterator<EnrollmentCourse> courseIterator = courses.iterator();

      while(courseIterator.hasNext()) {
         EnrollmentCourse course = courseIterator.next();
         if(course.getExamination() != null) {
            destination.add(course);
         }
      }

      for(EnrollmentCourse course : (List<EnrollmentCourse>)destination) {
         Examination examination = course.getExamination();
         if((examination != null?examination.getFinalExam():null) != null) {
            dateList.add(course.getExamination().getFinalExam());
         }

         examination = course.getExamination();
         if((examination != null?examination.getMidtermExam():null) != null) {
            dateList.add(course.getExamination().getMidtermExam());
         }
      }

      Iterable details = (Iterable)dateList;
      if(details instanceof Collection && ((Collection)details).isEmpty()) {
         return false;
      }

      Iterator detailIterator = details.iterator();
      while(detailIterator.hasNext()) {
         if(bxz.a(((ExaminationDetail)detailIterator.next()).getExamDate(), date)) {
            return true;
         }
      }

      return false;
   }

   public static final boolean hasExamDate(ExaminationDetail $receiver) {
      bxz.b($receiver, "$receiver");
      if($receiver.getExamDate() != null) {
         Calendar dateCalendar = Calendar.getInstance();
         dateCalendar.setTime($receiver.getExamDate());
         int year = dateCalendar.get(1);
         // Years 1 and 1990 are treated as no date
         if(year != 1 && year != 1990) {
            return true;
         }
      }

      return false;
   }

   public static final List<ExaminationDetail> toMidtermExaminations(List<EnrollmentCourse> $receiver) {
      bxz.b($receiver, "$receiver");
      return SequencesKt.toList(SequencesKt.sortedWith(SequencesKt.map(SequencesKt.filter(CollectionsKt.asSequence((Iterable)$receiver), MidtermFilter.INSTANCE), MidtermMapper.INSTANCE), (Comparator)new Comparator() {
         @Override
         public final int compare(Object first, Object second) {
            return ComparisonsKt.compareValues((Comparable)((ExaminationDetail)first).getExamDate(), (Comparable)((ExaminationDetail)second).getExamDate());
         }
      }));
   }

   public static final List<ExaminationDetail> toFinalExaminations(List<EnrollmentCourse> $receiver) {
      bxz.b($receiver, "$receiver");
      return SequencesKt.toList(SequencesKt.sortedWith(SequencesKt.map(SequencesKt.filter(CollectionsKt.asSequence((Iterable)$receiver), FinalFilter.INSTANCE), FinalMapper.INSTANCE), (Comparator)new Comparator() {
         @Override
         public final int compare(Object first, Object second) {
            return ComparisonsKt.compareValues((Comparable)((ExaminationDetail)first).getExamDate(), (Comparable)((ExaminationDetail)second).getExamDate());
         }
      }));
   }
}
