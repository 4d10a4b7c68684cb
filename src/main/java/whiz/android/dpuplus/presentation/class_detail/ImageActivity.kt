package whiz.android.dpuplus.presentation.class_detail

import android.os.Bundle
import kotlinx.android.synthetic.main.activity_image.*
import unnamed.USparkActivity
import unnamed.showSimple
import whiz.android.dpuplus.prd.R

// Shows the image whose URL the "image" extra holds, full screen.
class ImageActivity : USparkActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image)
        ivImage.showSimple(intent.getStringExtra("image") ?: "")
    }
}
