/*
 * Provides ShippingFeeLimits to Dagger by calling IposAnvilAppModuleAnvilModule's provider and
 * refusing a null value.
 */
package anvil.module.com.squareup.invoices.anvil

import com.squareup.onlinestore.limits.ShippingFeeLimits
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object IposAnvilAppModuleAnvilModule_Companion_ProvideComSquareupOnlinestoreNoOpShippingFeeLimitsFactory :
    Factory<ShippingFeeLimits> {
    /**
     * Forwards every request to the static provider below without caching.
     */
    override public fun `get`(): ShippingFeeLimits =
        provideComSquareupOnlinestoreNoOpShippingFeeLimits()

    @JvmStatic
    public fun create(): IposAnvilAppModuleAnvilModule_Companion_ProvideComSquareupOnlinestoreNoOpShippingFeeLimitsFactory =
        this

    @JvmStatic
    public fun provideComSquareupOnlinestoreNoOpShippingFeeLimits(): ShippingFeeLimits =
        Preconditions.checkNotNull(IposAnvilAppModuleAnvilModule.provideComSquareupOnlinestoreNoOpShippingFeeLimits(),
                "Cannot return null from a non-@Nullable @Provides method")
}
