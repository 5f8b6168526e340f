/*
 * Maps a reader warning type to its screen handler by fetching a Dagger component from the given
 * Mortar scope and calling that component's accessor for the type. Most types use the root reader
 * warning component. The three fallback-related types use the in-payment component, so the scope
 * must expose that component for them. Any type without a case throws
 * UnsupportedOperationException.
 */
package com.squareup.ui.main.errors;

import com.squareup.cardreader.ui.api.ReaderWarningType;
import com.squareup.dagger.Components;

import mortar.MortarScope;

/**
 * Given a {@link ReaderWarningType}, returns the correct {@link ReaderWarningScreenHandler} by
 * looking up the component in the scope.
 */
public class ReaderWarningTypeHandlerFactory {

  /**
   * Determine which {@link ReaderWarningScreenHandler} should be used to handle a
   * specific {@link ReaderWarningType}.  Each {@link ReaderWarningScreenHandler} knows how
   * to support particular types, and implements that logic in its {@link
   * ReaderWarningScreenHandler#from} method.
   */
  public static ReaderWarningScreenHandler handlerForType(ReaderWarningType type,
      MortarScope scope) {
    // Switching on a null enum throws NullPointerException, so a non-null type is required.
    switch (type) {
      case GENERIC_ERROR:
        return warningInRoot(scope).genericReaderWarning();
      case DEVICE_UNSUPPORTED:
        return warningInRoot(scope).deviceUnsupported();
      case LIBRARY_LOAD_ERROR:
        return warningInRoot(scope).libraryLoadingError();
      case SECURE_SESSION_FAILED:
        return warningInRoot(scope).secureSessionFailed();
      case TAMPER_ERROR:
        return warningInRoot(scope).tamperError();
      // A canceled payment shares the generic failed handler instead of having a handler of its
      // own.
      case PAYMENT_CANCELED:
        return warningInRoot(scope).genericFailed();
      case PAYMENT_DECLINED:
        return warningInRoot(scope).paymentDeclined();
      case UPDATE_REGISTER:
        return warningInRoot(scope).updateRegister();
      case DIP_REQUIRED_ROOT_SCREEN:
        return warningInRoot(scope).dipRequired();
      // This case and the next two need a scope that provides the in-payment component rather than
      // the root one.
      case DIP_REQUIRED_DURING_FALLBACK_SCREEN:
        return warningInPayment(scope).dipRequiredFallback();
      case FALLBACK_SCHEME:
        return warningInPayment(scope).emvSchemeFallback();
      case FALLBACK_TECHNICAL:
        return warningInPayment(scope).emvTechnicalFallback();
      case FIRMWARE_UPDATE_ERROR:
        return warningInRoot(scope).firmwareUpdateError();
      case TALKBACK_ENABLED:
        return warningInRoot(scope).talkbackEnabled();
      case POST_REBOOTING_FWUP_DISCONNECT:
        return warningInRoot(scope).postFwupDisconnect();
      case R6_LOW_BATTERY:
        return warningInRoot(scope).r6LowBattery();
      case R12_LOW_BATTERY:
        return warningInRoot(scope).r12LowBattery();
      case R12_UPDATE_BLOCKING:
        return warningInRoot(scope).r12BlockingUpdate();
      case NFC_ENABLED_WARNING:
        return warningInRoot(scope).disableNfcWarning();
      // A warning type added without a case here fails at runtime rather than at compile time.
      default:
        throw new UnsupportedOperationException(
            "Unrecognized ReaderWarningType: " + type);
    }
  }

  /**
   * The component contract that in-payment scopes must provide, supplying the three fallback
   * handlers.
   */
  public interface ReaderInPaymentWarningScreenParentComponent {
    ReaderWarningScreenHandler emvTechnicalFallback();

    ReaderWarningScreenHandler emvSchemeFallback();

    ReaderWarningScreenHandler dipRequiredFallback();
  }

  /**
   * Looks up the root reader warning component registered in the scope.
   */
  private static RootReaderWarningScreen.Component warningInRoot(MortarScope scope) {
    return Components.component(scope, RootReaderWarningScreen.Component.class);
  }

  private static ReaderInPaymentWarningScreenParentComponent warningInPayment(MortarScope scope) {
    return Components.component(scope, ReaderInPaymentWarningScreenParentComponent.class);
  }
}
