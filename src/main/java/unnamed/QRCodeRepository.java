/*
 * Yields the student's QR code result as observable, wrapped LiveData.
 */
package unnamed;

import android.arch.lifecycle.LiveData;

public interface QRCodeRepository {

    LiveData<DataWrapper<QRCodeResult>> generateStudentQRCode();
}
