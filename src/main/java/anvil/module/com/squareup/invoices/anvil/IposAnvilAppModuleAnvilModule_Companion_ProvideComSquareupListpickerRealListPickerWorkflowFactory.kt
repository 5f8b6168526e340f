/*
 * Provides a ListPickerWorkflow from IposAnvilAppModuleAnvilModule; get() delegates to the static
 * provider, which null-checks before returning.
 */
package anvil.module.com.squareup.invoices.anvil

import com.squareup.listpicker.ListPickerWorkflow
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object IposAnvilAppModuleAnvilModule_Companion_ProvideComSquareupListpickerRealListPickerWorkflowFactory :
    Factory<ListPickerWorkflow> {
    override public fun `get`(): ListPickerWorkflow =
        provideComSquareupListpickerRealListPickerWorkflow()

    /**
     * The factory is a stateless singleton, so create() just returns it.
     */
    @JvmStatic
    public fun create(): IposAnvilAppModuleAnvilModule_Companion_ProvideComSquareupListpickerRealListPickerWorkflowFactory =
        this

    /**
     * Fails fast with NullPointerException and the fixed message when the module returns null.
     */
    @JvmStatic
    public fun provideComSquareupListpickerRealListPickerWorkflow(): ListPickerWorkflow =
        Preconditions.checkNotNull(IposAnvilAppModuleAnvilModule.provideComSquareupListpickerRealListPickerWorkflow(),
                "Cannot return null from a non-@Nullable @Provides method")
}
