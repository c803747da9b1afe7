/*
 * Keeps one long-lived WebSocket connection to a server and applies the JSON events it pushes to
 * local app state: the stored balance, callback status, support message count, the SIP account and
 * proxy, tunnel settings, gift and rating prompts. Callers call init with a Context first, then
 * connect with a URL; the listener parses each text frame and hands UI work to the main thread.
 * When the socket closes or fails, the listener waits three seconds and calls connect again with
 * the same URL, so the connection keeps renewing itself. The client and socket are shared fields
 * of the single instance, and connect and disconnect replace or clear them.
 */
package org.linphone;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;
import org.linphone.core.LinphoneCore;
import org.linphone.core.LinphoneProxyConfig;
import org.linphone.core.TunnelConfig;
import org.linphone.activities.LinphoneActivity;

public class MyWebSocket{

    private static final String TAG = "MyWebSocket";
    private static MyWebSocket instance = null;

    /**
     * Lazily creates the single shared instance; synchronized so that two threads calling at once
     * cannot each create their own.
     */
    public static final synchronized MyWebSocket getInstance() {
        if (instance == null) {
            instance = new MyWebSocket();
        }
        return instance;
    }

    /**
     * Application context stored by init; onMessage needs it for SharedPreferences, so init must
     * run before a "balance" event arrives or that lookup fails on null.
     */
    private static Context context;

    private OkHttpClient wsclient;
    WebSocket ws;

    JSONObject last_json;

    Handler handler;
    Runnable runnableCode;

    int msg_id=0;

    /**
     * Keeps the application context rather than the given one, so an Activity passed in is not
     * held by this static field.
     */
    public static void init(Context init_context) {
        context = init_context.getApplicationContext();
    }

    /**
     * Cancelling makes OkHttp report a failure to the listener, and onFailure then waits and
     * reconnects; with no socket yet this does nothing.
     */
    public void reconnect(){
        if(ws != null) {
            ws.cancel();
            Log.e(TAG, "reconnected");
        }
    }

    /**
     * Shuts down the client's dispatcher threads and drops the socket reference, so send becomes a
     * no-op until connect runs again; errors from the shutdown are only logged.
     */
    public void disconnect(){
        Log.e(TAG, "disconnect()");
        try {
            wsclient.dispatcher().executorService().shutdownNow();
        } catch(Exception e1) {
            Log.i(TAG, e1.toString());
        }
        ws = null;
    }

    /**
     * Sends the JSON as a text frame; messages sent while no socket exists are dropped without
     * notice.
     */
    public void send(JSONObject json){
        if(ws != null) {
            ws.send(json.toString());
        }
    }

    /**
     * Builds a fresh client and opens a socket to URL1 with a new listener, replacing the shared
     * fields; the socket opens asynchronously and the listener receives the result.
     */
    public void connect(String URL1, Integer timeout){
        // Allows any operation on the calling thread, so StrictMode does not flag work done here
        // when connect is called from the main thread.
        StrictMode.ThreadPolicy gfgPolicy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(gfgPolicy);

        Log.e(TAG, "Trying to connect to websocket");

        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Pings every 1000 ms and allows 2000 ms to connect or read, so a dead link is noticed
            // within a few seconds and leads to onFailure and a reconnect.
            wsclient =  builder.pingInterval(1000, TimeUnit.MILLISECONDS).readTimeout(2000, TimeUnit.MILLISECONDS).connectTimeout(2000, TimeUnit.MILLISECONDS).build();
        } catch (Exception e) {
            // Retries the same build once; if that also throws, connect returns with no socket and
            // the listener never runs.
            try {
                Log.e("MyWebAPI", e.toString());
                wsclient = new OkHttpClient.Builder().pingInterval(1000, TimeUnit.MILLISECONDS).readTimeout(2000, TimeUnit.MILLISECONDS).connectTimeout(2000, TimeUnit.MILLISECONDS).build();
            } catch (Exception e2) {
                Log.e(TAG, e2.toString());
                return;
            }
        }
        try {
            // A malformed URL throws here; the error is logged and ws keeps its previous value.
            Request request = new Request.Builder().url(URL1).build();
            MyWebSocket.MyWebSocketListener listener = new MyWebSocket.MyWebSocketListener();
            ws = wsclient.newWebSocket(request, listener);
        } catch (Exception e2) {
            Log.e(TAG, e2.toString());
        }
    }

    private final class MyWebSocketListener extends WebSocketListener {
        private static final int NORMAL_CLOSURE_STATUS = 1000;

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            Log.e(TAG, "Opened : " + response.toString());
        }

        /**
         * Parses the frame as JSON and checks its "event" against each known name in turn. A frame
         * without "event", or with a missing field that a branch reads, throws JSONException,
         * which is logged, and any later branches and the closing log line are skipped.
         */
        @Override
        public void onMessage(WebSocket webSocket, String message) {
            final JSONObject json_message;
            Log.e(TAG, "onMessage received");
            try {
                final JSONObject json_message1 = new JSONObject(message);
                // A final copy of the parsed object so the anonymous Runnable below can capture
                // it.
                json_message = json_message1;

                if(json_message1.getString("event").equals("balance")) {
                    SharedPreferences sharedPref = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                    SharedPreferences.Editor prefEditor = sharedPref.edit();
                    // Stores the "data" object as a string and commits it before the refresh is
                    // posted, so the value is already written when the main-thread task runs.
                    prefEditor.putString("balance", json_message1.getJSONObject("data").toString()).commit();

                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (LinphoneActivity.isInstanciated()) {
                                LinphoneActivity.instance().getStatusFragment().refreshBalance();
                            }
                        }
                    });
                }
                // The state string is read inside the posted task, so a missing field there is
                // caught and logged on the main thread, not here.
                if(json_message1.getString("event").equals("callback_status")) {
                    //use runnable to post a code to run on ui thread
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (LinphoneActivity.isInstanciated()) {
                                    LinphoneActivity.instance().getCallbackFragment().refreshCallbackStatus(json_message.getJSONObject("data").getString("state"));
                                }
                            } catch (Exception e) {
                                Log.e(TAG, e.toString());
                            }
                        }
                    });
                }

                if(json_message1.getString("event").equals("support_messages")) {
                    if (LinphoneActivity.isInstanciated()) {
                        MyFunctions.getInstance().setMessages(json_message1.getJSONObject("data").getInt("new_messages"));
                    }
                }

                if(json_message1.getString("event").equals("config")) {
                    // Account and proxy changes need the Linphone core; without it the whole
                    // handler returns and the remaining event checks are skipped.
                    if(!LinphoneManager.isInstanciated()) {
                        org.linphone.mediastream.Log.w("LinphoneManager not instanciated already...during async answer");
                        return;
                    }

                    String current_username_0 = LinphonePreferences.instance().getConfig().getString("auth_info_0", "username", null);
                    String current_domain_0 = LinphonePreferences.instance().getConfig().getString("auth_info_0", "domain", null);
                    String current_username_1 = LinphonePreferences.instance().getConfig().getString("auth_info_1", "username", null);

                    Integer countAccount = LinphonePreferences.instance().getAccountCount();

                    org.linphone.mediastream.Log.e("config username_0 :",current_username_0 + " domain_0:"+current_domain_0);
                    org.linphone.mediastream.Log.e("config username_1:", current_username_1);
                    org.linphone.mediastream.Log.e("count Account:",countAccount);

                    String core_username = null;
                    if(countAccount > 0) {
                        core_username = LinphonePreferences.instance().getAccountUsername(0);
                        org.linphone.mediastream.Log.e("core_username_0:", core_username);
                        if(countAccount > 1) {
                            String core_username1 = LinphonePreferences.instance().getAccountUsername(1);
                            org.linphone.mediastream.Log.e("core username1:", core_username1);
                        }
                    }

                    // Removes every account except index 0, highest index first; with three
                    // accounts it deletes index 2 and then index 1.
                    if(countAccount > 1) {
                        for (int i = countAccount - 1; i > 0; i--) {
                            MyFunctions.deleteAccount(i);
                            org.linphone.mediastream.Log.e("Deleting unusable account:" + i);
                        }
                    }

                    if(LinphoneManager.isInstanciated()) {
                        LinphoneProxyConfig prxCfg = LinphonePreferences.instance().getProxyConfig(0);
                        org.linphone.mediastream.Log.e("prxCfgs[0]:",prxCfg);
                    }

                    final String username = json_message1.getJSONObject("data").getString("username");
                    final String password = json_message1.getJSONObject("data").getString("password");
                    final String proxy = json_message1.getJSONObject("data").getString("proxy");
                    final String domain = json_message1.getJSONObject("data").getString("domain");
                    final Double expire = json_message1.getJSONObject("data").getDouble("expire");
                    final String port = json_message1.getJSONObject("data").getString("port");
                    final String transport = json_message1.getJSONObject("data").getString("transport");

                    Boolean force_update_tunnel_settings = false;
                    // The condition holds only when the app is activated and the pushed username
                    // equals account 0's username; otherwise account 0 is deleted and rebuilt from
                    // the pushed data.
                    if(MyFunctions.check_if_activated() && (!MyFunctions.check_if_activated() || username.equals(core_username))) {
                        // Builds the proxy route the same way the stored value looks, for example
                        // proxy P, port 5060 and transport tcp give "<sip:P:5060;transport=tcp>",
                        // so a plain string comparison detects a change.
                        String proxy_addr = "<sip:"+proxy+":"+port+";transport="+transport+">";
                        Log.e(TAG, "current proxy addr:"+LinphonePreferences.instance().getAccountProxy(0));
                        Log.e(TAG,"new ready proxy addr:"+proxy_addr);
                        if(!LinphonePreferences.instance().getAccountProxy(0).equals(proxy_addr)) {
                            Log.e(TAG,"Update new addr:" + proxy_addr);
                            LinphonePreferences.instance().setAccountProxy(0,proxy_addr);
                            LinphonePreferences.instance().setAccountOutboundProxyEnabled(0,true);
                            // A changed proxy forces the tunnel to be set again below, even when
                            // its mode already matches.
                            force_update_tunnel_settings = true;
                        } else {
                            LinphonePreferences.instance().setAccountOutboundProxyEnabled(0,true);
                        }
                    } else {

                        MyFunctions.deleteAccount(0);
                        Log.e("MyWebSocket:","creating new user:"+username+" proxy:"+proxy+" domain:"+domain);
                        MyFunctions.createAccount(username,password,domain,proxy,port,transport,expire.toString());
                        Log.e(TAG, "account created");
                        // A newly created account also forces the tunnel to be set again.
                        force_update_tunnel_settings = true;
                    }
                    // Tunnel value 1 tunnels media without SIP, 2 tunnels SIP as well, and any
                    // other value turns the tunnel off. Each branch reconfigures only when forced
                    // or when the current core state differs from the wanted one, for example mode
                    // 1 is applied when the tunnel is off or is on with SIP enabled.
                    if (json_message1.getJSONObject("data").getInt("tunnel") == 1) {
                        if(force_update_tunnel_settings || LinphoneManager.getLc().tunnelGetMode() == LinphoneCore.TunnelMode.disable || (LinphoneManager.getLc().tunnelGetMode() == LinphoneCore.TunnelMode.enable && LinphoneManager.getLc().tunnelSipEnabled() == true)) {
                            LinphoneActivity.instance().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (LinphoneActivity.isInstanciated()) {
                                        // Port 443 is used for every tunnel server; updating
                                        // reachability afterwards makes the core act on the new
                                        // tunnel setup.
                                        setTunnelConfig(proxy, 443, 1);
                                        Log.e(TAG, "Tunnel set to mode 1");
                                        LinphoneManager.getInstance().updateNetworkReachability();
                                    }
                                }
                            });
                        }
                    } else if(json_message1.getJSONObject("data").getInt("tunnel") == 2) {
                        if(force_update_tunnel_settings || LinphoneManager.getLc().tunnelGetMode() == LinphoneCore.TunnelMode.disable || (LinphoneManager.getLc().tunnelGetMode() == LinphoneCore.TunnelMode.enable && LinphoneManager.getLc().tunnelSipEnabled() == false)) {
                            LinphoneActivity.instance().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (LinphoneActivity.isInstanciated()) {
                                        setTunnelConfig(proxy, 443, 2);
                                        Log.e(TAG, "Tunnel set to mode 2");
                                        LinphoneManager.getInstance().updateNetworkReachability();
                                    }
                                }
                            });
                        }
                    } else {
                        if(force_update_tunnel_settings || LinphoneManager.getLc().tunnelGetMode() == LinphoneCore.TunnelMode.enable) {
                            LinphoneActivity.instance().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (LinphoneActivity.isInstanciated()) {
                                        setTunnelConfig(null, 0, 0);
                                        Log.e(TAG, "Tunnel unset");
                                        LinphoneManager.getInstance().updateNetworkReachability();
                                    }
                                }
                            });
                        }
                    }
                }

                if(json_message1.getString("event").equals("gift")) {
                    final Double gift = json_message1.getJSONObject("data").getDouble("gift");
                    final String currency = json_message1.getJSONObject("data").getString("currency");
                    org.linphone.mediastream.Log.e("Gift = "+gift.toString());
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (LinphoneActivity.isInstanciated())
                            LinphoneActivity.instance().welcome_gift(gift,currency);
                        }
                    });
                }

                // Only a true "ask_rating" value shows the prompt; false does nothing.
                if(json_message1.getString("event").equals("rate_app")) {
                    if(json_message1.getJSONObject("data").getBoolean("ask_rating")==true) {
                        Log.e(TAG, "Ask rate app");
                        LinphoneActivity.instance().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LinphoneActivity.instance().ask_app_rating(LinphoneActivity.instance());
                            }
                        });
                    }
                }

                if(json_message1.getString("event").equals("connect")) {
                    // The "error" field is read with getString, so a "connect" event without it
                    // throws and is only logged; with "uuid_not_found" on an activated app,
                    // account 0 is removed.
                    if(json_message1.getString("error").equals("uuid_not_found") && MyFunctions.check_if_activated()) {
                        MyFunctions.deleteAccount(0);
                    }
                }
                Log.e(TAG, "json_message event "+json_message1.optString("event"));
            } catch (JSONException e) {
                Log.e(TAG, e.toString());
            }

        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            Log.e(TAG, "onMessage : " + bytes.hex());
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(NORMAL_CLOSURE_STATUS, null);
            Log.e(TAG, "onClosing : " + code + " / " + reason);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            Log.e(TAG, "onClosed : " + code + " / " + reason);
            try {
                Thread.sleep(3000);
                Log.e(TAG, "reconnecting...."+webSocket.request().url().toString());
                webSocket.cancel();
                connect(webSocket.request().url().toString(),2000);
            } catch(Exception e1) {
                Log.e(TAG, e1.toString());
                Thread.currentThread().interrupt();
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            Log.e(TAG, "onFailure : " + t);
            try {
                if(t.getMessage() == null || !t.getMessage().contains("thread interrupted")) {
                    Log.e(TAG, "reconnecting after pause");
                    Thread.sleep(3000);
                    Log.e(TAG, "reconnecting...."+webSocket.request().url().toString());
                    webSocket.cancel();
                    connect(webSocket.request().url().toString(),2000);
                }
            } catch(Exception e1) {
                Log.e(TAG, e1.toString());
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Resets and then rebuilds the core's tunnel. Mode 0 leaves it disabled; mode 1 or 2 adds one
     * server built from the stored TunnelConfig with the given host and port, then enables it.
     * Nothing happens when the core is gone or has no tunnel support.
     */
    private void setTunnelConfig(String proxy, Integer port, Integer mode) {
        LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        if(lc != null && lc.isTunnelAvailable()) {
            // Disables the tunnel and clears its servers first, so each call starts from an empty
            // server list and servers never pile up across calls.
            lc.tunnelSetMode(LinphoneCore.TunnelMode.disable);
            lc.tunnelCleanServers();

            // The port is not used in this case; callers pass null and 0.
            if(mode == 0) {
                lc.tunnelEnableDualMode(false);
                lc.tunnelSetMode(LinphoneCore.TunnelMode.disable);
                return;
            }
            TunnelConfig config = LinphonePreferences.instance().getTunnelConfig();
            config.setHost(proxy);
            config.setPort(port);

            // Known tunnel servers come in pairs; the partner becomes the second server in dual mode
            String proxy2 = null;
            if(proxy.equals("203.0.113.4")) {
                proxy2 = "203.0.113.14";
            } else if(proxy.equals("203.0.113.14")) {
                proxy2 = "203.0.113.4";
            } else if(proxy.equals("203.0.113.7")) {
                proxy2 = "203.0.113.17";
            } else if(proxy.equals("203.0.113.17")) {
                proxy2 = "203.0.113.7";
            }
            // A paired host fills the second server slot and turns on dual mode; any other host
            // runs with a single server.
            if(proxy2 != null) {
                Log.e(TAG, "Tunnel dual mode proxy2:"+proxy2);
                config.setHost2(proxy2);
                config.setPort2(port);
                lc.tunnelEnableDualMode(true);
            } else {
                lc.tunnelEnableDualMode(false);
            }
            // Mode 1 keeps SIP off the tunnel and mode 2 sends it through; any other nonzero mode
            // leaves the core's SIP setting as it was.
            if(mode == 1) {
                lc.tunnelEnableSip(false);
            } else if(mode == 2) {
                lc.tunnelEnableSip(true);
            }
            // The server is added while the tunnel is disabled, and only then is the tunnel
            // enabled, so it starts with the finished configuration.
            lc.tunnelAddServer(config);
            lc.tunnelSetMode(LinphoneCore.TunnelMode.enable);
            Log.e(TAG, "Tunnel enable proxy:"+proxy+" proxy2:"+proxy2);
        }
    }
}
