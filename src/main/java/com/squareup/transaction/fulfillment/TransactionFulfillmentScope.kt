/*
 * Builds the Mortar scope for the fulfillment screens. It takes a TransactionFulfillmentRunner
 * from the parent scope's Dagger component and registers it as a service under the runner's NAME,
 * which is where TransactionFulfillmentRunner.get looks for it.
 */
package com.squareup.transaction.fulfillment

import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.Components
import com.squareup.ui.main.InMainActivityScope
import mortar.MortarScope

/** The scope of the cart's fulfillment screens, which holds their [TransactionFulfillmentRunner]. */
object TransactionFulfillmentScope : InMainActivityScope() {
  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    val runner = Components.component(parentScope, ParentComponent::class.java)
        .transactionFulfillmentRunner()
    return super.buildScope(parentScope).withService(TransactionFulfillmentRunner.NAME, runner)
  }

  /**
   * The parent scope's component must expose this interface for the lookup in buildScope.
   */
  interface ParentComponent {
    fun transactionFulfillmentRunner(): TransactionFulfillmentRunner
  }

  /**
   * Lets the singleton key be rebuilt from a Parcel.
   */
  @JvmField
  val CREATOR: Parcelable.Creator<TransactionFulfillmentScope> =
    ContainerTreeKey.PathCreator.forSingleton(TransactionFulfillmentScope)
}
