/*
 * Supplies a BadMaybeSquareDeviceCheck from IposAnvilAppModuleAnvilModule to Dagger, failing with
 * NullPointerException if the module returns null.
 */
package anvil.module.com.squareup.invoices.anvil

import com.squareup.x2.BadMaybeSquareDeviceCheck
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object IposAnvilAppModuleAnvilModule_Companion_ProvideComSquareupX2NonSquareDeviceFactory :
    Factory<BadMaybeSquareDeviceCheck> {
    /**
     * Delegates to the checked static provider on every call.
     */
    override public fun `get`(): BadMaybeSquareDeviceCheck = provideComSquareupX2NonSquareDevice()

    /**
     * create() hands back this stateless singleton rather than a new instance.
     */
    @JvmStatic
    public fun create(): IposAnvilAppModuleAnvilModule_Companion_ProvideComSquareupX2NonSquareDeviceFactory =
        this

    @JvmStatic
    public fun provideComSquareupX2NonSquareDevice(): BadMaybeSquareDeviceCheck =
        Preconditions.checkNotNull(IposAnvilAppModuleAnvilModule.provideComSquareupX2NonSquareDevice(),
                "Cannot return null from a non-@Nullable @Provides method")
}
