package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import kotlin.Metadata;

import java.net.URISyntaxException;

import io.socket.client.IO;
import io.socket.client.Socket;

import whiz.android.dpuplus.USparkApp;

@Metadata(mv = {1, 1, 11}, d1 = "\0\b\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u0004\u0018\u00010\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>", "Lio/socket/client/Socket;", "invoke"})
final class SocketProvider extends Lambda implements Function0 {
    public static final SocketProvider instance = new SocketProvider();

    @Override
    public Object invoke() {
        return createSocket();
    }

    public final Socket createSocket() {
        Socket socket = null;
        try {
            socket = IO.socket(USparkApp.Companion.getSocketUrl());
        } catch (URISyntaxException e) {
            // an invalid address yields no socket
        }
        return socket;
    }

    SocketProvider() {
        super(0);
    }
}
