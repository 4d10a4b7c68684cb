package unnamed;

import java.util.Date;
import java.util.List;

/**
 * A payment order of the student (the fees of a semester): its items, its total, its due date, the
 * gateways it may be paid through and its state ("UNPAID", "PENDING" once a payment was started
 * and awaits the bank, "PAID").
 */
public final class Payment {

    private static final String STATUS_PAID = "PAID";

    private static final String STATUS_PENDING = "PENDING";

    private long orderId;

    private int semester;

    private int year;

    private Date dueDate;

    private String status;

    private boolean allowed;

    private double totalAmount;

    private List<ItemDetail> itemDetails;

    private List<PaymentGateway> paymentGateways;

    private String installmentTitle;

    private String installmentRemark;

    private String installmentUrl;

    private String moreDetailTitle;

    private String moreDetailUrl;

    public final long getOrderId() {
        return orderId;
    }

    public final int getSemester() {
        return semester;
    }

    public final int getYear() {
        return year;
    }

    public final Date getDueDate() {
        return dueDate;
    }

    public final boolean isPaid() {
        return STATUS_PAID.equals(status);
    }

    public final boolean isPending() {
        return STATUS_PENDING.equals(status);
    }

    /** Whether the student may pay this order in the app. */
    public final boolean isAllowed() {
        return allowed;
    }

    public final double getTotalAmount() {
        return totalAmount;
    }

    public final List<ItemDetail> getItemDetails() {
        return itemDetails;
    }

    public final List<PaymentGateway> getPaymentGateways() {
        return paymentGateways;
    }

    public final String getInstallmentTitle() {
        return installmentTitle;
    }

    public final String getInstallmentRemark() {
        return installmentRemark;
    }

    public final String getInstallmentUrl() {
        return installmentUrl;
    }

    public final String getMoreDetailTitle() {
        return moreDetailTitle;
    }

    public final String getMoreDetailUrl() {
        return moreDetailUrl;
    }
}
