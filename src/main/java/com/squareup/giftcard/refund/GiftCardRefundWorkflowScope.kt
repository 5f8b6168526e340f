/*
 * Container key for the scope that hosts the refund workflow runner. It sits under the register's
 * tree key, and when its Mortar scope is built it registers the runner's services into that scope.
 */
package com.squareup.giftcard.refund

import com.squareup.container.ContainerTreeKey
import com.squareup.container.MaybePersistent
import com.squareup.dagger.Components
import com.squareup.ui.main.RegisterTreeKey
import mortar.MortarScope

class GiftCardRefundWorkflowScope(
  private val parentScope: RegisterTreeKey,
  private val idempotenceId: String
): ContainerTreeKey(), MaybePersistent {
  override fun getParentKey(): RegisterTreeKey = parentScope

  /**
   * Adding the idempotence ID to the name gives each refund run its own scope name.
   */
  override fun getName() = "${super.getName()}-$idempotenceId"

  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    val builder = super.buildScope(parentScope)
    Components
      .component(parentScope, ParentComponent::class.java)
      .giftCardRefundWorkflowRunner().registerServices(builder)
    return builder
  }

  interface ParentComponent {
    fun giftCardRefundWorkflowRunner(): GiftCardRefundWorkflowRunner
  }
}
