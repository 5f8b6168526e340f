/*
 * Creates a Mortar child scope of the edit-item scope that hosts the edit-stock-by-variation
 * workflow runner and its services. The runner is obtained through ParentComponent's subcomponent.
 * Through its supertypes, that Component also serves the adjust-inventory and errors-bar
 * components. The scope parcels only its parent EditItemScope.
 */
package com.squareup.ui.items.componentinventory

import android.os.Parcel
import android.os.Parcelable
import com.squareup.dagger.Components
import com.squareup.inventory.componentinventory.EditStockByVariationWorkflowRunner
import com.squareup.ui.ErrorsBarView
import com.squareup.ui.WithComponent
import com.squareup.ui.inventory.AdjustInventoryScope
import com.squareup.ui.items.EditItemScope
import com.squareup.ui.items.InEditItemScope
import mortar.MortarScope

/**
 * Scopes the [EditStockByVariationWorkflowRunner] registers services for
 * [com.squareup.ui.items.EditItemScope].
 */
@WithComponent(EditStockByVariationScope.Component::class)
class EditStockByVariationScope(
  private val parent: EditItemScope
) : InEditItemScope(parent) {
  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    // The runner is resolved from the parent scope's component before the child builder exists.
    // Its services are then registered on the builder that the superclass returns.
    val editStockByVariationWorkflowRunner =
      Components.component<ParentComponent>(parentScope)
        .editStockByVariationComponent()
        .editStockByVariationWorkflowRunner()

    return super.buildScope(parentScope).also { builder ->
      editStockByVariationWorkflowRunner.registerServices(builder)
    }
  }

  interface ParentComponent {
    fun editStockByVariationComponent(): Component
  }

  interface Component : AdjustInventoryScope.ParentComponent, ErrorsBarView.Component {
    fun editStockByVariationWorkflowRunner(): EditStockByVariationWorkflowRunner
  }

  companion object CREATOR : Parcelable.Creator<EditStockByVariationScope> {
    override fun createFromParcel(parcel: Parcel): EditStockByVariationScope {
      // The !! means a parcel without a stored parent throws instead of yielding a scope with no
      // parent.
      return EditStockByVariationScope(parcel.readParcelable(EditItemScope::class.java.classLoader)!!)
    }

    override fun newArray(size: Int): Array<out EditStockByVariationScope?> {
      return arrayOfNulls(size)
    }
  }

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.writeParcelable(parent, flags)
  }

  override fun describeContents(): Int {
    return 0
  }
}
