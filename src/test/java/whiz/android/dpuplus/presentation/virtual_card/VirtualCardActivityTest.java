/*
 * Checks VirtualCardActivity: the stored student's card fields, opening the QR code screen, and
 * the motion effect driven by the gyroscope and accelerometer. The sensor test adds shadow
 * sensors, turns the accelerometer feature on, and sends events whose second value carries the
 * reading. Listeners are registered on resume and removed on pause, and the accelerometer feature
 * flag decides how many register.
 */
package whiz.android.dpuplus.presentation.virtual_card;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import unnamed.Student;
import whiz.android.dpuplus.StandIn;
import whiz.android.dpuplus.prd.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static whiz.android.dpuplus.StandIn.text;

@RunWith(RobolectricTestRunner.class)
public class VirtualCardActivityTest {

    @Test
    public void showsTheStoredStudentsCardAndOpensTheQrCode() {
        StandIn.server();
        Student student = StandIn.signIn("6201000001");
        VirtualCardActivity activity = Robolectric.buildActivity(VirtualCardActivity.class).setup().get();
        assertEquals("6201000001", text(activity, R.id.tvCode));
        assertEquals("Somchai", text(activity, R.id.tvFirstName));
        assertEquals("Jaidee", text(activity, R.id.tvLastName));
        assertTrue(text(activity, R.id.tvLevel).startsWith("Bachelor 2 · Academic year "));
        assertEquals("Information Technology", text(activity, R.id.tvFaculty));
        assertEquals("Computer Science", text(activity, R.id.tvDepartment));
        // Issue and expiry dates show as month and year in US English, upper-cased, so a date in
        // March reads MAR followed by its year.
        SimpleDateFormat month = new SimpleDateFormat("MMM yyyy", Locale.US);
        assertEquals("Issued " + month.format(student.getIssueDate()).toUpperCase(Locale.US), text(activity, R.id.ivIssueDate));
        assertEquals("Expires " + month.format(student.getExpireDate()).toUpperCase(Locale.US), text(activity, R.id.tvExpireDate));

        activity.findViewById(R.id.cvQrCode).performClick();
        assertEquals(VirtualCardQRCodeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static void send(ShadowSensorManager sensors, Sensor sensor, float value) {
        // Only index 1 of the values array, the y axis, is set. The one-second idle lets the main
        // looper run the view updates before the caller asserts.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[] {0, value, 0}).build(), sensor);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void sensorsMoveTheCardAndFadeTheLineBetweenResumeAndPause() {
        StandIn.server();
        StandIn.signIn("6201000001");
        Application app = RuntimeEnvironment.getApplication();
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        Sensor gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(gyroscope);
        sensors.addSensor(accelerometer);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER, true);
        ActivityController<VirtualCardActivity> controller = Robolectric.buildActivity(VirtualCardActivity.class).setup();
        View card = controller.get().findViewById(R.id.cvContainer);
        View line = controller.get().findViewById(R.id.ivLine);
        // Both sensors exist and the feature flag is on, so two listeners are registered after
        // setup.
        assertEquals(2, sensors.getListeners().size());

        // The gyroscope moves the card sideways. The test expects 0.05 to leave it at 0, while 0.5
        // and -0.5 give 3.75 and -3.75, symmetric about zero.
        send(sensors, gyroscope, 0.05f);
        assertEquals(0f, card.getTranslationX(), 0.01f);
        send(sensors, gyroscope, 0.5f);
        assertEquals(3.75f, card.getTranslationX(), 0.01f);
        send(sensors, gyroscope, -0.5f);
        assertEquals(-3.75f, card.getTranslationX(), 0.01f);

        // The accelerometer sets the vertical offset and the line alpha. 9.81 gives alpha 1 and
        // offset 9, 9.5 keeps the offset at 9, and -1.90735 gives alpha 0 and offset -9, so in
        // these cases the offset stays within plus or minus 9.
        send(sensors, accelerometer, 9.81f);
        assertEquals(1f, line.getAlpha(), 0.001f);
        assertEquals(9f, card.getTranslationY(), 0.01f);
        send(sensors, accelerometer, 9.5f);
        assertEquals(9f, card.getTranslationY(), 0.01f);
        send(sensors, accelerometer, -1.90735f);
        assertEquals(0f, line.getAlpha(), 0.001f);
        assertEquals(-9f, card.getTranslationY(), 0.01f);

        // After pause no listener remains. With the accelerometer feature switched off, resume
        // registers only one listener.
        controller.pause();
        assertEquals(0, sensors.getListeners().size());
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER, false);
        controller.resume();
        assertEquals(1, sensors.getListeners().size());
    }
}
