package unnamed;

import android.graphics.Color;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 11}, d1 = {"\0\u0016\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\0\u001a\u001e\u0010\0\u001a\n \u0002*\u0004\u0018\u00010\u00010\u00012\u0006\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006\u00a8\u0006\u0007"}, d2 = {"generateSimpleQRCode", "Landroid/graphics/Bitmap;", "kotlin.jvm.PlatformType", "content", "", "width", "", "app_release"})
public final class QrCodeKt {
    public static final android.graphics.Bitmap generateSimpleQRCode(java.lang.String content, int width) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(content, "content");
        return afq.a(content, width, 0, 1.0f, Color.BLACK, Color.WHITE, null, false, false);
    }
}
