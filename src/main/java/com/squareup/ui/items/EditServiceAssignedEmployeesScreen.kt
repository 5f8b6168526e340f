/*
 * Presents the service's employee-assignment list as a full sheet, with the coordinator talking to
 * the edit-item scope runner. The nested runner interface is the whole contract the coordinator
 * uses: a stream of staff state to render, a call that ends the flow, and a call that receives the
 * chosen employee ids. Only the parent scope is parceled, and CREATOR restores the screen from it.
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
import io.reactivex.Observable

@FullSheet
internal class EditServiceAssignedEmployeesScreen(
  parent: EditItemScope
) : InEditItemScope(parent),
    LayoutScreen,
    CoordinatorProvider {

  interface EditServiceAssignedEmployeesRunner {
    val staffItemState: Observable<EditItemScopeRunner.StaffItemState>
    fun assignedEmployeesFinish()
    fun setEmployeeAssigned(employeeIds: Set<String>)
  }

  override fun screenLayout(): Int = R.layout.edit_service_assigned_employees_view

  override fun provideCoordinator(view: View): Coordinator {
    // The scope runner must implement EditServiceAssignedEmployeesRunner, or this cast throws.
    val runner = Components.component(view.context, EditItemScope.Component::class.java)
        .scopeRunner() as EditServiceAssignedEmployeesRunner
    return EditServiceAssignedEmployeesCoordinator(runner)
  }

  override fun doWriteToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(editItemPath, flags)
  }

  companion object {
    @JvmField val CREATOR: ContainerTreeKey.PathCreator<EditServiceAssignedEmployeesScreen> =
      ContainerTreeKey.PathCreator.fromParcel { source ->
        EditServiceAssignedEmployeesScreen(
            source.readParcelable<EditItemScope>(
                EditServiceAssignedEmployeesScreen::class.java.classLoader
            )!!
        )
      }
  }
}
