/*
 * Exposes an OnlineCheckoutQrCodeTenderOptionFactory as a Dagger Factory; get and Java callers of
 * the static provide method both end at the module's provider, whose result is null-checked.
 */
package anvil.module.com.squareup.invoices.anvil

import com.squareup.onlinestore.checkoutflow.OnlineCheckoutQrCodeTenderOptionFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object
    IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupOnlinestoreCheckoutflowNoOpOnlineCheckoutQrCodeTenderOptionFactoryFactory
    : Factory<OnlineCheckoutQrCodeTenderOptionFactory> {
  public override fun `get`(): OnlineCheckoutQrCodeTenderOptionFactory =
      provideComSquareupOnlinestoreCheckoutflowNoOpOnlineCheckoutQrCodeTenderOptionFactory()

  // JvmStatic lets Java call create on the class directly; it returns this object, since there is
  // no per-instance state to set up.
  @JvmStatic
  public fun create():
      IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupOnlinestoreCheckoutflowNoOpOnlineCheckoutQrCodeTenderOptionFactoryFactory
      = this

  // Returns the module's value unchanged, or throws NullPointerException with the message below if
  // that value is null.
  @JvmStatic
  public fun
      provideComSquareupOnlinestoreCheckoutflowNoOpOnlineCheckoutQrCodeTenderOptionFactory():
      OnlineCheckoutQrCodeTenderOptionFactory =
      Preconditions.checkNotNull(IposAnvilActivityModuleAnvilModule.provideComSquareupOnlinestoreCheckoutflowNoOpOnlineCheckoutQrCodeTenderOptionFactory(),
      "Cannot return null from a non-@Nullable @Provides method")
}
