/*
 * Singleton scope key whose built Mortar scope carries JediWorkflowRunner's services, so keys
 * parented to it, such as HelpJediBootstrapScreen, can look the runner up by name.
 */
package com.squareup.ui.help.jedi.workflow

import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.MaybePersistent
import com.squareup.dagger.Components
import com.squareup.ui.help.InHelpAppletScope
import mortar.MortarScope

/**
 * Provides the lifecycle for running [JediWorkflowRunner]
 * [com.squareup.jedi.JediWorkflowProps].
 */
object HelpJediWorkflowScope : InHelpAppletScope(), MaybePersistent {
  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    val component = Components.component(parentScope, ParentComponent::class.java)
    val runner = component.workflowRunner()

    val childBuilder = super.buildScope(parentScope)
    // The runner comes from the parent scope's component, but its services are registered on the
    // child builder returned here.
    runner.registerServices(childBuilder)

    return childBuilder
  }

  interface ParentComponent {
    fun workflowRunner(): JediWorkflowRunner
  }

  /**
   * The cast narrows the creator returned by PathCreator.forSingleton to this object's type.
   */
  @Suppress("UNCHECKED_CAST")
  @JvmField val CREATOR: Parcelable.Creator<HelpJediWorkflowScope> =
    ContainerTreeKey.PathCreator.forSingleton(HelpJediWorkflowScope) as Parcelable.Creator<HelpJediWorkflowScope>
}
