/*
 * Hosts the class posts fragment in flClassActivity and shows the class members. The class id is
 * read from the intent once and passed both to the fragment and to ClassMemberViewModel.get. That
 * view model's member and error LiveData feed the member text and an alert.
 */
package whiz.android.dpuplus.presentation.class_detail

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import kotlinx.android.synthetic.main.activity_class_detail.*
import unnamed.AlertUtilityKt
import unnamed.ApiErrorResponse
import unnamed.ClassActivityFragment
import unnamed.ClassMember
import unnamed.ComponentFactoryKt.createInjectionComponent
import unnamed.Member
import unnamed.USparkActivity
import whiz.android.dpuplus.prd.R
import whiz.android.dpuplus.presentation.class_detail.class_member.ClassMemberViewModel

/**
 * The class of the "classId" extra, titled by the "title" extra: its posts (ClassActivityFragment,
 * kept up to date by the socket) and its members.
 */
class ClassDetailActivity : USparkActivity() {

  private val viewModel by lazy {
    ViewModelProviders.of(this).get(ClassMemberViewModel::class.java)
        .also { createInjectionComponent(this).inject(it) }
  }

  /**
   * A missing extra gives 0.
   */
  private val classId by lazy { intent.getLongExtra(ClassActivityFragment.CLASS_ID, 0) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_class_detail)

    tvTitle.text = intent.getStringExtra("title")
    // Only on first creation: after recreation the fragment manager restores the fragment, and
    // replacing it would lose its state.
    if (savedInstanceState == null) {
      val fragment = ClassActivityFragment()
      fragment.arguments = Bundle().apply { putLong(ClassActivityFragment.CLASS_ID, classId) }
      supportFragmentManager.beginTransaction().replace(R.id.flClassActivity, fragment).commit()
    }

    viewModel.member.observe(this, Observer<Member> {
      it?.let { member ->
        tvClassMember.text = getString(R.string.class_detail_instructors, names(member.instructors)) + "\n" +
            getString(R.string.class_detail_students, names(member.students))
      }
    })
    viewModel.classMemberErrorResponse.observe(this, Observer<ApiErrorResponse> {
      it?.let { error -> AlertUtilityKt.showApiResponseAlert(this, error) {} }
    })

    // Runs on every creation, including after rotation, so the members are requested again each
    // time.
    viewModel.get(classId, false)
  }

  /**
   * A null list gives an empty string; each member is shown as "first last", joined by commas.
   */
  private fun names(members: List<ClassMember>?) =
      members.orEmpty().joinToString(", ") { "${it.firstName} ${it.lastName}" }
}
