/*
 * Defines the singleton Mortar scope for editing a customer. Building it fetches the
 * activity-scoped workflow runner from the parent scope's component and registers the runner's
 * services on the new scope's builder.
 */
package com.squareup.ui.crm.edit

import android.os.Parcelable
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.Components
import com.squareup.ui.main.InMainActivityScope
import com.squareup.ui.main.OpenTicketsHomeScope
import mortar.MortarScope

object EditCustomerScope : InMainActivityScope(), OpenTicketsHomeScope {
  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    val editCustomerWorkflowRunner = Components.component(parentScope, ParentComponent::class.java)
        .editCustomerWorkflowRunner()
    // The base builder is created first and the runner's services are added inside apply, so the
    // returned builder already carries them when Mortar builds the scope.
    return super.buildScope(parentScope).apply {
      editCustomerWorkflowRunner.registerServices(this)
    }
  }

  /**
   * Parcel restoration goes through this creator and yields the same EditCustomerScope object, not
   * a new instance.
   */
  @JvmField
  val CREATOR: Parcelable.Creator<EditCustomerScope> =
      ContainerTreeKey.PathCreator.forSingleton(EditCustomerScope)

  /**
   * This lets the runner be pulled from any parent scope whose component is built for
   * ActivityScope.
   */
  @ContributesTo(ActivityScope::class)
  interface ParentComponent {
    fun editCustomerWorkflowRunner(): EditCustomerWorkflowRunner
  }
}
