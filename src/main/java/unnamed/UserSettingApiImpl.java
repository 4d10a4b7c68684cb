package unnamed;

import android.content.Context;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.text.Charsets;

public final class UserSettingApiImpl implements UserSettingApi
{
    private final Context context;

    @Override
    public bqi<ApiResponse> get() {
        final bqi<ApiResponse> single = bqi.a((bql)new bql() {
            @Override
            public final void a(final bqj emitter) {
                RequestFetcherKt.fetch(aed.a("v1/accounts/user_setting", null, 1, null), context, new ResponseEmitter(emitter));
            }
        }).b(bsj.a()).a(bqo.a());
        return single;
    }

    @Override
    public bqi<ApiResponse> save(final String userSetting) {
        final String body = JsonKt.toJson(MapsKt.mapOf(TuplesKt.to("userSetting", userSetting)));
        final bqi<ApiResponse> single = bqi.a((bql)new bql() {
            @Override
            public final void a(final bqj emitter) {
                RequestFetcherKt.fetch(aed.b("v1/accounts/user_setting", null, 1, null).body(body, Charsets.UTF_8), context, new ResponseEmitter(emitter));
            }
        }).b(bsj.a()).a(bqo.a());
        return single;
    }

    public UserSettingApiImpl(final Context context) {
        bxz.b((Object)context, "context");
        this.context = context;
    }
}
