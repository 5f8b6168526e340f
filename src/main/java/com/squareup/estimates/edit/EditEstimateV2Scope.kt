/*
 * Mortar scope key for editing one estimate, carrying its EditEstimateContext. It nests under the
 * edit estimate workflow runner's scope. It adds that runner's services while building and
 * registers the scope runner and working estimate editor once built. Only the context is written
 * to the parcel, so a restored key rebuilds the same scope.
 */
package com.squareup.estimates.edit

import android.os.Parcel
import android.os.Parcelable
import com.squareup.configure.item.ConfigureItemScope
import com.squareup.container.RegistersInScope
import com.squareup.dagger.Components
import com.squareup.estimates.edit.overflow.EditEstimateOverflowDialog
import com.squareup.invoices.edit.items.ItemSelectScreen
import com.squareup.invoices.estimates.EstimateConfirmationScreen
import com.squareup.orderentry.KeypadEntryScreen
import com.squareup.setupguide.SetupPaymentsDialog
import com.squareup.ui.WithComponent
import com.squareup.ui.crm.ChooseCustomerScope
import com.squareup.ui.crm.flow.CrmScope
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.ui.tender.DaysOfWeekView
import mortar.MortarScope
import mortar.bundler.BundleService

/**
 * Scope of the estimate editing flow.
 */
@WithComponent(EditEstimateV2Scope.Component::class)
class EditEstimateV2Scope internal constructor(
  val editEstimateContext: EditEstimateContext
) : RegisterTreeKey(), RegistersInScope {
  override fun getParentKey()
    = EditEstimateWorkflowRunner.Scope

  /**
   * The parent component is read from parentScope because this scope's own component does not
   * exist yet while the builder is being prepared.
   */
  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    val builder = super.buildScope(parentScope)
    val dep = Components.componentInParent(
      parentScope,
      EditEstimateWorkflowRunner.ParentComponent::class.java
    )
    dep.editEstimateWorkflowRunner().registerServices(builder)
    return builder
  }

  /**
   * The scope runner goes to BundleService so it can save and restore state with the scope. The
   * editor is registered with the scope so it follows the scope's lifecycle.
   */
  override fun register(scope: MortarScope) {
    val component = Components.component(scope, Component::class.java)

    val bundleService = BundleService.getBundleService(scope)
    bundleService.register(component.editEstimateV2ScopeRunner())

    scope.register(component.workingEstimateEditor())
  }

  /**
   * Each parent interface lets a child screen or scope nested in this flow get its own component
   * from this one.
   */
  interface Component :
    EditEstimateOverflowDialog.ParentComponent,
    EstimateConfirmationScreen.ParentComponent,
    ChooseCustomerScope.ParentComponent,
    CrmScope.ParentViewCustomerFromServicesComponent,
    ConfigureItemScope.ParentComponent,
    KeypadEntryScreen.ParentComponent,
    ItemSelectScreen.ParentComponent,
    DaysOfWeekView.ParentComponent,
    SetupPaymentsDialog.ParentComponent {

    fun editEstimateV2ScopeRunner(): EditEstimateV2ScopeRunner

    fun workingEstimateEditor(): WorkingEstimateEditor
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * The context is the only field, so it is the only value written.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(editEstimateContext, flags)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<EditEstimateV2Scope> =
      object : Parcelable.Creator<EditEstimateV2Scope> {
        // Reads the context back with the same class loader. The !! makes a parcel without a
        // context fail here instead of creating a key with no context.
        override fun createFromParcel(parcel: Parcel): EditEstimateV2Scope {
          return EditEstimateV2Scope(
            parcel.readParcelable(EditEstimateV2Scope::class.java.classLoader)!!
          )
        }

        override fun newArray(size: Int): Array<EditEstimateV2Scope?> {
          return arrayOfNulls(
            size
          )
        }
      }
  }
}
