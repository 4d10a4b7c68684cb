/*
 * Reads the order's extras and sets the title from the semester and the localized year. It then
 * observes the bill payment answer for the activity's lifetime. Data fills the barcode, references
 * and amount; otherwise the error is shown as an alert. The repository is reached through the view
 * model's public field, not through any live data the view model holds.
 */
package whiz.android.dpuplus.presentation.payment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import kotlinx.android.synthetic.main.activity_bill_payment.*
import unnamed.AlertUtilityKt
import unnamed.Barcode
import unnamed.ComponentFactoryKt.createInjectionComponent
import unnamed.DataWrapper
import unnamed.FormatExtensionsKt
import unnamed.USparkActivity
import whiz.android.dpuplus.prd.R

/** The bill payment form of an order (extras orderId, year, semester): its barcode, references and amount. */
class BillPaymentActivity : USparkActivity() {

    private val viewModel: PaymentViewModel by lazy {
        ViewModelProviders.of(this).get(PaymentViewModel::class.java)
            .also { createInjectionComponent(this).inject(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bill_payment)
        // Missing extras default to 0, so a launch without them shows semester 0 and requests
        // order 0.
        val year = FormatExtensionsKt.toLocalizedYear(intent.getIntExtra("year", 0))
        tvTitle.text = getString(R.string.payment_title, "${intent.getIntExtra("semester", 0)}/$year")
        // The activity is the lifecycle owner, so this observation ends with the activity.
        viewModel.paymentRepository.getBillPaymentInformation(intent.getLongExtra("orderId", 0L))
            .observe(this, Observer<DataWrapper<Barcode>> { response ->
                val barcode = response?.data
                if (barcode != null) {
                    tvBarcode.text = getString(R.string.bill_payment_barcode, barcode.barcode)
                    tvRef1.text = getString(R.string.bill_payment_ref1, barcode.ref1)
                    tvRef2.text = getString(R.string.bill_payment_ref2, barcode.ref2)
                    tvAmount.text = getString(R.string.payment_total_amount, FormatExtensionsKt.thousands(barcode.amount, 2))
                } else {
                    // A null response, or one with no data and no error, leaves the screen
                    // unchanged and shows nothing.
                    response?.error?.let { AlertUtilityKt.showApiResponseAlert(this, it) {} }
                }
            })
    }
}
