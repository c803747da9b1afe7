package org.linphone;

import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The newer screens' request client: MyRabbitMQ's requests and replies (a reply reaches the
 * handler as {"response": reply, "method": event}), over a subscription it keeps open, and a
 * failure when no reply came in time: the handler then gets {"method": event} without "response".
 */
public class ApiClient {
    /** The broker's host: this system property, this machine by default. */
    public static final String BROKER_PROPERTY = "taltario.broker";
    static final long REPLY_TIMEOUT_MS = 10000;

    private static ApiClient instance;
    private static MyRabbitMQ subscribed;

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public static String brokerHost() {
        return System.getProperty(BROKER_PROPERTY, "127.0.0.1");
    }

    public void send(Handler handler, String event, String param1, String param2, String param3) {
        send(handler, event, param1, param2, param3, null);
    }

    public void send(Handler handler, String event, String param1, String param2, String param3, String param4) {
        rabbit().get(watch(handler, event), event, param1, param2, param3, param4);
    }

    public void request(Handler handler, String event, String param1, String param2, String param3) {
        send(handler, event, param1, param2, param3, null);
    }

    public void sendRequest(Handler handler, String event, String param1, String param2, String param3) {
        send(handler, event, param1, param2, param3, null);
    }

    public void sendRequest(Handler handler, String event, String param1, String param2, String param3, String param4) {
        send(handler, event, param1, param2, param3, param4);
    }

    /** A request already built ({"event": …, …}); the app's version, os and time are added. */
    public void sendRequest(Handler handler, JSONObject request) {
        rabbit().publishJson(watch(handler, request.optString("event")), request);
    }

    /** The client, subscribed to its reply queue, with the send queue running. */
    static synchronized MyRabbitMQ rabbit() {
        MyRabbitMQ rabbit = MyRabbitMQ.getInstance();
        if (rabbit != subscribed) {
            rabbit.subscribe(brokerHost());
            subscribed = rabbit;
        }
        MyJobManager.getInstance().jobManager.start();
        return rabbit;
    }

    /** What the handler gets when no reply came. */
    protected Object failure(String event) {
        try {
            return new JSONObject().put("method", event);
        } catch (JSONException e) {
            return null;
        }
    }

    private Handler watch(Handler handler, String event) {
        return handler == null ? null : new ReplyWatch(handler, event);
    }

    /** Passes the replies on to the caller's handler, or the failure when none came in time. */
    private class ReplyWatch extends Handler {
        private final Handler target;
        private final Runnable timeout;

        ReplyWatch(Handler target, String event) {
            super(target.getLooper());
            this.target = target;
            timeout = () -> Message.obtain(target, 0, failure(event)).sendToTarget();
            postDelayed(timeout, REPLY_TIMEOUT_MS);
        }

        @Override
        public void handleMessage(Message msg) {
            removeCallbacks(timeout);
            Message.obtain(target, msg.what, msg.obj).sendToTarget();
        }
    }
}
