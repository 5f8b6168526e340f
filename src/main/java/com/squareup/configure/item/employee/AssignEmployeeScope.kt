/*
 * Provides a parent tree key below ConfigureItemScope whose MortarScope carries the
 * assign-employee workflow runner. buildScope fetches the runner from the parent scope's Dagger
 * component and lets it register its services on the new scope builder. CREATOR rebuilds the key
 * from a parcel holding only the parent ConfigureItemScope.
 */
package com.squareup.configure.item.employee

import android.os.Parcelable
import com.squareup.configure.item.ConfigureItemScope
import com.squareup.configure.item.InConfigureItemScope
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.Components
import mortar.MortarScope

/**
 * Legacy [TreeKey] for on-the-fly scoping of the [AssignEmployeeWorkflowRunner].
 */
internal class AssignEmployeeScope(parent: ConfigureItemScope) : InConfigureItemScope(parent) {
  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    val runner = Components.component(parentScope, ParentComponent::class.java).assignEmployeeWorkflowRunner()
    // Services are registered on the builder from super.buildScope before the scope exists, so
    // child keys such as AssignEmployeeBootstrapScreen can look the runner up once it is built.
    return super.buildScope(parentScope).also {
      runner.registerServices(it)
    }
  }

  interface ParentComponent {
    fun assignEmployeeWorkflowRunner(): AssignEmployeeWorkflowRunner
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<AssignEmployeeScope> = ContainerTreeKey.PathCreator.fromParcel {
      // Reads back the parent key; a missing key fails here with a NullPointerException.
      val parentKey = it.readParcelable<ConfigureItemScope>(ConfigureItemScope::class.java.classLoader)!!
      AssignEmployeeScope(parentKey)
    }
  }
}
