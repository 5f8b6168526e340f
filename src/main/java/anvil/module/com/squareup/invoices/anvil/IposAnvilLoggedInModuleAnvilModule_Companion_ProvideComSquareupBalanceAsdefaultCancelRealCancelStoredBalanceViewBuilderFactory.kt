/*
 * Supplies a CancelStoredBalanceViewBuilder to Dagger from IposAnvilLoggedInModuleAnvilModule
 * rather than the app module; get() forwards to a static provider that null-checks the module's
 * value.
 */
package anvil.module.com.squareup.invoices.anvil

import com.squareup.balance.asdefault.cancel.CancelStoredBalanceViewBuilder
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object IposAnvilLoggedInModuleAnvilModule_Companion_ProvideComSquareupBalanceAsdefaultCancelRealCancelStoredBalanceViewBuilderFactory :
    Factory<CancelStoredBalanceViewBuilder> {
    /**
     * Runs the module call on every request, keeping no copy.
     */
    override public fun `get`(): CancelStoredBalanceViewBuilder =
        provideComSquareupBalanceAsdefaultCancelRealCancelStoredBalanceViewBuilder()

    /**
     * Returns this object, the only factory instance.
     */
    @JvmStatic
    public fun create(): IposAnvilLoggedInModuleAnvilModule_Companion_ProvideComSquareupBalanceAsdefaultCancelRealCancelStoredBalanceViewBuilderFactory =
        this

    /**
     * A null module result throws NullPointerException with the message below.
     */
    @JvmStatic
    public
            fun provideComSquareupBalanceAsdefaultCancelRealCancelStoredBalanceViewBuilder():
            CancelStoredBalanceViewBuilder =
            Preconditions.checkNotNull(IposAnvilLoggedInModuleAnvilModule.provideComSquareupBalanceAsdefaultCancelRealCancelStoredBalanceViewBuilder(),
                "Cannot return null from a non-@Nullable @Provides method")
}
