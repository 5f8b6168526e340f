/*
 * Declares the singleton scope key for the More tab, parented in the main activity scope, together
 * with its Dagger subcomponent and the parent interface that creates it. On registration, the
 * subcomponent's scope runner is registered in the Mortar scope so it receives enter and exit
 * callbacks.
 */
package com.squareup.invoices.moreapplet

import android.os.Parcel
import com.squareup.container.ContainerTreeKey
import com.squareup.container.RegistersInScope
import com.squareup.dagger.Components
import com.squareup.dagger.SingleIn
import com.squareup.feedback.AppFeedbackScope
import com.squareup.ui.WithComponent
import com.squareup.ui.main.InMainActivityScope
import dagger.Subcomponent
import mortar.MortarScope

@WithComponent(MoreAppletScope.Component::class)
object MoreAppletScope : InMainActivityScope(), RegistersInScope {
  /**
   * Restoring from a parcel returns the same singleton; no state is read.
   */
  @Suppress("unused") @JvmField val CREATOR: ContainerTreeKey.PathCreator<MoreAppletScope> =
    object : ContainerTreeKey.PathCreator<MoreAppletScope>() {
      override fun doCreateFromParcel(
        source: Parcel
      ): MoreAppletScope = MoreAppletScope

      override fun newArray(size: Int): Array<MoreAppletScope?> = arrayOfNulls(size)
    }

  override fun register(scope: MortarScope) {
    scope.register(Components.component(scope, Component::class.java).scopeRunner())
  }

  @SingleIn(MoreAppletScope::class)
  @Subcomponent
  interface Component : AppFeedbackScope.ParentComponent {
    fun overflowAppletsCoordinator(): OverflowAppletsCoordinator
    fun scopeRunner(): MoreAppletScopeRunner
  }

  interface ParentComponent {
    fun moreAppletScope(): Component
  }
}
