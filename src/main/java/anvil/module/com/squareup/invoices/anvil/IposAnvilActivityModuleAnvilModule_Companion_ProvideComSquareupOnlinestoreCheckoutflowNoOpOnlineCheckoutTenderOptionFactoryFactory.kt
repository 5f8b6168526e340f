/*
 * Gives Dagger an OnlineCheckoutTenderOptionFactory: get calls the static provide method, which
 * takes the module's value and throws if it is null.
 */
package anvil.module.com.squareup.invoices.anvil

import com.squareup.onlinestore.checkoutflow.OnlineCheckoutTenderOptionFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object
    IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupOnlinestoreCheckoutflowNoOpOnlineCheckoutTenderOptionFactoryFactory
    : Factory<OnlineCheckoutTenderOptionFactory> {
  // Does no caching, so each call reaches the module's provider again.
  public override fun `get`(): OnlineCheckoutTenderOptionFactory =
      provideComSquareupOnlinestoreCheckoutflowNoOpOnlineCheckoutTenderOptionFactory()

  // Returns this singleton, so every caller of create receives the same Factory object.
  @JvmStatic
  public fun create():
      IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupOnlinestoreCheckoutflowNoOpOnlineCheckoutTenderOptionFactoryFactory
      = this

  // checkNotNull passes a non-null value straight through and throws NullPointerException with the
  // message below otherwise.
  @JvmStatic
  public fun
      provideComSquareupOnlinestoreCheckoutflowNoOpOnlineCheckoutTenderOptionFactory():
      OnlineCheckoutTenderOptionFactory =
      Preconditions.checkNotNull(IposAnvilActivityModuleAnvilModule.provideComSquareupOnlinestoreCheckoutflowNoOpOnlineCheckoutTenderOptionFactory(),
      "Cannot return null from a non-@Nullable @Provides method")
}
