/*
 * Starts a student QR-code request as soon as it is constructed, and publishes the outcome as a
 * DataWrapper. QRCodeRepositoryImpl creates it and supplies the remote source. The success
 * callback parses the JSON body with Gson. The error callback wraps the Throwable. Both paths
 * publish through deliver.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import android.arch.lifecycle.LiveData;
import com.google.gson.GsonBuilder;

public final class GenerateQrCodeLiveData extends LiveData<DataWrapper<? extends QRCodeResult>> {

    final QRCodeRepositoryImpl repository;

    GenerateQrCodeLiveData(final QRCodeRepositoryImpl repository) {
        this.repository = repository;

        repository.getRemoteSource().generateStudentQRCode().subscribe(new Consumer<ApiResponse>() {
            @Override
            public final void accept(ApiResponse apiResponse) {
                String json = apiResponse.getBody();
                // A null body skips parsing and leaves the result null, but a wrapper is still
                // sent so observers can see apiResponse.getError().
                QRCodeResult qrCodeResult = json != null ? new GsonBuilder().registerTypeAdapterFactory(new DateDeserializer()).setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create().fromJson(json, QRCodeResult.class) : null;
                deliver(GenerateQrCodeLiveData.this, new DataWrapper<>(qrCodeResult, apiResponse.getError(), null, Boolean.valueOf(false), null, null, DataSource.NETWORK, 52, null));
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                // Failures carry neither a result nor an API error, only the Throwable, which is
                // how observers can tell them apart from an empty success.
                deliver(GenerateQrCodeLiveData.this, new DataWrapper<>(null, null, null, Boolean.valueOf(false), null, it, DataSource.NETWORK));
            }
        });
    }

    public static final void deliver(GenerateQrCodeLiveData liveData, DataWrapper<QRCodeResult> wrapper) {
        liveData.setValue(wrapper);
    }
}
