package unnamed;

import android.content.Context;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 11}, d1 = {"\0\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u001a\u000e\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003\u00a8\u0006\u0004"}, d2 = {"createInjectionComponent", "Lwhiz/android/dpuplus/AppComponent;", "context", "Landroid/content/Context;", "app_release"})
public final class ComponentFactoryKt {
    public static final AppComponent createInjectionComponent(Context context) {

        AppComponent injectionComponent = AppComponentImpl.builder().repositoryModule(new LocalCacheModule(context)).contextModule(new ContextModule(context)).retrofitModule(new RepositoryDataModule(context)).build();
        return injectionComponent;
    }
}
