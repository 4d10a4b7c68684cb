/*
 * Each constant's value equals its name; Male gives "Male" from getValue.
 */
package unnamed;

/**
 * The values of Student.gender.
 */
public enum Gender {
    Male("Male"),
    Female("Female");

    private final String value;

    Gender(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
