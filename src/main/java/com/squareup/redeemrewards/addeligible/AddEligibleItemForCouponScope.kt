/*
 * Singleton Mortar scope that takes the add-eligible-item workflow runner from the parent scope's
 * component and lets it register its services on this scope's builder. The builder comes from the
 * inherited main-activity setup, so the runner's services are added on top of it.
 */
package com.squareup.redeemrewards.addeligible

import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.Components
import com.squareup.ui.main.InMainActivityScope
import mortar.MortarScope

object AddEligibleItemForCouponScope : InMainActivityScope() {
  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    val workflowRunner = Components.component(parentScope, ParentComponent::class.java)
        .addEligibleItemForCouponWorkflowRunner()

    val mortarScopeBuilder = super.buildScope(parentScope)

    // The builder must already exist here, because the runner adds its services onto it before it
    // is returned.
    workflowRunner.registerServices(mortarScopeBuilder)

    return mortarScopeBuilder
  }

  interface ParentComponent {
    fun addEligibleItemForCouponWorkflowRunner(): AddEligibleItemForCouponWorkflowRunner
  }

  /**
   * Parcel creator that always restores the same singleton instance.
   */
  @JvmField
  val CREATOR: Parcelable.Creator<AddEligibleItemForCouponScope> =
    ContainerTreeKey.PathCreator.forSingleton(AddEligibleItemForCouponScope)
}
