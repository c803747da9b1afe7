package org.linphone;

import android.os.Handler;

/**
 * The oldest screens' request client: ApiClient's requests, except that a request with no reply
 * gives its handler a message without obj.
 */
public class MyWebApi extends ApiClient {
    private static MyWebApi instance;

    public static synchronized MyWebApi getInstance() {
        if (instance == null) {
            instance = new MyWebApi();
        }
        return instance;
    }

    public void put(Handler handler, String event, String param1, String param2, String param3) {
        send(handler, event, param1, param2, param3);
    }

    /** Requests kept in the send queue while the client was stopped go out now, with the subscription open. */
    public void send_undelivered_messages() {
        rabbit();
    }

    @Override
    protected Object failure(String event) {
        return null;
    }
}
