/*
 * Wires each menu entry to launch its screen. The access-code entry's label depends on whether a
 * code is set, and a tap opens the pass-code screen in set or change mode. When that screen
 * returns RESULT_OK with a UserSetting under "appSetting", AppSettingViewModel saves it. Its
 * savedSetting answer alerts any error and refreshes the label. The label is also refreshed on
 * every resume.
 */
package whiz.android.dpuplus.presentation.main

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import kotlinx.android.synthetic.main.activity_main.*
import unnamed.ActivityNavigator
import unnamed.AlertUtilityKt
import unnamed.ComponentFactoryKt.createInjectionComponent
import unnamed.USparkActivity
import unnamed.UserSetting
import whiz.android.dpuplus.presentation.academic_calendar.AcademicCalendarActivity
import whiz.android.dpuplus.presentation.app_setting.AppSettingActivity
import whiz.android.dpuplus.presentation.app_setting.AppSettingViewModel
import whiz.android.dpuplus.presentation.class_list.ClassListActivity
import whiz.android.dpuplus.presentation.class_schedule.ClassScheduleActivity
import whiz.android.dpuplus.presentation.exam.ExamActivity
import whiz.android.dpuplus.presentation.grade_list.GradeListActivity
import whiz.android.dpuplus.presentation.pass_code.PassCodeActivity
import whiz.android.dpuplus.presentation.previous_schedule.PreviousScheduleActivity
import whiz.android.dpuplus.presentation.registration_result.RegistrationResultActivity
import whiz.android.dpuplus.presentation.virtual_card.VirtualCardActivity
import whiz.android.dpuplus.prd.R

/**
 * The hub after sign-in: one entry for each screen, the access code (set, or changed when one is
 * set; saved as the settings screen saves it) and the settings screen.
 */
class MainActivity : USparkActivity() {

    /**
     * Ties the pass-code result to this launch. onActivityResult ignores results with any other
     * request code.
     */
    private val PASSCODE_REQUEST_CODE = 1

    /**
     * Created or reused on first access and injected right after, like the other screens' view
     * models.
     */
    private val settingViewModel: AppSettingViewModel by lazy {
        ViewModelProviders.of(this).get(AppSettingViewModel::class.java)
            .also { createInjectionComponent(this).inject(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        tvMainAcademicCalendar.setOnClickListener { ActivityNavigator.launch(this, AcademicCalendarActivity::class.java) }
        tvMainClassSchedule.setOnClickListener { ActivityNavigator.launch(this, ClassScheduleActivity::class.java) }
        tvMainPreviousSchedule.setOnClickListener { ActivityNavigator.launch(this, PreviousScheduleActivity::class.java) }
        tvMainExam.setOnClickListener { ActivityNavigator.launch(this, ExamActivity::class.java) }
        tvMainGrade.setOnClickListener { ActivityNavigator.launch(this, GradeListActivity::class.java) }
        tvMainRegistrationResult.setOnClickListener {
            // Unlike the other entries, this screen is given its title as an extra.
            ActivityNavigator.launch(this, RegistrationResultActivity::class.java,
                    "title" to getString(R.string.main_registration_result))
        }
        tvMainVirtualCard.setOnClickListener { ActivityNavigator.launch(this, VirtualCardActivity::class.java) }
        tvMainClassList.setOnClickListener { ActivityNavigator.launch(this, ClassListActivity::class.java) }
        tvMainAccessCode.setOnClickListener {
            // The mode is chosen at tap time, so it follows the latest setting.
            openPassCode(if (isAccessCodeSet()) PassCodeActivity.changePassCode else PassCodeActivity.setPassCode, PASSCODE_REQUEST_CODE)
        }
        tvMainAppSetting.setOnClickListener { ActivityNavigator.launch(this, AppSettingActivity::class.java) }
        // Any saved answer refreshes the label, whether it succeeded or not.
        settingViewModel.savedSetting.observe(this, Observer { result ->
            result?.error?.let { AlertUtilityKt.showApiResponseAlert(this, it) {} }
            showAccessCode()
        })
    }

    override fun onResume() {
        super.onResume()
        // Refreshing here picks up changes made while another screen was in front.
        showAccessCode()
    }

    private fun showAccessCode() {
        tvMainAccessCode.setText(if (isAccessCodeSet()) R.string.main_change_access_code else R.string.main_set_access_code)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PASSCODE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // A null intent or a missing "appSetting" extra skips the save without any message.
            data?.getParcelableExtra<UserSetting>("appSetting")?.let { settingViewModel.save(this, it) }
        }
    }
}
