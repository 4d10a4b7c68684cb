package unnamed;

/**
 * Types of PaymentGateway that the app handles itself; a gateway with a URL opens in a web view.
 */
public enum GatewayType {
    K_PLUS("K_PLUS"),
    BILL_PAYMENT("BILL_PAYMENT");

    private final String value;

    GatewayType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
