/*
 * Each control either opens PassCodeActivity for a result or calls AppSettingViewModel.
 * showSetting redraws the controls from the device copy of the setting. It runs on each resume and
 * after each server answer to a save, so a change the server refuses is drawn back to the stored
 * state.
 */
package whiz.android.dpuplus.presentation.app_setting

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.firebase.iid.FirebaseInstanceId
import kotlinx.android.synthetic.main.activity_app_setting.*
import unnamed.AlertUtilityKt
import unnamed.ComponentFactoryKt.createInjectionComponent
import unnamed.ContextUtilsKt.isFingerprintEnabled
import unnamed.ContextUtilsKt.retrieveAppSetting
import unnamed.ContextUtilsKt.saveIsFingerprintEnabled
import unnamed.SessionStorageKt
import unnamed.USparkActivity
import unnamed.UserSetting
import whiz.android.dpuplus.presentation.pass_code.PassCodeActivity
import whiz.android.dpuplus.prd.R

/**
 * The app settings: the access code (set, change or turn off), fingerprint unlock, notifications
 * and log out. A changed setting is stored on the server, then on the device.
 */
class AppSettingActivity : USparkActivity() {

    private val PASSCODE_REQUEST_CODE = 1

    /**
     * Lazy, so the view model is fetched and injected on first use. ViewModelProviders returns the
     * same instance after rotation, and inject runs again on the new activity's first access.
     */
    private val viewModel: AppSettingViewModel by lazy {
        ViewModelProviders.of(this).get(AppSettingViewModel::class.java)
            .also { createInjectionComponent(this).inject(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_setting)

        tvAppSettingAccessCode.setOnClickListener {
            // The mode depends on whether an access code exists at the time of the click; every
            // mode answers through onActivityResult.
            openPassCode(if (isAccessCodeSet()) PassCodeActivity.changePassCode else PassCodeActivity.setPassCode, PASSCODE_REQUEST_CODE)
        }
        tvAppSettingAccessCodeOff.setOnClickListener { openPassCode(PassCodeActivity.terminatePasscode, PASSCODE_REQUEST_CODE) }
        // Fingerprint unlock is saved on the device only, with no server call.
        swAppSettingFingerprint.setOnClickListener { saveIsFingerprintEnabled(this, swAppSettingFingerprint.isChecked) }
        swAppSettingNotification.setOnClickListener {
            val enabled = swAppSettingNotification.isChecked
            // The switch state is read before the asynchronous token request, so the value saved
            // is the one from the click. If the token request fails, nothing is saved, and the
            // switch keeps the user's position until the next showSetting.
            FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener {
                viewModel.setNotificationEnabled(this, retrieveAppSetting(this), enabled, it.token)
            }
        }
        tvAppSettingLogout.setOnClickListener { SessionStorageKt.logout(this) }

        // Observed with the activity as owner, so answers that arrive while it is stopped are
        // delivered when it returns.
        viewModel.savedSetting.observe(this, Observer { result ->
            result?.error?.let { AlertUtilityKt.showApiResponseAlert(this, it) {} }
            showSetting()
        })
    }

    override fun onResume() {
        super.onResume()
        showSetting()
    }

    private fun showSetting() {
        tvAppSettingAccessCode.setText(if (isAccessCodeSet()) R.string.main_change_access_code else R.string.main_set_access_code)
        tvAppSettingAccessCodeOff.visibility = if (isAccessCodeSet()) View.VISIBLE else View.GONE
        swAppSettingFingerprint.isChecked = isFingerprintEnabled(this)
        swAppSettingNotification.isChecked = retrieveAppSetting(this).notificationEnabled
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PASSCODE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Set and change answer the new setting; terminate answers none, and the code is cleared.
            val setting = data?.getParcelableExtra<UserSetting>("appSetting") ?: retrieveAppSetting(this).apply {
                passCode = null
                passCodeEnabled = false
            }
            viewModel.save(this, setting)
        }
    }
}
