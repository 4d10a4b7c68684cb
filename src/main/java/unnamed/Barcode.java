package unnamed;

/**
 * The bill payment form of an order: the barcode text to print, its two references and the
 * amount.
 */
public final class Barcode {

    private String barcode;

    private String ref1;

    private String ref2;

    private double amount;

    public final String getBarcode() {
        return barcode;
    }

    public final String getRef1() {
        return ref1;
    }

    public final String getRef2() {
        return ref2;
    }

    public final double getAmount() {
        return amount;
    }
}
