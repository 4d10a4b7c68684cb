/*
 * Holds the QR-code API and returns a fresh GenerateQrCodeLiveData on every call, so each call
 * fires its own request; the raw cast bridges the wildcard type.
 */
package unnamed;

import android.arch.lifecycle.LiveData;
import android.content.Context;

public final class QRCodeRepositoryImpl implements QRCodeRepository {

    private final Context context;
    private final QRCodeApi remoteSource;

    public QRCodeRepositoryImpl(Context context, QRCodeApi remoteSource) {
        this.context = context;
        this.remoteSource = remoteSource;
    }

    public final QRCodeApi getRemoteSource() {
        return remoteSource;
    }

    @Override
    public LiveData<DataWrapper<QRCodeResult>> generateStudentQRCode() {
        // A raw cast is needed because the LiveData class is typed DataWrapper<? extends
        // QRCodeResult>, which the interface's return type does not match.
        return (LiveData) new GenerateQrCodeLiveData(this);
    }
}
