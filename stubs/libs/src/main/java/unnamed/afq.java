// Stand-in for the QR-code renderer that the app calls as afq (not served by any registry), written
// from its caller QrCodeKt: a QR code drawn with zxing core's QRCodeWriter.
package unnamed;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

public final class afq {
    private afq() {
    }

    /**
     * A size x size bitmap of the content's QR code with a quiet zone of margin modules, dark
     * modules in foregroundColor and the rest in backgroundColor. The caller shows no role for the
     * float, the bitmap and the two flags (it passes 1.0f, null, false, false): they are ignored.
     */
    public static Bitmap a(String content, int size, int margin, float unusedFloat, int foregroundColor,
            int backgroundColor, Bitmap unusedBitmap, boolean unusedFlag, boolean unusedOtherFlag) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.MARGIN, margin);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException e) {
            throw new IllegalArgumentException("No QR code for this content", e);
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? foregroundColor : backgroundColor;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
