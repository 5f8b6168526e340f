/*
 * Builds ConversationCardRenderer for Dagger. It wraps the coupon workflow provider in a lazy, so
 * each renderer builds that workflow only when it first needs it.
 */
package com.squareup.messages.ui.conversation.renderers

import com.squareup.messages.ui.conversation.ConversationActionFactory
import com.squareup.messages.ui.createcoupon.CreateCouponWorkflow
import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class ConversationCardRenderer_Factory(
  private val actionFactory: Provider<ConversationActionFactory>,
  private val createCouponWorkflow: Provider<CreateCouponWorkflow>
) : Factory<ConversationCardRenderer> {
  /**
   * A new DoubleCheck.lazy is made on each call. Each renderer therefore gets its own memoized
   * lazy, which asks the provider at most once for that renderer.
   */
  override fun get(): ConversationCardRenderer = newInstance(
      actionFactory.get(), DoubleCheck.lazy(createCouponWorkflow))

  companion object {
    @JvmStatic
    fun create(
      actionFactory: Provider<ConversationActionFactory>,
      createCouponWorkflow: Provider<CreateCouponWorkflow>
    ): ConversationCardRenderer_Factory = ConversationCardRenderer_Factory(
        actionFactory, createCouponWorkflow)

    // Expects a ready Lazy rather than a Provider, so callers building directly supply their own
    // lazy wrapper.
    @JvmStatic fun newInstance(
      actionFactory: ConversationActionFactory,
      createCouponWorkflow: Lazy<CreateCouponWorkflow>
    ): ConversationCardRenderer = ConversationCardRenderer(actionFactory, createCouponWorkflow)
  }
}
