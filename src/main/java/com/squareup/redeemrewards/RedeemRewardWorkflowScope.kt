/*
 * Serves as the singleton Mortar path key for the redeem-reward workflow and can be restored from
 * a Parcel through a singleton creator. Building its scope takes the runner from the parent
 * scope's component and registers the runner's services on the new scope.
 */
package com.squareup.redeemrewards

import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.Components
import com.squareup.ui.crm.cards.contact.UnscopedContactListViewV2
import com.squareup.ui.main.InMainActivityScope
import com.squareup.ui.main.OpenTicketsHomeScope
import mortar.MortarScope

object RedeemRewardWorkflowScope : InMainActivityScope(), OpenTicketsHomeScope {
  @JvmField val CREATOR: Parcelable.Creator<RedeemRewardWorkflowScope> =
    ContainerTreeKey.PathCreator.forSingleton(RedeemRewardWorkflowScope)

  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    val parentComponent: ParentComponent = Components.component(parentScope, ParentComponent::class.java)
    val redeemRewardWorkflowRunner = parentComponent.redeemRewardWorkflowRunner()
    // The services are registered on the builder that super.buildScope returns, so they are added
    // alongside the inherited setup.
    return super.buildScope(parentScope).also {
      redeemRewardWorkflowRunner.registerServices(it)
    }
  }

  interface ParentComponent : UnscopedContactListViewV2.Component {
    fun redeemRewardWorkflowRunner(): RedeemRewardWorkflowRunner
  }
}
