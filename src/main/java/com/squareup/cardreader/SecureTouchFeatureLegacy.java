/*
 * Connects a native secure-touch PIN entry feature with the application's on-screen keypad.
 * Application events (keypad shown, secure touch started) become native calls that run on
 * lcrExecutor. Native callbacks (touch driver disable or enable, show or hide pin pad, key events,
 * accessibility centre) become listener events and touch reporting requests. The shared field
 * mostRecentSpeTouchDriverRequest holds the last driver request from the native side, and every
 * call back into the native layer except start_secure_touch is sent only while that request is
 * disable. initialize must run first, because it sets the listener and creates the native handle
 * that every later native call uses.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.CrSecureTouchPinTry;
import com.squareup.cardreader.lcr.CrSecureTouchResult;
import com.squareup.cardreader.lcr.CrsStmAccessibilityPinPadConfig;
import com.squareup.cardreader.lcr.CrsStmAccessibilityPinPadType;
import com.squareup.cardreader.lcr.CrsStmDisableSquidTouchDriverResult;
import com.squareup.cardreader.lcr.CrsStmHidePinPadResult;
import com.squareup.cardreader.lcr.CrsStmPinPadButtonInfo;
import com.squareup.cardreader.lcr.CrsStmPinPadConfigType;
import com.squareup.cardreader.lcr.CrsStmPinPadEventId;
import com.squareup.cardreader.lcr.CrsStmScreenConfigType;
import com.squareup.cardreader.lcr.CrsStmScreenOrientationType;
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_secure_touch_mode_feature_t;
import com.squareup.cardreader.lcr.SecureTouchFeatureNativeInterface;
import com.squareup.logging.RemoteLog;
import com.squareup.securetouch.AccessibilityKeypadCenter;
import com.squareup.securetouch.AccessibilityKeypadType;
import com.squareup.securetouch.InitiateSecureTouch;
import com.squareup.securetouch.KeypadAccessibilityPressed;
import com.squareup.securetouch.KeypadClearPressed;
import com.squareup.securetouch.KeypadDeletePressed;
import com.squareup.securetouch.KeypadDigitPressed;
import com.squareup.securetouch.KeypadInvalidAction;
import com.squareup.securetouch.PinFirstTry;
import com.squareup.securetouch.PinLastTry;
import com.squareup.securetouch.PinRetry;
import com.squareup.securetouch.SecureKey;
import com.squareup.securetouch.SecureTouchAccessibilityKeypadActive;
import com.squareup.securetouch.SecureTouchApplicationEvent;
import com.squareup.securetouch.SecureTouchFeatureEvent;
import com.squareup.securetouch.SecureTouchFeatureNativeListener;
import com.squareup.securetouch.SecureTouchKeypadActive;
import com.squareup.securetouch.SecureTouchPinEntryState;
import com.squareup.securetouch.SecureTouchPinRequestData;
import com.squareup.securetouch.SecureTouchPoint;
import com.squareup.securetouch.SecureTouchRect;
import com.squareup.securetouch.SecureTouchRegularKeypadActive;
import com.squareup.securetouch.SecureTouchUserCancelled;
import com.squareup.securetouch.SecureTouchUserDone;
import com.squareup.securetouch.TouchReporting;
import com.squareup.securetouch.TouchReportingEvent;
import com.squareup.securetouch.TouchReportingResult;
import com.squareup.util.Preconditions;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Provider;

import timber.log.Timber;

/**
 * Passed as itself to the native initializer, so the native layer calls back into the methods in
 * the callbacks region below.
 */
public class SecureTouchFeatureLegacy implements SecureTouchFeatureInterface, SecureTouchFeature {

  private final Provider<CardReaderPointer> cardReaderPointerProvider;
  private final SecureTouchFeatureNativeInterface nativeFeature;
  private final TouchReporting touchReporting;

  private final ExecutorService lcrExecutor;
  private final Scheduler squidInterfaceScheduler;

  /**
   * Set only by initialize; the native callbacks dereference it, so they depend on initialize
   * having run.
   */
  private SecureTouchFeatureNativeListener listener;
  /**
   * Native handle returned by secure_touch_initialize; it is null until then, which is what
   * initialize checks to reject a second call.
   */
  private SWIGTYPE_p_cr_secure_touch_mode_feature_t secureTouch;

  /**
   * Holds the touch reporting subscriptions so reset can cancel pending ones; clear disposes them
   * but keeps the container usable for later subscriptions.
   */
  private CompositeDisposable subs = new CompositeDisposable();
  /**
   * Starts at NONE and is written by the native driver callbacks; it is read both on the calling
   * thread and later on the lcrExecutor thread, so it is atomic.
   */
  private AtomicReference<SpeTouchDriverRequest> mostRecentSpeTouchDriverRequest =
      new AtomicReference<>(SpeTouchDriverRequest.NONE);

  SecureTouchFeatureLegacy(
      Provider<CardReaderPointer> cardReaderPointerProvider,
      SecureTouchFeatureNativeInterface nativeFeature,
      TouchReporting touchReporting,
      ExecutorService lcrExecutor,
      Scheduler squidInterfaceScheduler) {
    this.cardReaderPointerProvider = cardReaderPointerProvider;
    this.nativeFeature = nativeFeature;
    this.touchReporting = touchReporting;
    this.lcrExecutor = lcrExecutor;
    this.squidInterfaceScheduler = squidInterfaceScheduler;
  }

  // region application-facing methods

  @Override
  public void initialize(SecureTouchFeatureNativeListener listener) {
    Preconditions.checkState(secureTouch == null, "SecureTouchFeature already initialized!");
    Timber.tag("SecureTouchFeatureLegacy").d("SecureTouchFeature: initialize");

    this.listener = listener;
    // The reader id is taken from the provider at this moment, and this object is registered as
    // the receiver of native callbacks.
    secureTouch = nativeFeature.secure_touch_initialize(
        cardReaderPointerProvider.get().getId(), this);
  }

  @Override
  public void reset() {
    // Disposes pending touch reporting requests so their callbacks no longer run; the stored
    // driver request, listener and native handle are left as they are.
    subs.clear();
  }

  @Override
  public void onSecureTouchApplicationEvent(SecureTouchApplicationEvent secureTouchApplicationEvent) {
    // Only these two event kinds are handled; any other SecureTouchApplicationEvent throws.
    if (secureTouchApplicationEvent instanceof SecureTouchKeypadActive) {
      onSecureTouchKeypadActive((SecureTouchKeypadActive) secureTouchApplicationEvent);
    } else if (secureTouchApplicationEvent instanceof InitiateSecureTouch) {
      Timber.tag("SecureTouchFeatureLegacy").d("InitiateSecureTouch");
      onInitiateSecureTouch();
    } else {
      throw new IllegalStateException("SecureTouchFeature: No handler for " +
          secureTouchApplicationEvent);
    }
  }

  // endregion

  //region callbacks from the native layer

  @Override
  public void disableSquidTouchDriver() {
    Timber.tag("SecureTouchFeatureLegacy").d("SecureTouchFeature: SPE says disableSquidTouchDriver");
    // Recorded before the asynchronous request, so the checks in
    // notifyLcrIfMostRecentTouchDriverRequestIsDisable see the disable at once; an enable that
    // arrives before the callback overwrites it and suppresses the result sent below.
    mostRecentSpeTouchDriverRequest.set(SpeTouchDriverRequest.DISABLE_TOUCH_DRIVER);
    subscribeToReportingEvent(touchReporting.disableTouchReporting(), disabled -> {
      Timber.tag("SecureTouchFeatureLegacy").d(
          "SecureTouchFeature: disableTouchReporting => %s", disabled);
      // A failed disable throws inside the subscriber, before either the listener or the native
      // layer is told anything.
      Preconditions.checkState(disabled.getResult() == TouchReportingResult.SUCCESS,
          "Failed to disable touch reporting!");
      // The listener hears of the enabled state before the native result is queued.
      listener.secureTouchEnabled();
      // Checked again here, because the request may have changed to enable while touch reporting
      // was being disabled.
      notifyLcrIfMostRecentTouchDriverRequestIsDisable(
          "disable_squid_touch_driver_result",
          () -> {
            CrsStmDisableSquidTouchDriverResult result = new CrsStmDisableSquidTouchDriverResult();
            // Always reports success, since a failure has already thrown above.
            result.setError_code((short) CrSecureTouchResult.CR_SECURE_TOUCH_MODE_FEATURE_RESULT_SUCCESS.swigValue());
            Timber.tag("SecureTouchFeatureLegacy")
                .d("SecureTouchFeature: Calling LCR disable_squid_touch_driver_result");
            nativeFeature.cr_secure_touch_mode_feature_disable_squid_touch_driver_result(
                secureTouch, result);
          });
    });
  }

  @Override
  public void enableSquidTouchDriver() {
    Timber.tag("SecureTouchFeatureLegacy").d("SecureTouchFeature: SPE says enableSquidTouchDriver");
    // From now on, pending and later notifications to the native layer are skipped and logged
    // until the next disable.
    mostRecentSpeTouchDriverRequest.set(SpeTouchDriverRequest.ENABLE_TOUCH_DRIVER);
    // Enable sends no native result; only a failed request is surfaced, by throwing.
    subscribeToReportingEvent(touchReporting.enableTouchReporting(), enabled -> {
      Timber.tag("SecureTouchFeatureLegacy").d(
          "SecureTouchFeature: enableTouchReporting => %s", enabled);
      Preconditions.checkState(enabled.getResult() == TouchReportingResult.SUCCESS,
          "Failed to enable touch reporting!");
    });
  }

  @Override
  public void showSecureTouchPinPad(CardInfo cardInfo, int pinTryValue, boolean byPassAllowed) {
    // The raw int is turned into the generated enum, and each pin try maps to the matching
    // listener state; for example, FINAL gives PinLastTry.
    CrSecureTouchPinTry cstpt = CrSecureTouchPinTry.swigToEnum(pinTryValue);
    Timber.tag("SecureTouchFeatureLegacy").d(
        "SecureTouchFeature: SPE says showSecureTouchPinPad: %s", cstpt);
    SecureTouchPinEntryState state;
    switch (cstpt) {
      case CR_SECURE_TOUCH_MODE_PIN_TRY_FIRST:
        state = PinFirstTry.INSTANCE;
        break;
      case CR_SECURE_TOUCH_MODE_PIN_TRY_RETRY:
        state = PinRetry.INSTANCE;
        break;
      case CR_SECURE_TOUCH_MODE_PIN_TRY_FINAL:
        state = PinLastTry.INSTANCE;
        break;
      case CR_SECURE_TOUCH_MODE_PIN_TRY_NONE:
        Timber.tag("SecureTouchFeatureLegacy").d(
            "Received pin try NONE. Seems strange but non-fatal. Treating it as 'first try'.");
        state = PinFirstTry.INSTANCE;
        break;
      // Reached only for enum constants not listed above.
      default:
        throw new IllegalArgumentException("Unknown value: " + cstpt);
    }
    listener.hardwarePinRequested(new SecureTouchPinRequestData(state, byPassAllowed));
  }

  @Override
  public void hideSecureTouchPinPad() {
    Timber.tag("SecureTouchFeatureLegacy").d("SecureTouchFeature: SPE says hideSecureTouchPinPad");
    // The listener is told even if the native hidden notice below is then skipped.
    listener.secureTouchDisabled();
    notifyLcrIfMostRecentTouchDriverRequestIsDisable(
        "pin_pad_is_hidden",
        () -> {
          Timber.tag("SecureTouchFeatureLegacy").d("SecureTouchFeature: Calling LCR pin_pad_is_hidden");
          // An empty result object is passed.
          nativeFeature.cr_secure_touch_mode_pin_pad_is_hidden(secureTouch,
              new CrsStmHidePinPadResult());
        });
  }

  @Override
  public void onSecureTouchKeepaliveFailed(int keepAliveErrorCode) {
    // Any keepalive failure is fatal, whatever the error code.
    throw new IllegalStateException("Secure Touch native keepalive failed. Let us all die now.");
  }

  @Override
  public void onSecureTouchPinPadEvent(int pinPadEventId) {
    Timber.tag("SecureTouchFeatureLegacy").d("SecureTouchFeature: SPE says pin pad event occurred: %s",
        CrsStmPinPadEventId.swigToEnum(pinPadEventId));
    try {
      // Only TOUCH_DOWN raises UnhandledPinPadEvent, which is logged and dropped; an
      // IllegalStateException for an unexpected id still propagates to the native caller.
      listener.secureTouchFeatureEvent(pinPadEventToKeyPressEvent(CrsStmPinPadEventId.swigToEnum(
          pinPadEventId)));
    } catch (UnhandledPinPadEvent e) {
      Timber.tag("SecureTouchFeatureLegacy").d(e.getMessage());
    }
  }

  @Override
  public void onSecureTouchAccessibilityPinPadCenter(int xPresetMax, int yPresetMax,
      int accessibilityPinPadType) {
    CrsStmAccessibilityPinPadType keypadType = CrsStmAccessibilityPinPadType.swigToEnum(
        accessibilityPinPadType);
    Timber.tag("SecureTouchFeatureLegacy").d(
        "SecureTouchFeature: SPE says onSecureTouchAccessibilityPinPadCenter: %s", keypadType);
    // Only the 1 to 9 type maps to KeypadOneThroughNine; every other value maps to KeypadZero.
    AccessibilityKeypadType type =
        keypadType == CrsStmAccessibilityPinPadType.CRS_STM_ACCESSIBILITY_PIN_PAD_1_9
            ? AccessibilityKeypadType.KeypadOneThroughNine
            : AccessibilityKeypadType.KeypadZero;
    // The two ints become the point's x and y unchanged.
    listener.secureTouchFeatureEvent(
        new AccessibilityKeypadCenter(new SecureTouchPoint(xPresetMax, yPresetMax), type));
  }

  //endregion

  //region Keypad-related events

  private void onInitiateSecureTouch() {
    Timber.tag("SecureTouchFeatureLegacy").d("SecureTouchFeature: Calling LCR start_secure_touch");
    // Queued on lcrExecutor without the driver state check used for the other native calls.
    lcrExecutor.execute(() -> nativeFeature.cr_secure_touch_mode_feature_start_secure_touch(
        secureTouch));
  }

  private void onSecureTouchKeypadActive(SecureTouchKeypadActive keypadActive) {
    // Keyed by SecureKey; these rects supply both the button locations and the accessibility area.
    Map<SecureKey, SecureTouchRect> coordinates = keypadActive.getCoordinates();
    Timber.tag("SecureTouchFeatureLegacy").d("SecureTouchFeature: Keypad visible: " + coordinates);

    // Screen size and orientation are sent only for the regular keypad.
    if (keypadActive instanceof SecureTouchRegularKeypadActive) {
      SecureTouchRegularKeypadActive regularKeypadActive =
          (SecureTouchRegularKeypadActive) keypadActive;
      CrsStmScreenConfigType screenConfig = new CrsStmScreenConfigType();

      // The orientation's swig value is narrowed to short for the native struct.
      screenConfig.setOrientation((short) toStmOrientation(regularKeypadActive.getOrientation()).swigValue());
      screenConfig.setX_display_max(regularKeypadActive.getScreenWidth());
      screenConfig.setY_display_max(regularKeypadActive.getScreenHeight());

      notifyLcrIfMostRecentTouchDriverRequestIsDisable(
          "regular_set_screen_config",
          () -> nativeFeature.cr_secure_touch_mode_feature_set_screen_configs(
              secureTouch, screenConfig));
    }

    // Walks native button ids from 0 up to, but not including, the max id; a button location is
    // sent only for keys that appear in coordinates, so a keypad that lays out some of the keys
    // sends only those.
    for (int stmButtonId = 0;
        stmButtonId < CrsStmPinPadEventId.CRS_STM_EVENT_BUTTON_ID_MAX.swigValue();
        stmButtonId++) {
      // forStmButton throws for any id whose enum ordinal is past 14, which ends this method.
      SecureKey key = forStmButton(CrsStmPinPadEventId.swigToEnum(stmButtonId));
      if (coordinates.containsKey(key)) {
        SecureTouchRect rect = coordinates.get(key);
        CrsStmPinPadButtonInfo buttonInfo = new CrsStmPinPadButtonInfo();

        buttonInfo.setButton_id(stmButtonId);
        // Edges become start plus size; for example, left 100 and right 260 give x_start 100 and
        // x_size 160. Values are cast to short, so anything above 32767 wraps.
        buttonInfo.setX_start((short) rect.getLeft());
        buttonInfo.setY_start((short) rect.getTop());
        buttonInfo.setX_size((short) (rect.getRight() - rect.getLeft()));
        buttonInfo.setY_size((short) (rect.getBottom() - rect.getTop()));

        // One native call per button, each queued separately in loop order.
        notifyLcrIfMostRecentTouchDriverRequestIsDisable(
            "regular_set_button_location",
            () -> nativeFeature.cr_secure_touch_mode_feature_regular_set_button_location(
                secureTouch, buttonInfo));
      }
    }

    if (keypadActive instanceof SecureTouchAccessibilityKeypadActive) {
      // Accessibility keypads need an AccessibilityKeypadArea entry, or rect is null and the next
      // lines throw; only its right and bottom edges are sent, as the max extents.
      SecureTouchRect rect = coordinates.get(SecureKey.AccessibilityKeypadArea);
      CrsStmAccessibilityPinPadConfig config = new CrsStmAccessibilityPinPadConfig();

      config.setX_max(rect.getRight());
      config.setY_max(rect.getBottom());

      SecureTouchAccessibilityKeypadActive accessibilityKeypadActive = (SecureTouchAccessibilityKeypadActive) keypadActive;
      config.setBorder_width(accessibilityKeypadActive.getKeypadBorderSize());
      config.setCenter_button_radius(accessibilityKeypadActive.getKeypadDigitRadius());

      notifyLcrIfMostRecentTouchDriverRequestIsDisable(
          "set_accessibility_configs",
          () -> nativeFeature.cr_secure_touch_mode_feature_set_accessibility_configs(
              secureTouch, config));
    }

    // The accessibility flavour is chosen whenever the event is an accessibility keypad; anything
    // else counts as regular.
    CrsStmPinPadConfigType configType =
        keypadActive instanceof SecureTouchAccessibilityKeypadActive
            ? CrsStmPinPadConfigType.CRS_STM_PINPAD_CONFIG_ACCESS
            : CrsStmPinPadConfigType.CRS_STM_PINPAD_CONFIG_REGULAR;
    // Queued after all the configuration calls above, and carries the pin bypass flag from the
    // event.
    notifyLcrIfMostRecentTouchDriverRequestIsDisable(
        "sent_pinpad_configs",
        () -> {
          Timber.tag("SecureTouchFeatureLegacy").d("SecureTouchFeature: Calling LCR sent_pinpad_configs");
          nativeFeature.cr_secure_touch_mode_feature_sent_pinpad_configs(
              secureTouch, configType, keypadActive.getActivatePinBypass());
        }
    );
    // Logged once the calls are queued, not once the native layer has received them.
    Timber.tag("SecureTouchFeatureLegacy").d("SecureTouchFeature: Done sending coordinates");
  }

  //endregion

  //region helper methods

  private <T extends TouchReportingEvent> void subscribeToReportingEvent(
      Single<T> touchReportingEvent, Consumer<? super T> onEvent) {
    // Subscribes on squidInterfaceScheduler; no observeOn is applied, so onEvent runs wherever the
    // Single emits.
    subs.add(touchReportingEvent
        .subscribeOn(squidInterfaceScheduler)
        .subscribe(onEvent));
  }

  private void notifyLcrIfMostRecentTouchDriverRequestIsDisable(String functionName,
      Runnable notifyLcr) {
    // The touch driver state is checked both before scheduling and again on the LCR executor,
    // since it may change in between.
    Runnable logSkippedMessage = () -> runIfCurrentTouchDriverRequestIsDisable(notifyLcr,
        functionName);
    // First check, on the calling thread: if the request is not disable, nothing is queued and the
    // skip is logged here.
    runIfCurrentTouchDriverRequestIsDisable(
        () -> lcrExecutor.execute(logSkippedMessage), functionName);
  }

  private void runIfCurrentTouchDriverRequestIsDisable(Runnable r, String functionName) {
    // For example, after enableSquidTouchDriver the request is ENABLE_TOUCH_DRIVER, so r is
    // dropped and only the warning is sent.
    if (mostRecentSpeTouchDriverRequest.get() == SpeTouchDriverRequest.DISABLE_TOUCH_DRIVER) {
      r.run();
    } else {
      // The skipped runnable is not retried later; the warning carries an exception whose message
      // names the skipped native function.
      RemoteLog.w(new SkippingNotifyLcrException(functionName));
    }
  }

  private SecureTouchFeatureEvent pinPadEventToKeyPressEvent(CrsStmPinPadEventId pinPadEventId)
      throws UnhandledPinPadEvent {
    // Maps each native pin pad event to the listener event the UI understands.
    switch (pinPadEventId) {
      case CRS_STM_EVENT_BUTTON_ACCESSIBILITY:
        return KeypadAccessibilityPressed.INSTANCE;
      case CRS_STM_EVENT_BUTTON_CANCEL:
        return SecureTouchUserCancelled.SecureTouchUserButtonCancelled.INSTANCE;
      case CRS_STM_EVENT_BUTTON_CLEAR:
        return KeypadClearPressed.INSTANCE;
      case CRS_STM_EVENT_BUTTON_DONE:
        return SecureTouchUserDone.INSTANCE;
      case CRS_STM_EVENT_SWIPE_CANCEL:
        return SecureTouchUserCancelled.SecureTouchUserSwipeCancelled.INSTANCE;
      case CRS_STM_EVENT_BUTTON_BACKSPACE:
        return KeypadDeletePressed.INSTANCE;
      case CRS_STM_EVENT_BUTTON_GENERIC_NUMBER:
        return KeypadDigitPressed.INSTANCE;

      // A checked exception here makes the caller log the event and ignore it.
      case CRS_STM_EVENT_TOUCH_DOWN:
        throw new UnhandledPinPadEvent("TODO(RA-37026): Handle pin pad event TOUCH_DOWN");

      // These three native errors all collapse into the generic keypad error.
      case CRS_STM_EVENT_ACCESS_OUT_OF_BOUNDS:
      case CRS_STM_EVENT_BUTTON_INVALID:
      case CRS_STM_EVENT_TOO_MANY_TOUCHES:
        return KeypadInvalidAction.Error.INSTANCE;

      case CRS_STM_EVENT_TOO_MANY_DIGITS:
        return KeypadInvalidAction.TooManyDigits.INSTANCE;
      case CRS_STM_EVENT_TOO_FEW_DIGITS:
        return KeypadInvalidAction.TooFewDigits.INSTANCE;

      // The max id marks the upper bound of button ids, so receiving it as an event is treated as
      // a protocol error.
      case CRS_STM_EVENT_BUTTON_ID_MAX:
      default:
        throw new IllegalStateException("Received unexpected keypad event: " + pinPadEventId);
    }
  }

  private static SecureKey forStmButton(CrsStmPinPadEventId stmPinPadButtonId) {
    // Keyed on the button's position within CrsStmPinPadEventId.
    switch (stmPinPadButtonId.ordinal()) {
      case 0:
        return SecureKey.Zero;
      case 1:
        return SecureKey.One;
      case 2:
        return SecureKey.Two;
      case 3:
        return SecureKey.Three;
      case 4:
        return SecureKey.Four;
      case 5:
        return SecureKey.Five;
      case 6:
        return SecureKey.Six;
      case 7:
        return SecureKey.Seven;
      case 8:
        return SecureKey.Eight;
      case 9:
        return SecureKey.Nine;
      case 10:
        return SecureKey.Done;
      case 11:
        return SecureKey.Cancel;
      case 12:
        return SecureKey.Clear;
      case 13:
        return SecureKey.Delete;
      case 14:
        return SecureKey.Accessibility;
      // Any ordinal past 14 has no SecureKey and throws.
      default:
        throw new IllegalStateException(
            "Don't have this button: " + stmPinPadButtonId.toString());
    }
  }

  private static CrsStmScreenOrientationType toStmOrientation(
      SecureTouchRegularKeypadActive.Orientation orientation) {
    // All four orientations return inside the switch; the throw after it is reached only for a
    // constant not listed here.
    switch (orientation) {
      case LANDSCAPE:
        return CrsStmScreenOrientationType.CRS_STM_SCREEN_ORIENTATION_LANDSCAPE;
      case PORTRAIT:
        return CrsStmScreenOrientationType.CRS_STM_SCREEN_ORIENTATION_PORTRAIT;
      case REVERSE_LANDSCAPE:
        return CrsStmScreenOrientationType.CRS_STM_SCREEN_ORIENTATION_LANDSCAPE_FLIP;
      case REVERSE_PORTRAIT:
        return CrsStmScreenOrientationType.CRS_STM_SCREEN_ORIENTATION_PORTRAIT_FLIP;
    }
    throw new IllegalStateException("Don't have this orientation: " + orientation.toString());
  }

  /**
   * Created only to be passed to RemoteLog.w, so the warning carries a message and stack trace; it
   * is never thrown.
   */
  private class SkippingNotifyLcrException extends Exception {

    SkippingNotifyLcrException(String functionName) {
      super("RA-35999: Skipping message to LCR: " + functionName);
    }
  }

  /**
   * Last touch driver instruction from the native side. NONE covers the time before any
   * instruction, and only DISABLE_TOUCH_DRIVER lets notifications to the native layer through.
   */
  enum SpeTouchDriverRequest {
    NONE,
    ENABLE_TOUCH_DRIVER,
    DISABLE_TOUCH_DRIVER
  }

  //endregion
}
