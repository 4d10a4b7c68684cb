package unnamed;

import android.content.Context;

public final class AttendanceApiImpl implements AttendanceApi
{
    private final Context context;
    
    @Override
    public bqi<ApiResponse> get(final long id) {
        final bqi<ApiResponse> single = bqi.a((bql)new bql() {
            @Override
            public final void a(final bqj emitter) {
                bxz.b((Object)emitter, "it");
                // The id is placed in the middle of the path unchanged. For example, 7 gives
                // "v1/classes/7/attendants".
                RequestFetcherKt.fetch(aed.a("v1/classes/" + id + "/attendants", null, 1, null), getContext(AttendanceApiImpl.this), new AttendanceHandler(emitter));
            }
        }).b(bsj.a()).a(bqo.a());
        bxz.a((Object)single, "Single.create<ApiRespons\u2026dSchedulers.mainThread())");
        return single;
    }
    
    public AttendanceApiImpl(final Context context) {
        bxz.b((Object)context, "context");
        this.context = context;
    }
    
    /**
     * Lets the anonymous callback hand the stored context to fetch.
     */
    public static final Context getContext(final AttendanceApiImpl attendanceApiImpl) {
        return attendanceApiImpl.context;
    }
    
}
