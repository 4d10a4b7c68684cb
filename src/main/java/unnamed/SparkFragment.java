package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

/**
 * Fragment that lazily loads the student through its activity.
 */
@bua(a = {1, 1, 11}, b = "\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\b\u0016\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\t\u001a\u00020\nH\u0002J\u0012\u0010\u000b\u001a\u00020\n2\b\u0010\f\u001a\u0004\u0018\u00010\rH\u0016R\u001d\u0010\u0003\u001a\u0004\u0018\u00010\u00048FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0007\u0010\b\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u000e", c = {"Lwhiz/android/dpuplus/presentation/main/USparkFragment;", "Landroid/support/v4/app/Fragment;", "()V", "student", "Lwhiz/android/dpuplus/data/entity/Student;", "getStudent", "()Lwhiz/android/dpuplus/data/entity/Student;", "student$delegate", "Lkotlin/Lazy;", "navigateToLogin", "", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "app_release"})
public class SparkFragment extends gc {
	private final btu studentLazy;
	private HashMap viewCache;

	static final bzp[] delegates = {(bzp) byl.a(new byj(byl.a(SparkFragment.class), "student", "getStudent()Lwhiz/android/dpuplus/data/entity/Student;"))};

	public SparkFragment() {
		@bua(a = {1, 1, 11}, b = "\0\b\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u0004\u0018\u00010\u0001H\n\u00a2\u0006\u0002\b\u0002", c = {"<anonymous>", "Lwhiz/android/dpuplus/data/entity/Student;", "invoke"})
		final class StudentLazyInit extends bya implements bwt {
			@Override
			public Object a() {
				return loadStudent();
			}

			public final Student loadStudent() {
				gd activity = SparkFragment.this.q();
				if (activity == null) {
					bxz.a();
				}
				bxz.a(activity, "activity!!");
				return StudentStore.retrieveStudent((Context) activity);
			}

			StudentLazyInit() {
				super(0);
			}
		}
		this.studentLazy = btv.a((bwt) new StudentLazyInit());
	}

	@Override
	public void a(Bundle bundle) {
		super.a(bundle);
		if (q() != null) {
			getStudent();
		}
	}

	public View findCachedView(int i) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}
		View view = (View) this.viewCache.get(i);
		if (view == null) {
			View root = z();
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
		btu lazy = this.studentLazy;
		bzp property = delegates[0];
		return (Student) lazy.a();
	}

	@Override
	public void k() {
		super.k();
		clearViewCache();
	}
}
