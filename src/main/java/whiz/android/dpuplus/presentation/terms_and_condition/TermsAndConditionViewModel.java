/*
 * Drives the terms screen through four LiveData: loading, the loaded terms, an accepted flag and
 * the last API error. Each of its two requests sets loading to true and observes the repository's
 * LiveData forever. On each answer it clears loading, then publishes either the answer's data or
 * its error. The repository field must be set by the injection component before either request
 * runs.
 */
package whiz.android.dpuplus.presentation.terms_and_condition;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;

import unnamed.ApiErrorResponse;
import unnamed.AppSettingRepository;
import unnamed.DataWrapper;
import unnamed.TermAndCondition;

/**
 * Loads the terms and conditions and records that the student accepted them.
 */
public final class TermsAndConditionViewModel extends ViewModel {

    /**
     * Null until injected; both fetchTermAndCondition and acceptTermAndCondition dereference it.
     */
    public AppSettingRepository appSettingRepository;

    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<TermAndCondition> termAndCondition = new MutableLiveData<>();
    private final MutableLiveData<Boolean> accepted = new MutableLiveData<>();
    private final MutableLiveData<ApiErrorResponse> apiError = new MutableLiveData<>();

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<TermAndCondition> getTermAndCondition() {
        return termAndCondition;
    }

    public MutableLiveData<Boolean> getAccepted() {
        return accepted;
    }

    public MutableLiveData<ApiErrorResponse> getApiError() {
        return apiError;
    }

    public void fetchTermAndCondition() {
        loading.setValue(true);
        appSettingRepository.getTermAndCondition().observeForever(new Observer<DataWrapper<TermAndCondition>>() {
            @Override
            public void onChanged(DataWrapper<TermAndCondition> result) {
                // Loading is cleared before the outcome is published, so the screen's progress
                // dialog closes before the terms show or an alert opens.
                loading.setValue(false);
                if (result.getData() != null) {
                    termAndCondition.setValue(result.getData());
                } else {
                    apiError.setValue(result.getError());
                }
            }
        });
    }

    public void acceptTermAndCondition() {
        loading.setValue(true);
        appSettingRepository.acceptTermAndCondition().observeForever(new Observer<DataWrapper<String>>() {
            @Override
            public void onChanged(DataWrapper<String> result) {
                loading.setValue(false);
                if (result.getData() != null) {
                    // Only the presence of data counts; the returned string itself is not kept.
                    accepted.setValue(true);
                } else {
                    apiError.setValue(result.getError());
                }
            }
        });
    }
}
