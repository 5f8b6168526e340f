/*
 * Supplies the module's TransferOutViewBuilder as a singleton factory. Both get and the static
 * provider call TransferOutModule.provideTransferOutViewFactory and check the result is not null,
 * failing with the given message if it is.
 */
package com.squareup.balance.transferout

import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object TransferOutModule_Companion_ProvideTransferOutViewFactoryFactory : Factory<TransferOutViewBuilder> {
  public override fun `get`(): TransferOutViewBuilder =
      provideTransferOutViewFactory()

  @JvmStatic
  public fun create(): TransferOutModule_Companion_ProvideTransferOutViewFactoryFactory =
      TransferOutModule_Companion_ProvideTransferOutViewFactoryFactory

  @JvmStatic
  public fun provideTransferOutViewFactory(): TransferOutViewBuilder =
      Preconditions.checkNotNull(
          TransferOutModule.provideTransferOutViewFactory(),
          "Cannot return null from a non-@Nullable @Provides method"
      )
}
