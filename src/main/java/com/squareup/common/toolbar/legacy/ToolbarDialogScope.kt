/*
 * Declares a single main-activity scope that registers the toolbar dialog workflow runner's
 * services while building its Mortar scope, so child keys can find the runner. The runner comes
 * from an activity-scoped component looked up on the parent scope.
 */
package com.squareup.common.toolbar.legacy

import android.os.Parcel
import android.os.Parcelable
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.Components
import com.squareup.ui.main.InMainActivityScope
import mortar.MortarScope

object ToolbarDialogScope : InMainActivityScope() {
  /**
   * Unparceling reads nothing from the source and always returns this same singleton object.
   */
  @JvmField
  val CREATOR: Parcelable.Creator<ToolbarDialogScope> =
    object : ContainerTreeKey.PathCreator<ToolbarDialogScope>() {
      override fun newArray(size: Int): Array<ToolbarDialogScope?> = arrayOfNulls(size)

      override fun doCreateFromParcel(source: Parcel) = ToolbarDialogScope
    }

  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    val builder = super.buildScope(parentScope)
    val parentComponent: ParentComponent =
      Components.component(parentScope, ParentComponent::class.java)
    // Services go onto the builder before it is returned, so the runner is reachable as soon as
    // the scope exists.
    parentComponent.toolbarDialogWorkflowRunner().registerServices(builder)
    return builder
  }

  @ContributesTo(ActivityScope::class)
  interface ParentComponent {
    fun toolbarDialogWorkflowRunner(): ToolbarDialogWorkflowRunner
  }
}
