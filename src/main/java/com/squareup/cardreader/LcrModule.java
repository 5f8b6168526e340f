/*
 * Wires the legacy card reader stack into dependency injection. The nested Real module binds each
 * native interface to a passthrough implementation and derives the CardReaderPointer from
 * CardReaderFeatureLegacy. The outer module builds the feature objects on top of those native
 * interfaces. Most features receive a Provider of CardReaderPointer rather than a pointer, so the
 * pointer is looked up when the feature asks for it, not when the feature is built. Secure touch
 * is chosen by native binary type, and the legacy payment feature gets a PaymentFeatureV2 delegate
 * whose first supplier throws.
 */
package com.squareup.cardreader;

import android.app.Application;

import com.squareup.cardreader.dagger.IsReaderSdkAppForDipper;
import com.squareup.cardreader.lcr.AudioBackendNativeInterface;
import com.squareup.cardreader.lcr.AudioBackendNativePassthrough;
import com.squareup.cardreader.lcr.BleBackendNativeInterface;
import com.squareup.cardreader.lcr.BleBackendNativePassthrough;
import com.squareup.cardreader.lcr.CardreaderNativeInterface;
import com.squareup.cardreader.lcr.CardreaderNativePassthrough;
import com.squareup.cardreader.lcr.CoredumpFeatureNativeInterface;
import com.squareup.cardreader.lcr.CoredumpFeatureNativePassthrough;
import com.squareup.cardreader.lcr.EventlogFeatureNativeInterface;
import com.squareup.cardreader.lcr.EventlogFeatureNativePassthrough;
import com.squareup.cardreader.lcr.FirmwareUpdateFeatureNativeInterface;
import com.squareup.cardreader.lcr.FirmwareUpdateFeatureNativePassthrough;
import com.squareup.cardreader.lcr.LogNativeInterface;
import com.squareup.cardreader.lcr.LogNativePassthrough;
import com.squareup.cardreader.lcr.PaymentFeatureNativeInterface;
import com.squareup.cardreader.lcr.PaymentFeatureNativePassthrough;
import com.squareup.cardreader.lcr.PowerFeatureNativeInterface;
import com.squareup.cardreader.lcr.PowerFeatureNativePassthrough;
import com.squareup.cardreader.lcr.SecureSessionFeatureNativeInterface;
import com.squareup.cardreader.lcr.SecureSessionFeatureNativePassthrough;
import com.squareup.cardreader.lcr.SecureTouchFeatureNativeInterface;
import com.squareup.cardreader.lcr.SecureTouchFeatureNativePassthrough;
import com.squareup.cardreader.lcr.SystemFeatureNativeInterface;
import com.squareup.cardreader.lcr.SystemFeatureNativePassthrough;
import com.squareup.cardreader.lcr.TamperFeatureNativeInterface;
import com.squareup.cardreader.lcr.TamperFeatureNativePassthrough;
import com.squareup.cardreader.lcr.TimerNativeInterface;
import com.squareup.cardreader.lcr.TimerNativePassthrough;
import com.squareup.cardreader.lcr.UserInteractionFeatureNativeInterface;
import com.squareup.cardreader.lcr.UserInteractionFeatureNativePassthrough;
import com.squareup.ms.Minesweeper;
import com.squareup.ms.MinesweeperTicket;
import com.squareup.securetouch.TouchReporting;
import com.squareup.thread.executor.MainThread;
import com.squareup.tmn.TmnTimings;
import com.squareup.util.Res;

import dagger.Binds;
import dagger.Provides;

import io.reactivex.Scheduler;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * Contains cardreader dependencies, such as the various feature implementations we use to interact
 * with the cardreader.
 */
@dagger.Module
public abstract class LcrModule {
  /**
   * Bindings tied to the real native layer; the native interface methods here take no arguments
   * and construct a new passthrough object on each call.
   */
  @dagger.Module public abstract static class Real {

    /**
     * The log native it wraps is itself supplied by provideLogNative below, so logging and the
     * other native calls share the same kind of passthrough.
     */
    @Provides static CardReaderLogBridge provideCardReaderLoggerInterface(
        LogNativeInterface logNative) {
      return new CardReaderLogBridge.CardReaderNativeLogBridge(logNative);
    }

    @Provides static CardreaderNativeInterface provideCardreaderNative() {
      return new CardreaderNativePassthrough();
    }

    /**
     * No method body: Dagger satisfies CardReaderConstants with NativeCardReaderConstants, so that
     * concrete class must itself be injectable or bound elsewhere in the graph.
     */
    @Binds abstract CardReaderConstants provideCardReaderConstants(
        NativeCardReaderConstants nativeCardReaderConstants);

    @Provides static AudioBackendNativeInterface provideAudioBackendNative() {
      return new AudioBackendNativePassthrough();
    }

    @Provides static SystemFeatureNativeInterface provideSystemFeatureNative() {
      return new SystemFeatureNativePassthrough();
    }

    @Provides static TamperFeatureNativeInterface provideTamperFeatureNative() {
      return new TamperFeatureNativePassthrough();
    }

    @Provides static LogNativeInterface provideLogNative() {
      return new LogNativePassthrough();
    }

    @Provides static FirmwareUpdateFeatureNativeInterface provideFirmwareUpdateFeatureNative() {
      return new FirmwareUpdateFeatureNativePassthrough();
    }

    @Provides static CoredumpFeatureNativeInterface provideCoredumpFeatureNative() {
      return new CoredumpFeatureNativePassthrough();
    }

    @Provides static PowerFeatureNativeInterface providePowerFeatureNative() {
      return new PowerFeatureNativePassthrough();
    }

    @Provides static EventlogFeatureNativeInterface provideEventlogFeatureNative() {
      return new EventlogFeatureNativePassthrough();
    }

    @Provides static PaymentFeatureNativeInterface providePaymentFeatureNative() {
      return new PaymentFeatureNativePassthrough();
    }

    @Provides static SecureSessionFeatureNativeInterface provideSecureSessionFeatureNative() {
      return new SecureSessionFeatureNativePassthrough();
    }

    @Provides static SecureTouchFeatureNativeInterface provideSecureTouchFeatureNativeInterface() {
      return new SecureTouchFeatureNativePassthrough();
    }

    @Provides static UserInteractionFeatureNativeInterface provideUserInteractionnFeatureNative() {
      return new UserInteractionFeatureNativePassthrough();
    }

    @Provides static BleBackendNativeInterface provideBleBackendNative() {
      return new BleBackendNativePassthrough();
    }

    @Provides static TimerNativeInterface provideTimerNative() {
      return new TimerNativePassthrough();
    }

    /**
     * With no scope on this method, each get() on an injected Provider<CardReaderPointer> calls
     * back here and returns whatever getCardreader() gives at that moment.
     */
    @Provides static CardReaderPointer provideCardReaderPointer(CardReaderFeatureLegacy service) {
      return service.getCardreader();
    }

    /**
     * The timer API is given the shared lcr executor and the timer native from provideTimerNative.
     */
    @Provides static TimerApiLegacy provideTimerApi(
        ExecutorService lcrExecutor, TimerNativeInterface timerNative
    ) {
      return new TimerApiLegacy(lcrExecutor, timerNative);
    }
  }

  /**
   * This method never calls get() on the pointer provider; the feature receives it unresolved, so
   * building the feature does not itself ask for the pointer.
   */
  @Provides static CoreDumpFeatureLegacy provideCoreDumpFeature(
      Provider<CardReaderPointer> sessionProvider,
      CoredumpFeatureNativeInterface coredumpFeatureNative
  ) {
    return new CoreDumpFeatureLegacy(sessionProvider, coredumpFeatureNative);
  }

  /**
   * The boolean comes from the binding qualified with IsReaderSdkAppForDipper, so an unqualified
   * boolean binding would not satisfy this parameter.
   */
  @Provides static SecureSessionFeatureLegacy provideSecureSessionFeature(
      Application application,
      Provider<CardReaderPointer> cardReaderSessionProvider,
      CardReaderInfo cardReaderInfo,
      MinesweeperTicket minesweeperTicket,
      SecureSessionFeatureNativeInterface secureSessionFeatureNative,
      SecureSessionRevocationState globalRevocationState,
      @IsReaderSdkAppForDipper boolean isReaderSdkApp) {
    return new SecureSessionFeatureLegacy(
        cardReaderSessionProvider,
        cardReaderInfo,
        minesweeperTicket,
        secureSessionFeatureNative,
        globalRevocationState,
        isReaderSdkApp);
  }

  /**
   * The constructor takes the revocation state before res, the reverse of this method's parameter
   * order. With no scope on provideSecureSessionRevocationState, each call to it creates a new
   * state object.
   */
  @Provides static SecureSessionRevocationFeature provideSecureSessionRevocationFeature(
      final Provider<Minesweeper> minesweeperProvider,
      Res res,
      SecureSessionRevocationState globalRevocationState) {
    return new SecureSessionRevocationFeature(minesweeperProvider, globalRevocationState, res);
  }

  @Provides static SecureSessionRevocationState provideSecureSessionRevocationState() {
    return new SecureSessionRevocationState();
  }

  /**
   * Wraps the application's Android resources in the RealRes implementation of Res.
   */
  @Provides static Res provideRes(Application application) {
    return new Res.RealRes(application.getResources());
  }
  /**
   * Only the SQUID native binaries get the real legacy secure touch feature; any other
   * NativeBinaries value yields a NoOp. The legacy feature is a plain parameter, so Dagger builds
   * it through provideSecureTouchFeatureLegacy even when the NoOp is returned.
   */
  @Provides
  static SecureTouchFeatureInterface provideSecureTouchCardReaderFeature(
      NativeBinaries nativeBinaries,
      SecureTouchFeatureLegacy secureTouchFeatureLegacy
  ) {
    if (nativeBinaries == NativeBinaries.SQUID) {
      return secureTouchFeatureLegacy;
    }
    return new SecureTouchFeatureInterface.NoOp();
  }

  /**
   * Receives both the lcr executor and the squid interface scheduler and passes them on with the
   * pointer provider, the native interface and touch reporting, in the constructor's order.
   */
  @Provides static SecureTouchFeatureLegacy provideSecureTouchFeatureLegacy(
      Provider<CardReaderPointer> cardReaderPointerProvider,
      SecureTouchFeatureNativeInterface secureTouchFeatureNativeInterface, TouchReporting touchReporting,
      ExecutorService lcrExecutor, Scheduler squidInterfaceScheduler
  ) {
    return new SecureTouchFeatureLegacy(cardReaderPointerProvider, secureTouchFeatureNativeInterface,
        touchReporting, lcrExecutor, squidInterfaceScheduler);
  }

  /**
   * Fake PaymentFeatureV2 for legacy card readers; its cardreader pointer must never be used.
   */
  @Provides static PaymentFeatureV2 providePaymentFeatureDelegate(
          PaymentFeatureDelegateSender posSender,
          PaymentFeatureNativeInterface paymentFeatureNative) {
    // Of the three lambdas, the first throws IllegalStateException whenever it is invoked and the
    // second always returns null; only the sender and the native interface passed here carry real
    // behavior.
    return new PaymentFeatureV2(posSender, () -> {
      throw new IllegalStateException(
              "Fake cardreader pointer for LegacyCardreaders - this should not be called!");
    }, () -> null, paymentFeatureNative);
  }

  /**
   * The delegate is the PaymentFeatureV2 built by providePaymentFeatureDelegate above. The
   * constructor takes paymentFeatureNative before mainThread, the reverse of this method's
   * parameter order, so keep the call's order when editing either signature.
   */
  @Provides static PaymentFeatureLegacy providePaymentFeature(
      Provider<CardReaderPointer> sessionProvider,
      CardReaderInfo cardReaderInfo,
      CardReaderListeners cardReaderListeners,
      MainThread mainThread,
      PaymentFeatureNativeInterface paymentFeatureNative,
      TmnTimings tmnTimings,
      PaymentFeatureV2 delegate) {
    return new PaymentFeatureLegacy(sessionProvider,
        cardReaderInfo,
        cardReaderListeners,
        paymentFeatureNative,
        mainThread,
        tmnTimings,
        delegate);
  }

  /**
   * This and the four methods after it share one shape: a Provider of the card reader pointer plus
   * the matching native interface, passed straight to the legacy constructor with no other logic.
   */
  @Provides static PowerFeatureLegacy providePowerFeature(
      Provider<CardReaderPointer> sessionPointer,
      PowerFeatureNativeInterface powerFeatureNative) {
    return new PowerFeatureLegacy(sessionPointer, powerFeatureNative);
  }

  @Provides static SystemFeatureLegacy provideSystemFeature(
      Provider<CardReaderPointer> sessionProvider,
      SystemFeatureNativeInterface systemFeatureNative) {
    return new SystemFeatureLegacy(sessionProvider, systemFeatureNative);
  }

  @Provides static TamperFeatureLegacy provideTamperFeature(
      Provider<CardReaderPointer> cardReaderPointer,
      TamperFeatureNativeInterface tamperFeatureNative) {
    return new TamperFeatureLegacy(cardReaderPointer, tamperFeatureNative);
  }

  @Provides static UserInteractionFeatureLegacy provideUserInteractionFeature(
      Provider<CardReaderPointer> sessionProvider,
      UserInteractionFeatureNativeInterface userInteractionFeatureNative) {
    return new UserInteractionFeatureLegacy(sessionProvider, userInteractionFeatureNative);
  }

  @Provides static EventLogFeatureLegacy provideEventLogFeature(
      Provider<CardReaderPointer> sessionProvider,
      EventlogFeatureNativeInterface eventlogFeatureNative) {
    return new EventLogFeatureLegacy(sessionProvider, eventlogFeatureNative);
  }
}
