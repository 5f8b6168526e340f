/*
 * Defines the single scope key for the disputes flow, nested in the reports applet scope.
 * buildScope extends the parent's builder with a disputes workflow runner, so screens keyed under
 * this scope can find that runner.
 */
package com.squareup.reports.applet.disputes

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.Components
import com.squareup.reports.applet.InReportsAppletScope
import mortar.MortarScope

object DisputesScope : InReportsAppletScope() {
  @JvmField val CREATOR: Parcelable.Creator<DisputesScope> =
    object : ContainerTreeKey.PathCreator<DisputesScope>() {
      // The object has no state, so restoring from a parcel reads nothing and returns the same
      // instance.
      override fun doCreateFromParcel(source: Parcel): DisputesScope = DisputesScope

      override fun newArray(size: Int): Array<DisputesScope?> = arrayOfNulls(size)
    }

  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    return super.buildScope(parentScope).also { builder ->
      val disputesWorkflowRunner: DisputesWorkflowRunner =
        Components.component(parentScope, DisputesWorkflowRunner.ParentComponent::class.java).run {
          // Each scope build gets a new runner from the factory in the parent scope's component,
          // tied to DisputesSection.
          disputesWorkflowRunnerFactory().create(DisputesSection::class.java)
        }
      disputesWorkflowRunner.registerServices(builder)
    }
  }
}
