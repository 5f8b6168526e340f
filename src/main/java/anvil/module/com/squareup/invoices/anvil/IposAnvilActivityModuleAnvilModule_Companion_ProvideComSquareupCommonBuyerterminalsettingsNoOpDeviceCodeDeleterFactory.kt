/*
 * Supplies a DeviceCodeDeleter to Dagger from the companion provider of
 * IposAnvilActivityModuleAnvilModule, with a null check in between.
 */
package anvil.module.com.squareup.invoices.anvil

import com.squareup.common.buyerterminalsettings.DeviceCodeDeleter
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupCommonBuyerterminalsettingsNoOpDeviceCodeDeleterFactory : Factory<DeviceCodeDeleter> {
  override fun `get`(): DeviceCodeDeleter =
      provideComSquareupCommonBuyerterminalsettingsNoOpDeviceCodeDeleter()

  /**
   * Returns this same object, so all callers share one stateless factory.
   */
  @JvmStatic
  public fun create():
      IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupCommonBuyerterminalsettingsNoOpDeviceCodeDeleterFactory = this

  /**
   * A null from the module provider throws a NullPointerException carrying the message below
   * rather than returning.
   */
  @JvmStatic
  public fun provideComSquareupCommonBuyerterminalsettingsNoOpDeviceCodeDeleter():
      DeviceCodeDeleter =
      Preconditions.checkNotNull(IposAnvilActivityModuleAnvilModule.Companion.provideComSquareupCommonBuyerterminalsettingsNoOpDeviceCodeDeleter(),
          "Cannot return null from a non-@Nullable @Provides method")
}
