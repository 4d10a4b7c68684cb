package unnamed

import android.annotation.TargetApi
import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.CancellationSignal

/**
 * Listens for a fingerprint on the device's sensor while the access code screen is showing.
 */
@TargetApi(Build.VERSION_CODES.M)
class FingerprintUtil(private val context: Context) {

    private var cancellationSignal: CancellationSignal? = null

    /**
     * Starts listening when the device has a sensor and an enrolled fingerprint: [onShowDialog]
     * runs at once, and [onSuccess] once a fingerprint is recognised. Otherwise nothing happens.
     */
    fun init(onShowDialog: () -> Unit, onSuccess: () -> Unit) {
        val manager = context.getSystemService(FingerprintManager::class.java) ?: return
        if (!manager.isHardwareDetected || !manager.hasEnrolledFingerprints()) {
            return
        }
        val signal = CancellationSignal()
        cancellationSignal = signal
        onShowDialog()
        manager.authenticate(null, signal, 0, object : FingerprintManager.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: FingerprintManager.AuthenticationResult?) {
                onSuccess()
            }
        }, null)
    }

    /**
     * Stops listening for a fingerprint.
     */
    fun cancelFingerprint() {
        cancellationSignal?.cancel()
        cancellationSignal = null
    }
}
