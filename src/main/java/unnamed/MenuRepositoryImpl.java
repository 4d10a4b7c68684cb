package unnamed;

import io.reactivex.functions.Consumer;

import kotlin.Metadata;

import android.arch.lifecycle.LiveData;
import android.content.Context;
import com.google.gson.GsonBuilder;

@Metadata(mv = {1, 1, 11}, d1 = "\u00002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\u0018\u00002\u00020\u0001B\u001d\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\u001c\u0010\u000f\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00120\u00110\u00102\u0006\u0010\u0013\u001a\u00020\u0014H\u0016R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\nR\u0011\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\u000b\u0010\fR\u0011\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\b\n\0\u001a\u0004\b\r\u0010\u000e\u00a8\u0006\u0015", d2 = {"Lwhiz/android/dpuplus/data/repository/impl/MenuRepositoryImpl;", "Lwhiz/android/dpuplus/data/repository/MenuRepository;", "context", "Landroid/content/Context;", "localSource", "Lwhiz/android/dpuplus/data/local/MenuCache;", "remoteSource", "Lwhiz/android/dpuplus/data/remote/MenuApi;", "(Landroid/content/Context;Lwhiz/android/dpuplus/data/local/MenuCache;Lwhiz/android/dpuplus/data/remote/MenuApi;)V", "getContext", "()Landroid/content/Context;", "getLocalSource", "()Lwhiz/android/dpuplus/data/local/MenuCache;", "getRemoteSource", "()Lwhiz/android/dpuplus/data/remote/MenuApi;", "listMenus", "Landroid/arch/lifecycle/LiveData;", "Lwhiz/android/dpuplus/data/repository/DataWrapper;", "Lwhiz/android/dpuplus/data/entity/MenuResponse;", "isNetworkPreferred", "", "app_release"})
public final class MenuRepositoryImpl implements MenuRepository
{
	private final Context context;
	private final MenuCache localSource;
	private final MenuApi remoteSource;

	public MenuRepositoryImpl(final Context context, final MenuCache localSource, final MenuApi remoteSource) {
		bxz.b(context, "context");
		bxz.b(localSource, "localSource");
		bxz.b(remoteSource, "remoteSource");
		this.context = context;
		this.localSource = localSource;
		this.remoteSource = remoteSource;
	}

	public final MenuApi getRemoteSource() {
		return this.remoteSource;
	}

	@Override
	public LiveData<DataWrapper<MenuResponse>> listMenus(final boolean isNetworkPreferred) {
		return (LiveData)new LiveData<DataWrapper<? extends MenuResponse>>() {
			{
				getRemoteSource().get().subscribe(new Consumer<ApiResponse>() {
					@Override
					public final void accept(final ApiResponse apiResponse) {
						final String body = apiResponse.getBody();
						MenuResponse menuResponse2;
						if (body != null) {
							menuResponse2 = (MenuResponse)new GsonBuilder().registerTypeAdapterFactory(new DateDeserializer()).setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create().fromJson(body, MenuResponse.class);
						}
						else {
							menuResponse2 = null;
						}
						final DataWrapper<MenuResponse> dataWrapper = new DataWrapper<MenuResponse>(menuResponse2, apiResponse.getError(), null, null, null, null, DataSource.NETWORK, 60, null);
						publish(dataWrapper);
					}
				}, (Consumer<Throwable>)new Consumer<Throwable>() {
					@Override
					public final void accept(final Throwable t) {
						// a failed request is published without data
						publish(new DataWrapper<MenuResponse>(null, null, null, Boolean.valueOf(false), null, t, DataSource.NETWORK));
					}
				});
			}

			// Hands a new value from the callbacks above to this LiveData
			private void publish(final DataWrapper<? extends MenuResponse> dataWrapper) {
				setValue(dataWrapper);
			}
		};
	}

}
