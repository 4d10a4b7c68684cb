/*
 * Displays the student's QR code. The view model's qrCode LiveData carries each DataWrapper
 * answer, and showQRCode draws its qrCode string as a bitmap or shows its error as an alert. A
 * request goes out only while the view model holds no answer yet.
 */
package whiz.android.dpuplus.presentation.virtual_card

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import kotlinx.android.synthetic.main.activity_virtual_card_qr_code.*
import unnamed.AlertUtilityKt
import unnamed.ComponentFactoryKt.createInjectionComponent
import unnamed.DataWrapper
import unnamed.QRCodeResult
import unnamed.QrCodeKt
import unnamed.USparkActivity
import unnamed.dpToPx
import whiz.android.dpuplus.prd.R

/**
 * Shows the student's QR code, as the API issues it, as a picture.
 */
class VirtualCardQRCodeActivity : USparkActivity() {

    private val viewModel: VirtualCardViewModel by lazy {
        ViewModelProviders.of(this).get(VirtualCardViewModel::class.java)
            .also { createInjectionComponent(this).inject(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_virtual_card_qr_code)

        viewModel.qrCode.observe(this, Observer { showQRCode(it) })
        // The view model outlives a configuration change, so a recreated screen reuses the stored
        // answer instead of asking for a new code.
        if (viewModel.qrCode.value == null) {
            viewModel.generateStudentQRCode()
        }
    }

    private fun showQRCode(dataWrapper: DataWrapper<QRCodeResult>?) {
        val content = dataWrapper?.data?.qrCode
        if (content != null) {
            // The bitmap side is 240 dp converted to pixels for this screen's density.
            ivQrCode.setImageBitmap(QrCodeKt.generateSimpleQRCode(content, 240F.dpToPx(this).toInt()))
        } else {
            dataWrapper?.error?.let { AlertUtilityKt.showApiResponseAlert(this, it) {} }
        }
    }
}
