/*
 * Checks that RegistrationResultActivity shows a student's registration result with a payment card
 * whose label and colour follow the order status. It also checks that the card opens
 * PaymentActivity for the order and that the screen refreshes when a result comes back. open waits
 * until the payment label has text, since that label fills only after loading.
 */
package whiz.android.dpuplus.presentation.registration_result;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import whiz.android.dpuplus.StandIn;
import whiz.android.dpuplus.prd.R;
import whiz.android.dpuplus.presentation.payment.PaymentActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static whiz.android.dpuplus.StandIn.text;

@RunWith(RobolectricTestRunner.class)
public class RegistrationResultActivityTest {

    private static RegistrationResultActivity open(String studentCode) {
        StandIn.server();
        StandIn.signIn(studentCode);
        RegistrationResultActivity activity = Robolectric.buildActivity(RegistrationResultActivity.class,
                new Intent().putExtra("title", "Registration result")).setup().get();
        StandIn.await(() -> text(activity, R.id.tvPayment).length() > 0);
        return activity;
    }

    private static int cardColor(Activity activity) {
        // Reads the default colour of the card's background ColorStateList, the colour shown in
        // the card's normal state.
        return ((CardView) activity.findViewById(R.id.cvPayment)).getCardBackgroundColor().getDefaultColor();
    }

    @Test
    public void showsTheResultOpensItsPaymentAndReloadsWhenPaid() {
        RegistrationResultActivity activity = open("6201000001");
        assertTrue(text(activity, R.id.tvTitle).matches("REGISTRATION RESULT 2/\\d{4}"));
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.llDetail)).getChildCount());
        ArrayList<View> slots = new ArrayList<>();
        // findViewsWithText searches the schedule view for the course text; exactly one slot must
        // hold CS310.
        activity.findViewById(R.id.vClassSchedule).findViewsWithText(slots, "CS310 Database Systems", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, slots.size());
        assertEquals("PAY NOW", text(activity, R.id.tvPayment));
        assertEquals(activity.getColor(R.color.registrationResultPaymentPendingColor), cardColor(activity));

        activity.findViewById(R.id.tvPayment).performClick();
        ShadowActivity.IntentForResult payment = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PaymentActivity.class.getName(), payment.intent.getComponent().getClassName());
        assertEquals(7001L, payment.intent.getLongExtra("orderId", 0));
        // Writing the intent to a Parcel and reading it back checks that its extras survive
        // marshalling before the payment screen is built from that copy.
        Parcel parcel = Parcel.obtain();
        payment.intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        PaymentActivity paymentScreen = Robolectric.buildActivity(PaymentActivity.class, Intent.CREATOR.createFromParcel(parcel)).setup().get();
        assertEquals(View.VISIBLE, paymentScreen.findViewById(R.id.vClassSchedule).getVisibility());
        StandIn.await(() -> text(paymentScreen, R.id.tvTotalAmount).length() > 0);

        // Marking the order PAID and handing back RESULT_OK makes the result screen reload. The
        // label turns to PAYMENT COMPLETED with the completed colour.
        StandIn.student("6201000001").getAsJsonArray("orders").get(0).getAsJsonObject().addProperty("status", "PAID");
        shadowOf(activity).receiveResult(payment.intent, Activity.RESULT_OK, null);
        StandIn.await(() -> text(activity, R.id.tvPayment).equals("PAYMENT COMPLETED"));
        assertEquals(activity.getColor(R.color.registrationResultPaymentCompletedColor), cardColor(activity));
    }

    @Test
    public void anOrderWaitingForTheBankShowsPending() {
        // Student 6301000003 owns order 7003, which is waiting on the bank, so the label reads
        // PAYMENT PENDING.
        assertEquals("PAYMENT PENDING", text(open("6301000003"), R.id.tvPayment));
    }
}
