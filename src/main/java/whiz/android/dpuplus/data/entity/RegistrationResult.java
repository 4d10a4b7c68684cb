/*
 * Carries a registration result between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the same five fields in the same order: order id, semester,
 * schedule list, then the two flags. The semester and the schedule list travel through Java
 * serialization, so EnrollmentSemester, ScheduleSlot and everything they hold must stay
 * Serializable.
 */
package whiz.android.dpuplus.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The result of the student's course registration: the registered semester, the weekly slots of
 * its classes, and the payment order with its state.
 */
public final class RegistrationResult implements Parcelable {

    private long orderId;

    private EnrollmentSemester semester;

    private List<ScheduleSlot> scheduleList;

    private boolean paymentCompleted;

    private boolean ccCodeObtained;

    public final long getOrderId() {
        return orderId;
    }

    public final EnrollmentSemester getSemester() {
        return semester;
    }

    public final List<ScheduleSlot> getScheduleList() {
        return scheduleList;
    }

    public final boolean getPaymentCompleted() {
        return paymentCompleted;
    }

    /** Whether a payment code was already issued for the order, so that payment is pending. */
    public final boolean getCcCodeObtained() {
        return ccCodeObtained;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(orderId);
        dest.writeSerializable(semester);
        // Copied into an ArrayList because writeSerializable takes a Serializable object and the
        // List interface is not one. A null list is written as null and reads back as null.
        dest.writeSerializable(scheduleList != null ? new ArrayList<>(scheduleList) : null);
        // Booleans go as ints, 1 for true and 0 for false; createFromParcel reads any nonzero
        // value as true.
        dest.writeInt(paymentCompleted ? 1 : 0);
        dest.writeInt(ccCodeObtained ? 1 : 0);
    }

    @SuppressWarnings("unchecked")
    public static final Creator<RegistrationResult> CREATOR = new Creator<RegistrationResult>() {
        @Override
        public RegistrationResult createFromParcel(Parcel source) {
            RegistrationResult result = new RegistrationResult();
            result.orderId = source.readLong();
            result.semester = (EnrollmentSemester) source.readSerializable();
            // Unchecked cast: the value comes back as the ArrayList written above, and its
            // elements are not checked.
            result.scheduleList = (List<ScheduleSlot>) source.readSerializable();
            result.paymentCompleted = source.readInt() != 0;
            result.ccCodeObtained = source.readInt() != 0;
            return result;
        }

        @Override
        public RegistrationResult[] newArray(int size) {
            return new RegistrationResult[size];
        }
    };
}
