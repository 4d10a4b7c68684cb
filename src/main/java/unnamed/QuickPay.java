package unnamed;

/**
 * The K PLUS quick pay answer: the link that opens the payment in the bank's app.
 */
public final class QuickPay {

    private String url;
}
