package unnamed;

/**
 * Reads the digit that a key of the access code pad stands for.
 */
public final class DigitParser {

    private DigitParser() {
    }

    /**
     * The digit shown by a key's text (a decimal digit of any script, such as Thai digits), or
     * null when the text is not a single digit.
     */
    public static Integer parseDigit(String text) {
        String trimmed = text.trim();
        if (trimmed.length() != 1 || !Character.isDigit(trimmed.charAt(0))) {
            return null;
        }
        return Character.digit(trimmed.charAt(0), 10);
    }
}
