/*
 * Keeps the latest QR code answer for the virtual card screen. generateStudentQRCode observes the
 * repository's LiveData forever and copies every answer, data or error alike, into qrCode. The
 * repository field is set by injection before use.
 */
package whiz.android.dpuplus.presentation.virtual_card;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;

import unnamed.DataWrapper;
import unnamed.QRCodeRepository;
import unnamed.QRCodeResult;

public final class VirtualCardViewModel extends ViewModel {
    public QRCodeRepository qrCodeRepository;

    private final MutableLiveData<DataWrapper<QRCodeResult>> qrCode = new MutableLiveData<>();

    public final MutableLiveData<DataWrapper<QRCodeResult>> getQrCode() {
        return qrCode;
    }

    /**
     * Asks the API for a new QR code of the student.
     */
    public final void generateStudentQRCode() {
        qrCodeRepository.generateStudentQRCode().observeForever(new Observer<DataWrapper<QRCodeResult>>() {
            @Override
            public void onChanged(DataWrapper<QRCodeResult> wrapper) {
                // The answer is passed on unchanged; the screen decides between data and error.
                qrCode.setValue(wrapper);
            }
        });
    }
}
