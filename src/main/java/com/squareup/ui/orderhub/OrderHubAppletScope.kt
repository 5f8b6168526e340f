/*
 * Defines the order hub applet's Mortar scope as one parcelable object, along with the Dagger
 * subcomponent behind it. While the scope is being built, the parent component's
 * OrderHubWorkflowRunner registers its services in the scope builder. Once the scope exists,
 * register gets this scope's Component and registers the refund and bill history helpers with it.
 * Parceling writes one int, and restoring reads it back, ignores it and returns the same object,
 * so a saved key always comes back as this singleton.
 */
package com.squareup.ui.orderhub

import android.os.Parcel
import android.os.Parcelable

import com.squareup.applet.BadgePresenter
import com.squareup.container.RegistersInScope
import com.squareup.dagger.Components
import com.squareup.dagger.SingleIn
import com.squareup.ui.WithComponent
import com.squareup.ui.activity.ExchangesNotAllowedScope
import com.squareup.ui.activity.IssueRefundScope
import com.squareup.ui.crm.flow.BillHistoryFlow
import com.squareup.ui.crm.flow.CrmScope
import com.squareup.ui.crm.flow.MergeCustomersFlow
import com.squareup.ui.main.InMainActivityScope
import com.squareup.ui.orderhub.order.billhistory.OrderHubBillHistoryHelper
import com.squareup.ui.orderhub.order.billhistory.OrderHubBillHistoryScope
import com.squareup.ui.orderhub.order.cancellation.OrderHubTransactionsHistoryRefundHelper

import dagger.Subcomponent

import mortar.MortarScope
import mortar.Scoped

@WithComponent(OrderHubAppletScope.Component::class)
object OrderHubAppletScope : InMainActivityScope(), RegistersInScope, ExchangesNotAllowedScope {

  /**
   * The enclosing scope's component must implement this. buildScope looks it up on the parent
   * scope to reach the workflow runner, and orderHubAppletComponent is the parent's way of
   * creating the subcomponent below.
   */
  interface ParentComponent {
    fun orderHubWorkflowRunner(): OrderHubWorkflowRunner
    fun orderHubAppletComponent(): Component
  }

  @SingleIn(OrderHubAppletScope::class)
  @BadgePresenter.SharedScope
  @BillHistoryFlow.SharedScope
  @MergeCustomersFlow.SharedScope
  @Subcomponent(
    modules = [
      OrderHubAppletScopeModule::class,
      OrderHubAppletWorkflowModule::class,
      OrderManagerUtilModule::class
    ]
  )
  /**
   * Extending the parent interfaces of the refund and CRM scopes lets those child scopes get their
   * own components from this one.
   */
  interface Component : IssueRefundScope.ParentComponent,
                        CrmScope.ParentOrderHubAppletScopeComponent {

    fun workflow(): OrderHubWorkflow
    fun viewFactory(): OrderHubWorkflowViewBuilder
    fun salesHistoryRefundHelper(): OrderHubTransactionsHistoryRefundHelper
    fun orderHubBillHistoryHelper(): OrderHubBillHistoryHelper
    fun billHistoryScope(): OrderHubBillHistoryScope.Component
  }

  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    // The base builder is created first so the runner's services are added to the same builder
    // that is returned.
    val builder = super.buildScope(parentScope)

    // Let the workflow runner register its services in the new scope.
    Components.component(parentScope, ParentComponent::class.java).orderHubWorkflowRunner().apply {
      registerServices(builder)
    }
    return builder
  }

  override fun register(scope: MortarScope) {
    Components.component(scope, Component::class.java)
        .apply {
          // Each cast throws ClassCastException if the helper does not implement Scoped.
          // Registering ties each helper's lifetime to this scope.
          scope.register(salesHistoryRefundHelper() as Scoped)
          scope.register(orderHubBillHistoryHelper() as Scoped)
        }
  }

  @JvmField
  val CREATOR: Parcelable.Creator<OrderHubAppletScope> = object : Parcelable.Creator<OrderHubAppletScope> {
    override fun createFromParcel(source: Parcel): OrderHubAppletScope {
      // The int written by writeToParcel is read only to keep the parcel position in step. Its
      // value is discarded.
      source.readInt()
      return OrderHubAppletScope
    }

    override fun newArray(size: Int): Array<OrderHubAppletScope?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(1)
  }
}
