/*
 * Creates UtteranceListLayoutRunner instances from a binding passed in on each call and from two
 * providers held for the injected dependencies. The companion create builds this factory from
 * those providers. newInstance is the one place that calls the runner's constructor, and get
 * reaches it after pulling a value from each provider.
 */
package com.squareup.messages.ui.conversation.view

import com.squareup.messages.ui.conversation.data.UtteranceRowDataFactory
import com.squareup.messages.ui.conversation.impl.databinding.UtteranceListBinding
import javax.inject.Provider

class UtteranceListLayoutRunner_Factory(
    private val utteranceRowDataFactory: Provider<UtteranceRowDataFactory>,
    private val recyclerFactory: Provider<UtteranceListRecyclerFactory>,
) {
  /**
   * Both providers are queried again on every call, so whether runners share these dependencies
   * depends on how the providers are scoped.
   */
  fun get(binding: UtteranceListBinding): UtteranceListLayoutRunner =
      newInstance(binding, utteranceRowDataFactory.get(), recyclerFactory.get())

  companion object {
    @JvmStatic
    fun create(
        utteranceRowDataFactory: Provider<UtteranceRowDataFactory>,
        recyclerFactory: Provider<UtteranceListRecyclerFactory>,
    ): UtteranceListLayoutRunner_Factory = UtteranceListLayoutRunner_Factory(utteranceRowDataFactory,
        recyclerFactory)

    // Takes ready dependency values instead of providers and calls the constructor directly.
    @JvmStatic
    fun newInstance(
        binding: UtteranceListBinding,
        utteranceRowDataFactory: UtteranceRowDataFactory,
        recyclerFactory: UtteranceListRecyclerFactory,
    ): UtteranceListLayoutRunner = UtteranceListLayoutRunner(binding, utteranceRowDataFactory,
        recyclerFactory)
  }
}
