/*
 * A Dagger factory that supplies an ECRKeyProvider. It takes a HieroglyphService and a
 * MinesweeperTicket from their providers and hands them to the module's provideECRKeyProvider
 * method. Callers that already hold both dependencies can call the static provideECRKeyProvider
 * directly, and a null from the module stops there.
 */
package com.squareup.encryption

import com.squareup.ms.MinesweeperTicket
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class ECRKeyProviderModule_ProvideECRKeyProviderFactory(
  private val module: ECRKeyProviderModule,
  private val hieroglyphService: Provider<HieroglyphService>,
  private val minesweeperTicket: Provider<MinesweeperTicket>
) : Factory<ECRKeyProvider> {
  /**
   * Each call resolves both providers again, and this factory keeps nothing between calls.
   */
  public override fun `get`(): ECRKeyProvider =
      provideECRKeyProvider(module, hieroglyphService.get(), minesweeperTicket.get())

  public companion object {
    @JvmStatic
    public fun create(
      module: ECRKeyProviderModule,
      hieroglyphService: Provider<HieroglyphService>,
      minesweeperTicket: Provider<MinesweeperTicket>
    ): ECRKeyProviderModule_ProvideECRKeyProviderFactory =
        ECRKeyProviderModule_ProvideECRKeyProviderFactory(module, hieroglyphService,
        minesweeperTicket)

    // If the module returns null, Preconditions.checkNotNull throws with the given message rather
    // than passing the null on.
    @JvmStatic
    public fun provideECRKeyProvider(
      module: ECRKeyProviderModule,
      hieroglyphService: HieroglyphService,
      minesweeperTicket: MinesweeperTicket
    ): ECRKeyProvider = Preconditions.checkNotNull(
        module.provideECRKeyProvider(hieroglyphService,
    minesweeperTicket), "Cannot return null from a non-@Nullable @Provides method")
  }
}
