package unnamed;

import android.arch.lifecycle.LiveData;

public final class GenerateQrCodeLiveData extends LiveData<DataWrapper<? extends QRCodeResult>> {

    final QRCodeRepositoryImpl repository;

    GenerateQrCodeLiveData(final QRCodeRepositoryImpl repository) {
        this.repository = repository;

        // The request starts in the constructor, so each instance serves exactly one request.
        repository.getRemoteSource().a().a(new bre<ApiResponse>() {
            @Override
            public final void a(ApiResponse apiResponse) {
                String json = apiResponse.a();
                // A null body yields a null QRCodeResult, which is still delivered. The date
                // pattern matches the other parsers, so keep them in step.
                QRCodeResult qrCodeResult = json != null ? new bay().a(new DateDeserializer()).a("yyyy-MM-dd'T'HH:mm:ss").b().a(json, QRCodeResult.class) : null;
                deliver(GenerateQrCodeLiveData.this, new DataWrapper<>(qrCodeResult, apiResponse.c(), null, Boolean.valueOf(false), null, null, DataSource.NETWORK, 52, null));
            }
        }, new bre<Throwable>() {
            @Override
            public final void a(Throwable it) { }
        });
    }

    public static final void deliver(GenerateQrCodeLiveData liveData, DataWrapper<QRCodeResult> wrapper) {
        liveData.a(wrapper);
    }
}
