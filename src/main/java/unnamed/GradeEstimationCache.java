/*
 * Local store for the grade estimation course list, saved and read back whole.
 */
package unnamed;

import java.util.List;

public interface GradeEstimationCache {

    void save(List<GradeEstimation> gradeEstimations);

    List<GradeEstimation> list();
}
