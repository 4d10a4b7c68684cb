/*
 * onCreate sets up the views and then observes three of the view model's live data. The loading
 * flag drives the pull-to-refresh spinner. A semester answer rebuilds the title and replaces the
 * activity's classes list. An error answer shows an alert. The adapter reads that same classes
 * list by index, so the list is refilled before notifyDataSetChanged is called. A tap launches the
 * detail screen with the class's id and title.
 */
package whiz.android.dpuplus.presentation.class_list

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.android.synthetic.main.activity_class_list.*
import kotlinx.android.synthetic.main.item_class.view.*
import unnamed.ActivityNavigator
import unnamed.AlertUtilityKt
import unnamed.ApiErrorResponse
import unnamed.ClassActivityFragment
import unnamed.CollaborationClass
import unnamed.CollaborationSemester
import unnamed.ComponentFactoryKt.createInjectionComponent
import unnamed.USparkActivity
import unnamed.formatSemester
import whiz.android.dpuplus.prd.R
import whiz.android.dpuplus.presentation.class_detail.ClassDetailActivity

/**
 * The student's classes of the current semester; tapping one opens its class screen.
 */
class ClassListActivity : USparkActivity() {

  /**
   * Created or reused through ViewModelProviders on first access. The injection sits in also, so
   * each new activity instance injects the view model again, even one that is reused.
   */
  private val viewModel by lazy {
    ViewModelProviders.of(this).get(ClassListViewModel::class.java)
        .also { createInjectionComponent(this).inject(it) }
  }

  private val classes = mutableListOf<CollaborationClass>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_class_list)

    // Kept as the base text, so each semester update builds the title from it instead of adding
    // onto the current text.
    val title = getString(R.string.main_class_list).toUpperCase()
    tvTitle.text = title
    srlClassList.setOnRefreshListener { viewModel.get(true) }
    rvClassList.layoutManager = LinearLayoutManager(this)
    rvClassList.adapter = ClassAdapter()

    viewModel.state.loading.observe(this, Observer<Boolean> {
      // Comparing with true turns a flag that is null or never set into false, which stops the
      // spinner.
      srlClassList.isRefreshing = it == true
    })
    viewModel.collaborationSemester.observe(this, Observer<CollaborationSemester> {
      it?.let { semester ->
        tvTitle.text = "$title ${"${semester.semester}/${semester.year}".formatSemester()}"
        // Clearing before addAll replaces the rows. Without it, a refresh would show every class
        // twice.
        classes.clear()
        classes.addAll(semester.classes)
        rvClassList.adapter?.notifyDataSetChanged()
      }
    })
    viewModel.collaborationErrorResponse.observe(this, Observer<ApiErrorResponse> {
      it?.let { error -> AlertUtilityKt.showApiResponseAlert(this, error) {} }
    })

    // Loads once on creation with true, the same argument the swipe refresh passes.
    viewModel.get(true)
  }

  private class ClassViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

  private inner class ClassAdapter : RecyclerView.Adapter<ClassViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ClassViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_class, parent, false))

    override fun onBindViewHolder(holder: ClassViewHolder, position: Int) {
      val item = classes[position]
      holder.itemView.tvClassCourseCode.text = item.courseCode
      holder.itemView.tvClassCourseName.text = item.courseName
      // The section is placed into the class_list_section string resource's placeholder.
      holder.itemView.tvClassSection.text = getString(R.string.class_list_section, item.section)
      holder.itemView.setOnClickListener {
        // Sends the class id under ClassActivityFragment.CLASS_ID and a title made of course code
        // and course name joined by a space.
        ActivityNavigator.launch(this@ClassListActivity, ClassDetailActivity::class.java,
            ClassActivityFragment.CLASS_ID to item.id, "title" to "${item.courseCode} ${item.courseName}")
      }
    }

    /**
     * The count comes from the same list that onBindViewHolder reads, so both stay in step after a
     * notifyDataSetChanged.
     */
    override fun getItemCount() = classes.size
  }
}
