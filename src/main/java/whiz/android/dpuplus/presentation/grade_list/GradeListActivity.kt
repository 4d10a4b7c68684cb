package whiz.android.dpuplus.presentation.grade_list

import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.v4.app.Fragment
import android.widget.TextView
import unnamed.showViewState
import unnamed.GradeFragments
import unnamed.GradeRecordFragment
import unnamed.DataWrapper
import whiz.android.dpuplus.prd.R
import unnamed.USparkActivity
import whiz.android.dpuplus.widget.ProfileHeaderView
import whiz.android.dpuplus.widget.segment.SegmentTabView

/**
 * Displays the list of Grade Progress and
 * Grade Record.
 */

class GradeListActivity: USparkActivity() {

    // Lazily instantiate screen header
    private val screenHeader: String by lazy {
        // Lazy, because resources cannot be read before the activity is attached. Upper-casing
        // uses the default locale.
        resources.getString(R.string.graderecordscreen_gradelist).toUpperCase()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set the layout
        setContentView(R.layout.activity_grade_list)

        // Set Title
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = screenHeader

        // Get required views
        val abl = findViewById<AppBarLayout>(R.id.ablGradeList)
        val pvProfile = findViewById<ProfileHeaderView>(R.id.vProfile)

        // Set the header
        setupHeader(abl, pvProfile, screenHeader)

        // Initialize the tab
        initTab()
    }

    private fun initTab() {
        var tabTitles = resources.getStringArray(R.array.GradeListTabTitles)
        // Throws if no student is available, because the tab set depends on the student's level.
        val student = getStudent()!!
        // The first tab is only shown to high school students
        if (!student.isHighSchool())
            // After the first title is dropped, every remaining tab moves down one index, so the
            // callback's 0 and 1 refer to the shortened list.
            tabTitles = tabTitles.drop(1).toTypedArray()

        val stv = findViewById<SegmentTabView>(R.id.vTab)
        stv.setTabs(tabTitles)
        {
            when (it) {
                0 -> {
                    attachFragment(GradeFragments.create())
                }
                1 -> {
                    attachFragment(GradeRecordFragment())
                }
                R.id.rbCenterCornerTab ->
                    attachFragment(GradeFragments.create())
            }
        }
    }

    /**
     * Shows the given fragment in the container
     */
    private fun attachFragment(fragment: Fragment) {
        // Replace keeps only one fragment in the container. Nothing is added to the back stack, so
        // Back leaves the activity rather than the previous tab.
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.flContainer, fragment)
                .commit()
    }

    /**
     * Updates the state of any UI
     * widgets or view components
     * after receiving a certain data
     */
    fun updateViewState(dataWrapper: DataWrapper<out Any>?) {
        val tvLatestUpdated = findViewById<TextView>(R.id.tvLatestUpdated)
        tvLatestUpdated.showViewState(dataWrapper)
    }

}
