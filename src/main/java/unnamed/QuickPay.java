package unnamed;

/**
 * The K PLUS quick pay answer, of which the app reads nothing.
 */
public final class QuickPay {
}
