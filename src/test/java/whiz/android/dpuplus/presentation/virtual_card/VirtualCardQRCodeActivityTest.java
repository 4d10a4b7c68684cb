/*
 * Checks, under Robolectric, that the virtual card screen draws the view model's QR code as a
 * bitmap that can be read back. After StandIn sets up a server and a sign-in for "6201000001", the
 * test builds and sets up the activity and waits for the image view to get a drawable. It then
 * decodes that drawable's pixels with zxing and compares the text with the code the view model
 * holds.
 */
package whiz.android.dpuplus.presentation.virtual_card;

import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import whiz.android.dpuplus.StandIn;
import whiz.android.dpuplus.prd.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VirtualCardQRCodeActivityTest {

    @Test
    public void showsTheApisQrCodeAsABitmap() throws Exception {
        StandIn.server();
        StandIn.signIn("6201000001");
        VirtualCardQRCodeActivity activity = Robolectric.buildActivity(VirtualCardQRCodeActivity.class).setup().get();
        ImageView ivQrCode = activity.findViewById(R.id.ivQrCode);
        // Reading the drawable before this condition holds could give null, and the next line
        // would then dereference it.
        StandIn.await(() -> ivQrCode.getDrawable() != null);

        Bitmap bitmap = ((BitmapDrawable) ivQrCode.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // PURE_BARCODE tells zxing that the image holds only the code; if no code is found, decode
        // throws and the test fails.
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();

        String issued = ViewModelProviders.of(activity).get(VirtualCardViewModel.class).getQrCode().getValue().getData().getQrCode();
        assertTrue(issued.startsWith("6201000001:"));
        assertEquals(issued, decoded);
    }
}
