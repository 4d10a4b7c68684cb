package unnamed;

final class MenuApiImpl$get$1 implements bql {
    private final MenuApiImpl api;

    MenuApiImpl$get$1(MenuApiImpl api) {
        this.api = api;
    }

    @Override
    public final void a(bqj emitter) {
        bxz.b(emitter, "it");
        // The callback always passes the handled response to the emitter, including failed
        // results.
        RequestFetcherKt.fetch(aed.a("v2/menus", null, 1, null), api.getContext(), new MenuApiImpl$get$1$1(emitter));
    }
}
