/*
 * Builds a SecureSessionFeatureLegacy by collecting seven dependencies and handing them to
 * LcrModule.provideSecureSessionFeature. The constructor or create() stores the providers. Each
 * get() then resolves six of them on the spot but passes the CardReaderPointer provider itself, so
 * the module code chooses when, or whether, the pointer is read. The static
 * provideSecureSessionFeature can also be called directly with ready values, and it fails with
 * NullPointerException when the module returns null.
 */
package com.squareup.cardreader;

import android.app.Application;

import com.squareup.cardreader.lcr.SecureSessionFeatureNativeInterface;
import com.squareup.ms.MinesweeperTicket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LcrModule_ProvideSecureSessionFeatureFactory implements Factory<SecureSessionFeatureLegacy> {
  private final Provider<Application> contextProvider;

  /**
   * Kept as a Provider all the way into the module method rather than resolved in get().
   */
  private final Provider<CardReaderPointer> cardReaderSessionProvider;

  private final Provider<CardReaderInfo> cardReaderInfoProvider;

  private final Provider<MinesweeperTicket> minesweeperTicketProvider;

  private final Provider<SecureSessionFeatureNativeInterface> secureSessionFeatureNativeProvider;

  private final Provider<SecureSessionRevocationState> globalRevocationStateProvider;

  /**
   * Unboxed to a primitive boolean in get(), so a provider that yields null throws
   * NullPointerException there, before the module method runs.
   */
  private final Provider<Boolean> isReaderSdkAppProvider;

  public LcrModule_ProvideSecureSessionFeatureFactory(Provider<Application> contextProvider,
      Provider<CardReaderPointer> cardReaderSessionProvider,
      Provider<CardReaderInfo> cardReaderInfoProvider,
      Provider<MinesweeperTicket> minesweeperTicketProvider,
      Provider<SecureSessionFeatureNativeInterface> secureSessionFeatureNativeProvider,
      Provider<SecureSessionRevocationState> globalRevocationStateProvider,
      Provider<Boolean> isReaderSdkAppProvider) {
    this.contextProvider = contextProvider;
    this.cardReaderSessionProvider = cardReaderSessionProvider;
    this.cardReaderInfoProvider = cardReaderInfoProvider;
    this.minesweeperTicketProvider = minesweeperTicketProvider;
    this.secureSessionFeatureNativeProvider = secureSessionFeatureNativeProvider;
    this.globalRevocationStateProvider = globalRevocationStateProvider;
    this.isReaderSdkAppProvider = isReaderSdkAppProvider;
  }

  @Override
  public SecureSessionFeatureLegacy get() {
    // Nothing is cached here: every call asks each of the six value providers again and calls the
    // module method again.
    return provideSecureSessionFeature(contextProvider.get(), cardReaderSessionProvider, cardReaderInfoProvider.get(), minesweeperTicketProvider.get(), secureSessionFeatureNativeProvider.get(), globalRevocationStateProvider.get(), isReaderSdkAppProvider.get());
  }

  /**
   * Same effect as the constructor, offered as a static entry point.
   */
  public static LcrModule_ProvideSecureSessionFeatureFactory create(Provider<Application> contextProvider,
      Provider<CardReaderPointer> cardReaderSessionProvider,
      Provider<CardReaderInfo> cardReaderInfoProvider,
      Provider<MinesweeperTicket> minesweeperTicketProvider,
      Provider<SecureSessionFeatureNativeInterface> secureSessionFeatureNativeProvider,
      Provider<SecureSessionRevocationState> globalRevocationStateProvider,
      Provider<Boolean> isReaderSdkAppProvider) {
    return new LcrModule_ProvideSecureSessionFeatureFactory(contextProvider, cardReaderSessionProvider, cardReaderInfoProvider, minesweeperTicketProvider, secureSessionFeatureNativeProvider, globalRevocationStateProvider, isReaderSdkAppProvider);
  }

  /**
   * Usable without an instance of this factory when the caller already holds the values; only the
   * pointer stays a Provider.
   */
  public static SecureSessionFeatureLegacy provideSecureSessionFeature(Application context,
      Provider<CardReaderPointer> cardReaderSession, CardReaderInfo cardReaderInfo,
      MinesweeperTicket minesweeperTicket,
      SecureSessionFeatureNativeInterface secureSessionFeatureNative,
      SecureSessionRevocationState globalRevocationState, boolean isReaderSdk) {
    return Preconditions.checkNotNullFromProvides(LcrModule.provideSecureSessionFeature(context, cardReaderSession, cardReaderInfo, minesweeperTicket, secureSessionFeatureNative, globalRevocationState, isReaderSdk));
  }
}
