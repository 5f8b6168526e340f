/*
 * Supplies a NohoTimePickerDialogWorkflow from IposAnvilAppModuleAnvilModule to Dagger; the static
 * provider calls the module and null-checks, and get() simply forwards to it.
 */
package anvil.module.com.squareup.invoices.anvil

import com.squareup.noho.timepicker.NohoTimePickerDialogWorkflow
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object IposAnvilAppModuleAnvilModule_Companion_ProvideComSquareupNohoTimepickerRealNohoTimePickerDialogWorkflowFactory :
    Factory<NohoTimePickerDialogWorkflow> {
    override public fun `get`(): NohoTimePickerDialogWorkflow =
        provideComSquareupNohoTimepickerRealNohoTimePickerDialogWorkflow()

    /**
     * One shared object serves as the factory, so create() returns this.
     */
    @JvmStatic
    public fun create(): IposAnvilAppModuleAnvilModule_Companion_ProvideComSquareupNohoTimepickerRealNohoTimePickerDialogWorkflowFactory =
        this

    /**
     * A null result throws NullPointerException carrying the message text.
     */
    @JvmStatic
    public fun provideComSquareupNohoTimepickerRealNohoTimePickerDialogWorkflow():
            NohoTimePickerDialogWorkflow =
            Preconditions.checkNotNull(IposAnvilAppModuleAnvilModule.provideComSquareupNohoTimepickerRealNohoTimePickerDialogWorkflow(),
                "Cannot return null from a non-@Nullable @Provides method")
}
