/*
 * Builds FeatureHolderFactory objects for dependency injection by holding one provider per
 * constructor argument and resolving them only when an instance is requested. The static create
 * method wraps the providers in a factory. get resolves them and passes the results to
 * newInstance, which calls the FeatureHolderFactory constructor directly, so code that already has
 * the values can skip the providers. Of the 27 dependencies, 25 are resolved to values in get,
 * while the LegacyDelegateProvider and RemoteCardreaderMessenger providers are passed through
 * unresolved, leaving when or whether they are resolved to FeatureHolderFactory. The factory keeps
 * no state beyond the providers it was built with.
 */
package com.squareup.cardreader;

import android.os.Handler;

import com.squareup.cardreader.lcr.AudioBackendNativeInterface;
import com.squareup.cardreader.lcr.BleBackendNativeInterface;
import com.squareup.cardreader.lcr.CardreaderNativeInterface;
import com.squareup.cardreader.lcr.CoredumpFeatureNativeInterface;
import com.squareup.cardreader.lcr.EcrFeatureNativeInterface;
import com.squareup.cardreader.lcr.EventlogFeatureNativeInterface;
import com.squareup.cardreader.lcr.FirmwareUpdateFeatureNativeInterface;
import com.squareup.cardreader.lcr.LogNativeInterface;
import com.squareup.cardreader.lcr.PaymentFeatureNativeInterface;
import com.squareup.cardreader.lcr.PowerFeatureNativeInterface;
import com.squareup.cardreader.lcr.SecureSessionFeatureNativeInterface;
import com.squareup.cardreader.lcr.SecureTouchFeatureNativeInterface;
import com.squareup.cardreader.lcr.SystemFeatureNativeInterface;
import com.squareup.cardreader.lcr.TamperFeatureNativeInterface;
import com.squareup.cardreader.lcr.TimerNativeInterface;
import com.squareup.cardreader.lcr.UserInteractionFeatureNativeInterface;
import com.squareup.cardreaders.EcrCustomTmsCache;
import com.squareup.http.Server;
import com.squareup.ms.MinesweeperTicket;
import com.squareup.ms.MsFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so get is the method the injector calls, and every call yields a
 * new FeatureHolderFactory because get always reaches the constructor through newInstance.
 */
public final class FeatureHolderFactory_Factory implements Factory<FeatureHolderFactory> {
  /**
   * Resolved to a primitive boolean when passed to newInstance, so if this provider yields null,
   * unboxing throws a NullPointerException during get.
   */
  private final Provider<Boolean> isReaderSdkProvider;

  private final Provider<String> installationIdProvider;

  private final Provider<MinesweeperTicket> minesweeperTicketProvider;

  /**
   * Unlike most fields, this provider is handed to FeatureHolderFactory itself rather than
   * resolved, so get never calls it.
   */
  private final Provider<LegacyDelegateProvider> delegateProvider;

  /**
   * This and the following NativeInterface providers each supply one native binding object, and
   * get resolves all of them before building, in the order they appear in the constructor call.
   */
  private final Provider<CardreaderNativeInterface> cardreaderNativeInterfaceProvider;

  private final Provider<SystemFeatureNativeInterface> systemFeatureNativeInterfaceProvider;

  private final Provider<TamperFeatureNativeInterface> tamperFeatureNativeInterfaceProvider;

  /**
   * Declared over two lines only for width; it is resolved in get like the other native bindings.
   */
  private final Provider<FirmwareUpdateFeatureNativeInterface>
      firmwareUpdateFeatureNativeInterfaceProvider;

  private final Provider<CoredumpFeatureNativeInterface> coredumpFeatureNativeInterfaceProvider;

  private final Provider<PowerFeatureNativeInterface> powerFeatureNativeInterfaceProvider;

  private final Provider<EventlogFeatureNativeInterface> eventlogFeatureNativeInterfaceProvider;

  private final Provider<PaymentFeatureNativeInterface> paymentFeatureNativeInterfaceProvider;

  private final Provider<SecureSessionFeatureNativeInterface>
      secureSessionFeatureNativeInterfaceProvider;

  private final Provider<SecureTouchFeatureNativeInterface>
      secureTouchFeatureNativeInterfaceProvider;

  private final Provider<UserInteractionFeatureNativeInterface>
      userInteractionFeatureNativeInterfaceProvider;

  private final Provider<BleBackendNativeInterface> bleBackendNativeInterfaceProvider;

  private final Provider<AudioBackendNativeInterface> audioBackendNativeInterfaceProvider;

  private final Provider<TimerNativeInterface> timerNativeInterfaceProvider;

  private final Provider<EcrFeatureNativeInterface> ecrFeatureNativeInterfaceProvider;

  private final Provider<LogNativeInterface> logNativeInterfaceProvider;

  /**
   * Resolved in get, and the resulting MsFactory is passed on under the parameter name
   * mineSweeperFactory.
   */
  private final Provider<MsFactory> mineSweeperFactoryProvider;

  /**
   * The resolved SecureSessionRevocationState reaches newInstance as globalRevocationState, one
   * value per get call, whatever this provider returns then.
   */
  private final Provider<SecureSessionRevocationState> globalRevocationStateProvider;

  /**
   * Supplies the android.os.Handler passed as lcrHandler, and it is resolved at get time, so the
   * binding must be able to produce a Handler when the factory is used, not when it is built.
   */
  private final Provider<Handler> lcrHandlerProvider;

  private final Provider<Server> serverProvider;

  private final Provider<EcrCustomTmsCache> ecrCustomTmsCacheProvider;

  /**
   * The second provider passed on unresolved: get forwards the provider object itself, not a
   * RemoteCardreaderMessenger.
   */
  private final Provider<RemoteCardreaderMessenger> remoteMessengerProvider;

  /**
   * Resolved last in get, matching its position as the final constructor argument of
   * FeatureHolderFactory.
   */
  private final Provider<LocalFirmwareUpdateBuilder> localFirmwareUpdateBuilderProvider;

  /**
   * Only stores the providers and calls none of them, so building this factory has no effect on
   * the dependencies. The parameter order matches create and the field declarations.
   */
  public FeatureHolderFactory_Factory(Provider<Boolean> isReaderSdkProvider,
      Provider<String> installationIdProvider,
      Provider<MinesweeperTicket> minesweeperTicketProvider,
      Provider<LegacyDelegateProvider> delegateProvider,
      Provider<CardreaderNativeInterface> cardreaderNativeInterfaceProvider,
      Provider<SystemFeatureNativeInterface> systemFeatureNativeInterfaceProvider,
      Provider<TamperFeatureNativeInterface> tamperFeatureNativeInterfaceProvider,
      Provider<FirmwareUpdateFeatureNativeInterface> firmwareUpdateFeatureNativeInterfaceProvider,
      Provider<CoredumpFeatureNativeInterface> coredumpFeatureNativeInterfaceProvider,
      Provider<PowerFeatureNativeInterface> powerFeatureNativeInterfaceProvider,
      Provider<EventlogFeatureNativeInterface> eventlogFeatureNativeInterfaceProvider,
      Provider<PaymentFeatureNativeInterface> paymentFeatureNativeInterfaceProvider,
      Provider<SecureSessionFeatureNativeInterface> secureSessionFeatureNativeInterfaceProvider,
      Provider<SecureTouchFeatureNativeInterface> secureTouchFeatureNativeInterfaceProvider,
      Provider<UserInteractionFeatureNativeInterface>
          userInteractionFeatureNativeInterfaceProvider,
      Provider<BleBackendNativeInterface> bleBackendNativeInterfaceProvider,
      Provider<AudioBackendNativeInterface> audioBackendNativeInterfaceProvider,
      Provider<TimerNativeInterface> timerNativeInterfaceProvider,
      Provider<EcrFeatureNativeInterface> ecrFeatureNativeInterfaceProvider,
      Provider<LogNativeInterface> logNativeInterfaceProvider,
      Provider<MsFactory> mineSweeperFactoryProvider,
      Provider<SecureSessionRevocationState> globalRevocationStateProvider,
      Provider<Handler> lcrHandlerProvider,
      Provider<Server> serverProvider,
      Provider<EcrCustomTmsCache> ecrCustomTmsCacheProvider,
      Provider<RemoteCardreaderMessenger> remoteMessengerProvider,
      Provider<LocalFirmwareUpdateBuilder> localFirmwareUpdateBuilderProvider) {
    // Each parameter is stored unchanged in the field of the same name, with no null check, so a
    // null provider only shows up as an exception when get calls it.
    this.isReaderSdkProvider = isReaderSdkProvider;
    this.installationIdProvider = installationIdProvider;
    this.minesweeperTicketProvider = minesweeperTicketProvider;
    this.delegateProvider = delegateProvider;
    this.cardreaderNativeInterfaceProvider = cardreaderNativeInterfaceProvider;
    this.systemFeatureNativeInterfaceProvider = systemFeatureNativeInterfaceProvider;
    this.tamperFeatureNativeInterfaceProvider = tamperFeatureNativeInterfaceProvider;
    this.firmwareUpdateFeatureNativeInterfaceProvider = firmwareUpdateFeatureNativeInterfaceProvider;
    this.coredumpFeatureNativeInterfaceProvider = coredumpFeatureNativeInterfaceProvider;
    this.powerFeatureNativeInterfaceProvider = powerFeatureNativeInterfaceProvider;
    this.eventlogFeatureNativeInterfaceProvider = eventlogFeatureNativeInterfaceProvider;
    this.paymentFeatureNativeInterfaceProvider = paymentFeatureNativeInterfaceProvider;
    this.secureSessionFeatureNativeInterfaceProvider = secureSessionFeatureNativeInterfaceProvider;
    this.secureTouchFeatureNativeInterfaceProvider = secureTouchFeatureNativeInterfaceProvider;
    this.userInteractionFeatureNativeInterfaceProvider = userInteractionFeatureNativeInterfaceProvider;
    this.bleBackendNativeInterfaceProvider = bleBackendNativeInterfaceProvider;
    this.audioBackendNativeInterfaceProvider = audioBackendNativeInterfaceProvider;
    this.timerNativeInterfaceProvider = timerNativeInterfaceProvider;
    this.ecrFeatureNativeInterfaceProvider = ecrFeatureNativeInterfaceProvider;
    this.logNativeInterfaceProvider = logNativeInterfaceProvider;
    this.mineSweeperFactoryProvider = mineSweeperFactoryProvider;
    this.globalRevocationStateProvider = globalRevocationStateProvider;
    this.lcrHandlerProvider = lcrHandlerProvider;
    this.serverProvider = serverProvider;
    this.ecrCustomTmsCacheProvider = ecrCustomTmsCacheProvider;
    this.remoteMessengerProvider = remoteMessengerProvider;
    this.localFirmwareUpdateBuilderProvider = localFirmwareUpdateBuilderProvider;
  }

  /**
   * Resolves 25 providers in argument order, then builds a fresh FeatureHolderFactory. If any
   * provider's get throws, the exception propagates, no instance is built, and providers later in
   * the list are not called.
   */
  @Override
  public FeatureHolderFactory get() {
    // delegateProvider and remoteMessengerProvider appear without get(), and every other argument
    // is a resolved value, matching newInstance's parameter types one for one.
    return newInstance(isReaderSdkProvider.get(), installationIdProvider.get(), minesweeperTicketProvider.get(), delegateProvider, cardreaderNativeInterfaceProvider.get(), systemFeatureNativeInterfaceProvider.get(), tamperFeatureNativeInterfaceProvider.get(), firmwareUpdateFeatureNativeInterfaceProvider.get(), coredumpFeatureNativeInterfaceProvider.get(), powerFeatureNativeInterfaceProvider.get(), eventlogFeatureNativeInterfaceProvider.get(), paymentFeatureNativeInterfaceProvider.get(), secureSessionFeatureNativeInterfaceProvider.get(), secureTouchFeatureNativeInterfaceProvider.get(), userInteractionFeatureNativeInterfaceProvider.get(), bleBackendNativeInterfaceProvider.get(), audioBackendNativeInterfaceProvider.get(), timerNativeInterfaceProvider.get(), ecrFeatureNativeInterfaceProvider.get(), logNativeInterfaceProvider.get(), mineSweeperFactoryProvider.get(), globalRevocationStateProvider.get(), lcrHandlerProvider.get(), serverProvider.get(), ecrCustomTmsCacheProvider.get(), remoteMessengerProvider, localFirmwareUpdateBuilderProvider.get());
  }

  /**
   * Static entry point for building the factory. It forwards its 27 providers, in the same order,
   * to the constructor and resolves none of them.
   */
  public static FeatureHolderFactory_Factory create(Provider<Boolean> isReaderSdkProvider,
      Provider<String> installationIdProvider,
      Provider<MinesweeperTicket> minesweeperTicketProvider,
      Provider<LegacyDelegateProvider> delegateProvider,
      Provider<CardreaderNativeInterface> cardreaderNativeInterfaceProvider,
      Provider<SystemFeatureNativeInterface> systemFeatureNativeInterfaceProvider,
      Provider<TamperFeatureNativeInterface> tamperFeatureNativeInterfaceProvider,
      Provider<FirmwareUpdateFeatureNativeInterface> firmwareUpdateFeatureNativeInterfaceProvider,
      Provider<CoredumpFeatureNativeInterface> coredumpFeatureNativeInterfaceProvider,
      Provider<PowerFeatureNativeInterface> powerFeatureNativeInterfaceProvider,
      Provider<EventlogFeatureNativeInterface> eventlogFeatureNativeInterfaceProvider,
      Provider<PaymentFeatureNativeInterface> paymentFeatureNativeInterfaceProvider,
      Provider<SecureSessionFeatureNativeInterface> secureSessionFeatureNativeInterfaceProvider,
      Provider<SecureTouchFeatureNativeInterface> secureTouchFeatureNativeInterfaceProvider,
      Provider<UserInteractionFeatureNativeInterface>
          userInteractionFeatureNativeInterfaceProvider,
      Provider<BleBackendNativeInterface> bleBackendNativeInterfaceProvider,
      Provider<AudioBackendNativeInterface> audioBackendNativeInterfaceProvider,
      Provider<TimerNativeInterface> timerNativeInterfaceProvider,
      Provider<EcrFeatureNativeInterface> ecrFeatureNativeInterfaceProvider,
      Provider<LogNativeInterface> logNativeInterfaceProvider,
      Provider<MsFactory> mineSweeperFactoryProvider,
      Provider<SecureSessionRevocationState> globalRevocationStateProvider,
      Provider<Handler> lcrHandlerProvider,
      Provider<Server> serverProvider,
      Provider<EcrCustomTmsCache> ecrCustomTmsCacheProvider,
      Provider<RemoteCardreaderMessenger> remoteMessengerProvider,
      Provider<LocalFirmwareUpdateBuilder> localFirmwareUpdateBuilderProvider) {
    // As in the constructor, nothing is resolved here, so a provider that cannot yet produce its
    // value does not fail until get is called.
    return new FeatureHolderFactory_Factory(isReaderSdkProvider, installationIdProvider, minesweeperTicketProvider, delegateProvider, cardreaderNativeInterfaceProvider, systemFeatureNativeInterfaceProvider, tamperFeatureNativeInterfaceProvider, firmwareUpdateFeatureNativeInterfaceProvider, coredumpFeatureNativeInterfaceProvider, powerFeatureNativeInterfaceProvider, eventlogFeatureNativeInterfaceProvider, paymentFeatureNativeInterfaceProvider, secureSessionFeatureNativeInterfaceProvider, secureTouchFeatureNativeInterfaceProvider, userInteractionFeatureNativeInterfaceProvider, bleBackendNativeInterfaceProvider, audioBackendNativeInterfaceProvider, timerNativeInterfaceProvider, ecrFeatureNativeInterfaceProvider, logNativeInterfaceProvider, mineSweeperFactoryProvider, globalRevocationStateProvider, lcrHandlerProvider, serverProvider, ecrCustomTmsCacheProvider, remoteMessengerProvider, localFirmwareUpdateBuilderProvider);
  }

  /**
   * Builds a FeatureHolderFactory from values that are already resolved, except for the two
   * Provider parameters that the constructor itself takes as providers. Code outside injection can
   * call it to pass values directly without wrapping them.
   */
  public static FeatureHolderFactory newInstance(boolean isReaderSdk, String installationId,
      MinesweeperTicket minesweeperTicket, Provider<LegacyDelegateProvider> delegateProvider,
      CardreaderNativeInterface cardreaderNativeInterface,
      SystemFeatureNativeInterface systemFeatureNativeInterface,
      TamperFeatureNativeInterface tamperFeatureNativeInterface,
      FirmwareUpdateFeatureNativeInterface firmwareUpdateFeatureNativeInterface,
      CoredumpFeatureNativeInterface coredumpFeatureNativeInterface,
      PowerFeatureNativeInterface powerFeatureNativeInterface,
      EventlogFeatureNativeInterface eventlogFeatureNativeInterface,
      PaymentFeatureNativeInterface paymentFeatureNativeInterface,
      SecureSessionFeatureNativeInterface secureSessionFeatureNativeInterface,
      SecureTouchFeatureNativeInterface secureTouchFeatureNativeInterface,
      UserInteractionFeatureNativeInterface userInteractionFeatureNativeInterface,
      BleBackendNativeInterface bleBackendNativeInterface,
      AudioBackendNativeInterface audioBackendNativeInterface,
      TimerNativeInterface timerNativeInterface,
      EcrFeatureNativeInterface ecrFeatureNativeInterface,
      LogNativeInterface logNativeInterface,
      MsFactory mineSweeperFactory,
      SecureSessionRevocationState globalRevocationState,
      Handler lcrHandler,
      Server server,
      EcrCustomTmsCache ecrCustomTmsCache,
      Provider<RemoteCardreaderMessenger> remoteMessengerProvider,
      LocalFirmwareUpdateBuilder localFirmwareUpdateBuilder) {
    // Every argument is passed through unchanged. This method adds no defaults or checks, so the
    // FeatureHolderFactory constructor alone decides what input it accepts.
    return new FeatureHolderFactory(isReaderSdk, installationId, minesweeperTicket, delegateProvider, cardreaderNativeInterface, systemFeatureNativeInterface, tamperFeatureNativeInterface, firmwareUpdateFeatureNativeInterface, coredumpFeatureNativeInterface, powerFeatureNativeInterface, eventlogFeatureNativeInterface, paymentFeatureNativeInterface, secureSessionFeatureNativeInterface, secureTouchFeatureNativeInterface, userInteractionFeatureNativeInterface, bleBackendNativeInterface, audioBackendNativeInterface, timerNativeInterface, ecrFeatureNativeInterface, logNativeInterface, mineSweeperFactory, globalRevocationState, lcrHandler, server, ecrCustomTmsCache, remoteMessengerProvider, localFirmwareUpdateBuilder);
  }
}
