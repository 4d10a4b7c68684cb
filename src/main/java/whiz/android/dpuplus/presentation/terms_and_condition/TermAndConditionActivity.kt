/*
 * Shows the terms and conditions, and moves on to the main screen once the student accepts them.
 * onCreate wires four LiveData of the view model: loading shows or hides a progress dialog, and
 * termAndCondition fills the text in the app's language. accepted starts MainActivity and closes
 * this screen, and apiError raises an alert. The terms load at the end of onCreate, after every
 * observer is in place.
 */
package whiz.android.dpuplus.presentation.terms_and_condition

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import kotlinx.android.synthetic.main.activity_term_and_condition.*
import org.jetbrains.anko.indeterminateProgressDialog
import unnamed.AlertUtilityKt.showApiResponseAlert
import unnamed.AttachmentUiKt
import unnamed.ComponentFactoryKt.createInjectionComponent
import unnamed.USparkActivity
import whiz.android.dpuplus.presentation.main.MainActivity
import whiz.android.dpuplus.prd.R

/**
 * Shows the terms and conditions in the app's language; accepting them opens the main hub with
 * the deep link the sign-in was given.
 */
class TermAndConditionActivity : USparkActivity() {

    private val viewModel by lazy {
        ViewModelProviders.of(this).get(TermsAndConditionViewModel::class.java).also {
            createInjectionComponent(this).inject(it)
        }
    }

    private val loadingDialog by lazy {
        indeterminateProgressDialog(getString(R.string.general_alertmessage_pleasewait_title)) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_term_and_condition)

        tvAcceptTermAndCondition.setOnClickListener { viewModel.acceptTermAndCondition() }

        // Comparing with true means a null value dismisses the dialog as false does.
        viewModel.loading.observe(this, Observer {
            if (it == true) loadingDialog.show() else loadingDialog.dismiss()
        })
        viewModel.termAndCondition.observe(this, Observer { terms ->
            terms?.let {
                tvTermAndCondition.text = AttachmentUiKt.localize(it.contentEn, it.contentTh, it.contentCn, false)
            }
        })
        viewModel.accepted.observe(this, Observer { accepted ->
            if (accepted == true) {
                val intent = Intent(this, MainActivity::class.java)
                // Forwards the deepLink extra that reached this screen, which may be null, to
                // MainActivity.
                intent.putExtra("deepLink", getIntent().getStringExtra("deepLink"))
                startActivity(intent)
                // Finishing removes this screen, so back from the main screen does not return to
                // the terms.
                finish()
            }
        })
        viewModel.apiError.observe(this, Observer { error ->
            error?.let { showApiResponseAlert(this, it) {} }
        })

        viewModel.fetchTermAndCondition()
    }
}
