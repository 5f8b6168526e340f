/*
 * Singleton Dagger Factory for OrderTicketNameEntryStarter; get() forwards to the static provide
 * method, which asks IposAnvilActivityModuleAnvilModule for an instance and rejects null.
 */
package anvil.module.com.squareup.invoices.anvil

import com.squareup.checkout.v2.payment.auth.OrderTicketNameEntryStarter
import dagger.internal.Factory
import dagger.internal.Preconditions

public object IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupCheckoutv2PaymentAuthNoOpOrderTicketNameEntryStarterFactory : Factory<OrderTicketNameEntryStarter> {
  override fun `get`(): OrderTicketNameEntryStarter = provideComSquareupCheckoutv2PaymentAuthNoOpOrderTicketNameEntryStarter()

  /**
   * With no injected inputs, create() simply returns this object.
   */
  @JvmStatic
  public fun create(): IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupCheckoutv2PaymentAuthNoOpOrderTicketNameEntryStarterFactory =
      this

  /**
   * No result is stored, so each call reaches the module provider again; a null result throws
   * NullPointerException.
   */
  @JvmStatic
  public fun provideComSquareupCheckoutv2PaymentAuthNoOpOrderTicketNameEntryStarter():
      OrderTicketNameEntryStarter =
      Preconditions.checkNotNull(IposAnvilActivityModuleAnvilModule.provideComSquareupCheckoutv2PaymentAuthNoOpOrderTicketNameEntryStarter(),
      "Cannot return null from a non-@Nullable @Provides method")
}
