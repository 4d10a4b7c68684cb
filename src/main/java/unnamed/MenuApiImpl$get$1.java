/*
 * Starts a GET of v2/menus with the owning API's context on each subscription, and passes the
 * emitter to a callback that emits the transformed response as a success.
 */
package unnamed;

import com.github.kittinunf.fuel.Fuel;

import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;

final class MenuApiImpl$get$1 implements SingleOnSubscribe {
    private final MenuApiImpl api;

    MenuApiImpl$get$1(MenuApiImpl api) {
        this.api = api;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        bxz.b(emitter, "it");
        RequestFetcherKt.fetch(Fuel.INSTANCE.get("v2/menus", null), api.getContext(), new MenuApiImpl$get$1$1(emitter));
    }
}
