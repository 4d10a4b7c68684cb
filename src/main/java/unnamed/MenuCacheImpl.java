package unnamed;

import android.content.Context;

/**
 * Menus are never cached: MenuRepositoryImpl asks the network each time.
 */
final public class MenuCacheImpl implements MenuCache {

    private final Context context;

    public MenuCacheImpl(Context context) {
        bxz.b(context, "context");
        this.context = context;
    }
}
