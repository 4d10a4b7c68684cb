/*
 * Inflates the profile header layout; bind applies showUserProfileCircle to its image view and
 * fills in the student's full name, student code and a screen title.
 */
package whiz.android.dpuplus.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import kotlinx.android.synthetic.main.view_profile_header.view.*
import unnamed.Student
import unnamed.showUserProfileCircle
import whiz.android.dpuplus.prd.R

/**
 * The student's photo, name and code above a screen's title, in a screen's collapsing header.
 */
class ProfileHeaderView : LinearLayout {

  /**
   * The init block runs before either constructor's body, so the layout is vertical before the
   * children are inflated.
   */
  init {
    orientation = VERTICAL
  }

  constructor(context: Context?) : super(context) {
    inflate(context, R.layout.view_profile_header, this)
  }

  constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
    inflate(context, R.layout.view_profile_header, this)
  }

  fun bind(student: Student, title: String) {
    ivProfileImage.showUserProfileCircle()
    tvProfileName.text = "${student.firstName} ${student.lastName}"
    tvProfileCode.text = student.studentCode
    tvProfileScreen.text = title
  }
}
