package unnamed;

/**
 * A way to pay a Payment: a GatewayType value, the title shown, and the URL of a web payment page
 * (empty for the gateways the app handles itself).
 */
public final class PaymentGateway {

    private String type;

    private String title;

    private String url;

    public final String getType() {
        return type;
    }

    public final String getTitle() {
        return title;
    }

    public final String getUrl() {
        return url;
    }
}
