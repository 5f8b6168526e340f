/*
 * Full-sheet version of the price-type picker. It uses the same layout and coordinator as the card
 * screen, but gets its runner from the edit-item scope's scopeRunner(). It declares
 * EditServicePriceTypeSelectionRunner, the three-call contract the coordinator drives. Only the
 * edit item path is written to the parcel.
 */
package com.squareup.ui.items

import android.os.Parcel
import android.view.View
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.FullSheet
import com.squareup.coordinators.Coordinator
import com.squareup.coordinators.CoordinatorProvider
import com.squareup.dagger.Components
import com.squareup.edititem.R

@FullSheet
class EditServicePriceTypeSelectionScreen(parent: EditItemScope) : InEditItemScope(parent),
    LayoutScreen, CoordinatorProvider {
    override fun screenLayout(): Int {
        return R.layout.edit_service_price_type_selection_view
    }

    override fun provideCoordinator(view: View): Coordinator {
        val editItemScopeRunner =
            Components.component<EditItemScope.Component>(view.context, EditItemScope.Component::class.java).scopeRunner()
        // This throws ClassCastException on attach if the scope runner does not implement the
        // nested interface.
        val priceTypeSelectionRunner = editItemScopeRunner as EditServicePriceTypeSelectionRunner
        return EditServicePriceTypeSelectionCoordinator(priceTypeSelectionRunner)
    }

    override fun doWriteToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(editItemPath, flags)
    }

    /**
     * The coordinator calls isVariablePriceType once per attach, setVariablePriceType on every
     * check change, and servicePriceTypeFinish on back or up.
     */
    interface EditServicePriceTypeSelectionRunner {
        fun servicePriceTypeFinish()
        fun isVariablePriceType(): Boolean
        fun setVariablePriceType(isVariablePrice: Boolean)
    }

    companion object {
        @JvmField
        val CREATOR: ContainerTreeKey.PathCreator<EditServicePriceTypeSelectionScreen> =
            ContainerTreeKey.PathCreator.fromParcel<EditServicePriceTypeSelectionScreen> {
                // The parent path is read with this class's loader, and the !! throws if the
                // parcel held null.
                EditServicePriceTypeSelectionScreen(
                    it.readParcelable(EditServicePriceTypeSelectionScreen::class.java.classLoader)!!
                )
            }
    }
}
