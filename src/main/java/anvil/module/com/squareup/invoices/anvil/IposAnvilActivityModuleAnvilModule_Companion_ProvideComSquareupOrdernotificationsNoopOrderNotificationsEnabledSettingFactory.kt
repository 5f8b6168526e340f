/*
 * Hands Dagger an OrderNotificationsEnabledSetting: get routes through the static provide method,
 * which takes the module's value and throws if it is null.
 */
package anvil.module.com.squareup.invoices.anvil

import com.squareup.ordernotifications.OrderNotificationsEnabledSetting
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object
    IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupOrdernotificationsNoopOrderNotificationsEnabledSettingFactory
    : Factory<OrderNotificationsEnabledSetting> {
  // Nothing is cached, so every call asks the module's provider again.
  public override fun `get`(): OrderNotificationsEnabledSetting =
      provideComSquareupOrdernotificationsNoopOrderNotificationsEnabledSetting()

  // Always returns this singleton, so create never allocates.
  @JvmStatic
  public fun create():
      IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupOrdernotificationsNoopOrderNotificationsEnabledSettingFactory
      = this

  // Returns the module's value unchanged, or throws NullPointerException with the message below
  // when that value is null.
  @JvmStatic
  public fun
      provideComSquareupOrdernotificationsNoopOrderNotificationsEnabledSetting():
      OrderNotificationsEnabledSetting =
      Preconditions.checkNotNull(IposAnvilActivityModuleAnvilModule.provideComSquareupOrdernotificationsNoopOrderNotificationsEnabledSetting(),
      "Cannot return null from a non-@Nullable @Provides method")
}
