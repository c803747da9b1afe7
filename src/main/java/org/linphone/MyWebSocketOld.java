/*
 * Keeps one WebSocket connection to a server, sends JSON requests over it and applies the JSON
 * events the server pushes to the app's preferences, accounts and screens. connect() builds the
 * socket and one listener object whose callbacks do all the work on the library's threads: after
 * the handshake the listener flushes queued messages, then sends an "update" message with device
 * details, then resends the last request. The flag connect_after_disconnect, shared by
 * reconnect(), disconnect() and the listener, decides whether a closed or failed socket is
 * recreated after a 3 second pause. init() must run before any event that reads the context, and
 * connect() before send(), reconnect() or disconnect(), since those use ws without a null check.
 */
package org.linphone;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import com.neovisionaries.ws.client.ThreadType;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.neovisionaries.ws.client.WebSocketListener;
import com.neovisionaries.ws.client.WebSocketState;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.linphone.core.LinphoneProxyConfig;
import org.linphone.activities.LinphoneActivity;

public class MyWebSocketOld {

    private static final String TAG = "MyWebSocket";
    /**
     * Lazily created by getInstance(); note its type is MyWebSocket, not this class.
     */
    private static MyWebSocket instance;
    /**
     * Application context, so holding it statically does not keep an activity alive; read by the
     * listener for preferences, strings and resources.
     */
    private static Context context;
    /**
     * Current socket; the listener's reconnect paths reassign it, so it can change on a library
     * thread while the app thread uses it.
     */
    WebSocket ws;
    Handler handler;
    Runnable runnableCode;
    /**
     * Time of the last pong from the server, refreshed by onPongFrame and by the stale-ping
     * recovery in onSendingFrame.
     */
    Long last_pong_time;
    /**
     * Time of the last ping from the server; seeded in connect() before connecting so the 10
     * second check in onSendingFrame does not unbox null.
     */
    Long last_ping_rcv;
    WebSocketListener wslistener;
    /**
     * True while the socket should be kept alive: the listener's onDisconnected and onConnectError
     * recreate the socket only when it is set.
     */
    private static Boolean connect_after_disconnect;
    /**
     * Counter stamped into every outgoing request by send(); starts at 0, so the first request
     * carries msg_id 1.
     */
    int msg_id = 0;

    public MyWebSocketOld() {
        last_pong_time = System.currentTimeMillis();
    }

    /**
     * Synchronized so two threads calling at the same time cannot each create an instance.
     */
    public static final synchronized MyWebSocket getInstance() {
        if (instance == null)
            instance = new MyWebSocket();
        return instance;
    }

    public static void init(Context init_context)
    {
        context = init_context.getApplicationContext();
    }

    /**
     * Sets the keep-alive flag before disconnecting, so the listener's onDisconnected recreates
     * the socket after 3 seconds instead of stopping.
     */
    public void reconnect(){
        connect_after_disconnect = true;
        ws.disconnect();
        Log.e(TAG, "reconnect");
    }

    /**
     * Clears the keep-alive flag first; onDisconnected then only logs and no new socket is made.
     */
    public void disconnect(){
        connect_after_disconnect = false;
        ws.disconnect();
        Log.e(TAG, "disconnect");
    }

    /**
     * Last request passed to send(); onConnected resends it on every successful handshake, so a
     * request lost during a drop is repeated.
     */
    JSONObject last_json;

    /**
     * Stamps the request with the next msg_id before sending. The caller's JSONObject is changed
     * in place and kept in last_json, so a later resend carries the same msg_id. If put fails, the
     * error is only logged and the text is still sent.
     */
    public void send(JSONObject json){
        msg_id += 1;
        last_json = json;
        try {
            last_json.put("msg_id", msg_id);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        ws.sendText(last_json.toString());
    }

    /**
     * Opens a socket to url unless one is already open or opening; states other than CLOSING and
     * CLOSED count as active and the call returns early with the keep-alive flag set. Any
     * exception, including a null timeout being unboxed, is caught and only logged.
     */
    public void connect(String url, Integer timeout){

        // Allow network operations on the calling thread
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        // Replaces the calling thread's StrictMode policy with one that permits everything, so
        // network work done here is not flagged on the main thread.
        StrictMode.setThreadPolicy(policy);

        connect_after_disconnect = true;
        Log.e(TAG, "Trying to connect to websocket, current state:");
        if (ws != null)
            Log.e(TAG, "current state:" + ws.getState());
        try {
            if (ws != null && ws.getState() != WebSocketState.CLOSING && ws.getState() != WebSocketState.CLOSED) {
                Log.e(TAG, "Socket is active yet");
                connect_after_disconnect = true;
                return;
            }
            // Detaches the listener from the old socket so a late callback from it cannot act on
            // the new one.
            if (ws != null && wslistener != null)
                ws.removeListener(wslistener);
            WebSocketFactory factory = new WebSocketFactory();
            factory.setConnectionTimeout(5000);
            // The timeout argument is passed with the URL as the connection timeout for this
            // socket, alongside the factory-wide 5000 ms set just above.
            ws = factory.createSocket(url, timeout);
            wslistener = new WebSocketAdapter() {
                // Never read by any callback.
                public boolean finish = false;
                @Override
                public void onTextMessage(WebSocket websocket, String message) throws Exception {
                    Log.e(TAG, "received message");
                    try {
                        JSONObject json_message = new JSONObject(message);
                        if (json_message.getString("event").equals("balance")) {
                            // commit() writes the balance synchronously before the status screen
                            // is told to refresh, so refreshBalance reads the new value.
                            context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putString("balance", json_message.getJSONObject("data").toString()).commit();
                            LinphoneActivity.instance().getStatusFragment().refreshBalance();
                        }
                        if (json_message.getString("event").equals("callback_status")) {
                            LinphoneActivity.instance().getCallbackFragment().refreshCallbackStatus(json_message.getJSONObject("data").getString("state"));
                        }
                        if (json_message.getString("event").equals("support_messages")) {
                            MyFunctions.getInstance().setMessages(json_message.getJSONObject("data").getInt("new_messages"));
                        }
                        if (json_message.getString("event").equals("config")) {
                            // Without the manager no account settings can be read, so the config
                            // message is dropped.
                            if (!LinphoneManager.isInstanciated()) {
                                org.linphone.mediastream.Log.w("LinphoneManager not instanciated already...during async answer");
                                return;
                            }
                            String current_username_0 = LinphonePreferences.instance().getConfig().getString("auth_info_0", "username", null);
                            String current_domain_0 = LinphonePreferences.instance().getConfig().getString("auth_info_0", "domain", null);
                            String current_username_1 = LinphonePreferences.instance().getConfig().getString("auth_info_1", "username", null);
                            Integer countAccount = LinphonePreferences.instance().getAccountCount();
                            org.linphone.mediastream.Log.e("config username_0 :", current_username_0 + " domain_0:" + current_domain_0);
                            org.linphone.mediastream.Log.e("config username_1:", current_username_1);
                            org.linphone.mediastream.Log.e("count Account:", countAccount);
                            if (countAccount > 0) {
                                String core_username = LinphonePreferences.instance().getAccountUsername(0);
                                org.linphone.mediastream.Log.e("core_username_0:", core_username);
                                if (countAccount > 1) {
                                    String core_username1 = LinphonePreferences.instance().getAccountUsername(1);
                                    org.linphone.mediastream.Log.e("core username1:", core_username1);
                                }
                            }
                            // Keeps only account 0: counting down from the last index deletes the
                            // others, e.g. with 3 accounts it deletes 2 then 1, and the index of
                            // every account still to be deleted stays the same.
                            if (countAccount > 1)
                                for (int i = countAccount - 1; i > 0; i--) {
                                    MyFunctions.deleteAccount(i);
                                    org.linphone.mediastream.Log.e("Deleting unusable account:" + i);
                                }
                            if (LinphoneManager.isInstanciated()) {
                                LinphoneProxyConfig prxCfg = LinphonePreferences.instance().getProxyConfig(0);
                                org.linphone.mediastream.Log.e("prxCfgs[0]:", prxCfg);
                            }
                            // username, password, domain and expire are read without keeping the
                            // values; reading them still makes the message fail if any of them is
                            // missing.
                            json_message.getJSONObject("data").getString("username");
                            json_message.getJSONObject("data").getString("password");
                            String proxy = json_message.getJSONObject("data").getString("proxy");
                            json_message.getJSONObject("data").getString("domain");
                            String port = json_message.getJSONObject("data").getString("port");
                            String transport = json_message.getJSONObject("data").getString("transport");
                            // Builds a SIP URI, e.g. proxy "h", port "5060", transport "tcp" gives
                            // "<sip:h:5060;transport=tcp>".
                            String proxy_addr = "<sip:" + proxy + ":" + port + ";transport=" + transport + ">";
                            json_message.getJSONObject("data").getDouble("expire");
                            // The proxy of account 0 is rewritten only when it differs from the
                            // received address; both branches turn the outbound proxy on.
                            if (!LinphonePreferences.instance().getAccountProxy(0).equals(proxy_addr)) {
                                org.linphone.mediastream.Log.e("Update proxy addr, new addr:" + proxy_addr);
                                LinphonePreferences.instance().setAccountProxy(0, proxy_addr);
                                LinphonePreferences.instance().setAccountOutboundProxyEnabled(0,true);
                            } else
                                LinphonePreferences.instance().setAccountOutboundProxyEnabled(0,true);
                        }
                        if (json_message.getString("event").equals("gift")) {
                            Double gift = json_message.getJSONObject("data").getDouble("gift");
                            org.linphone.mediastream.Log.e("Gift = " + gift.toString());
                            // The resource string is a format that takes the gift amount and the
                            // currency as its two arguments.
                            final String gift_text = String.format(context.getString(R.string.you_got_bonus), String.valueOf(gift), json_message.getJSONObject("data").getString("currency"));
                            // Dialogs have to be built and shown on the main thread, while this
                            // callback runs on a socket thread.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                            // The activity may have closed between the post and this run; the
                            // dialog needs a live activity.
                            if (!LinphoneActivity.isInstanciated()) return;
                            AlertDialog.Builder builder = new AlertDialog.Builder(LinphoneActivity.instance());
                            builder.setMessage(gift_text);
                            builder.setInverseBackgroundForced(true);
                            builder.setCancelable(false);
                            builder.setPositiveButton(R.string.my_ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            AlertDialog alert_gift_dialog = builder.create();
                            try {
                                alert_gift_dialog.show();
                                TextView messageText = (TextView) alert_gift_dialog.findViewById(android.R.id.message);
                                messageText.setGravity(Gravity.CENTER);
                                // The title view has no public id, so it is looked up by name in
                                // the platform package; the lookup can fail, hence the null check.
                                int alertTitleId = context.getResources().getIdentifier("alertTitle", "id", "android");

                                TextView titleView = (TextView) alert_gift_dialog.findViewById(alertTitleId);
                                if (titleView != null) {
                                    titleView.setGravity(Gravity.CENTER);
                                }
                            } catch (Exception e) {
                                org.linphone.mediastream.Log.e(e);
                            }
                                }
                            });
                        }
                        Log.e(TAG, "json_message event " + json_message.optString("event"));
                    } catch (JSONException ex) {
                        Log.e(TAG, ex.toString());
                        return;
                    }
                }
                @Override
                public void onError(WebSocket websocket, WebSocketException exception) {
                    Log.e(TAG, "onError");
                }
                @Override
                public void onFrameError(WebSocket websocket, WebSocketException cause, WebSocketFrame frame) {
                    Log.e(TAG, "onFrameError");
                }
                @Override
                public void onCloseFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {
                    Log.e(TAG, "onCloseFrtame");
                }
                @Override
                public void onConnectError(WebSocket websocket, WebSocketException exception) {
                    Log.e(TAG, "onConnectError");

                    try {
                        if (connect_after_disconnect) {
                            Log.e(TAG, "reconnecting after pause");
                            Thread.sleep(3000);
                            // recreate() gives a new socket with the old settings; the field is
                            // replaced so later send() calls use it.
                            ws = ws.recreate().connectAsynchronously();
                            ws.setPingInterval(2000);
                            ws.setMissingCloseFrameAllowed(false);
                        } else
                            Log.e(TAG, "Exiting websocket thread");
                    } catch (Exception e) {
                        // The sleep or the retry failed; the interrupt status is restored and no
                        // retry happens.
                        Thread.currentThread().interrupt();
                    }
                }
                @Override
                public void onConnected(WebSocket websocket, Map<String, List<String>> headers) {
                    Log.e(TAG, "onConnected");
                    MyWebApi.getInstance().send_undelivered_messages();
                    JSONObject json = new JSONObject();
                    try {
                        json.put("method", "update");
                        json.put("app_version", MyFunctions.getInstance().getAppVersion());
                        json.put("os", "android");
                        // Each optional value that is null is sent as an empty string, so the
                        // server always gets every key.
                        json.put("os_version", MyFunctions.getInstance().getOsVersion() != null ? MyFunctions.getInstance().getOsVersion() : "");
                        json.put("lang", MyFunctions.getInstance().getLang() != null ? MyFunctions.getInstance().getLang() : "");
                        json.put("imei", MyFunctions.getInstance().getDeviceId() != null ? MyFunctions.getInstance().getDeviceId() : "");
                        json.put("android_id", MyFunctions.getInstance().getAndroidId() != null ? MyFunctions.getInstance().getAndroidId() : "");
                        json.put("sim_id", MyFunctions.getInstance().getSimId() != null ? MyFunctions.getInstance().getSimId() : "");
                        json.put("sim_country", MyFunctions.getInstance().getSimCountryIso() != null ? MyFunctions.getInstance().getSimCountryIso() : "");
                        json.put("sim_name", MyFunctions.getInstance().getSimOperatorName() != null ? MyFunctions.getInstance().getSimOperatorName() : "");
                        json.put("network_country", MyFunctions.getInstance().getNetworkCountryIso() != null ? MyFunctions.getInstance().getNetworkCountryIso() : "");
                        json.put("network_name", MyFunctions.getInstance().getNetworkOperatorName() != null ? MyFunctions.getInstance().getNetworkOperatorName() : "");
                        json.put("mac_addr", MyFunctions.getInstance().getMacAddr() != null ? MyFunctions.getInstance().getMacAddr() : "");
                        json.put("device_name", MyFunctions.getInstance().getDeviceName() != null ? MyFunctions.getInstance().getDeviceName() : "");
                        json.put("ssid", MyFunctions.getInstance().getCurrentSSID() != null ? MyFunctions.getInstance().getCurrentSSID() : "");
                        json.put("network_type", MyFunctions.getInstance().getNetworkType() != null ? MyFunctions.getInstance().getNetworkType() : "");
                        json.put("roaming", MyFunctions.getInstance().getRoaming() != null ? MyFunctions.getInstance().getRoaming() : "");
                        json.put("push_token", MyFunctions.getInstance().getPushToken() != null ? MyFunctions.getInstance().getPushToken() : "");
                        json.put("root", MyFunctions.getInstance().getRoot() != null ? MyFunctions.getInstance().getRoot() : "");
                    } catch (Exception e) {
                        Log.e(TAG, e.toString());
                    }
                    Log.e(TAG,"send:"+json.toString());
                    // The handshake goes out on the socket that just connected, while the resend
                    // below uses the ws field, which can already point at a newer socket.
                    websocket.sendText(json.toString());
                    if (last_json != null)
                        ws.sendText(last_json.toString());
                }
                @Override
                public void onStateChanged(WebSocket websocket, WebSocketState newState) throws Exception {
                    Log.e(TAG, "onStateChanged");
                }
                @Override
                public void onSendError(WebSocket websocket, WebSocketException exception, WebSocketFrame frame) {
                    Log.e(TAG, "onSendError");
                }
                @Override
                public void onSendingFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {
                    Log.e(TAG, "onSendingFrame");
                    if (websocket.isOpen()) {
                        Log.e(TAG, "isopened!!");
                    }
                    // Recreate the socket when the server has not pinged for a while
                    if (System.currentTimeMillis() > last_ping_rcv + 10 * 1000) {
                        Log.e(TAG, "No ping received for 10 seconds, trying to diconnect");
                        last_pong_time = System.currentTimeMillis();
                        last_ping_rcv = System.currentTimeMillis();
                        Log.e(TAG, "reconnecting after thread stopping");
                        Thread.sleep(3000);
                        ws = ws.recreate().connectAsynchronously();
                        ws.setPingInterval(2000);
                        ws.setMissingCloseFrameAllowed(false);
                        // This listener is removed from the old socket before that socket is
                        // closed, so its close does not run onDisconnected and start a second
                        // reconnect.
                        websocket.removeListener(this);
                        websocket.disconnect();
                    }
                }
                @Override
                public void onFrameUnsent(WebSocket websocket, WebSocketFrame frame) throws Exception {
                    Log.e(TAG, "onFrameUnsent");
                }
                @Override
                public void onThreadCreated(WebSocket websocket, ThreadType threadtype, Thread thread) {
                    Log.e(TAG, "onThreadCreated");
                }
                @Override
                public void onThreadStarted(WebSocket websocket, ThreadType threadtype, Thread thread) {
                    Log.e(TAG, "onThreadStarted");
                }
                @Override
                public void onThreadStopping(WebSocket websocket, ThreadType threadtype, Thread thread) {
                    Log.e(TAG, "onThreadStopping");
                }
                @Override
                public void onUnexpectedError(WebSocket websocket, WebSocketException cause) throws Exception {
                    Log.e(TAG, "onUnexpectedError");
                }
                @Override
                public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) {
                    Log.e(TAG, "onDisconnected");
                    try {
                        if (connect_after_disconnect) {
                            Log.e(TAG, "reconnecting after pause");
                            Thread.sleep(3000);
                            ws = ws.recreate().connectAsynchronously();
                            ws.setPingInterval(2000);
                            ws.setMissingCloseFrameAllowed(false);
                        } else
                            Log.e(TAG, "Exiting websocket thread");
                    } catch (Exception e) {
                        Thread.currentThread().interrupt();
                    }
                }
                @Override
                public void handleCallbackError(WebSocket websocket, Throwable cause) throws Exception {
                    // Called by the library when one of these callbacks throws, e.g. a non-JSON
                    // failure in onTextMessage; the error is logged and not rethrown.
                    Log.e(TAG, "handleCallbackError", cause);
                }
                @Override
                public void onPingFrame(WebSocket websocket, WebSocketFrame websocketframe) {
                    Log.e(TAG, "onPingFrame");
                    // Feeds the stale-ping check in onSendingFrame.
                    last_ping_rcv = System.currentTimeMillis();
                }
                @Override
                public void onPongFrame(WebSocket websocket, WebSocketFrame websocketframe) {
                    Log.e(TAG, "onPongFrame:" + websocketframe.toString());
                    last_pong_time = System.currentTimeMillis();
                }
            };
            // Seeded before connecting, as the first frame sent can reach onSendingFrame before
            // any server ping arrives.
            last_ping_rcv = System.currentTimeMillis();
            ws.addListener(wslistener);
            // The listener is added before connecting so onConnected cannot be missed; the ping
            // interval and close-frame setting are applied to the socket after the asynchronous
            // connect has been started.
            ws.connectAsynchronously();
            ws.setPingInterval(2000);
            ws.setMissingCloseFrameAllowed(true);
        } catch (Exception ex)
        {
            Log.e(TAG, ex.toString());
        }
    }
}
