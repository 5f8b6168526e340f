/*
 * Presents the service's employee-assignment list as a card over a sheet, reusing the layout and
 * coordinator of the full-sheet version. The coordinator's runner comes from the edit-item
 * component's editServiceVariationRunner, cast to the assigned-employees runner interface. Only
 * the parent edit-item scope is parceled, and CREATOR reads it back to rebuild the screen.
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
internal class EditServiceAssignedEmployeesCardScreen(parent: EditItemScope) :
    InEditItemScope(parent),
    LayoutScreen,
    CoordinatorProvider {

  override fun screenLayout(): Int = R.layout.edit_service_assigned_employees_view

  override fun provideCoordinator(view: View): Coordinator {
    // The cast throws if that runner does not implement EditServiceAssignedEmployeesRunner.
    val runner = Components.component(view.context, EditItemScope.Component::class.java)
        .editServiceVariationRunner()
        as EditServiceAssignedEmployeesScreen.EditServiceAssignedEmployeesRunner
    return EditServiceAssignedEmployeesCoordinator(runner)
  }

  override fun doWriteToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(editItemPath, flags)
  }

  companion object {
    @JvmField val CREATOR: ContainerTreeKey.PathCreator<EditServiceAssignedEmployeesCardScreen> =
      ContainerTreeKey.PathCreator.fromParcel { source ->
        EditServiceAssignedEmployeesCardScreen(
            source.readParcelable<EditItemScope>(
                EditServiceAssignedEmployeesCardScreen::class.java.classLoader
            )!!
        )
      }
  }
}
