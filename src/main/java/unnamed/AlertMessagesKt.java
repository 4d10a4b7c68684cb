package unnamed;

import android.content.Context;

public final class AlertMessagesKt {

    /**
     * The error's message in the app's language; when the server sent none in that language, the
     * generic text of LocalizedDefaults.
     */
    public static final String toAlertMessage(ApiErrorResponse errorResponse, Context context) {
        return AttachmentUiKt.localize(errorResponse.getMessageEn(), errorResponse.getMessageTh(),
                errorResponse.getMessageCn(), true);
    }
}
