/*
 * Defines the singleton key for the Reports applet scope, choosing the phone or tablet component
 * through the Responsive annotation. When the scope is registered, register looks up its component
 * as BaseComponent and registers every member of the ReportsAppletScope Scoped set with Mortar.
 * That is how ReportsAppletScopeRunner and any other set members get their enter and exit
 * callbacks.
 */
package com.squareup.reports.applet

import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.RegistersInScope
import com.squareup.dagger.Components
import com.squareup.reports.applet.ReportsAppletParentComponent.BaseComponent
import com.squareup.reports.applet.ReportsAppletParentComponent.PhoneComponent
import com.squareup.reports.applet.ReportsAppletParentComponent.TabletComponent
import com.squareup.ui.WithComponent
import com.squareup.ui.main.InMainActivityScope
import mortar.MortarScope
import mortar.Scoped

/**
 * Dagger scope for the entire reports applet. Its component must implement
 * [ReportsAppletParentComponent.BaseComponent].
 */
@WithComponent.Responsive(
    phone = PhoneComponent::class,
    tablet = TabletComponent::class
)
object ReportsAppletScope : InMainActivityScope(), RegistersInScope {
  @JvmField
  val CREATOR: Parcelable.Creator<ReportsAppletScope> =
    ContainerTreeKey.PathCreator.forSingleton(ReportsAppletScope)

  override fun register(scope: MortarScope) {
    // Both PhoneComponent and TabletComponent extend BaseComponent, so this lookup works whichever
    // layout was chosen.
    val parentComponent = Components.component(scope, BaseComponent::class.java)
    val scoped: Set<Scoped> = parentComponent.scoped()

    for (childComponent in scoped) {
      scope.register(childComponent)
    }
  }
}
