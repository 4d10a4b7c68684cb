package unnamed;

/**
 * The text of the student's QR code for the virtual card.
 */
public final class QRCodeResult {

    private String qrCode;

    public final String getQrCode() {
        return qrCode;
    }
}
