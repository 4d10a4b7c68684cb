package whiz.android.dpuplus.presentation.previous_schedule;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import unnamed.ApiErrorResponse;
import unnamed.AppComponent;
import unnamed.AlertUtilityKt;
import unnamed.ComponentFactoryKt;
import whiz.android.dpuplus.data.entity.EnrollmentSemester;
import unnamed.NavigationKt;
import unnamed.USparkActivity;
import unnamed.ViewExtensionsKt;
import whiz.android.dpuplus.prd.R;

import whiz.android.dpuplus.widget.PreviousScheduleBlockGroup;

@Metadata(mv = {1, 1, 11}, d1 = {"\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\t\u001a\u00020\nH\u0002J\b\u0010\u000b\u001a\u00020\nH\u0002J\b\u0010\f\u001a\u00020\nH\u0002J\b\u0010\r\u001a\u00020\nH\u0002J\u0012\u0010\u000e\u001a\u00020\n2\b\u0010\u000f\u001a\u0004\u0018\u00010\u0010H\u0014R\u001b\u0010\u0003\u001a\u00020\u00048BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0007\u0010\b\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0011"}, d2 = {"Lwhiz/android/dpuplus/presentation/previous_schedule/PreviousScheduleActivity;", "Lwhiz/android/dpuplus/presentation/USparkActivity;", "()V", "viewModel", "Lwhiz/android/dpuplus/presentation/previous_schedule/PreviousScheduleViewModel;", "getViewModel", "()Lwhiz/android/dpuplus/presentation/previous_schedule/PreviousScheduleViewModel;", "viewModel$delegate", "Lkotlin/Lazy;", "initView", "", "observeData", "observeError", "observeView", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "app_release"})
public final class PreviousScheduleActivity extends USparkActivity {
    private final Lazy viewModel$delegate;
    private HashMap viewCache;

    public PreviousScheduleActivity() {
        super();
        // Creates the view model on first use and injects its dependencies
        final class ViewModelInitializer extends Lambda<PreviousScheduleViewModel> implements Function0<PreviousScheduleViewModel> {
            ViewModelInitializer() {
                super(0);
            }

            @Override
            public PreviousScheduleViewModel invoke() {
                PreviousScheduleViewModel model = ViewModelProviders.of(PreviousScheduleActivity.this)
                        .get(PreviousScheduleViewModel.class);
                AppComponent component = ComponentFactoryKt.createInjectionComponent(PreviousScheduleActivity.this);
                component.inject(model);
                return model;
            }
        }
        viewModel$delegate = LazyKt.lazy(new ViewModelInitializer());
    }

    private final PreviousScheduleViewModel getViewModel() {
        return (PreviousScheduleViewModel) viewModel$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(whiz.android.dpuplus.prd.R.layout.activity_previous_schedule);
        initView();
        observeView();
        observeData();
        observeError();
        getViewModel().loadSchedules(true);
    }

    private final void initView() {
        ((SwipeRefreshLayout) findCachedView(R.id.srlPreviousSchedule))
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public final void onRefresh() {
                        getViewModel().loadSchedules(false);
                    }
                });
    }

    private final void observeView() {
        getViewModel().getState().getLoading().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean isLoading) {
                SwipeRefreshLayout layout = (SwipeRefreshLayout) findCachedView(R.id.srlPreviousSchedule);
                layout.setRefreshing(Intrinsics.areEqual(isLoading, Boolean.valueOf(true)));
            }
        });
    }

    private final void observeData() {
        getViewModel().getScheduleList().observe(this, new Observer<List<EnrollmentSemester>>() {
            @Override
            public final void onChanged(List<EnrollmentSemester> semesters) {
                if (semesters != null) {
                    TextView latestUpdated = (TextView) findCachedView(R.id.tvLatestUpdated);
                    ViewExtensionsKt.showLatestUpdated(latestUpdated, new Date());
                    PreviousScheduleBlockGroup group = (PreviousScheduleBlockGroup) findCachedView(R.id.vPreviousScheduleBlockGroup);
                    // Opens the schedule of the semester that was picked
                    final class SemesterClickListener extends Lambda<Unit> implements Function1<String, Unit> {
                        SemesterClickListener() {
                            super(1);
                        }

                        @Override
                        public Unit invoke(String semester) {
                            NavigationKt.openSemesterSchedule(PreviousScheduleActivity.this, semester);
                            return Unit.INSTANCE;
                        }
                    }
                    group.setSemesters(semesters, new SemesterClickListener());
                }
            }
        });
    }

    private final void observeError() {
        getViewModel().getScheduleErrorResponse().observe(this, new Observer<ApiErrorResponse>() {
            @Override
            public final void onChanged(ApiErrorResponse error) {
                if (error != null) {
                    AlertUtilityKt.showApiResponseAlert$default(PreviousScheduleActivity.this, error, null, 4, null);
                }
            }
        });
    }

    // Looks up views by id once and keeps them for later calls
    @Override
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
