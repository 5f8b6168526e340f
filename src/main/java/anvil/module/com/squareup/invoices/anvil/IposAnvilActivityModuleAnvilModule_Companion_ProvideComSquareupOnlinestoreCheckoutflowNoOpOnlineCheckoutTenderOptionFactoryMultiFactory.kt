/*
 * Yields a TenderOptionFactory for Dagger through the module's matching provider, null-checked on
 * the way out; get and the static provide method run the same code.
 */
package anvil.module.com.squareup.invoices.anvil

import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

/**
 * Same Factory<TenderOptionFactory> type as the object built on the QR-code provider; only the
 * module method called differs.
 */
public object
    IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupOnlinestoreCheckoutflowNoOpOnlineCheckoutTenderOptionFactoryMultiFactory
    : Factory<TenderOptionFactory> {
  public override fun `get`(): TenderOptionFactory =
      provideComSquareupOnlinestoreCheckoutflowNoOpOnlineCheckoutTenderOptionFactoryMulti()

  @JvmStatic
  public fun create():
      IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupOnlinestoreCheckoutflowNoOpOnlineCheckoutTenderOptionFactoryMultiFactory
      = this

  // A null from the module surfaces as a NullPointerException with the message below rather than
  // as a null binding.
  @JvmStatic
  public fun
      provideComSquareupOnlinestoreCheckoutflowNoOpOnlineCheckoutTenderOptionFactoryMulti():
      TenderOptionFactory =
      Preconditions.checkNotNull(IposAnvilActivityModuleAnvilModule.provideComSquareupOnlinestoreCheckoutflowNoOpOnlineCheckoutTenderOptionFactoryMulti(),
      "Cannot return null from a non-@Nullable @Provides method")
}
