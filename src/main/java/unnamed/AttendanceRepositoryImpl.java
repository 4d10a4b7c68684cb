package unnamed;

import io.reactivex.functions.Consumer;

import kotlin.Metadata;

import android.arch.lifecycle.LiveData;
import android.content.Context;
import com.google.gson.GsonBuilder;

@Metadata(mv = {1, 1, 11}, d1 = "\u00002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\t\n\0\n\u0002\u0010\u000b\n\0\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J$\u0010\u0007\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\n0\t0\b2\u0006\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\u000eH\u0016R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u000f", d2 = {"Lwhiz/android/dpuplus/data/repository/impl/AttendanceRepositoryImpl;", "Lwhiz/android/dpuplus/data/repository/AttendanceRepository;", "context", "Landroid/content/Context;", "remoteSource", "Lwhiz/android/dpuplus/data/remote/AttendanceApi;", "(Landroid/content/Context;Lwhiz/android/dpuplus/data/remote/AttendanceApi;)V", "get", "Landroid/arch/lifecycle/LiveData;", "Lwhiz/android/dpuplus/data/repository/DataWrapper;", "Lwhiz/android/dpuplus/data/entity/Attendance;", "id", "", "isNetworkPreferred", "", "app_release"})
public final class AttendanceRepositoryImpl implements AttendanceRepository
{
	private final Context context;
	private final AttendanceApi remoteSource;

	public AttendanceRepositoryImpl(final Context context, final AttendanceApi remoteSource) {
		bxz.b(context, "context");
		bxz.b(remoteSource, "remoteSource");
		this.context = context;
		this.remoteSource = remoteSource;
	}

	@Override
	public LiveData<DataWrapper<Attendance>> get(final long id, final boolean isNetworkPreferred) {
		return (LiveData) new LiveData<DataWrapper<? extends Attendance>>() {
			{
				AttendanceRepositoryImpl.this.remoteSource.get(id).subscribe(new Consumer<ApiResponse>() {
					@Override
					public final void accept(final ApiResponse apiResponse) {
						final String body = apiResponse.getBody();
						final Attendance attendance;
						if (body != null) {
							attendance = new GsonBuilder().registerTypeAdapterFactory(new DateDeserializer()).setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create().fromJson(body, Attendance.class);
						}
						else {
							attendance = null;
						}
						final DataWrapper<? extends Attendance> dataWrapper = new DataWrapper<Attendance>(attendance, null, null, false, null, null, DataSource.NETWORK, 52, null);
						publish(dataWrapper);
					}
				}, (Consumer<Throwable>)new Consumer<Throwable>() {
					@Override
					public final void accept(final Throwable t) {
						// a failed request is published without data
						publish(new DataWrapper<Attendance>(null, null, null, Boolean.valueOf(false), null, t, DataSource.NETWORK));
					}
				});
			}

			// Hands a new value from the callbacks above to this LiveData
			private void publish(final DataWrapper<? extends Attendance> dataWrapper) {
				setValue(dataWrapper);
			}
		};
	}

}
