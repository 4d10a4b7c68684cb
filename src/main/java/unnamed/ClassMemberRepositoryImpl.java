package unnamed;

import io.reactivex.functions.Consumer;

import kotlin.Metadata;

import android.arch.lifecycle.LiveData;
import android.content.Context;
import com.google.gson.GsonBuilder;

@Metadata(mv = {1, 1, 11}, d1 = "\08\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\t\n\0\n\u0002\u0010\u000b\n\0\u0018\u00002\u00020\u0001B\u001d\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ$\u0010\u000f\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00120\u00110\u00102\u0006\u0010\u0013\u001a\u00020\u00142\u0006\u0010\u0015\u001a\u00020\u0016H\u0016R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\nR\u0011\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\u000b\u0010\fR\u0011\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\b\n\0\u001a\u0004\b\r\u0010\u000e\u00a8\u0006\u0017", d2 = {"Lwhiz/android/dpuplus/data/repository/impl/ClassMemberRepositoryImpl;", "Lwhiz/android/dpuplus/data/repository/ClassMemberRepository;", "context", "Landroid/content/Context;", "localSource", "Lwhiz/android/dpuplus/data/local/ClassMemberCache;", "remoteSource", "Lwhiz/android/dpuplus/data/remote/ClassMemberApi;", "(Landroid/content/Context;Lwhiz/android/dpuplus/data/local/ClassMemberCache;Lwhiz/android/dpuplus/data/remote/ClassMemberApi;)V", "getContext", "()Landroid/content/Context;", "getLocalSource", "()Lwhiz/android/dpuplus/data/local/ClassMemberCache;", "getRemoteSource", "()Lwhiz/android/dpuplus/data/remote/ClassMemberApi;", "get", "Landroid/arch/lifecycle/LiveData;", "Lwhiz/android/dpuplus/data/repository/DataWrapper;", "Lwhiz/android/dpuplus/data/entity/Member;", "classId", "", "isNetworkPreferred", "", "app_release"})
public final class ClassMemberRepositoryImpl implements ClassMemberRepository
{
	private final Context context;
	private final ClassMemberCache localSource;
	private final ClassMemberApi remoteSource;

	public ClassMemberRepositoryImpl(final Context context, final ClassMemberCache localSource, final ClassMemberApi remoteSource) {
		bxz.b(context, "context");
		bxz.b(localSource, "localSource");
		bxz.b(remoteSource, "remoteSource");
		this.context = context;
		this.localSource = localSource;
		this.remoteSource = remoteSource;
	}

	public final ClassMemberCache getLocalSource() {
		return this.localSource;
	}

	public final ClassMemberApi getRemoteSource() {
		return this.remoteSource;
	}

	@Override
	public LiveData<DataWrapper<Member>> get(final long classId, final boolean isNetworkPreferred) {
		return (LiveData) new LiveData<DataWrapper<? extends Member>>() {
			{
				final Member cached = getLocalSource().get(classId);
				if (cached != null) {
					final DataWrapper<? extends Member> dataWrapper = new DataWrapper<Member>(cached, null, null, Boolean.valueOf(true), null, null, DataSource.CACHE, 52, null);
					setValue(dataWrapper);
				}
				// Go to the network when asked to or when nothing is cached
				if (isNetworkPreferred || cached == null) {
					getRemoteSource().get(classId).subscribe((Consumer<? super ApiResponse>)new Consumer<ApiResponse>() {
						@Override
						public final void accept(final ApiResponse apiResponse) {
							final String body = apiResponse.getBody();
							Member member;
							if (body != null) {
								member = new GsonBuilder().registerTypeAdapterFactory(new DateDeserializer()).setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create().fromJson(body, Member.class);
							}
							else {
								member = null;
							}
							if (member != null) {
								getLocalSource().put(classId, member);
							}
							final DataWrapper<? extends Member> dataWrapper = new DataWrapper<Member>((Member)member, apiResponse.getError(), null, Boolean.valueOf(member != null), null, null, DataSource.NETWORK, 52, null);
							publish(dataWrapper);
						}
					}, (Consumer<Throwable>)new Consumer<Throwable>() {
						@Override
						public final void accept(final Throwable t) {
							// a failed request is published without data
							publish(new DataWrapper<Member>(null, null, null, Boolean.valueOf(false), null, t, DataSource.NETWORK));
						}
					});
				}
			}

			// Hands a new value from the callbacks above to this LiveData
			private void publish(final DataWrapper<? extends Member> dataWrapper) {
				setValue(dataWrapper);
			}
		};
	}

}
