/*
 * Provides CustomerSaveCardDependencies to Dagger by delegating to the companion provider of
 * IposAnvilActivityModuleAnvilModule and refusing a null value.
 */
package anvil.module.com.squareup.invoices.anvil

import com.squareup.crm.cardonfile.CustomerSaveCardDependencies
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupCrmCardonfileDefaultCustomerSaveCardDependenciesFactory :
    Factory<CustomerSaveCardDependencies> {
  override fun `get`(): CustomerSaveCardDependencies =
      provideComSquareupCrmCardonfileDefaultCustomerSaveCardDependencies()

  /**
   * create hands back the singleton itself; there is no per-call construction.
   */
  @JvmStatic
  public fun create():
      IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupCrmCardonfileDefaultCustomerSaveCardDependenciesFactory =
      this

  /**
   * Throws a NullPointerException with the message below when the module provider yields null, so
   * callers of get never see null.
   */
  @JvmStatic
  public fun provideComSquareupCrmCardonfileDefaultCustomerSaveCardDependencies():
      CustomerSaveCardDependencies =
      Preconditions.checkNotNull(IposAnvilActivityModuleAnvilModule.Companion.provideComSquareupCrmCardonfileDefaultCustomerSaveCardDependencies(),
          "Cannot return null from a non-@Nullable @Provides method")
}
