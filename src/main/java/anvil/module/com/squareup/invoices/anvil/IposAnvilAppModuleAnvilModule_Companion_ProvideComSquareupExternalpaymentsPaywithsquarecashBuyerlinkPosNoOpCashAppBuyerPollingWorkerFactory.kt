/*
 * Hands Dagger a CashAppBuyerPollingWorker by calling the static provider on
 * IposAnvilAppModuleAnvilModule through a null check; get() and the JVM-static method share that
 * single path.
 */
package anvil.module.com.squareup.invoices.anvil

import com.squareup.externalpayments.paywithsquarecash.buyerlink.poll.CashAppBuyerPollingWorker
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object IposAnvilAppModuleAnvilModule_Companion_ProvideComSquareupExternalpaymentsPaywithsquarecashBuyerlinkPosNoOpCashAppBuyerPollingWorkerFactory :
    Factory<CashAppBuyerPollingWorker> {
    /**
     * Nothing is cached, so each call asks the module again.
     */
    override public fun `get`(): CashAppBuyerPollingWorker =
        provideComSquareupExternalpaymentsPaywithsquarecashBuyerlinkPosNoOpCashAppBuyerPollingWorker()

    /**
     * Returns this singleton object; the factory holds no state.
     */
    @JvmStatic
    public fun create(): IposAnvilAppModuleAnvilModule_Companion_ProvideComSquareupExternalpaymentsPaywithsquarecashBuyerlinkPosNoOpCashAppBuyerPollingWorkerFactory =
        this

    /**
     * A null from the module throws NullPointerException with the message below.
     */
    @JvmStatic
    public
            fun provideComSquareupExternalpaymentsPaywithsquarecashBuyerlinkPosNoOpCashAppBuyerPollingWorker():
            CashAppBuyerPollingWorker =
            Preconditions.checkNotNull(IposAnvilAppModuleAnvilModule.provideComSquareupExternalpaymentsPaywithsquarecashBuyerlinkPosNoOpCashAppBuyerPollingWorker(),
                "Cannot return null from a non-@Nullable @Provides method")
}
