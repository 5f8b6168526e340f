/*
 * Provides a MessageBarViewRegistry from IposAnvilAppModuleAnvilModule to Dagger, routing get()
 * through a JVM-static method that rejects null so a null never reaches the caller.
 */
package anvil.module.com.squareup.invoices.anvil

import com.squareup.messagebar.v2.MessageBarViewRegistry
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object IposAnvilAppModuleAnvilModule_Companion_ProvideComSquareupMessagebarV2WorkflowRealMessageBarViewRegistryFactory :
    Factory<MessageBarViewRegistry> {
    /**
     * No instance is kept here; every get() repeats the module call.
     */
    override public fun `get`(): MessageBarViewRegistry =
        provideComSquareupMessagebarV2WorkflowRealMessageBarViewRegistry()

    @JvmStatic
    public fun create(): IposAnvilAppModuleAnvilModule_Companion_ProvideComSquareupMessagebarV2WorkflowRealMessageBarViewRegistryFactory =
        this

    /**
     * Throws NullPointerException with the message below when the module result is null.
     */
    @JvmStatic
    public fun provideComSquareupMessagebarV2WorkflowRealMessageBarViewRegistry():
            MessageBarViewRegistry =
            Preconditions.checkNotNull(IposAnvilAppModuleAnvilModule.provideComSquareupMessagebarV2WorkflowRealMessageBarViewRegistry(),
                "Cannot return null from a non-@Nullable @Provides method")
}
