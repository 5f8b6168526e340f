/*
 * Produces a SecureSessionRevocationFeature from a Minesweeper, a Res and the shared
 * SecureSessionRevocationState via LcrModule.provideSecureSessionRevocationFeature. get() resolves
 * the Res and the revocation state immediately but forwards the Minesweeper provider unresolved,
 * leaving its lookup to the module code. A null result from the module raises
 * NullPointerException.
 */
package com.squareup.cardreader;

import com.squareup.ms.Minesweeper;
import com.squareup.util.Res;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LcrModule_ProvideSecureSessionRevocationFeatureFactory implements Factory<SecureSessionRevocationFeature> {
  /**
   * Never resolved in this class; handed on as a Provider so the Minesweeper is obtained only when
   * the module code asks for it.
   */
  private final Provider<Minesweeper> minesweeperProvider;

  private final Provider<Res> resProvider;

  private final Provider<SecureSessionRevocationState> globalRevocationStateProvider;

  public LcrModule_ProvideSecureSessionRevocationFeatureFactory(
      Provider<Minesweeper> minesweeperProvider, Provider<Res> resProvider,
      Provider<SecureSessionRevocationState> globalRevocationStateProvider) {
    this.minesweeperProvider = minesweeperProvider;
    this.resProvider = resProvider;
    this.globalRevocationStateProvider = globalRevocationStateProvider;
  }

  @Override
  public SecureSessionRevocationFeature get() {
    // Each call queries the Res and state providers again before delegating.
    return provideSecureSessionRevocationFeature(minesweeperProvider, resProvider.get(), globalRevocationStateProvider.get());
  }

  public static LcrModule_ProvideSecureSessionRevocationFeatureFactory create(
      Provider<Minesweeper> minesweeperProvider, Provider<Res> resProvider,
      Provider<SecureSessionRevocationState> globalRevocationStateProvider) {
    return new LcrModule_ProvideSecureSessionRevocationFeatureFactory(minesweeperProvider, resProvider, globalRevocationStateProvider);
  }

  public static SecureSessionRevocationFeature provideSecureSessionRevocationFeature(
      Provider<Minesweeper> minesweeper, Res res, SecureSessionRevocationState globalRevocationState) {
    return Preconditions.checkNotNullFromProvides(LcrModule.provideSecureSessionRevocationFeature(minesweeper, res, globalRevocationState));
  }
}
