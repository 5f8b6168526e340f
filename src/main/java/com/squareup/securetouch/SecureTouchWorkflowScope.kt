/*
 * Container key whose Mortar scope carries the services of the secure-touch workflow runner,
 * nested under the given RegisterTreeKey.
 */
package com.squareup.securetouch

import com.squareup.container.ContainerTreeKey
import com.squareup.container.MaybePersistent
import com.squareup.dagger.Components
import com.squareup.ui.main.RegisterTreeKey
import mortar.MortarScope

/** Defines a scope that registers the services of the [SecureTouchWorkflowRunner]. */
class SecureTouchWorkflowScope(
  private val parentScope: RegisterTreeKey
) : ContainerTreeKey(), MaybePersistent {

  override fun getParentKey() = parentScope

  /**
   * Takes the superclass's scope builder and then fetches the runner from the parent scope's
   * ParentComponent. The runner registers its services on that builder, so they belong to the
   * scope being built.
   */
  override fun buildScope(parentScope: MortarScope): MortarScope.Builder =
    super.buildScope(parentScope)
      .also { builder ->
        Components.component(parentScope, ParentComponent::class.java)
          .secureTouchWorkflowRunner()
          .registerServices(builder)
      }

  interface ParentComponent {
    fun secureTouchWorkflowRunner(): SecureTouchWorkflowRunner
  }
}
