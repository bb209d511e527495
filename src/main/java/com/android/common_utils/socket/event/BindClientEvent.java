package com.android.common_utils.socket.event;

/**
 * Posted when the socket's "connect" frame arrives; carries the client id that the server gave
 * this connection, to be bound to the user.
 */
public class BindClientEvent {
    private String client_id;

    /**
     * The client id is kept as given, null included; nothing here checks it.
     */
    public BindClientEvent(String client_id) {
        this.client_id = client_id;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }
}
