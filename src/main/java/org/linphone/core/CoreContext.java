package org.linphone.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import org.linphone.contact.ContactsManager;
import org.linphone.core.tools.Log;

/**
 * The app's holder of the VoIP core: builds it from the config through the SDK factory, starts it
 * and iterates it on the main thread, places calls and pauses them while a GSM call is on.
 */
public final class CoreContext {
  public static final Companion Companion = new Companion();

  private static final long ITERATE_INTERVAL_MS = 20;

  private final Core core;
  private final ContactsManager contactsManager;
  private final Context context;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Runnable iterate = new Runnable() {
    @Override
    public void run() {
      core.iterate();
      handler.postDelayed(this, ITERATE_INTERVAL_MS);
    }
  };
  private PhoneStateListener phoneStateListener;
  private boolean started;

  public CoreContext(Context context, Config config, CoreService service, boolean androidAutoIncallService) {
    this.context = context.getApplicationContext();
    Log.i("[Context] Creating core (from service: ", service != null, ", Android Auto in-call service: ",
        androidAutoIncallService, ")");
    core = Factory.instance().createCoreWithConfig(config, this.context);
    contactsManager = new ContactsManager(this.context, core);
  }

  public Core getCore() {
    return core;
  }

  public ContactsManager getContactsManager() {
    return contactsManager;
  }

  public Context getContext() {
    return context;
  }

  public boolean isStarted() {
    return started;
  }

  /** Starts the core and its main-thread iteration. */
  public void start() {
    if (started) {
      return;
    }
    core.start();
    started = true;
    handler.post(iterate);
    Log.i("[Context] Core started");
  }

  /**
   * Default-argument bridge: bits 2, 4 and 8 of mask give account, announce and replacing their
   * defaults (null, false, null).
   */
  public static Call startCall$default(CoreContext coreContext, Address address, Account account,
      boolean announce, Call replacing, int mask, Object marker) {
    return coreContext.startCall(address, (mask & 2) != 0 ? null : account, (mask & 4) != 0 ? false : announce,
        (mask & 8) != 0 ? null : replacing);
  }

  public Call startCall(Address address) {
    return startCall(address, null, false, null);
  }

  /**
   * Calls address. An account given must be registered, else no call is placed (null). When
   * announce is set, onCallStarted() follows the placed call; a call given as replacing ends once
   * the new one is placed.
   */
  public Call startCall(Address address, Account account, boolean announce, Call replacing) {
    if (account != null && account.getState() != RegistrationState.Ok) {
      Log.w("[Context] Account ", account.getParams().getIdentityAddress(), " not registered, no call to ", address);
      return null;
    }
    Log.i("[Context] Starting call to ", address.asStringUriOnly());
    Call call = core.inviteAddress(address);
    if (call == null) {
      Log.e("[Context] Call to ", address, " could not be placed");
      return null;
    }
    if (replacing != null) {
      replacing.terminate();
    }
    if (announce) {
      onCallStarted();
    }
    return call;
  }

  /**
   * The address to call for a SIP URI, or for a number or user name (spaces dropped) at the domain
   * of the given account, the default account when none is given. Null for an empty text, or for a
   * number when no account gives a domain.
   */
  public Address interpretUrl(String text, Account account) {
    String value = text == null ? "" : text.replaceAll("\\s", "");
    if (value.isEmpty()) {
      return null;
    }
    if (value.startsWith("sip:") || value.startsWith("sips:")) {
      return Factory.instance().createAddress(value);
    }
    Account from = account != null ? account : core.getDefaultAccount();
    if (from == null) {
      return null;
    }
    return Factory.instance().createAddress("sip:" + value + "@" + from.getParams().getIdentityAddress().getDomain());
  }

  /** Runs the core's pending work at once, so that a call just placed reaches its next state. */
  public void onCallStarted() {
    Log.i("[Context] Call started, ", core.getCallsNb(), " call(s) now");
    core.iterate();
  }

  /** Pauses the VoIP calls whenever a GSM call rings or is taken (needs READ_PHONE_STATE). */
  @SuppressWarnings("deprecation")
  public void initPhoneStateListener() {
    if (phoneStateListener != null) {
      return;
    }
    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    phoneStateListener = new PhoneStateListener() {
      @Override
      public void onCallStateChanged(int state, String phoneNumber) {
        if (state != TelephonyManager.CALL_STATE_IDLE) {
          Log.i("[Context] GSM call state ", state, ", pausing calls");
          core.pauseAllCalls();
        }
      }
    };
    telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
  }

  public static final class Companion {

    private Companion() {
    }

    /** Stops the running core service, if there is one. */
    public final void stopService() {
      CoreService service = CoreService.running;
      if (service != null) {
        Log.i("[Context] Stopping core service");
        service.stopSelf();
      }
    }
  }
}
