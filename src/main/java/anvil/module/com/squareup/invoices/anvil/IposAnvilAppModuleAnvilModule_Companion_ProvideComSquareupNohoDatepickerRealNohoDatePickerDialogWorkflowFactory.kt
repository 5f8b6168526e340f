/*
 * Supplies a NohoDatePickerDialogWorkflow to Dagger from IposAnvilAppModuleAnvilModule; get() and
 * the static provider run the same module call and null check.
 */
package anvil.module.com.squareup.invoices.anvil

import com.squareup.noho.datepicker.NohoDatePickerDialogWorkflow
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object IposAnvilAppModuleAnvilModule_Companion_ProvideComSquareupNohoDatepickerRealNohoDatePickerDialogWorkflowFactory :
    Factory<NohoDatePickerDialogWorkflow> {
    /**
     * Delegates on each call, so no value is memoized in this object.
     */
    override public fun `get`(): NohoDatePickerDialogWorkflow =
        provideComSquareupNohoDatepickerRealNohoDatePickerDialogWorkflow()

    /**
     * Returns the object singleton, which can be shared since it has no fields.
     */
    @JvmStatic
    public fun create(): IposAnvilAppModuleAnvilModule_Companion_ProvideComSquareupNohoDatepickerRealNohoDatePickerDialogWorkflowFactory =
        this

    @JvmStatic
    public fun provideComSquareupNohoDatepickerRealNohoDatePickerDialogWorkflow():
            NohoDatePickerDialogWorkflow =
            Preconditions.checkNotNull(IposAnvilAppModuleAnvilModule.provideComSquareupNohoDatepickerRealNohoDatePickerDialogWorkflow(),
                "Cannot return null from a non-@Nullable @Provides method")
}
