package unnamed;

/**
 * A course of the grade estimation: its credits and the grade letter estimated for it, with that
 * grade's weight. The grade strip changes the grade and the weight in place.
 */
public final class GradeEstimation {

    private String courseCode;

    private String courseName;

    private int credits;

    private String grade;

    private double weight;

    public final String getCourseCode() {
        return courseCode;
    }

    public final String getCourseName() {
        return courseName;
    }

    public final int getCredits() {
        return credits;
    }

    public final String getGrade() {
        return grade;
    }

    public final void setGrade(String grade) {
        this.grade = grade;
    }

    public final double getWeight() {
        return weight;
    }

    public final void setWeight(double weight) {
        this.weight = weight;
    }
}
