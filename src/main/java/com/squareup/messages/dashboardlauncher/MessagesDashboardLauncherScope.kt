/*
 * Sets up the single scope object that the launcher screen sits under. When the scope is built, it
 * pulls the workflow runner from the activity component and registers it as a service, which lets
 * the runner be looked up by name later. The parcel creator always restores the same object.
 */
package com.squareup.messages.dashboardlauncher

import android.os.Parcel
import android.os.Parcelable
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.Components
import com.squareup.ui.main.InMainActivityScope
import mortar.MortarScope

object MessagesDashboardLauncherScope : InMainActivityScope() {

  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    val builder = super.buildScope(parentScope)
    // Registering the runner in the new scope's builder is what lets the runner's get(scope) find
    // it by name.
    Components.component<ParentComponent>(parentScope)
        .messagesDashboardLauncherWorkflowRunner()
        .registerServices(builder)
    return builder
  }

  // Provides the workflow runner from the activity component.
  @ContributesTo(ActivityScope::class)
  interface ParentComponent {
    fun messagesDashboardLauncherWorkflowRunner(): MessagesDashboardLauncherWorkflowRunner
  }

  /**
   * No fields are read from the parcel, because the scope is an object and restoring it yields
   * that same instance.
   */
  @JvmField
  val CREATOR: Parcelable.Creator<MessagesDashboardLauncherScope> =
    object : ContainerTreeKey.PathCreator<MessagesDashboardLauncherScope>() {
      override fun doCreateFromParcel(source: Parcel): MessagesDashboardLauncherScope =
          MessagesDashboardLauncherScope

      override fun newArray(size: Int): Array<MessagesDashboardLauncherScope?> = arrayOfNulls(size)
    }
}
