/*
 * Declares the runner that starts the setup guide workflow and the Mortar plumbing around it.
 * BootstrapScreen sits under the Scope key. Building that scope pulls the runner from the parent
 * component and registers its services, and registering the bootstrap key starts the workflow with
 * the chosen entry point. The companion looks the runner up in a scope by the interface's class
 * name.
 */
package com.squareup.setupguide

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.container.ContainerTreeKey
import com.squareup.container.PosWorkflowRunner
import com.squareup.container.getWorkflowRunner
import com.squareup.dagger.Components
import com.squareup.ui.main.InMainActivityScope
import mortar.MortarScope

/** Runs the setup guide workflow. */
interface SetupGuideWorkflowRunner : PosWorkflowRunner<SetupGuideResult> {
  /** Start the setup guide workflow. */
  fun startWorkflow(setupGuideWorkflowProps: SetupGuideWorkflowProps)

  object Scope : InMainActivityScope() {
    @JvmField
    val CREATOR: Parcelable.Creator<Scope> = object : ContainerTreeKey.PathCreator<Scope>() {
      override fun doCreateFromParcel(source: Parcel): Scope {
        // Scope is a singleton object, so nothing is read from the parcel.
        return Scope
      }

      override fun newArray(size: Int): Array<Scope?> {
        return arrayOfNulls(size)
      }
    }

    override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
      val builder = super.buildScope(parentScope)
      Components.component(parentScope, ParentComponent::class.java)
          .setupGuideWorkflowRunner()
          .registerServices(builder)
      return builder
    }
  }

  /** Launch the workflow. */
  @SuppressLint("ParcelCreator")
  class BootstrapScreen(val setupGuideEntryPoint: SetupGuideWorkflowProps.SetupGuideEntryPoint) : BackStackedBootstrapTreeKey() {
    override fun getParentKey() = Scope

    override fun doRegister(scope: MortarScope) {
      // Wraps the stored entry point into props and starts the runner found in the scope under
      // NAME.
      SetupGuideWorkflowRunner.get(scope).startWorkflow(SetupGuideWorkflowProps(setupGuideEntryPoint))
    }
  }

  interface ParentComponent {
    fun setupGuideWorkflowRunner(): SetupGuideWorkflowRunner
  }

  companion object {
    val NAME = SetupGuideWorkflowRunner::class.java.name

    operator fun get(scope: MortarScope): SetupGuideWorkflowRunner {
      return scope.getWorkflowRunner(NAME)
    }
  }
}
