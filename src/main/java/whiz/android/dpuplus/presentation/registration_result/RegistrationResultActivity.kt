/*
 * Displays a registration result for one semester. The view model is asked to load it on start, on
 * swipe-to-refresh and when the payment screen returns OK. Each emitted result redraws the title,
 * the schedule, the course rows and the payment card. onCreate registers every observer before the
 * first load, so the first emission already has a listener. The loading and response states from
 * the view model drive the refresh spinner and the last-updated text, while an inner observer
 * renders the result and launches payment.
 */
package whiz.android.dpuplus.presentation.registration_result

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.CardView
import android.widget.LinearLayout
import android.widget.TextView
import unnamed.ClassSchedule
import unnamed.showViewState
import unnamed.ScheduleFormatter
import unnamed.ScheduleItemView
import unnamed.ComponentFactoryKt.createInjectionComponent
import whiz.android.dpuplus.data.entity.RegistrationResult
import unnamed.USparkActivity
import whiz.android.dpuplus.presentation.payment.PaymentActivity
import whiz.android.dpuplus.prd.R
import whiz.android.dpuplus.widget.ClassScheduleViewNoDayStrip

class RegistrationResultActivity : USparkActivity() {

    /**
     * The view model is scoped to this activity, so it survives rotation. The lazy block runs once
     * per activity instance, which means a retained view model is injected again after each
     * recreation.
     */
    private val viewModel: RegistrationResultViewModel by lazy {
        ViewModelProviders.of(this).get(RegistrationResultViewModel::class.java)
            .also { createInjectionComponent(this).inject(it) }
    }

    private val screenTitle: String by lazy {
        // The launching intent must carry a "title" extra, because it is upper-cased as soon as it
        // is first read.
        intent.getStringExtra("title").toUpperCase()
    }

    /**
     * Sent with the payment launch, so that onActivityResult can tell which result is the one from
     * the payment screen.
     */
    private val PAYMENT_DETAIL_REQUEST_CODE = 999

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registration_result)
        findViewById<TextView>(R.id.tvTitle).text = screenTitle
        initView()
        observeView()
        // Observation must start before loadRegistrationResult, or an early result could be missed
        // by the UI.
        observeData()
        loadRegistrationResult()
    }

    private fun initView() {
        findViewById<SwipeRefreshLayout>(R.id.srlRegistrationResult)
            .setOnRefreshListener { loadRegistrationResult() }
    }

    private fun observeView() {
        with(viewModel) {
            state.response.observe(this@RegistrationResultActivity,
                Observer {
                    findViewById<TextView>(R.id.tvLatestUpdated)
                        .showViewState(it)
                })
            state.loading.observe(this@RegistrationResultActivity, Observer {
                findViewById<SwipeRefreshLayout>(R.id.srlRegistrationResult)
                    .isRefreshing = it == true
            })
        }
    }

    private fun observeData() {
        viewModel.registrationResult.observe(this, RegistrationResultObserver())
    }

    private fun loadRegistrationResult() {
        viewModel.get()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled payments and other request codes leave the screen as it is. Only a successful
        // payment triggers a reload.
        if (requestCode == PAYMENT_DETAIL_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            loadRegistrationResult()
        }
    }

    private inner class RegistrationResultObserver : Observer<RegistrationResult> {
        override fun onChanged(result: RegistrationResult?) {
            // A null result is ignored, so the previous rendering stays on screen.
            result?.run {
                findViewById<TextView>(R.id.tvTitle).text = getString(
                    R.string.registration_result_title,
                    screenTitle,
                    ScheduleFormatter.format(semester)
                )

                val schedule =
                    ClassSchedule(data = semester, scheduleList = scheduleList)
                findViewById<ClassScheduleViewNoDayStrip>(R.id.vClassSchedule)
                    .set(schedule, 0)
                // The detail rows are cleared first, because each new emission would otherwise add
                // its rows to the ones already there.
                findViewById<LinearLayout>(R.id.llDetail).removeAllViews()
                schedule.data.forEach {
                    findViewById<LinearLayout>(R.id.llDetail).addView(
                        ScheduleItemView(this@RegistrationResultActivity).also { view -> view.set(it) })
                }

                // The click listener is replaced on every emission, so it always sends the latest
                // orderId and the latest result object as extras.
                findViewById<TextView>(R.id.tvPayment).setOnClickListener {
                    startActivityForResult(
                        Intent(this@RegistrationResultActivity, PaymentActivity::class.java).also {
                            it.putExtra("orderId", orderId)
                            it.putExtra("registrationResult", this)
                        },
                        PAYMENT_DETAIL_REQUEST_CODE
                    )
                }
                // The card has three states. A completed payment gets the completed colour and
                // label. Otherwise the pending colour is used, and ccCodeObtained picks the label:
                // for example, paymentCompleted false with ccCodeObtained true shows the pending
                // label, while both false shows the available label.
                if (paymentCompleted) {
                    findViewById<CardView>(R.id.cvPayment)
                        .setCardBackgroundColor(
                            ContextCompat.getColor(
                                this@RegistrationResultActivity,
                                R.color.registrationResultPaymentCompletedColor
                            )
                        )
                    findViewById<TextView>(R.id.tvPayment)
                        .text = getString(R.string.registration_result_payment_completed).toUpperCase()
                } else {
                    findViewById<CardView>(R.id.cvPayment)
                        .setCardBackgroundColor(
                            ContextCompat.getColor(
                                this@RegistrationResultActivity,
                                R.color.registrationResultPaymentPendingColor
                            )
                        )
                    // Unpaid: label depends on whether payment is already pending
                    findViewById<TextView>(R.id.tvPayment).text =
                        if (ccCodeObtained) {
                            getString(R.string.registration_result_payment_pending).toUpperCase()
                        } else {
                            getString(R.string.registration_result_payment_available).toUpperCase()
                        }
                }
            }
        }
    }
}
