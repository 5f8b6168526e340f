/*
 * Shows the service price-type picker as a card over a sheet, inflating the same selection layout
 * that the full-sheet screen uses. Its coordinator is driven by the edit-item scope's service
 * variation runner, cast to the price-type selection interface. The screen saves only its edit
 * item path to a parcel, and CREATOR rebuilds the screen from that path.
 */
package com.squareup.ui.items

import android.os.Parcel
import android.view.View
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.CardOverSheetScreen
import com.squareup.coordinators.Coordinator
import com.squareup.coordinators.CoordinatorProvider
import com.squareup.dagger.Components
import com.squareup.edititem.R

@CardOverSheetScreen
class EditServicePriceTypeSelectionCardScreen(parent: EditItemScope) : InEditItemScope(parent),
    LayoutScreen, CoordinatorProvider {
    override fun screenLayout(): Int {
        return R.layout.edit_service_price_type_selection_view
    }

    override fun provideCoordinator(view: View): Coordinator {
        val context = view.context
        // Unlike the full-sheet screen, this one takes the runner from
        // editServiceVariationRunner() rather than scopeRunner(), so this card drives the service
        // variation editor's runner.
        val editItemScopeRunner =
            Components.component<EditItemScope.Component>(context, EditItemScope.Component::class.java)
                .editServiceVariationRunner()
        // The cast is unchecked at compile time: if the runner does not implement
        // EditServicePriceTypeSelectionRunner, this throws ClassCastException when the view is
        // attached.
        val priceTypeSelectionRunner =
            editItemScopeRunner as EditServicePriceTypeSelectionScreen.EditServicePriceTypeSelectionRunner
        return EditServicePriceTypeSelectionCoordinator(priceTypeSelectionRunner)
    }

    override fun doWriteToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(editItemPath, flags)
    }

    companion object {
        @JvmField
        val CREATOR: ContainerTreeKey.PathCreator<EditServicePriceTypeSelectionCardScreen> =
            ContainerTreeKey.PathCreator.fromParcel<EditServicePriceTypeSelectionCardScreen> { source ->
                val path = source.readParcelable<EditItemScope>(
                    EditServicePriceTypeSelectionCardScreen::class.java.classLoader
                )!!
                EditServicePriceTypeSelectionCardScreen(path)
            }
    }
}
