/*
 * Provides a TenderOptionFactory for Dagger by calling the module's matching provider and failing
 * fast on null; get and the static provide method share the same path.
 */
package anvil.module.com.squareup.invoices.anvil

import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

/**
 * Another object in this package has the same Factory<TenderOptionFactory> type; the two differ
 * only in which module method they call.
 */
public object
    IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupOnlinestoreCheckoutflowNoOpOnlineCheckoutQrCodeTenderOptionFactoryMultiFactory
    : Factory<TenderOptionFactory> {
  public override fun `get`(): TenderOptionFactory =
      provideComSquareupOnlinestoreCheckoutflowNoOpOnlineCheckoutQrCodeTenderOptionFactoryMulti()

  @JvmStatic
  public fun create():
      IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupOnlinestoreCheckoutflowNoOpOnlineCheckoutQrCodeTenderOptionFactoryMultiFactory
      = this

  // Any null from the module is turned into a NullPointerException here, before the value can be
  // bound.
  @JvmStatic
  public fun
      provideComSquareupOnlinestoreCheckoutflowNoOpOnlineCheckoutQrCodeTenderOptionFactoryMulti():
      TenderOptionFactory =
      Preconditions.checkNotNull(IposAnvilActivityModuleAnvilModule.provideComSquareupOnlinestoreCheckoutflowNoOpOnlineCheckoutQrCodeTenderOptionFactoryMulti(),
      "Cannot return null from a non-@Nullable @Provides method")
}
