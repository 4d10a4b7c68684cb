/*
 * Fetches the registration result and exposes loading, the raw response wrapper, the result data
 * and any error as LiveData. get raises loading and clears the stored response before subscribing
 * to the repository. Each emission then clears loading, stores the wrapper, and publishes either
 * the data or the error.
 */
package whiz.android.dpuplus.presentation.registration_result;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import unnamed.DataWrapper;
import unnamed.ApiErrorResponse;
import whiz.android.dpuplus.data.entity.RegistrationResult;
import unnamed.RegistrationRepository;

public final class RegistrationResultViewModel
        extends ViewModel {
    public RegistrationRepository registrationRepository;

    private final State state = new State(new MutableLiveData(), new MutableLiveData());

    private final MutableLiveData<ApiErrorResponse> errorResponse = new MutableLiveData();

    private final MutableLiveData<RegistrationResult> registrationResult = new MutableLiveData();

    public final State getState() {
        return state;
    }

    public final MutableLiveData<ApiErrorResponse> getErrorResponse() {
        return errorResponse;
    }

    public final MutableLiveData<RegistrationResult> getRegistrationResult() {
        return registrationResult;
    }

    public final void get() {
        state.getLoading().setValue(Boolean.valueOf(true));
        // Clears the previous wrapper so observers don't see a stale response while the new
        // request is loading.
        state.getResponse().setValue(null);
        RegistrationRepository repository = registrationRepository;
        // observeForever is never removed automatically, so repeated calls to get stack observers
        // on the returned LiveData.
        repository.getRegistrationResult().observeForever(new Observer()
        {
            public final void handleResponse(DataWrapper<RegistrationResult> response)
            {
                state.getLoading().setValue(Boolean.valueOf(false));
                // Stored before the data/error split, so state.getResponse receives every
                // emission, including a null wrapper or a failed one.
                state.getResponse().setValue(response);
                RegistrationResult data;
                if (response != null) {
                    data = response.getData();
                } else {
                    data = null;
                }
                // Missing data, whether from a null wrapper or an empty one, routes to
                // errorResponse; with a null wrapper that value is null.
                if (data != null)
                {
                    registrationResult.setValue(data);
                    return;
                }
                // No data: publish the error response instead
                errorResponse.setValue(response != null ? response.getError() : null);
            }

            @Override
            public void onChanged(Object value)
            {
                handleResponse((DataWrapper) value);
            }
        });
    }
}
