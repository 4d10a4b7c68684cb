package unnamed;

import android.content.Context;

public final class QRCodeApiImpl implements QRCodeApi
{
    private final Context context;

    @Override
    public bqi<ApiResponse> generateStudentQRCode() {
        final bqi<ApiResponse> single = bqi.a((bql)new bql() {
            @Override
            public final void a(final bqj emitter) {
                RequestFetcherKt.fetch(aed.a("v1/students/qrcode", null, 1, null), context, new ResponseEmitter(emitter));
            }
        }).b(bsj.a()).a(bqo.a());
        return single;
    }

    public QRCodeApiImpl(final Context context) {
        bxz.b((Object)context, "context");
        this.context = context;
    }
}
