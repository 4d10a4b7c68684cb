package unnamed;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 11}, d1 = {"\0>\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010 \n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\r\n\u0002\b\u0006\u0018\u00002\u00020\u0001B#\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\f\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\b0\u0007\u00a2\u0006\u0002\u0010\tJ\u0010\u0010\f\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\u000fH\u0016J*\u0010\u0010\u001a\u00020\r2\b\u0010\u0011\u001a\u0004\u0018\u00010\u00122\u0006\u0010\u0013\u001a\u00020\b2\u0006\u0010\u0014\u001a\u00020\b2\u0006\u0010\u0015\u001a\u00020\bH\u0016J*\u0010\u0016\u001a\u00020\r2\b\u0010\u0011\u001a\u0004\u0018\u00010\u00122\u0006\u0010\u0013\u001a\u00020\b2\u0006\u0010\u0017\u001a\u00020\b2\u0006\u0010\u0014\u001a\u00020\bH\u0016R\u000e\u0010\n\u001a\u00020\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\b0\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0018"}, d2 = {"Lwhiz/android/dpuplus/util/SeparatorFormatTextWatcher;", "Landroid/text/TextWatcher;", "view", "Landroid/widget/EditText;", "separator", "", "separatorPositions", "", "", "(Landroid/widget/EditText;Ljava/lang/String;Ljava/util/List;)V", "isDeleting", "", "afterTextChanged", "", "string", "Landroid/text/Editable;", "beforeTextChanged", "s", "", "start", "count", "after", "onTextChanged", "before", "app_release"})
public final class SeparatorFormatTextWatcher implements android.text.TextWatcher {
    private boolean isDeleting;
    private final android.widget.EditText view;
    private final java.lang.String separator;
    private final java.util.List<java.lang.Integer> separatorPositions;

    public SeparatorFormatTextWatcher(android.widget.EditText view, java.lang.String separator, java.util.List<java.lang.Integer> separatorPositions) {
        super();

        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "view");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(separator, "separator");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(separatorPositions, "separatorPositions");

        this.view = view;
        this.separator = separator;
        this.separatorPositions = separatorPositions;
    }

    @java.lang.Override()
    public void beforeTextChanged(java.lang.CharSequence s, int start, int count, int after) {
    }

    @java.lang.Override()
    public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
        this.isDeleting = !(before == 0);
    }

    @java.lang.Override()
    public void afterTextChanged(android.text.Editable string) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(string, "string");
        final android.widget.EditText $receiver = this.view;
        final android.text.TextWatcher listener = ((android.text.TextWatcher) this);
        $receiver.removeTextChangedListener(listener);
        java.lang.String editableRevertSeparative = kotlin.text.StringsKt.replace(string.toString(), this.separator, "", false);
        java.lang.StringBuilder builder = new java.lang.StringBuilder();
        java.lang.CharSequence $receiver$iv = ((java.lang.CharSequence) editableRevertSeparative);
        int count = 0;
        int separatorCounter = 0;
        int count$iv = 0;
        {
            for (; count$iv < $receiver$iv.length(); count$iv++) {
                char item$iv = $receiver$iv.charAt(count$iv);
                int index = count++;
                java.lang.Iterable<java.lang.Integer> $receiver$iv$iv = ((java.lang.Iterable<java.lang.Integer>) this.separatorPositions);
                // A separator goes before this character when its position in the output is listed
                boolean it = false;
                for (java.lang.Integer position : $receiver$iv$iv) {
                    if (position.intValue() == separatorCounter + index + 1) {
                        it = true;
                        break;
                    }
                }
                if (it) {
                    builder.append(this.separator);
                    separatorCounter++;
                }
                builder.append(item$iv);
            }
        }
        $receiver.setText(((java.lang.CharSequence) builder));
        $receiver.setSelection(builder.length());
        $receiver.addTextChangedListener(listener);
    }
}
