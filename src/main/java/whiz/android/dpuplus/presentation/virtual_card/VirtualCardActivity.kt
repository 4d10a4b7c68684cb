/*
 * Shows a student's virtual card and nudges the card and a second image with short animations
 * driven by motion sensors. onCreate fills the card views once from the student record. onResume
 * registers two sensor listeners and onPause unregisters them, so sensing only runs while the
 * screen is in front. Gyroscope readings swing the card sideways, while accelerometer readings
 * swing it vertically and set the line image's alpha. Each listener stores its last reading in a
 * field and compares each new reading against it to pick a direction.
 */
package whiz.android.dpuplus.presentation.virtual_card

import android.animation.ObjectAnimator
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import kotlinx.android.synthetic.main.activity_virtual_card.*
import unnamed.ActivityNavigator
import unnamed.showVirtualCardProfile
import unnamed.dpToPx
import unnamed.toExamDetailHeaderDateFormat
import unnamed.FormatExtensionsKt
import unnamed.USparkActivity
import whiz.android.dpuplus.prd.R
import kotlin.math.abs

class VirtualCardActivity : USparkActivity() {

    /**
     * Last reading that moved the card, kept so each new event is judged against it rather than
     * against zero.
     */
    private var currentAxisX = 0F
    private var currentAxisY = 0F

    /**
     * Base distance for every card animation, 3dp converted to pixels once on first use.
     */
    private val defaultCardMoving: Float by lazy {
        3F.dpToPx(this)
    }

    private val sensorManager: SensorManager by lazy {
        getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }

    /**
     * Held lazily so that registration in onResume and unregistration in onPause use the same
     * listener instance.
     */
    private val gyroScopeListener: SensorEventListener by lazy {
        object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                val axisX = event.values[1]
                // Readings within ±0.1 are ignored. For example, last 0.3 and new -0.2 moves the
                // card left. Last -0.5 and new -0.2 moves nothing, yet still stores -0.2.
                if (abs(axisX) > 0.1F && axisX != currentAxisX) {
                    if (axisX < 0 && axisX < currentAxisX) {
                        moveCardLeftRight(-1F)
                    } else if (axisX > 0 && axisX > currentAxisX) {
                        moveCardLeftRight(1F)
                    }
                    currentAxisX = axisX
                }
            }

            override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
        }
    }
    private val backgroundAlphaListener: SensorEventListener by lazy {
        object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                val axisY = event.values[1]
                // Maps the sensor's y value onto the line image's alpha
                ivLine.alpha = ((axisY + 1.90735) / 11.71735).toFloat()

                // The card only moves after a change above 0.8. For example, 2.0 to 3.0 is a
                // change of 1.0 and a rise, so it calls moveCardTopBottom(-1), which shifts the
                // card down by 9dp.
                if (abs(currentAxisY - axisY) > 0.8F) {
                    if (axisY > currentAxisY) {
                        moveCardTopBottom(-1F)
                    } else {
                        moveCardTopBottom(1F)
                    }
                    currentAxisY = axisY
                }
            }

            override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_virtual_card)

        initView()
    }

    private fun initView() {
        // Every text comes from the same student object. A missing issue or expiry date becomes an
        // empty string inside the formatted text.
        getStudent()!!.let { student ->
            ivProfile.showVirtualCardProfile(student.profileImageUrl.orEmpty(), student.gender)
            tvCode.text = student.studentCode
            tvFirstName.text = student.firstName
            tvLastName.text = student.lastName
            tvLevel.text = resources.getString(
                R.string.virtual_card_level_active,
                student.level,
                student.levelNumber.toString(),
                FormatExtensionsKt.toLocalizedYear(student.academicYear).toString()
            )
            tvFaculty.text = student.faculty
            tvDepartment.text = student.department
            ivIssueDate.text = resources.getString(
                R.string.virtual_card_issued_date_description,
                student.issueDate?.toExamDetailHeaderDateFormat() ?: ""
            )
            tvExpireDate.text = resources.getString(
                R.string.virtual_card_expiration_date_description,
                student.expireDate?.toExamDetailHeaderDateFormat() ?: ""
            )

            cvQrCode.setOnClickListener {
                ActivityNavigator.launch(this, VirtualCardQRCodeActivity::class.java)
            }
        }
    }

    /**
     * The gyroscope listener is registered unconditionally, while the accelerometer listener is
     * registered only when the device reports that feature.
     */
    private fun initSensors() {
        listenMagnetometer()
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER)) {
            listenAccelerometer()
        }
    }

    /**
     * Only the sign of multiplier matters. Each animation targets an absolute translationX of
     * ±3.75dp (3dp × 1.25), so repeated calls swing between two positions instead of adding up. A
     * zero multiplier starts no animation.
     */
    private fun moveCardLeftRight(multiplier: Float) {
        listOf(cvContainer, ivHorse).forEach { view ->
            if (multiplier < 0) {
                ObjectAnimator.ofFloat(
                    view, "translationX",
                    -defaultCardMoving * 1.25F
                ).apply {
                    duration = 800
                    start()
                }
            } else if (multiplier > 0) {
                ObjectAnimator.ofFloat(
                    view, "translationX",
                    defaultCardMoving * 1.25F
                ).apply {
                    duration = 800
                    start()
                }
            }
        }
    }

    /**
     * The sign is inverted here. A positive multiplier moves the card up to -9dp (3dp × 3), and a
     * negative one moves it down to +9dp.
     */
    private fun moveCardTopBottom(multiplier: Float) {
        listOf(cvContainer, ivHorse).forEach { view ->
            if (multiplier > 0) {
                ObjectAnimator.ofFloat(
                    view, "translationY",
                    -(defaultCardMoving * 3F)
                ).apply {
                    duration = 800
                    start()
                }
            } else if (multiplier < 0) {
                ObjectAnimator.ofFloat(
                    view, "translationY",
                    defaultCardMoving * 3F
                ).apply {
                    duration = 800
                    start()
                }
            }
        }
    }

    private fun listenAccelerometer() {
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        sensorManager.registerListener(backgroundAlphaListener, sensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    private fun listenMagnetometer() {
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
        sensorManager.registerListener(gyroScopeListener, sensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    override fun onResume() {
        super.onResume()
        initSensors()
    }


    /**
     * Both listeners are removed here, balancing the registrations made on each resume.
     */
    override fun onPause() {
        super.onPause()
        sensorManager.unregisterListener(gyroScopeListener)
        sensorManager.unregisterListener(backgroundAlphaListener)
    }
}
