/*
 * Turns app events into JSON requests, publishes them to a RabbitMQ broker, and routes the
 * broker's replies back to the screens that asked. A call to get builds the event object and
 * passes it to publishJson, which stamps version, OS and time fields. publishMessage then records
 * the caller's Handler under the event name in return_handlers and queues a SendMsgJob.
 * publishToServer delivers one message to exchange "app" with a reply-to queue named after the
 * device uuid. subscribe starts a thread that declares and binds that same queue, handles some
 * events itself, and forwards each reply to the Handler stored for its event name. The static
 * context must be set through init before any reply touches preferences or get checks permissions.
 * disconnect tears down both connections and the job manager, then drops the singleton.
 */
package org.linphone;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.NetworkOnMainThreadException;
import android.util.Log;
import android.widget.Toast;

import com.birbit.android.jobqueue.TagConstraint;
import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.AlreadyClosedException;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.ConfirmListener;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.DefaultConsumer;
import com.rabbitmq.client.Envelope;
import com.rabbitmq.client.Recoverable;
import com.rabbitmq.client.RecoveryListener;
import com.rabbitmq.client.ReturnListener;
import com.rabbitmq.client.ShutdownListener;
import com.rabbitmq.client.ShutdownSignalException;

import java.io.IOException;
import java.net.ConnectException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;

import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.linphone.activities.LinphoneActivity;

public class MyRabbitMQ  {
    private static final String TAG = "MyRabbitMQ"; 
    private BlockingDeque<String> queue = new LinkedBlockingDeque<>();

    /**
     * Lazily created singleton. disconnect sets it back to null, so the next getInstance builds a
     * fresh object with an empty handler map and no connections.
     */
    private static MyRabbitMQ instance = null;
    /**
     * Application context stored by init. It is static, so every instance shares it. It stays null
     * until init runs.
     */
    private static Context context;
    /**
     * Connection used by the subscribe thread. It has automatic recovery, and the thread reuses it
     * while it is open.
     */
    Connection connection = null;
    /**
     * Connection shared by every publishToServer call. It is rebuilt only when it is null or
     * closed, because automatic recovery is off for it.
     */
    Connection publish_connection = null;

    /**
     * Maps an event name to the Handler that should get the broker's reply. It is synchronized
     * because callers' threads write to it while the consumer thread reads it. Only one Handler is
     * kept per event: a second request for the same event replaces the first, so only the latest
     * caller is answered. Nothing here removes entries until disconnect drops the whole instance.
     */
    private Map<String, Handler> return_handlers = Collections.synchronizedMap(new HashMap<String, Handler>());

    /**
     * Extra body text sent only with support_post (as "text") and with google_validate_receipt or
     * google_payment_update (as "data"). It is static, and the value remains after it is sent.
     */
    static String post_data;

    /**
     * Must be called before get for those three events. The value stays in place for later calls
     * until it is replaced.
     */
    public void setBody(String body) {
        this.post_data = body;
    }

    /**
     * Passes null as the fourth parameter. Events that read it, such as auth_firebase's
     * last_provider or google_payment_start's price_amount_micros, then send an empty string.
     */
    public void get(Handler handler, String method, String get_param1, String get_param2, String get_param3) {
        get(handler,method,get_param1,get_param2,get_param3,null);
    }

    /**
     * The meaning of get_param1..4 depends on method: each branch below maps them to its own keys.
     * Almost every branch turns null into "". The exceptions are install, whose values are put as
     * given, and the raw JSON array text of post_auth_gift. If any put throws, every later field
     * is skipped, but the partly built object is still published by the second try block.
     */
    public void get(Handler handler, String method, String get_param1, String get_param2, String get_param3, String get_param4)  {
        JSONObject json_to_send = new JSONObject();
        try {
            json_to_send.put("event",method);
            // Every event carries the device identifiers. A null getter result becomes "" so that
            // the key is always present.
            json_to_send.put("uuid",MyFunctions.getInstance().getUuid());
            json_to_send.put("imei", MyFunctions.getInstance().getDeviceId() != null ? MyFunctions.getInstance().getDeviceId(): "");
            json_to_send.put("android_id", MyFunctions.getInstance().getAndroidId() != null ? MyFunctions.getInstance().getAndroidId():"");
            json_to_send.put("serial", MyFunctions.getInstance().getSerial() != null ? MyFunctions.getInstance().getSerial():"");
            // device_name is added only on install and run.
            if (method.equals("install") || method.equals("run")) {
                json_to_send.put("device_name", MyFunctions.getInstance().getDeviceName() != null ? MyFunctions.getInstance().getDeviceName():"");
            }
            if (method.equals("auth_call") || method.equals("auth_call_response")) {
                json_to_send.put("phone", get_param1 == null ? "" : get_param1);
            }
            if (method.equals("auth_call")) {
                json_to_send.put("attempt", get_param2 == null ? "" : get_param2);
            }
            if (method.equals("auth_call_response")) {
                json_to_send.put("code", get_param2 == null ? "" : get_param2);
                json_to_send.put("add_number", get_param3 == null ? "" : get_param3);
            }
            if (method.equals("set_display_number") || method.equals("set_callback_number")) {
                json_to_send.put("phone", get_param1 == null ? "" : get_param1);
            }
            if (method.equals("rate")) {
                json_to_send.put("show_country", get_param1 == null ? "" : get_param1);
            }
            if (method.equals("location")) {
                json_to_send.put("latitude", get_param1 == null ? "" : get_param1);
                json_to_send.put("longtitude", get_param2 == null ? "" : get_param2);
                json_to_send.put("gps_country_code", get_param3 == null ? "" : get_param3);
            }
            if (method.equals("payment_info") || method.equals("payment")) {
                json_to_send.put("payment_method", get_param1 == null ? "" : get_param1);
                json_to_send.put("country_code", get_param2 == null ? "" : get_param2);
                json_to_send.put("amount", get_param3 == null ? "" : get_param3);
            }
            if (method.equals("callback") || method.equals("callback_kill")) {
                json_to_send.put("called", get_param1 == null ? "" : get_param1);
            }
            if (method.equals("callback")) {
                json_to_send.put("anonym", get_param2 == null ? "" : get_param2);
            }
            if (method.equals("rating")) {
                json_to_send.put("star", get_param1 == null ? "" : get_param1);
            }
            if (method.equals("set_promo_code") || method.equals("click_promo_code") ) {
                json_to_send.put("promo_code", get_param1 == null ? "" : get_param1);
            }
            if (method.equals("history_calls") || method.equals("history_payments")) {
                json_to_send.put("skip", get_param1 == null ? "" : get_param1);
            }
            // Unlike the other branches, these three values are put with no null check.
            if (method.equals("install")) {
                json_to_send.put("google_exists",get_param1);
                json_to_send.put("play_market",get_param2);
                json_to_send.put("gmail",get_param3);
            }
            if (method.equals("auth_account_kit") || method.equals("auth_firebase")) {
                json_to_send.put("token", get_param1 == null ? "" : get_param1);
                json_to_send.put("add_number", get_param2 == null ? "" : get_param2);
                json_to_send.put("uid", get_param3 == null ? "" : get_param3);
                json_to_send.put("last_provider", get_param4 == null ? "" : get_param4);
            }
            if (method.equals("auth_firebase_uid")) {
                json_to_send.put("token", get_param1 == null ? "" : get_param1);
                json_to_send.put("uid", get_param2 == null ? "" : get_param2);
                json_to_send.put("provider_id", get_param3 == null ? "" : get_param3);
            }
            if (method.equals("update")) {
                json_to_send.put("key", get_param1 == null ? "" : get_param1);
                json_to_send.put("value", get_param2 == null ? "" : get_param2);
            }
            if (method.equals("auth_gift")) {
                json_to_send.put("code", get_param1 == null ? "" : get_param1);
                json_to_send.put("attempt", get_param2 == null ? "" : get_param2);
                json_to_send.put("auth_phone", get_param3 == null ? "" : get_param3);
            }
            if (method.equals("pre_auth_gift")) {
                json_to_send.put("attempt", get_param1 == null ? "" : get_param1);
            }
            if (method.equals("post_auth_gift")) {
                json_to_send.put("task_id", get_param1 == null ? "" : get_param1);
                // get_param2 must be JSON array text. Malformed text throws JSONException, which
                // jumps to the catch and leaves out every later field, including os, lang and ts.
                json_to_send.put("received_calls", get_param2 == null ? "" : new JSONArray(get_param2));
                json_to_send.put("pre_auth_ts", get_param3 == null ? "" : get_param3);
            }
            if (method.equals("referrer") ) {
                json_to_send.put("referrer", get_param1 == null ? "" : get_param1);
                json_to_send.put("status", get_param2 == null ? "" : get_param2);
            }

            // These common fields are set for all events. publishJson later overwrites
            // app_version, os_version and os again.
            json_to_send.put("os","android");
            json_to_send.put("app_version", MyFunctions.getInstance().getAppVersion() != null ? MyFunctions.getInstance().getAppVersion():"");
            json_to_send.put("os_version", MyFunctions.getInstance().getOsVersion() != null ? MyFunctions.getInstance().getOsVersion():"");
            json_to_send.put("lang",MyFunctions.getInstance().getLang() != null ? MyFunctions.getInstance().getLang():"");
            // Only the events in this list get the extended SIM, network and device fields below.
            if (method.equals("install")  ||
                    method.equals("phone_permission_granted") ||
                    method.equals("run")||
                    method.equals("pre_auth")||
                    method.equals("change_pre_auth")||
                    method.equals("auth")||
                    method.equals("change_auth")||
                    method.equals("get_call")||
                    method.equals("info")||
                    method.equals("support_post") ||
                    method.equals("auth_account_kit") ||
                    method.equals("auth_firebase")) {
                // On API 23 and above, READ_PHONE_STATE is a runtime permission, so it is checked
                // here. checkPermission returns -1 (PERMISSION_DENIED) when it is not granted.
                // Below 23 the flag stays true.
                Boolean permission_granted = true;
                if (Build.VERSION.SDK_INT >= 23) {
                    String[] permissions = {};
                    if (context.getPackageManager().checkPermission(android.Manifest.permission.READ_PHONE_STATE, context.getPackageName())==-1) permission_granted = false;
                }
                if (permission_granted) {
                    // These SIM and network fields are added only when the permission is held.
                    // push_token and root below are added for every listed event either way.
                    json_to_send.put("sim_id", MyFunctions.getInstance().getSimId() != null ? MyFunctions.getInstance().getSimId() : "");
                    json_to_send.put("sim_country", MyFunctions.getInstance().getSimCountryIso() != null ? MyFunctions.getInstance().getSimCountryIso() : "");
                    json_to_send.put("sim_name", MyFunctions.getInstance().getSimOperatorName() != null ? MyFunctions.getInstance().getSimOperatorName() : "");
                    json_to_send.put("network_country", MyFunctions.getInstance().getNetworkCountryIso() != null ? MyFunctions.getInstance().getNetworkCountryIso() : "");
                    json_to_send.put("network_name", MyFunctions.getInstance().getNetworkOperatorName() != null ? MyFunctions.getInstance().getNetworkOperatorName() : "");
                    json_to_send.put("mac_addr", MyFunctions.getInstance().getMacAddr() != null ? MyFunctions.getInstance().getMacAddr() : "");
                    json_to_send.put("ssid", MyFunctions.getInstance().getCurrentSSID() != null ? MyFunctions.getInstance().getCurrentSSID() : "");
                    json_to_send.put("network_type", MyFunctions.getInstance().getNetworkType() != null ? MyFunctions.getInstance().getNetworkType() : "");
                    json_to_send.put("roaming", MyFunctions.getInstance().getRoaming() != null ? MyFunctions.getInstance().getRoaming() : "");
                    json_to_send.put("mobile_ip_address", MyFunctions.getInstance().getMobileIPAddress() != null ? MyFunctions.getInstance().getMobileIPAddress() : "");
                    json_to_send.put("wifi_ip_address", MyFunctions.getInstance().getWifiIPAddress() != null ? MyFunctions.getInstance().getWifiIPAddress() : "");
                }
                    json_to_send.put("push_token", MyFunctions.getInstance().getPushToken() != null ? MyFunctions.getInstance().getPushToken(): "");
                    json_to_send.put("root", MyFunctions.getInstance().getRoot() != null ? MyFunctions.getInstance().getRoot(): "");
            }
            // Only the first three parameters are logged; get_param4 never appears here.
            Log.e(TAG,"Method:"+method+" Param1:"+get_param1+"Param2:"+get_param2+"Param3:"+get_param3);
            if (method.equals("get_cdr")) json_to_send.put("call_ref", get_param1 == null ? "" : get_param1);
            // price_per_min reads SIM and network country without the permission check used above.
            if (method.equals("price_per_min")) {
                json_to_send.put("called", get_param1 == null ? "" : get_param1);
                json_to_send.put("caller", get_param2 == null ? "" : get_param2);
                json_to_send.put("extra", get_param3 == null ? "" : get_param3);
                json_to_send.put("sim_country", MyFunctions.getInstance().getSimCountryIso() != null ? MyFunctions.getInstance().getSimCountryIso() : "");
                json_to_send.put("network_country", MyFunctions.getInstance().getNetworkCountryIso() != null ? MyFunctions.getInstance().getNetworkCountryIso() : "");
            }
            if (method.equals("set_rating")) {
                json_to_send.put("star", get_param1 == null ? "" : get_param1);
                json_to_send.put("call_ref", get_param2 == null ? "" : get_param2);
            }
            if (method.equals("set_app_rating")) {
                json_to_send.put("star", get_param1 == null ? "" : get_param1);
            }


            if (method.equals("remove_phone"))  json_to_send.put("phone", get_param1 == null ? "" : get_param1);
            if (method.equals("set_tunnel")) json_to_send.put("tunnel", get_param1 == null ? "" : get_param1);
            if (method.equals("set_connection_mode")) json_to_send.put("mode", get_param1 == null ? "" : get_param1);
            // dial adds the current SSID and network type even though it is not in the
            // permission-checked list.
            if (method.equals("dial")) {
                json_to_send.put("user_input", get_param1 == null ? "" : get_param1);
                json_to_send.put("called_e164", get_param2 == null ? "" : get_param2);
                json_to_send.put("ssid", MyFunctions.getInstance().getCurrentSSID() != null ? MyFunctions.getInstance().getCurrentSSID() : "");
                json_to_send.put("network_type", MyFunctions.getInstance().getNetworkType() != null ? MyFunctions.getInstance().getNetworkType() : "");
            }
            // Whole seconds as a string: for example, 12345678 ms becomes "12345". publishJson
            // replaces this with milliseconds as a number before sending.
            long current_time = System.currentTimeMillis()/1000;
            json_to_send.put("ts",String.valueOf(current_time));
            // google payments
            if (method.equals("google_payment_start")) {
                json_to_send.put("product", get_param1 == null ? "" : get_param1);
                json_to_send.put("developer_payload",get_param2 == null ? "" : get_param2);
                json_to_send.put("price_currency_code",get_param3 == null ? "" : get_param3);
                json_to_send.put("price_amount_micros", get_param4 == null ? "" : get_param4);
            }

            // Both payment events share these four positional fields. The receipt body itself
            // comes from post_data below.
            if (method.equals("google_validate_receipt") || method.equals("google_payment_update")) {
                json_to_send.put("product", get_param1 == null ? "" : get_param1);
                json_to_send.put("developer_payload",get_param2 == null ? "" : get_param2);
                json_to_send.put("token",get_param3 == null ? "" : get_param3);
                json_to_send.put("result_code", get_param4 == null ? "" : get_param4);

            }

            if (method.equals("set_display_currency")) {
                json_to_send.put("currency_code", get_param1 == null ? "" : get_param1);
            }
            if (method.equals("hangup")) {
                json_to_send.put("call_id",get_param1 == null ? "" : get_param1);
            }

            if (method.equals("safety")) {
                json_to_send.put("jws",get_param1 == null ? "" : get_param1);
                json_to_send.put("safety_error", get_param2 == null ? "" : get_param2);
            }


        } catch (JSONException e) {
            Log.e(TAG,e.toString());
        }
        try {

            // post_data is attached only for these events, so setBody must precede get for them.
            if ((method.equals("support_post")) || method.equals("google_validate_receipt") || method.equals("google_payment_update")) {
                if (method.equals("support_post")) {
                    json_to_send.put("text", post_data);
                } else {
                    json_to_send.put("data", post_data);
                }
            }
            Log.e(TAG,"Adding to JobBackground task");
            // The Handler is registered before publishing, so a quick reply can already find it.
            // publishMessage registers it again under the same event name.
            return_handlers.put(method, handler);
            // Goes through getInstance instead of this object, so the message is sent by whichever
            // instance is current.
            getInstance().publishJson(handler,json_to_send);
        } catch (JSONException e) {
            Log.e(TAG,e.toString());
        }
    }

    /**
     * Reads "event" from the message text to register the Handler. If the text is not JSON or has
     * no event, it only logs, and the job is still queued. A null Handler is stored as well, which
     * replaces any earlier one for that event; the consumer then skips delivery for that event.
     */
    void publishMessage(Handler handler, String message) {
        Log.e(TAG,"publishMessage");
        try {
            JSONObject json_message = new JSONObject(message);
            return_handlers.put(json_message.getString("event"), handler);

        } catch (JSONException e) {
            Log.e(TAG,e.toString());

        }

        // Sending is done asynchronously by the job manager, so this returns at once and may run
        // on any thread.
        MyJobManager.getInstance().jobManager.addJobInBackground(new SendMsgJob(message));
    }


    /**
     * Thread started by subscribe. disconnect interrupts it to end its retry sleeps.
     */
    Thread subscribeThread = null;

    Handler incomingMessageHandler;


    /**
     * Logs the "msg" string from a message's Bundle, prefixed with a 12-hour hh:mm:ss time.
     */
    class IncomingHandler extends Handler {

        @Override
        public void handleMessage(android.os.Message msg) {
            Bundle messageData = msg.getData();
            final String data = messageData.getString("msg");
            final Date date = new Date();
            Log.e(TAG,(new SimpleDateFormat("hh:mm:ss")).format(date) + " " + data + "\n");
        }
    }




    /**
     * Publishes one message and returns 0 on every exit path. Only a failure to open the
     * connection or channel makes it loop, with a 1 s pause between tries. Once a channel exists,
     * a failed publish or confirm is logged and the message is not tried again. An interrupt
     * during the pause also returns 0.
     */
    int publishToServer(String message) {
        while (true) {
            ConnectionFactory publish_factory = new ConnectionFactory();
            publish_factory.setHost(ApiClient.brokerHost());
            // The publisher logs in as "P_" plus the uuid. This is a different user from the
            // subscriber, which uses the bare uuid.
            publish_factory.setUsername("P_" + MyFunctions.getInstance().getUuid());
            // The password is the current time in milliseconds and is recomputed on each attempt.
            publish_factory.setPassword(String.valueOf(System.currentTimeMillis()));
            publish_factory.setVirtualHost("telz");
            // If the platform's default SSLContext cannot be used, the error is only logged, and
            // the connection goes ahead without TLS.
            try {            publish_factory.useSslProtocol(SSLContext.getDefault());
            } catch (Exception e) {
                Log.e(TAG,"No ssl supported");
            }
            // A 3000 ms connect timeout and a 5 s heartbeat limit how long a dead network can
            // block each attempt.
            publish_factory.setConnectionTimeout(3000);
            publish_factory.setRequestedHeartbeat(5);
            publish_factory.setShutdownTimeout(3000);
            // Recovery is off, so a dropped connection shows up as !isOpen() and is rebuilt on the
            // next call instead of in the background.
            publish_factory.setAutomaticRecoveryEnabled(false);
            publish_factory.setTopologyRecoveryEnabled(false);
            try {
                    if (publish_connection == null || !publish_connection.isOpen()) {
                        publish_connection = publish_factory.newConnection();
                    }
                    // A new channel is opened for every message and closed after it. The
                    // connection itself is kept for reuse.
                    final Channel publish_channel = publish_connection.createChannel();
                    publish_channel.addShutdownListener(new ShutdownListener() {

                        public void shutdownCompleted(ShutdownSignalException cause) {
                            Log.e(TAG, " Publish channel closed");
                        }
                    });


                    // The publish below is mandatory, so a message the exchange cannot route comes
                    // back here. It is only logged.
                    publish_channel.addReturnListener(new ReturnListener() {
                        public void handleReturn(int replyCode, String replyText, String exchange,
                                                 String routingKey, AMQP.BasicProperties properties,
                                                 byte[] body) throws IOException {
                            Log.e(TAG, "handleReturn with replyText: " + replyText);
                        }
                    });

                    publish_channel.addConfirmListener(new ConfirmListener() {
                        public void handleAck(long deliveryTag, boolean multiple) throws IOException {
                            Log.e(TAG, "Ack received: " + deliveryTag);
                        }

                        public void handleNack(long deliveryTag, boolean multiple) throws IOException {
                            Log.e(TAG, "Not ack received: " + deliveryTag);
                        }
                    });


                    String routingKey = "requests";
                    String exchange = "app";
                    // Turns on publisher confirms for this channel. waitForConfirmsOrDie needs
                    // this before it can be used.
                    publish_channel.confirmSelect();
                    try {
                        // A random correlation id in the range 0..9,999,999. The consumer routes
                        // replies by event name, not by this id.
                        int replyNumber = new Random().nextInt(10000000);
                        AMQP.BasicProperties.Builder props_builder = new AMQP.BasicProperties.Builder();
                        // replyTo names the queue that subscribe declares and binds. userId must
                        // match the logged-in user, "P_"+uuid, because RabbitMQ rejects a user-id
                        // property that differs from the connection's user. deliveryMode 2 marks
                        // the message persistent.
                        AMQP.BasicProperties props = props_builder.replyTo("queue_" + MyFunctions.getInstance().getUuid()).userId("P_" + MyFunctions.getInstance().getUuid()).correlationId(String.valueOf(replyNumber)).deliveryMode(2).build();
                        publish_channel.basicPublish(exchange, routingKey, true, props, message.getBytes());
                        Log.e(TAG, "send [s]");
                        // Blocks until the broker confirms. On a nack or error it closes the
                        // channel and throws, which the catch below logs as "sent [f]".
                        publish_channel.waitForConfirmsOrDie();
                    } catch (Exception e) {
                        Log.e(TAG, "sent [f]");
                    }
                    try {
                        // The channel is closed whether the publish succeeded or not. Closing an
                        // already-closed channel throws, which is logged.
                        publish_channel.close();
                    } catch (Exception e) {
                        Log.e(TAG, "Publish channel close: " + e.toString());
                    }
                // Returned even when the publish or its confirm failed; the only thing that forces
                // a retry is a failure to open the connection or channel.
                return 0;

            } catch (Exception e) {
                // Failures to open the connection or channel land here, then the loop waits 1 s
                // and builds a new factory.
                Log.e(TAG, "Publish connection broken: " + e.toString());
            }
            try {
                Thread.sleep(1000); //1000 milliseconds is one second.
            } catch (InterruptedException ex) {
                return 0;
            }
        }
        }



    /**
     * Starts a thread that tries to open the subscriber connection and register the consumer. On
     * success the thread ends. After that, outages are handled by the client's automatic recovery,
     * which retries every 5 s and restores the queue, binding and consumer.
     */
    public void subscribe(final String server) {
        final com.rabbitmq.client.ConnectionFactory factory = new com.rabbitmq.client.ConnectionFactory();
        factory.setAutomaticRecoveryEnabled(true);
        factory.setHost(server);
        factory.setRequestedHeartbeat(5);
        // The subscriber logs in as the bare uuid, with the current millisecond time as password.
        factory.setUsername(MyFunctions.getInstance().getUuid());
        factory.setPassword(String.valueOf(System.currentTimeMillis()));
        factory.setVirtualHost("telz");
        try {            factory.useSslProtocol(SSLContext.getDefault());
        } catch (Exception e) {
            Log.e(TAG,"No ssl supported");
        }
        factory.setConnectionTimeout(3000); // milli
        factory.setNetworkRecoveryInterval(5000);
        factory.setShutdownTimeout(3000);
        // Topology recovery re-declares the queue, binding and consumer after a connection comes
        // back, so they are not redone by hand.
        factory.setTopologyRecoveryEnabled(true);
        subscribeThread = new Thread(new Runnable() {
            // Makes sure only one "connection lost" dialog is shown while ConnectException keeps
            // repeating.
            Boolean alert_connection = false;

            @Override
            public void run() {
                while (true) {
                    try {
                        //if connection does not exist or is not open
                        if (connection == null || !connection.isOpen()) {
                            // newConnection blocks for up to the 3000 ms connect timeout before it
                            // throws.
                            connection = factory.newConnection(); // is blocking
                            Log.e(TAG, "Connection ok");
                            if (connection != null && connection.isOpen()) {
                                ((Recoverable) connection).addRecoveryListener(new RecoveryListener() {
                                    // After automatic recovery, a "subscribed" event is published
                                    // so the server learns the reply queue is listening again. A
                                    // null Handler is registered for that event.
                                    public void handleRecovery(Recoverable recoverable) {
                                        if (recoverable instanceof Connection) {
                                            Log.e(TAG, "Connection was recovered.");
                                            try {
                                                publishJson(null, new JSONObject().put("event", "subscribed"));
                                            } catch (JSONException e) {
                                            }
                                        } else if (recoverable instanceof Channel) {
                                            Log.e(TAG, "Connection to channel #" + ((Channel) recoverable).getChannelNumber() + " was recovered.");
                                        }
                                    }

                                    @Override
                                    public void handleRecoveryStarted(Recoverable recoverable) {

                                    }
                                });
                                try {
                                    // The same "subscribed" notice is sent once after the first
                                    // successful connection.
                                    publishJson(null, new JSONObject().put("event", "subscribed"));
                                } catch (JSONException e) {
                                }
                            }
                        }
                        // A new channel is made on each pass, including passes after an earlier
                        // failure where the connection already existed.
                        final Channel subChannel = connection.createChannel();
                        Log.e(TAG, "created subscriber channel ok");
                        // At most one unacknowledged message is delivered at a time.
                        // handleDelivery acks at its start, so the next message can follow while
                        // the current one is processed.
                        subChannel.basicQos(1);
                        try {
                            Map<String, Object> args = new HashMap<String, Object>();
                            // Messages expire after 60000 ms in the queue, and the queue itself is
                            // deleted after 60 s without use. It is declared non-durable,
                            // non-exclusive and not auto-delete. If the declare fails, the
                            // RuntimeException is caught by the generic catch below, which waits 5
                            // s and retries.
                            args.put("x-message-ttl", 60000);
                            args.put("x-expires", 60*1000);
                            subChannel.queueDeclare("queue_" + MyFunctions.getInstance().getUuid(), false, false, false, args);
                        } catch (IOException e) {
                            Log.e(TAG, "Creating Queue broken: " + e.getClass().getName());
                            throw new RuntimeException("Creating Queue broken:");
                        }

                        subChannel.addShutdownListener(new ShutdownListener() {

                            public void shutdownCompleted(ShutdownSignalException cause) {
                                Log.e(TAG, " Subscribe channel shutdownCompleted");
                                cause.printStackTrace();
                            }
                        });
                        Log.e(TAG, "  getQueue:queue_" + MyFunctions.getInstance().getUuid());

                        // Binds the queue to exchange "app" with its own name as routing key. This
                        // matches the replyTo set in publishToServer.
                        subChannel.queueBind("queue_" + MyFunctions.getInstance().getUuid(), "app", "queue_" + MyFunctions.getInstance().getUuid());

                        DefaultConsumer consumer = new DefaultConsumer(subChannel) {
                            @Override
                            public void handleDelivery(String consumerTag, Envelope envelope, AMQP.BasicProperties properties, byte[] body) throws IOException {
                                // The body is decoded as UTF-8 JSON text.
                                final String message = new String(body, "UTF-8");
                                long deliveryTag = envelope.getDeliveryTag();
                                // The ack comes before parsing, so a message whose handling throws
                                // is not redelivered.
                                subChannel.basicAck(deliveryTag, false); // delivery tag, multiple
                                Log.e(TAG, " [x] Received delivery tag:" + deliveryTag);
                                try {
                                    final JSONObject json_message = new JSONObject(message);
                                    // check msg
                                    if (!json_message.isNull("show")) {
                                        if (json_message.getBoolean("show") == true) {
                                            if (LinphoneActivity.isInstanciated()) {
                                                    LinphoneActivity.instance().runOnUiThread(new Runnable() {
                                                        public void run() {
                                                            Toast.makeText(context, " [x] Received '" + message + "'",Toast.LENGTH_LONG).show();
                                                        }
                                                    });

                                            }
                                        }
                                    }
                                    // The balance data is written with commit, which is
                                    // synchronous, before the refresh is posted. This lets
                                    // refreshBalance read the new value. Each UI runnable checks
                                    // isInstanciated again because the activity may be gone by the
                                    // time it runs.
                                    if (json_message.getString("event").equals("balance")) {
                                        context.getSharedPreferences("MyPrefs", context.MODE_PRIVATE)
                                                .edit()
                                                .putString("balance", json_message.getJSONObject("data").toString())
                                                .commit();
                                            if (LinphoneActivity.isInstanciated()) {
                                                LinphoneActivity.instance().runOnUiThread(new Runnable() {
                                                    public void run() {
                                                        if (LinphoneActivity.isInstanciated()) {
                                                            LinphoneActivity.instance().getStatusFragment().refreshBalance();
                                                        }
                                                    }
                                                });

                                        }
                                    }

                                    // state is read inside the runnable. A missing key there is
                                    // caught and logged on the UI thread instead of reaching the
                                    // outer catch.
                                    if (json_message.getString("event").equals("callback_status")) {
                                        if (LinphoneActivity.isInstanciated()) {
                                            LinphoneActivity.instance().runOnUiThread(new Runnable() {
                                                public void run() {
                                                    try {
                                                        if (LinphoneActivity.isInstanciated()) {
                                                            LinphoneActivity.instance().getCallbackFragment().refreshCallbackStatus(json_message.getString("state"));
                                                        }
                                                    } catch (Exception e) {
                                                        Log.e(TAG, e.toString());
                                                    }
                                                }
                                            });

                                        }
                                    }
                                    if (json_message.getString("event").equals("support_messages")) {
                                        // The count is stored only when it is above zero and the
                                        // activity exists. A count of 0 leaves the earlier value
                                        // as it was.
                                        if (LinphoneActivity.isInstanciated() && json_message.getJSONObject("data").getInt("new_messages") > 0) {
                                            MyFunctions.getInstance().setMessages(json_message.getJSONObject("data").getInt("new_messages"));
                                        }
                                    }
                                    if (json_message.getString("event").equals("config")) {
                                        // The server's SIP account and settings: applied and kept
                                        // for the settings screen, on the main thread as the
                                        // screens apply theirs.
                                        if (json_message.getString("status").equals("ok")) {
                                            final JSONObject config = json_message.getJSONObject("data").getJSONObject("config");
                                            // The config is applied on the main thread.
                                            // JSONException from the lookups above is caught by
                                            // the outer catch.
                                            new Handler(android.os.Looper.getMainLooper()).post(() -> AccountManager.getInstance().applyConfig(config));
                                        }
                                    }
                                    if (json_message.getString("event").equals("possible_gift")) {
                                        // A positive gift_display stores the whole message under
                                        // "possible_gift". Otherwise putString with null removes
                                        // the key. apply writes asynchronously.
                                        if (json_message.getJSONObject("data").getDouble("gift_display") > 0) {
                                            context.getSharedPreferences("MyPrefs", context.MODE_PRIVATE)
                                                    .edit()
                                                    .putString("possible_gift", json_message.toString())
                                                    .apply();

                                        } else {
                                            context.getSharedPreferences("MyPrefs", context.MODE_PRIVATE)
                                                    .edit()
                                                    .putString("possible_gift", null)
                                                    .apply();
                                        }
                                    }
                                    // welcome gift
                                    if (json_message.getString("event").equals("gift")) {
                                        // The three data fields are read before the amount check.
                                        // A missing one throws, and the outer catch ends handling
                                        // of this message.
                                        final Double gift_amount = json_message.getJSONObject("data").getDouble("gift");
                                        final Double gift_display = json_message.getJSONObject("data").getDouble("gift_display");
                                        final String currency_display = json_message.getJSONObject("data").getString("currency_display");
                                        // The welcome dialog gets the display amount and currency,
                                        // not the raw gift value.
                                        if (gift_amount > 0) {
                                            Log.e(TAG, "Welcome gift given");
                                            if (LinphoneActivity.isInstanciated()) {
                                                LinphoneActivity.instance().runOnUiThread(new Runnable() {
                                                    public void run() {
                                                            if (LinphoneActivity.isInstanciated()) {
                                                                LinphoneActivity.instance().welcome_gift(gift_display, currency_display);
                                                            }
                                                        }
                                                    }
                                                );

                                            }
                                        }
                                    }
                                    // rate app
                                    if (json_message.getString("event").equals("rate_app") && json_message.getJSONObject("data").getBoolean("ask_rating")) {
                                         Log.e(TAG, "Ask rate app");
                                         if (LinphoneActivity.isInstanciated()) {
                                            LinphoneActivity.instance().runOnUiThread(new Runnable() {
                                                public void run() {
                                                    if (LinphoneActivity.isInstanciated()) {
                                                        LinphoneActivity.instance().ask_app_rating(LinphoneActivity.instance()); // do on main thread
                                                    }
                                                }
                                            });

                                        }
                                    }

                                    // server action
                                    if (json_message.getString("event").equals("force_hangup")) {
                                        // The call is ended directly on the consumer thread, not
                                        // posted to the UI thread.
                                        LinphoneManager.getInstance().terminateCall();
                                    }


                                    // This applies only when the device counts as activated;
                                    // otherwise the event falls through to normal routing. The
                                    // return skips routing even when no activity exists to run the
                                    // reset.
                                    if (json_message.getString("event").equals("uuid_not_found") && MyFunctions.check_if_activated()) {
                                        if (LinphoneActivity.isInstanciated()) {
                                            LinphoneActivity.instance().runOnUiThread(new Runnable() {
                                                public void run() {
                                                    // Deletes the account, makes a new uuid, then
                                                    // restarts, in that order. The reset runs on the UI
                                                    // thread.
                                                    MyFunctions.deleteAccount(0);
                                                    MyFunctions.createUuid();
                                                    MyFunctions.async_restart_app();
                                                }
                                            });

                                        }
                                        return;
                                    }

                                    Log.e(TAG,"json_message event "+ json_message.optString("event"));


                                    // return_data holds json_message by reference. The "method"
                                    // added on the next lines therefore also shows up inside
                                    // "response".
                                    JSONObject return_data = new JSONObject();
                                    return_data.put("response",json_message);
                                    return_data.put("method",json_message.getString("event"));
                                    json_message.put("method",json_message.getString("event"));
                                    // Message.obtain sets the stored Handler as target, so the
                                    // reply runs on that Handler's own thread. Events with no
                                    // Handler, or with a null one, are dropped here.
                                    if (return_handlers.get(json_message.getString("event")) != null) {
                                        android.os.Message msg = android.os.Message.obtain(return_handlers.get(json_message.getString("event")));
                                        msg.obj = return_data;
                                        Log.e(TAG, "ui msg prepaired");
                                        return_handlers.get(json_message.getString("event")).sendMessage(msg);
                                    }
                                    // auth_stop is also forwarded to whoever is waiting on
                                    // pre_auth_gift, with the same return_data object.
                                    if (json_message.getString("event").equals("auth_stop")) {
                                        if (return_handlers.get("pre_auth_gift") != null) {
                                            android.os.Message msg = android.os.Message.obtain(return_handlers.get("pre_auth_gift"));
                                            msg.obj = return_data;
                                            Log.e(TAG, "ui msg prepaired");
                                            return_handlers.get("pre_auth_gift").sendMessage(msg);
                                        }
                                    }

                                } catch (Exception ex) {
                                   Log.e(TAG, ex.toString());

                                }

                            }
                        };
                        // autoAck is false, which is why handleDelivery acks each delivery itself.
                        subChannel.basicConsume("queue_" + MyFunctions.getInstance().getUuid(), false, consumer);
                        alert_connection = false;
                        // Success ends the thread; it does not loop again.
                        return;
                    } catch (ConnectException eex) {
                        Log.e(TAG, "ConnectException broken: " + eex.toString());
                        // The dialog is shown once per run of failures and only while the activity
                        // exists. The flag is set on this thread, not inside the UI runnable.
                        if (LinphoneActivity.instance() != null && ! alert_connection) {
                            LinphoneActivity.instance().runOnUiThread(new Runnable() {
                                public void run() {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(LinphoneActivity.instance());
                                    builder.setTitle("");
                                    builder.setMessage(context.getString(R.string.connection_lost));
                                    builder.setInverseBackgroundForced(true);
                                    // do not dissapair
                                    builder.setCancelable(false);
                                    builder.setPositiveButton(
                                            android.R.string.ok ,
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int whichButton) {
                                                    dialog.dismiss();
                                                }
                                            });

                                    builder.create().show();
                                }
                                });
                            alert_connection = true;
                            }
                            try {
                                // Waits 5 s before the next connect attempt. An interrupt, as from
                                // disconnect, ends the thread.
                                Thread.sleep(5000); //milli
                            } catch (InterruptedException ex) {
                                return;
                            }

                    }
                catch (Exception e) {
                        // Any other failure, such as a queue declare error or a channel error, is
                        // logged and retried after 5 s. An interrupt ends the thread.
                        Log.e(TAG, "Connection broken: " + e.toString());
                        try {
                            Thread.sleep(5000); //milli
                        } catch (InterruptedException ex) {
                            return;
                        }
                    }
                }
            }
        });
        subscribeThread.start();

    }

    Thread publishThread = null;
    Thread connectThread = null;


    /**
     * Synchronized so that two threads calling at once cannot create two instances.
     */
    public static final synchronized MyRabbitMQ getInstance() {
        if (instance == null) {
            instance = new MyRabbitMQ();
        }
        return instance;
    }
    /**
     * Only the application context is kept, so the static field does not hold an Activity.
     */
    public static void init(final Context ctx) {
        context = ctx.getApplicationContext();
    }

    /**
     * Interrupts the worker threads, so their retry sleeps end. Then both connections are closed,
     * and each listed exception is only logged so that teardown goes on. The job manager is
     * stopped and jobs tagged CONNECTTAG are cancelled. Last, the singleton is dropped.
     */
    public void disconnect() {
        Log.e(TAG,"disconnect()");
        if (publishThread != null)
            publishThread.interrupt();
        if (subscribeThread != null)
            subscribeThread.interrupt();
        if (connection != null) {
            try {
            Log.e(TAG,"Connection closed");
            connection.close();
              } catch (IOException eex) {
                Log.e(TAG, eex.toString());

              } catch (AlreadyClosedException eex) {
                Log.e(TAG, eex.toString());

              } catch (ShutdownSignalException eex) {
                Log.e(TAG, eex.toString());

              } catch (NetworkOnMainThreadException eex) {
                Log.e(TAG, eex.toString());

              }
        }
        if (publish_connection != null) {
            try {
                Log.e(TAG, "Publish connection closed");
                publish_connection.close();
               } catch (IOException eex) {
                Log.e(TAG, eex.toString());

               } catch (AlreadyClosedException eex) {
                Log.e(TAG, eex.toString());

               } catch (ShutdownSignalException eex) {
                Log.e(TAG, eex.toString());

               }catch (NetworkOnMainThreadException eex) {
                    Log.e(TAG, eex.toString());
                }

        }
        MyJobManager.getInstance().jobManager.stop();
        // Cancels in the background every pending job that has the CONNECTTAG tag.
        MyJobManager.getInstance().jobManager.cancelJobsInBackground(null, TagConstraint.ANY,  "CONNECTTAG");
        // The next getInstance creates a new object, so registered Handlers and connection
        // references on this one are no longer reached through it.
        instance = null;
    }

    public void connect(String server) {
        Log.e(TAG,"Trying to connect to MyRabbitMQ");
    }


    public void reconnect() {
    }


    public void send(JSONObject data) {
    }


    /**
     * Stamps app_version, os_version, os and ts on the object in place, overwriting what get set;
     * ts ends up as epoch milliseconds. The object is then passed to publishMessage, which
     * registers the Handler under its "event" field.
     */
    public void publishJson(Handler handler, JSONObject json_object) {
        try {
            json_object.put("app_version",   MyFunctions.getInstance().getAppVersion());
            json_object.put("os_version",   MyFunctions.getInstance().getOsVersion());
            json_object.put("os", "android");
            json_object.put("ts",   System.currentTimeMillis());
        } catch (JSONException e) {
            Log.e(TAG,e.toString());

        }
        publishMessage(handler, json_object.toString());
    }


}
