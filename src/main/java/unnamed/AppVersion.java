package unnamed;

/**
 * The lowest version code of the app that the server still supports.
 */
public final class AppVersion {

    private long versionCode;

    public final long getVersionCode() {
        return versionCode;
    }
}
