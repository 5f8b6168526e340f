/*
 * Provides an OrderNotificationsViewBuilder to Dagger: get and the static provide method both call
 * the module's matching provider and reject null.
 */
package anvil.module.com.squareup.invoices.anvil

import com.squareup.ordernotifications.OrderNotificationsViewBuilder
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object
    IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupOrdernotificationsNoopOrderNotificationsViewBuilderFactory
    : Factory<OrderNotificationsViewBuilder> {
  // Holds no state; each call goes back to the module's provider for the value.
  public override fun `get`(): OrderNotificationsViewBuilder =
      provideComSquareupOrdernotificationsNoopOrderNotificationsViewBuilder()

  @JvmStatic
  public fun create():
      IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupOrdernotificationsNoopOrderNotificationsViewBuilderFactory
      = this

  // A null from the module makes checkNotNull throw a NullPointerException with the message below,
  // so Dagger never receives null.
  @JvmStatic
  public fun provideComSquareupOrdernotificationsNoopOrderNotificationsViewBuilder():
      OrderNotificationsViewBuilder =
      Preconditions.checkNotNull(IposAnvilActivityModuleAnvilModule.provideComSquareupOrdernotificationsNoopOrderNotificationsViewBuilder(),
      "Cannot return null from a non-@Nullable @Provides method")
}
