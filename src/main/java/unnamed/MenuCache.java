package unnamed;

/**
 * Local source handed to MenuRepositoryImpl, which always asks the network.
 */
public interface MenuCache {
}
