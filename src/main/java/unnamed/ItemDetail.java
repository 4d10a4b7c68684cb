package unnamed;

/**
 * A line of a Payment: what is charged and its amount in baht.
 */
public final class ItemDetail {

    private String name;

    private double amount;

    public final String getName() {
        return name;
    }

    public final double getAmount() {
        return amount;
    }
}
