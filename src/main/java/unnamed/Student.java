/*
 * Holds the profile fields as private values with getters and no setters, so nothing in this class
 * changes them after they are filled. The only logic is isHighSchool, which derives the school
 * level from the level text. Every other getter returns its field unchanged, and levelNumber and
 * academicYear are primitives that can never be null.
 */
package unnamed;

import java.util.Date;

/**
 * The signed-in student's profile, as v1/students/me returns it.
 */
public final class Student {

    /** The level of a high school student; other levels are those of the university. */
    private static final String HIGH_SCHOOL_LEVEL = "High School";

    private String userId;

    private String studentCode;

    private String studentAccount;

    private String firstName;

    private String lastName;

    private String gender;

    private String nationality;

    private String level;

    private int levelNumber;

    private int academicYear;

    private String faculty;

    private String department;

    private String profileImageUrl;

    private Date issueDate;

    private Date expireDate;

    private String deviceId;

    public final String getUserId() {
        return userId;
    }

    public final String getStudentCode() {
        return studentCode;
    }

    public final String getStudentAccount() {
        return studentAccount;
    }

    public final String getFirstName() {
        return firstName;
    }

    public final String getLastName() {
        return lastName;
    }

    public final String getGender() {
        return gender;
    }

    public final String getNationality() {
        return nationality;
    }

    public final String getLevel() {
        return level;
    }

    public final int getLevelNumber() {
        return levelNumber;
    }

    public final int getAcademicYear() {
        return academicYear;
    }

    public final String getFaculty() {
        return faculty;
    }

    public final String getDepartment() {
        return department;
    }

    public final String getProfileImageUrl() {
        return profileImageUrl;
    }

    public final Date getIssueDate() {
        return issueDate;
    }

    public final Date getExpireDate() {
        return expireDate;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    /**
     * Calling equalsIgnoreCase on the constant means a null level returns false instead of
     * throwing. "high school" or "HIGH SCHOOL" also count, while any other text, such as a
     * university level, gives false.
     */
    public final boolean isHighSchool() {
        return HIGH_SCHOOL_LEVEL.equalsIgnoreCase(level);
    }
}
