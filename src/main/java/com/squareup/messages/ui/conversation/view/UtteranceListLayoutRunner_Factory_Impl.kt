/*
 * Adapts UtteranceListLayoutRunner_Factory to the assisted UtteranceListLayoutRunner.Factory
 * interface, so Factory.create forwards the same binding to delegateFactory.get. The companion
 * wraps one new adapter in an InstanceFactory, a Provider that returns that same adapter on every
 * get.
 */
package com.squareup.messages.ui.conversation.view

import com.squareup.messages.ui.conversation.impl.databinding.UtteranceListBinding
import dagger.internal.InstanceFactory
import javax.inject.Provider

class UtteranceListLayoutRunner_Factory_Impl(
  private val delegateFactory: UtteranceListLayoutRunner_Factory
) : UtteranceListLayoutRunner.Factory {
  override fun create(binding: UtteranceListBinding): UtteranceListLayoutRunner {
    return delegateFactory.get(binding)
  }

  companion object {
    @JvmStatic
    public fun create(delegateFactory: UtteranceListLayoutRunner_Factory):
        Provider<UtteranceListLayoutRunner.Factory> {
      return InstanceFactory.create(UtteranceListLayoutRunner_Factory_Impl(delegateFactory))
    }
  }
}
