package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import kotlin.Metadata;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Fragment that lazily loads the student through its activity.
 */
@Metadata(mv = {1, 1, 11}, d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\b\u0016\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\t\u001a\u00020\nH\u0002J\u0012\u0010\u000b\u001a\u00020\n2\b\u0010\f\u001a\u0004\u0018\u00010\rH\u0016R\u001d\u0010\u0003\u001a\u0004\u0018\u00010\u00048FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0007\u0010\b\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u000e", d2 = {"Lwhiz/android/dpuplus/presentation/main/USparkFragment;", "Landroid/support/v4/app/Fragment;", "()V", "student", "Lwhiz/android/dpuplus/data/entity/Student;", "getStudent", "()Lwhiz/android/dpuplus/data/entity/Student;", "student$delegate", "Lkotlin/Lazy;", "navigateToLogin", "", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "app_release"})
public class SparkFragment extends Fragment {
	private final Lazy studentLazy;
	private HashMap viewCache;

	static final KProperty[] delegates = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SparkFragment.class), "student", "getStudent()Lwhiz/android/dpuplus/data/entity/Student;"))};

	public SparkFragment() {
		@Metadata(mv = {1, 1, 11}, d1 = "\0\b\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u0004\u0018\u00010\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>", "Lwhiz/android/dpuplus/data/entity/Student;", "invoke"})
		final class StudentLazyInit extends Lambda implements Function0 {
			@Override
			public Object invoke() {
				return loadStudent();
			}

			public final Student loadStudent() {
				FragmentActivity activity = SparkFragment.this.getActivity();
				if (activity == null) {
					bxz.a();
				}
				bxz.a(activity, "activity!!");
				return SessionStorageKt.retrieveStudent((Context) activity);
			}

			StudentLazyInit() {
				super(0);
			}
		}
		this.studentLazy = LazyKt.lazy(new StudentLazyInit());
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		if (getActivity() != null) {
			getStudent();
		}
	}

	public View findCachedView(int i) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}
		View view = (View) this.viewCache.get(i);
		if (view == null) {
			View root = getView();
			if (root == null) {
				return null;
			}
			view = root.findViewById(i);
			this.viewCache.put(i, view);
		}
		return view;
	}

	public void clearViewCache() {
		if (this.viewCache != null) {
			this.viewCache.clear();
		}
	}

	public final Student getStudent() {
		Lazy lazy = this.studentLazy;
		KProperty property = delegates[0];
		return (Student) lazy.getValue();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		clearViewCache();
	}
}
