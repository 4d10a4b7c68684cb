/*
 * Drives PaymentActivity under Robolectric against the StandIn server to check how an order's
 * schedule, item lines, total and gateways are shown and what each gateway does when tapped. Each
 * test signs a seeded student in, opens the screen with an orderId extra and waits for item rows.
 * Between steps it edits the StandIn data to force refusals, failed loads or a paid status. Edits
 * made through order7001 change what the server answers next, as the retry tests show. The @After
 * reseed undoes them.
 */
package whiz.android.dpuplus.presentation.payment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.Payment;
import unnamed.PaymentApiImpl;
import unnamed.PaymentGateway;
import unnamed.PaymentGatewayView;
import unnamed.PaymentRepositoryImpl;
import whiz.android.dpuplus.StandIn;
import whiz.android.dpuplus.USparkApp;
import whiz.android.dpuplus.prd.R;
import whiz.android.dpuplus.presentation.main.PaymentWebViewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static whiz.android.dpuplus.StandIn.awaitAlert;
import static whiz.android.dpuplus.StandIn.text;

@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {

    /** The stand-in keeps its data for the whole class: each test starts from the seed. */
    @After
    public void reseed() {
        StandIn.reseed();
    }

    /**
     * Starts the server, signs the student in and builds the activity through setup (create,
     * start, resume) with the order id as a long extra. It returns only once at least one item row
     * exists, so callers assert on loaded content rather than an empty layout.
     */
    private static PaymentActivity open(String studentCode, long orderId) {
        StandIn.server();
        StandIn.signIn(studentCode);
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class, new Intent().putExtra("orderId", orderId)).setup().get();
        StandIn.await(() -> group(activity, R.id.llItemDetails).getChildCount() > 0);
        return activity;
    }

    private static ViewGroup group(Activity activity, int id) {
        return (ViewGroup) activity.findViewById(id);
    }

    /**
     * Gateways count as offered only when the method section is VISIBLE, so INVISIBLE and GONE
     * both read as hidden.
     */
    private static boolean gatewaysShown(PaymentActivity activity) {
        return activity.findViewById(R.id.llPaymentMethod).getVisibility() == View.VISIBLE;
    }

    /** somchai's unpaid order 7001 as the stand-in holds it. */
    private static JsonObject order7001() {
        // The first entry of the student's orders array is taken to be order 7001, so the seed
        // must keep that order first.
        return StandIn.student("6201000001").getAsJsonArray("orders").get(0).getAsJsonObject();
    }

    /** Taps the gateway row with the given title. */
    private static void tap(PaymentActivity activity, String title) {
        // Rows are matched on their exact title text. If no row matches, an AssertionError names
        // the missing gateway instead of the test going on with nothing tapped.
        ViewGroup gateways = group(activity, R.id.llPaymentGateway);
        for (int i = 0; i < gateways.getChildCount(); i++) {
            TextView row = gateways.getChildAt(i).findViewById(R.id.tvGatewayTitle);
            if (row.getText().toString().equals(title)) {
                row.performClick();
                StandIn.await(() -> true);
                return;
            }
        }
        throw new AssertionError("no gateway " + title);
    }

    /** Types 0812345678 into the K PLUS dialog, checks that it shows grouped, and confirms it. */
    private static void enterPhoneNumber(PaymentActivity activity) {
        // The K PLUS dialog is found under the empty tag, and its title is checked before anything
        // is typed.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("");
        assertEquals("K PLUS", ((TextView) dialog.getDialog().findViewById(R.id.tvTitle)).getText().toString());
        EditText phone = dialog.getDialog().findViewById(R.id.etPhoneNumber);
        phone.setText("0812345678");
        // The field reformats as it is filled: the ten digits 0812345678 read back in 3-3-4 groups
        // as 081-234-5678.
        assertEquals("081-234-5678", phone.getText().toString());
        // Tapping OK sends the request, so callers then wait for its effect on the screen or the
        // data rather than for the dialog.
        dialog.getDialog().findViewById(R.id.tvOK).performClick();
    }

    @Test
    public void showsTheScheduleThePaymentAndItsGateways() {
        // Order 7001 has three item lines: the first is 25,000.00 and the total is 29,000.00 THB,
        // with thousands separators and two decimals. The semester year is matched by pattern
        // rather than fixed.
        PaymentActivity activity = open("6201000001", 7001);
        assertTrue(text(activity, R.id.tvTitle).matches("Payment 2/\\d{4}"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.vClassSchedule).getVisibility());
        assertTrue(text(activity, R.id.tvDueDate).matches("\\d\\d/\\d\\d/\\d{4}"));
        assertEquals(3, group(activity, R.id.llItemDetails).getChildCount());
        assertEquals("25,000.00", text(group(activity, R.id.llItemDetails).getChildAt(0), R.id.tvItemAmount));
        assertEquals("29,000.00 THB", text(activity, R.id.tvTotalAmount));
        assertEquals("Pay in installments", text(activity, R.id.tvInstallmentButtonTitle));
        assertEquals(3, group(activity, R.id.llPaymentGateway).getChildCount());
        // Tapping the fee-details card starts an intent whose data ends in the fee-details path.
        activity.findViewById(R.id.cvMoreDetail).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("payments/gateway/fee-details"));
    }

    @Test
    public void ordersThatCannotBePaidNowOfferNoGateway() {
        // Order 7005 cannot be paid: the subtitle shows the not-allowed text and the gateway
        // section stays hidden.
        PaymentActivity notPayable = open("6201000005", 7005);
        assertEquals(notPayable.getString(R.string.payment_not_allow), text(notPayable, R.id.tvSubtitle));
        assertFalse(gatewaysShown(notPayable));

        // Order 7003 is waiting on the bank, so its gateway section is hidden and there is no row
        // to tap. The test therefore loads the Payment itself and invokes the handler for the
        // first gateway, K PLUS, directly. Expected: the pending alert appears and no dialog
        // fragment is added.
        PaymentActivity pending = open("6301000003", 7003);
        assertFalse(gatewaysShown(pending));
        Payment payment = StandIn.value(new PaymentRepositoryImpl(pending, new PaymentApiImpl(pending)).getPaymentInformation(7003));
        PaymentGateway kPlus = payment.getPaymentGateways().get(0);
        new PaymentGatewayHandler(new PaymentGatewayView(pending), kPlus, payment, new PaymentDetailObserver(pending), payment).invoke(kPlus);
        assertEquals(pending.getString(R.string.payment_pending_alert), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(pending.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void kPlusSendsTheRequestAndTheOrderWaitsUnpaid() {
        // Confirming the number hides the gateways and sets RESULT_OK so the caller reloads. The
        // order stays UNPAID, with the phone number recorded in its kbankRequests.
        PaymentActivity activity = open("6201000001", 7001);
        tap(activity, "K PLUS");
        enterPhoneNumber(activity);
        StandIn.await(() -> !gatewaysShown(activity));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(activity.getString(R.string.payment_kbank_requested), text(activity, R.id.tvSubtitle));
        assertEquals("UNPAID", order7001().get("status").getAsString());
        assertEquals("0812345678", order7001().getAsJsonArray("kbankRequests").get(0).getAsJsonObject().get("phoneNumber").getAsString());
    }

    @Test
    public void anErrorOffersARetryThatRepeatsTheKPlusRequest() {
        PaymentActivity activity = open("6201000001", 7001);
        // With allowed set to false, the K PLUS request fails and an alert offers cancel
        // (negative) and retry (positive); no request is recorded yet. Setting allowed back to
        // true before tapping retry lets the repeated request go through.
        order7001().addProperty("allowed", false);
        tap(activity, "K PLUS");
        enterPhoneNumber(activity);
        AlertDialog alert = awaitAlert();
        assertEquals(View.VISIBLE, alert.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertFalse(order7001().has("kbankRequests"));
        order7001().addProperty("allowed", true);
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.await(() -> order7001().has("kbankRequests") && !gatewaysShown(activity));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aFailedLoadOffersARetryThatLoadsItAgain() {
        StandIn.server();
        StandIn.signIn("6201000001");
        // Removing itemDetails before the activity is built makes the first load fail with an
        // alert. Restoring it and tapping the positive button reloads the three rows. The reload
        // must not create a K PLUS request.
        JsonElement items = order7001().remove("itemDetails");
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class, new Intent().putExtra("orderId", 7001L)).setup().get();
        AlertDialog alert = awaitAlert();
        order7001().add("itemDetails", items);
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.await(() -> group(activity, R.id.llItemDetails).getChildCount() == 3);
        assertFalse(order7001().has("kbankRequests"));
    }

    @Test
    public void billPaymentShowsTheBarcodeOfTheOrder() {
        PaymentActivity activity = open("6201000001", 7001);
        // The bill payment row starts BillPaymentActivity, which the test builds from the started
        // intent. Its barcode holds the student code, reference 2 is the order id 7001 and the
        // amount equals the payment total.
        tap(activity, "Bill payment (counter or bank app)");
        BillPaymentActivity bill = Robolectric.buildActivity(BillPaymentActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        StandIn.await(() -> text(bill, R.id.tvBarcode).contains("6201000001"));
        assertTrue(text(bill, R.id.tvTitle).matches("Payment 2/\\d{4}"));
        assertEquals("Reference 2: 7001", text(bill, R.id.tvRef2));
        assertEquals("29,000.00 THB", text(bill, R.id.tvAmount));
    }

    @Test
    public void aGatewayWithALinkOpensItsPageAndReloadsWhenItReturns() {
        PaymentActivity activity = open("6201000001", 7001);
        // The card gateway starts the web page for a result. When the page navigates to the app
        // redirect URL with the order, the web activity returns RESULT_OK and finishes. Marking
        // the order PAID and handing that result back makes the payment screen reload and hide its
        // gateways.
        tap(activity, "Credit or debit card");
        ShadowActivity.IntentForResult page = shadowOf(activity).getNextStartedActivityForResult();
        PaymentWebViewActivity web = Robolectric.buildActivity(PaymentWebViewActivity.class, page.intent).setup().get();
        WebView webView = (WebView) group(web, android.R.id.content).getChildAt(0);
        assertTrue(shadowOf(webView).getLastLoadedUrl().endsWith("payments/gateway/credit-card"));
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, USparkApp.ANDROD_REDIRECT_URL + "?order=7001");
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        assertTrue(web.isFinishing());

        order7001().addProperty("status", "PAID");
        shadowOf(activity).receiveResult(page.intent, Activity.RESULT_OK, null);
        StandIn.await(() -> !gatewaysShown(activity));
    }
}
