/*
 * Supplies a FullScreenModeSwitcher from IposAnvilAppModuleAnvilModule to Dagger, with get()
 * forwarding to a static method that null-checks the module's result.
 */
package anvil.module.com.squareup.invoices.anvil

import com.squareup.fullscreen.FullScreenModeSwitcher
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object IposAnvilAppModuleAnvilModule_Companion_ProvideComSquareupFullscreenNoopFullScreenModeSwitcherFactory :
    Factory<FullScreenModeSwitcher> {
    /**
     * Calls the module on every request rather than storing the instance.
     */
    override public fun `get`(): FullScreenModeSwitcher =
        provideComSquareupFullscreenNoopFullScreenModeSwitcher()

    /**
     * Exposes the object itself as the factory.
     */
    @JvmStatic
    public fun create(): IposAnvilAppModuleAnvilModule_Companion_ProvideComSquareupFullscreenNoopFullScreenModeSwitcherFactory =
        this

    /**
     * Preconditions.checkNotNull throws NullPointerException if the module yields null.
     */
    @JvmStatic
    public fun provideComSquareupFullscreenNoopFullScreenModeSwitcher(): FullScreenModeSwitcher =
        Preconditions.checkNotNull(IposAnvilAppModuleAnvilModule.provideComSquareupFullscreenNoopFullScreenModeSwitcher(),
                "Cannot return null from a non-@Nullable @Provides method")
}
