package unnamed;

/**
 * The text that AttachmentUiKt.localize shows, in the user's language, when a server message is
 * blank.
 */
public final class LocalizedDefaults {
    public static final LocalizedDefaults INSTANCE = new LocalizedDefaults();

    private LocalizedDefaults() {
    }

    public String getThai() {
        return "เกิดข้อผิดพลาด กรุณาลองใหม่อีกครั้ง";
    }

    public String getEnglish() {
        return "Something went wrong. Please try again.";
    }

    public String getChinese() {
        return "出现错误，请重试。";
    }
}
