/*
 * Provides a PayWithCashStateProvider from IposAnvilLoggedInModuleAnvilModule to Dagger. get()
 * forwards to the JVM-static provider, which calls the module and passes the result through
 * Preconditions.checkNotNull so null never escapes.
 */
package anvil.module.com.squareup.invoices.anvil

import com.squareup.externalpayments.paywithsquarecash.state.PayWithCashStateProvider
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object IposAnvilLoggedInModuleAnvilModule_Companion_ProvideComSquareupExternalpaymentsPaywithsquarecashStatePosNoOpPayWithCashStateProviderFactory :
    Factory<PayWithCashStateProvider> {
    /**
     * No instance is held here, so every call reaches the module method again.
     */
    override public fun `get`(): PayWithCashStateProvider =
        provideComSquareupExternalpaymentsPaywithsquarecashStatePosNoOpPayWithCashStateProvider()

    /**
     * The factory is a singleton object; create() returns it unchanged.
     */
    @JvmStatic
    public fun create(): IposAnvilLoggedInModuleAnvilModule_Companion_ProvideComSquareupExternalpaymentsPaywithsquarecashStatePosNoOpPayWithCashStateProviderFactory =
        this

    /**
     * Null from the module throws NullPointerException.
     */
    @JvmStatic
    public
            fun provideComSquareupExternalpaymentsPaywithsquarecashStatePosNoOpPayWithCashStateProvider():
            PayWithCashStateProvider =
            Preconditions.checkNotNull(IposAnvilLoggedInModuleAnvilModule.provideComSquareupExternalpaymentsPaywithsquarecashStatePosNoOpPayWithCashStateProvider(),
                "Cannot return null from a non-@Nullable @Provides method")
}
