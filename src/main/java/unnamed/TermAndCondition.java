package unnamed;

/**
 * The terms and conditions the student accepts before first use, in English, Thai and Chinese.
 */
public final class TermAndCondition {

    private String contentEn;

    private String contentTh;

    private String contentCn;

    public final String getContentEn() {
        return contentEn;
    }

    public final String getContentTh() {
        return contentTh;
    }

    public final String getContentCn() {
        return contentCn;
    }
}
