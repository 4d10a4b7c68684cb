package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import kotlin.Metadata;

import io.socket.emitter.Emitter;

@Metadata(mv = {1, 1, 11}, d1 = "\0\b\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>", "Lio/socket/emitter/Emitter$Listener;", "invoke"})
final class PostLikedListenerFactory extends Lambda implements Function0 {
    final ClassActivityFragment fragment;

    PostLikedListenerFactory(ClassActivityFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return createListener();
    }

    public final Emitter.Listener createListener() {
        return new PostLikedListener(this);
    }
}
