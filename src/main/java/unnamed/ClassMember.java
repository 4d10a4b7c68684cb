package unnamed;

/**
 * A person of a class (instructor or student).
 */
public final class ClassMember {

    private String firstName;

    private String lastName;

    public final String getFirstName() {
        return firstName;
    }

    public final String getLastName() {
        return lastName;
    }

    /** The initials of the first and last name, e.g. "SW", drawn where the picture is missing. */
    public final String toDisplayName() {
        StringBuilder initials = new StringBuilder();
        if (firstName != null && !firstName.trim().isEmpty()) {
            initials.append(firstName.trim().charAt(0));
        }
        if (lastName != null && !lastName.trim().isEmpty()) {
            initials.append(lastName.trim().charAt(0));
        }
        return initials.toString().toUpperCase();
    }
}
