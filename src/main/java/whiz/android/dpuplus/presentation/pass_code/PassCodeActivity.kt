/*
 * Runs a six-digit passcode screen in one of four modes chosen by an intent extra: validate, set,
 * change, or terminate, which acts like validate. Keypad taps build up pin and fill a matching row
 * of dots. Once six digits are in, the handler for the current mode checks them against the
 * decrypted code in the lazily loaded user setting, or stores them. Change mode first checks the
 * current code, then switches to set mode, which asks for the new code twice. Each success path
 * sets RESULT_OK, clears the lock flags on USparkActivity and finishes, while onStart turns the
 * lock flag back on.
 */
package whiz.android.dpuplus.presentation.pass_code

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import kotlinx.android.synthetic.main.activity_pass_code.*
import org.jetbrains.anko.alert
import unnamed.DigitParser
import unnamed.FingerprintUtil
import unnamed.USparkActivity
import unnamed.UserSetting
import unnamed.ContextUtilsKt.toDecryptedAccessCode
import unnamed.ContextUtilsKt.toEncryptedAccessCode
import unnamed.ContextUtilsKt.isFingerprintEnabled
import unnamed.ContextUtilsKt.retrieveAppSetting
import whiz.android.dpuplus.prd.R

class PassCodeActivity : USparkActivity() {
    private lateinit var fingerprintUtility: FingerprintUtil
    private var biometricDialog: DialogInterface? = null

    /**
     * Holds the digits typed so far and never grows past pinAmount. Its length is also the index
     * of the next dot to fill in pinDots.
     */
    private var pin: String = ""
    /**
     * First entry in set mode; empty means the first entry is still awaited. A mismatch does not
     * reset it, so a retry must match that first entry.
     */
    private var newPin: String = ""
    private var activityBehavior: String = ""
    /**
     * Must equal the number of dot views added in onCreate, because pin.length indexes pinDots.
     */
    private val pinAmount: Int = 6
    private val pinDots: MutableList<ImageView> = ArrayList()

    /**
     * The intent extra is matched against these strings by equality. Any other value gets no
     * render step and no handler once six digits are typed.
     */
    companion object {
        val passCodeActivityBehaviorKey = "PasscodeLockKey"
        val validatePassCode = "1"
        val setPassCode = "2"
        val changePassCode = "3"
        val terminatePasscode = "4"
    }

    private val appSetting: UserSetting by lazy { retrieveAppSetting(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pass_code)

        activityBehavior = intent.getStringExtra(passCodeActivityBehaviorKey)

        // Order matters: the dot at index i stands for the i-th digit.
        pinDots.addAll(listOf(ivPinOne, ivPinTwo, ivPinThree, ivPinFour, ivPinFive, ivPinSix))

        when (activityBehavior) {
            validatePassCode -> {
                // Fingerprint is offered only above API 22 and only when enabled. Otherwise
                // fingerprintUtility stays uninitialized, which validatePassCode checks before
                // using it.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    if (isFingerprintEnabled(this)) {
                        val fingerprint = FingerprintUtil(this)

                        fingerprint.init(
                                {
                                    // Shows the biometric authentication dialog
                                    biometricDialog = this.alert {
                                        val view = LayoutInflater.from(this@PassCodeActivity).inflate(R.layout.dialog_biometric_authentication, null, false)
                                        customView = view
                                        negativeButton(android.R.string.cancel) { }
                                    }.show()
                                },
                                {
                                    // Unlocks and closes the screen
                                    fingerprint.cancelFingerprint()
                                    biometricDialog?.dismiss()
                                    setResult(Activity.RESULT_OK, Intent())
                                    USparkActivity.setLockPending(false)
                                    USparkActivity.setLockEnabled(false)
                                    finish()
                                })

                        // Kept so that validatePassCode can cancel fingerprint listening when the
                        // code is typed on the keypad instead.
                        fingerprintUtility = fingerprint
                    }
                }
                renderValidateActivity()
            }
            setPassCode -> renderSetPassCodeActivity()
            changePassCode -> renderChangePassCodeActivity()
            terminatePasscode -> renderValidateActivity()
        }

    }

    /**
     * Shared click handler for the keypad. A TextView button carries a digit label, and any other
     * view removes the last digit. For example, with five digits typed, tapping "7" fills dot
     * index 5, the length reaches 6 and the mode handler runs.
     */
    fun numberButtonOnClick(view: View) {

        if (view is TextView) {
            val number = view.text.toString()
            if (pin.length < pinAmount) {
                // A label that DigitParser does not turn into a digit adds nothing and fills no
                // dot.
                val digit = DigitParser.parseDigit(number)
                if (digit != null) {
                    pinDots[pin.length].setImageResource(R.drawable.bg_pass_code_dot_filled)
                    pin += digit
                }
            }
            if (pin.length == pinAmount) {
                when (activityBehavior) {
                    validatePassCode -> validatePassCode()
                    setPassCode -> setPassCode()
                    changePassCode -> changePassCode()
                    terminatePasscode -> validatePassCode()
                }
            }
        } else {
            removePinInput()
        }
    }

    private fun removePinInput() {
        if (pin.isNotEmpty()) {
            // The dot to clear is the one at the new length. For example, "123" becomes "12" and
            // dot index 2 is unfilled.
            pin = pin.substring(0, pin.length - 1)
            pinDots[pin.length].setImageResource(R.drawable.bg_pass_code_dot_unfilled)
        }
    }

    private fun clearPinInput() {
        pin = ""
        for (dot in pinDots) {
            dot.setImageResource(R.drawable.bg_pass_code_dot_unfilled)
        }
    }

    private fun validatePassCode() {
        // The stored code is encrypted. When none is stored, passcode is null, so no typed pin
        // matches and every attempt fails.
        val passcode = appSetting.passCode?.let { toDecryptedAccessCode(it) }

        if (pin == passcode) {
            if (this::fingerprintUtility.isInitialized) {
                fingerprintUtility.cancelFingerprint()
            }
            setResult(Activity.RESULT_OK, Intent())
            USparkActivity.setLockEnabled(false)
            USparkActivity.setLockPending(false)
            finish()
        } else {
            clearPinInput()
            tvPassCodeInstruction.setText(R.string.app_setting_passcode_instruction_incorrect_access_code)
        }
    }

    private fun setPassCode() {

        // The first six digits are saved and the screen asks for them again. The second entry must
        // match before anything is stored.
        if (newPin.length == 0) {
            newPin = pin
            clearPinInput()
            tvPassCodeInstruction.setText(resources.getString(R.string.accesscodescreen_repeataccesscode))
        }
        else if (pin == newPin) {
            appSetting.passCode = toEncryptedAccessCode(newPin)

            appSetting.passCodeEnabled = true
            USparkActivity.setLockPending(false)
            USparkActivity.setLockEnabled(false)

            val data = Intent()
            // Passes the updated setting back to the caller under the "appSetting" key.
            data.putExtra("appSetting", appSetting as Parcelable?)
            setResult(Activity.RESULT_OK, data)
            finish()
        } else {
            tvPasscodeWarningMessage.setText(resources.getString(R.string.access_code_mismatch))
            clearPinInput()
        }
    }

    private fun changePassCode() {
        val passCode = appSetting.passCode?.let { toDecryptedAccessCode(it) }

        if (pin == passCode) {
            clearPinInput()
            renderSetPassCodeActivity()
            // From here on, the next six digits go to setPassCode. newPin is still empty, so that
            // entry counts as the first of the two.
            activityBehavior = setPassCode
        } else {
            clearPinInput()
            tvPassCodeInstruction.setText(R.string.app_setting_passcode_instruction_incorrect_access_code)
        }
    }

    private fun renderValidateActivity() {
        tvPasscodeWarningMessage.visibility = View.GONE
    }

    private fun renderSetPassCodeActivity() {
        tvPassCodeInstruction.setText(this.getString(R.string.accesscodescreen_createaccesscode))
        tvPasscodeWarningMessage.visibility = View.VISIBLE
    }

    private fun renderChangePassCodeActivity() {
        tvPassCodeInstruction.setText(this.getString(R.string.app_setting_passcode_instruction_current_access_code))
        tvPasscodeWarningMessage.visibility = View.GONE
    }

    /**
     * Disable back action on PassCode Validation Activity
     */
    override fun onBackPressed() {
        // In validate mode, back does nothing, so the screen cannot be left without the code.
        // Terminate mode does allow back.
        if (activityBehavior != validatePassCode) {
            USparkActivity.setLockEnabled(false)
            super.onBackPressed()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start. Each success path and back press turns the lock flag off again
        // before the screen closes.
        USparkActivity.setLockEnabled(true)
    }
}
