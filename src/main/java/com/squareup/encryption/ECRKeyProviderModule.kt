/*
 * Dagger module, contributed to the logged-in scope, that builds an ECRKeyProvider from the
 * injected services and new default wrappers.
 */
package com.squareup.encryption

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.LoggedInScope
import com.squareup.ms.MinesweeperTicket
import dagger.Module
import dagger.Provides

@ContributesTo(LoggedInScope::class)
@Module
class ECRKeyProviderModule {
  /**
   * The binding is unscoped, so each injection creates a new provider and loads the keystore
   * again.
   */
  @Provides
  fun provideECRKeyProvider(
    hieroglyphService: HieroglyphService,
    minesweeperTicket: MinesweeperTicket
  ): ECRKeyProvider {
    return ECRKeyProvider(hieroglyphService, minesweeperTicket,
    ECRKeyProvider.KeyPairGeneratorTestWrapper(),
    ECRKeyProvider.KeyGenAlgorithmParameterSpecTestWrapper(),
    ECRKeyProvider.WrappedKeyAlgorithmParameterSpecTestWrapper()
    )
  }
}
