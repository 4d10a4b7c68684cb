package unnamed;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 11}, d1 = {"\u00002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u001a.\u0010\0\u001a\u00020\u00012\b\u0010\u0002\u001a\u0004\u0018\u00010\u00012\b\u0010\u0003\u001a\u0004\u0018\u00010\u00012\b\u0010\u0004\u001a\u0004\u0018\u00010\u00012\b\b\u0002\u0010\u0005\u001a\u00020\u0006\u001a\u0016\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\f\u001a\u0016\u0010\r\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\n2\u0006\u0010\u000e\u001a\u00020\u0001\u001a\u001e\u0010\u000f\u001a\u00020\b2\u0006\u0010\u0010\u001a\u00020\u00112\u0006\u0010\u0012\u001a\u00020\u00132\u0006\u0010\u000b\u001a\u00020\f\u001a\u0016\u0010\u0014\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\n2\u0006\u0010\u0015\u001a\u00020\u0001\u00a8\u0006\u0016"}, d2 = {"localize", "", "valueEn", "valueTh", "valueCn", "isDefaultTextEnabled", "", "openFile", "", "context", "Landroid/content/Context;", "attachment", "Lwhiz/android/dpuplus/data/entity/Attachment;", "openLink", "url", "showImage", "activity", "Landroid/app/Activity;", "ivPost", "Landroid/widget/ImageView;", "showSimpleDialog", "message", "app_release"})
public final class AttachmentUiKt {
    public static final void showImage(android.app.Activity activity,
            android.widget.ImageView ivPost,
            Attachment attachment) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(activity, "activity");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(ivPost, "ivPost");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(attachment, "attachment");
        android.content.Intent intent = new android.content.Intent(((android.content.Context) activity), whiz.android.dpuplus.presentation.class_detail.ImageActivity.class);
        intent.putExtra("image", attachment.getUrl());
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            java.lang.String transitionName = (java.lang.String)activity.getResources().getString(whiz.android.dpuplus.prd.R.string.image_transition_name);
            android.support.v4.app.ActivityOptionsCompat options = android.support.v4.app.ActivityOptionsCompat.makeSceneTransitionAnimation(activity, ((android.view.View) ivPost), transitionName);
            activity.startActivity(intent, options.toBundle());
        }
        else {
            activity.startActivity(intent);
        }
    }

    public static final void openFile(android.content.Context context,
            Attachment attachment) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(attachment, "attachment");
        android.content.Intent intent = new android.content.Intent("android.intent.action.VIEW", android.net.Uri.parse(attachment.getUrl()));
        android.content.Intent chooser = android.content.Intent.createChooser(intent, ((java.lang.CharSequence)context.getResources().getString(whiz.android.dpuplus.prd.R.string.class_detail_open_file)));
        context.startActivity(chooser);
    }

    public static final void openLink(android.content.Context context,
            java.lang.String url) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(url, "url");
        android.support.customtabs.CustomTabsIntent customTabsIntent = new android.support.customtabs.CustomTabsIntent.Builder().build();
        customTabsIntent.launchUrl(context, android.net.Uri.parse(url));
    }

    public static final java.lang.String localize(java.lang.String valueEn,
            java.lang.String valueTh,
            java.lang.String valueCn, boolean isDefaultTextEnabled) {
        java.lang.String text = null;
        java.util.Locale currentLocale = java.util.Locale.getDefault();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(currentLocale, "Locale.getDefault()");
        java.lang.String languageCode = currentLocale.getLanguage();
        if (kotlin.jvm.internal.Intrinsics.areEqual(languageCode, "th")) {
            text = (valueTh != null) ? valueTh : "";
        }
        else if (kotlin.jvm.internal.Intrinsics.areEqual(languageCode, "en")) {
            text = (valueEn != null) ? valueEn : "";
        }
        else{
            text = (valueCn != null) ? valueCn : "";
        }
        if ((isDefaultTextEnabled && kotlin.text.StringsKt.isBlank(((java.lang.CharSequence)text)))) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(languageCode, "th")) {
                text = LocalizedDefaults.INSTANCE.getThai();
            }
            else if (kotlin.jvm.internal.Intrinsics.areEqual(languageCode, "en")) {
                text = LocalizedDefaults.INSTANCE.getEnglish();
            }
            else{
                text = LocalizedDefaults.INSTANCE.getChinese();
            }
        }
        return text;
    }

    public static java.lang.String localize(java.lang.String valueEn, java.lang.String valueTh, java.lang.String valueCn, boolean isDefaultTextEnabled, int mask, java.lang.Object ign) {
        return localize(valueEn, valueTh, valueCn, (mask & 8) != 0 ? true : isDefaultTextEnabled);
    }
}
