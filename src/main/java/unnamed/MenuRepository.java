/*
 * Gives the student's open menus as LiveData, taking a network-preference flag.
 */
package unnamed;

import android.arch.lifecycle.LiveData;

public interface MenuRepository {

    LiveData<DataWrapper<MenuResponse>> listMenus(boolean isNetworkPreferred);
}
