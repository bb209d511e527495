/*
 * Extends the Java-WebSocket client with empty handlers for open, text message, close and error,
 * so a subclass overrides only the callbacks it needs; the constructor just passes the server URI
 * on.
 */
package com.android.common_utils.socket;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

/**
 * The game socket's client; WsUtils subclasses it to handle the frames.
 */
public class JWebSocketClient extends WebSocketClient {

    public JWebSocketClient(URI serverUri) {
        super(serverUri);
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
    }

    @Override
    public void onError(Exception ex) {
    }
}
