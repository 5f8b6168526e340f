/*
 * Card-over-sheet screen for editing one service variation. @WithComponent ties it to its own
 * Dagger component, which builds the coordinator and also extends the ErrorsBarView and
 * unit-assignment parent components, so views and child scopes under this screen can resolve their
 * bindings. EditServiceVariationRunner is the contract between view and logic: user actions arrive
 * as calls with raw values, and data flows back to the view as Observables. As with the other
 * edit-item screens, only the edit item path is written to the parcel.
 */
package com.squareup.ui.items

import android.os.Parcel
import android.view.View
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.RegistersInScope
import com.squareup.container.layer.CardOverSheetScreen
import com.squareup.coordinators.Coordinator
import com.squareup.coordinators.CoordinatorProvider
import com.squareup.dagger.Components
import com.squareup.edititem.R
import com.squareup.protos.common.Money
import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit
import com.squareup.shared.catalog.models.CatalogItemVariation
import com.squareup.ui.ErrorsBarView
import com.squareup.ui.WithComponent
import com.squareup.ui.items.unit.AssignUnitToVariationScope
import io.reactivex.Observable
import mortar.MortarScope

@CardOverSheetScreen
@WithComponent(EditServiceVariationScreen.Component::class)
class EditServiceVariationScreen(parent: EditItemScope) : InEditItemScope(parent), LayoutScreen,
    CoordinatorProvider, RegistersInScope {
    override fun screenLayout(): Int {
        return R.layout.edit_service_variation
    }

    /**
     * This adds nothing to the Mortar scope.
     */
    override fun register(scope: MortarScope) {

    }

    override fun provideCoordinator(view: View): Coordinator {
        val context = view.context
        // The coordinator is built by this screen's component, with its dependencies injected,
        // rather than constructed here as the price-type screens do.
        return Components.component<Component>(context, Component::class.java).editServiceVariationCoordinator()
    }

    override fun doWriteToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(editItemPath, flags)
    }

    interface Component : ErrorsBarView.Component, AssignUnitToVariationScope.ParentComponent {
        fun editServiceVariationCoordinator(): EditServiceVariationCoordinator
    }

    /**
     * Toggle and text callbacks pass the new value straight from the view, while row-click
     * callbacks carry no arguments.
     */
    interface EditServiceVariationRunner {
        fun resourcesRequiredToggled(checked: Boolean)
        fun resourcesRowClicked()
        fun gapTimeToggled(checked: Boolean)
        fun gapDurationRowClicked()
        fun serviceVariationPriceTypeClicked()
        /**
         * Price and cancellation fee arrive as raw text.
         */
        fun variationPriceChanged(newPrice: String)
        fun durationRowClicked()
        fun bookableByCustomerToggled(bookable: Boolean)
        fun blockExtraTimeToggled(blocked: Boolean)
        fun extraTimeRowClicked()
        fun variationNameChanged(newName: String)
        fun priceDescriptionChanged(newPriceDescription: String)

        /**
         * Unlike the event callbacks, this one returns a value, a Money, that the view reads.
         */
        fun maxCancellationFeeMoney(): Money
        fun cancellationFeeChanged(newCancellationFee: String)
        fun doneClickedWhenEditingServiceVariation()
        fun backClickedWhenEditingServiceVariation()
        fun unitTypeSelectClicked()
        fun assignEmployeesClicked()
        fun removeButtonClickedWhenEditingItemVariation()
        fun initialDurationRowClicked()
        fun finalDurationRowClicked()
        /**
         * The two streams are the runner's only outputs to the view: one emits screen data, and
         * the other emits Unit with no payload.
         */
        fun editServiceVariationScreenData(): Observable<RealEditServiceVariationRunner.EditServiceVariationScreenData>
        fun variationEditingFinished(): Observable<Unit>
        /**
         * Both arguments are nullable, so an implementation must handle a call with no variation,
         * no unit, or neither.
         */
        fun createOrEditServiceVariation(variation: CatalogItemVariation?, measurementUnit: CatalogMeasurementUnit?)
    }

    companion object {
        @JvmField
        val CREATOR: ContainerTreeKey.PathCreator<EditServiceVariationScreen> =
            ContainerTreeKey.PathCreator.fromParcel<EditServiceVariationScreen> {
                EditServiceVariationScreen(it.readParcelable(EditServiceVariationScreen::class.java.classLoader)!!)
            }
    }
}
