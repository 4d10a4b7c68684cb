// Part of the API stand-in (stubs/server), not the real server: its socket.io channel.
package stubs.server;

import com.corundumstudio.socketio.BroadcastOperations;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;

import java.net.URI;
import java.util.Map;

/**
 * The socket.io side of the stand-in (netty-socketio, Engine.IO 3 as the app's client speaks it):
 * it sends the class feed's live events to every connected client of the socket URL's namespace.
 */
final class LiveChannel {

    private final SocketIOServer server;
    private final BroadcastOperations clients;

    LiveChannel(String socketUrl) {
        URI uri = URI.create(socketUrl);
        Configuration configuration = new Configuration();
        configuration.setHostname(uri.getHost());
        configuration.setPort(uri.getPort());
        configuration.getSocketConfig().setReuseAddress(true);
        server = new SocketIOServer(configuration);
        String namespace = uri.getPath() == null || uri.getPath().replace("/", "").isEmpty() ? null : uri.getPath();
        clients = namespace == null ? server.getBroadcastOperations() : server.addNamespace(namespace).getBroadcastOperations();
        server.start();
    }

    void send(String event, Map<String, Object> payload) {
        clients.sendEvent(event, payload);
    }

    void stop() {
        server.stop();
    }
}
