/*
 * Defines the container key for a card-present refund, whose Mortar scope gets the refund runner's
 * services registered as it is built. The runner comes from the parent scope's Dagger component,
 * and the idempotence id makes the scope name differ for each refund.
 */
package com.squareup.refund

import com.squareup.container.ContainerTreeKey
import com.squareup.container.MaybePersistent
import com.squareup.dagger.Components
import com.squareup.ui.main.RegisterTreeKey
import mortar.MortarScope

/** Scope in which the [CardPresentRefundWorkflowRunner] registers its services. */
class CardPresentRefundWorkflowScope(
  private val parentScope: RegisterTreeKey,
  private val idempotenceId: String
) : ContainerTreeKey(), MaybePersistent {
  override fun getParentKey(): RegisterTreeKey = parentScope

  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    return super.buildScope(parentScope).apply {
      // Registers the runner's services on the builder, so they are in place as soon as the scope
      // is built.
      Components.component(parentScope, ParentComponent::class.java)
          .cardPresentRefundWorkflowRunner().registerServices(this)
    }
  }

  /**
   * Two keys with different idempotence ids get different names, and so separate scopes.
   */
  override fun getName(): String = super.getName() + "-" + idempotenceId

  interface ParentComponent {
    fun cardPresentRefundWorkflowRunner(): CardPresentRefundWorkflowRunner
  }
}
