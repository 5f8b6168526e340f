/*
 * Declares the runner that starts the projects workflow and the scope objects that host it.
 * Building Scope fetches the runner from the parent component and registers its services into the
 * new scope builder. Registering the bootstrap key later looks the runner up in that scope and
 * starts the workflow, so the scope must be built before the key is registered.
 */
package com.squareup.projects

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.container.ContainerTreeKey
import com.squareup.container.PosWorkflowRunner
import com.squareup.container.getWorkflowRunner
import com.squareup.dagger.Components
import com.squareup.ui.main.InMainActivityScope
import mortar.MortarScope

interface ProjectsAppletWorkflowRunner : PosWorkflowRunner<Unit> {

  fun startWorkflow()

  interface ParentComponent {
    fun workflowRunner(): ProjectsAppletWorkflowRunner
  }

  object Scope : InMainActivityScope() {

    override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
      val scope = super.buildScope(parentScope)

      Components.componentInParent(parentScope, ParentComponent::class.java)
          .workflowRunner()
          .run { registerServices(scope) }

      return scope
    }

    /** The [Parcelable.Creator] for this class.  */
    @JvmField
    val CREATOR: Parcelable.Creator<Scope> = object : ContainerTreeKey.PathCreator<Scope>() {
      // Scope is a singleton, so unparcelling reads nothing and returns the same object.
      override fun doCreateFromParcel(source: Parcel): Scope {
        return Scope
      }

      override fun newArray(size: Int): Array<Scope?> {
        return arrayOfNulls<Scope?>(size)
      }
    }
  }

  /** The tree key representing the applet's main workflow screen.  */
  object ProjectsWorkflowAppletBootstrapScreen : BackStackedBootstrapTreeKey() {
    override fun getParentKey(): Scope
      = Scope

    override fun doRegister(scope: MortarScope) {
      scope.getWorkflowRunner<ProjectsAppletWorkflowRunner>().startWorkflow()
    }
  }
}
