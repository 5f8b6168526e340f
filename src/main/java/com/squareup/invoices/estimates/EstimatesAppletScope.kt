/*
 * Defines the Mortar scope of the estimates applet as a stateless singleton path key under the
 * main activity scope. Building the scope first takes the superclass builder, then lets the
 * estimate detail workflow runner from the parent component register its services on it; once the
 * scope exists, the component's scope runner is registered into it. The Dagger subcomponent is
 * scoped to this key, and its module binds one EstimatesAppletScopeRunner to several screen Runner
 * interfaces, so those screens share one runner per scope.
 */
package com.squareup.invoices.estimates

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.RegistersInScope
import com.squareup.dagger.Components
import com.squareup.dagger.SingleIn
import com.squareup.invoices.InvoiceTimelineScreen
import com.squareup.invoices.estimates.detail.EstimateDetailCoordinator
import com.squareup.invoices.estimates.detail.EstimateDetailScreen
import com.squareup.invoices.estimates.detail.EstimateDetailWorkflowRunner
import com.squareup.invoices.estimates.history.EstimateHistoryScreen
import com.squareup.invoices.ui.CancelInvoiceScreen
import com.squareup.invoices.ui.InvoiceActionBottomDialog
import com.squareup.ui.WithComponent
import com.squareup.ui.main.InMainActivityScope
import dagger.Binds
import dagger.Module
import dagger.Subcomponent
import mortar.MortarScope

/** Mortar scope of the estimates applet. */
@WithComponent(EstimatesAppletScope.Component::class)
object EstimatesAppletScope : InMainActivityScope(), RegistersInScope {
  /**
   * JvmField exposes this as the static CREATOR field that Parcelable lookup needs.
   */
  @JvmField
  val CREATOR: Parcelable.Creator<EstimatesAppletScope> = object : ContainerTreeKey.PathCreator<EstimatesAppletScope>() {
    override fun newArray(size: Int): Array<EstimatesAppletScope?> = arrayOfNulls(size)

    // The key holds no state, so the Parcel is not read and the singleton is returned.
    override fun doCreateFromParcel(source: Parcel): EstimatesAppletScope = EstimatesAppletScope
  }

  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    // Keeps the setup the inherited scope does before services are added.
    val builderAtRoot = super.buildScope(parentScope)

    // The runner's component is looked up in parentScope, because the new scope does not exist
    // yet; also returns the same builder after registration.
    return builderAtRoot.also { builderAtRoot ->
      Components.componentInParent(parentScope, EstimateDetailWorkflowRunner.ParentComponent::class.java)
          .estimateDetailWorkflowRunner()
          .registerServices(builderAtRoot)
    }
  }

  override fun register(scope: MortarScope) {
    // Registering the runner into the scope ties it to that scope's lifecycle.
    scope.register(Components.component(scope, Component::class.java).scopeRunner())
  }

  /**
   * Implemented by the parent component so this subcomponent can be created from it.
   */
  interface ParentComponent {

    fun estimatesAppletScope(): Component
  }

  /**
   * Scoped bindings get one instance per applet scope.
   */
  @SingleIn(EstimatesAppletScope::class)
  @Subcomponent(modules = [EstimatesAppletModule::class])
  interface Component : InvoiceActionBottomDialog.ParentComponent, CancelInvoiceScreen.ParentComponent,
      EstimateConfirmationScreen.ParentComponent, InvoiceTimelineScreen.ParentComponent,
      EstimateHistoryScreen.ParentComponent {

    fun scopeRunner(): EstimatesAppletScopeRunner

    fun estimateDetailCoordinator(): EstimateDetailCoordinator
  }

  @Module
  abstract class EstimatesAppletModule {
    /**
     * This and the following bindings map each screen's Runner to the same scope runner.
     */
    @Binds
    abstract fun provideCancelInvoiceRunner(appletScopeRunner: EstimatesAppletScopeRunner): CancelInvoiceScreen.Runner

    @Binds
    abstract fun estimateDetailScreenRunner(appletScopeRunner: EstimatesAppletScopeRunner): EstimateDetailScreen.Runner

    @Binds
    abstract fun provideBottomDialogRunner(appletScopeRunner: EstimatesAppletScopeRunner): InvoiceActionBottomDialog.Runner

    @Binds
    abstract fun estimateConfirmationScreenRnner(appletScopeRunner: EstimatesAppletScopeRunner): EstimateConfirmationScreen.Runner

    @Binds
    abstract fun timelineRunner(appletScopeRunner: EstimatesAppletScopeRunner): InvoiceTimelineScreen.Runner

    @Binds
    abstract fun estimateHistoryScreenRunner(
      appletScopeRunner: EstimatesAppletScopeRunner
    ): EstimateHistoryScreen.Runner
  }
}
