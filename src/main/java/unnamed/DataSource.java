package unnamed;

/**
 * Where the data in a DataWrapper came from.
 */
public enum DataSource {
    NETWORK,
    CACHE
}
