/*
 * Provides an Experiment to Dagger from IposAnvilAppModuleAnvilModule, passing the module's value
 * through a null check; get() and the static method are one path.
 */
package anvil.module.com.squareup.invoices.anvil

import com.squareup.experiments.Experiment
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object IposAnvilAppModuleAnvilModule_Companion_ProvideComSquareupReferralsDoNotSendGenericNotificationExperimentMultiFactory :
    Factory<Experiment> {
    /**
     * Each get() repeats the module call; nothing is stored.
     */
    override public fun `get`(): Experiment =
        provideComSquareupReferralsDoNotSendGenericNotificationExperimentMulti()

    @JvmStatic
    public fun create(): IposAnvilAppModuleAnvilModule_Companion_ProvideComSquareupReferralsDoNotSendGenericNotificationExperimentMultiFactory =
        this

    /**
     * Throws NullPointerException with the message below if the module returns null instead of an
     * Experiment.
     */
    @JvmStatic
    public
            fun provideComSquareupReferralsDoNotSendGenericNotificationExperimentMulti():
            Experiment =
            Preconditions.checkNotNull(IposAnvilAppModuleAnvilModule.provideComSquareupReferralsDoNotSendGenericNotificationExperimentMulti(),
                "Cannot return null from a non-@Nullable @Provides method")
}
