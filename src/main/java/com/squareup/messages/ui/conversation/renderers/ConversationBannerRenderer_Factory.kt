/*
 * Builds ConversationBannerRenderer for Dagger from providers of its two dependencies, or directly
 * from resolved instances through newInstance.
 */
package com.squareup.messages.ui.conversation.renderers

import com.squareup.messages.ui.banner.ToolbarBannerWorkflow
import com.squareup.messages.ui.conversation.ConversationActionFactory
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

internal class ConversationBannerRenderer_Factory(
  private val toolbarBannerWorkflow: Provider<ToolbarBannerWorkflow>,
  private val actionFactory: Provider<ConversationActionFactory>
) : Factory<ConversationBannerRenderer> {
  /**
   * Each call asks both providers for a value and builds a new renderer, so nothing is cached
   * here; any sharing depends on the providers passed in.
   */
  override fun get(): ConversationBannerRenderer =
      newInstance(toolbarBannerWorkflow.get(), actionFactory.get())

  companion object {
    @JvmStatic
    fun create(
      toolbarBannerWorkflow: Provider<ToolbarBannerWorkflow>,
      actionFactory: Provider<ConversationActionFactory>
    ): ConversationBannerRenderer_Factory = ConversationBannerRenderer_Factory(
        toolbarBannerWorkflow, actionFactory
    )

    // Takes already resolved dependencies and skips the providers entirely, which lets callers
    // build a renderer without going through the factory.
    @JvmStatic fun newInstance(
      toolbarBannerWorkflow: ToolbarBannerWorkflow,
      actionFactory: ConversationActionFactory
    ): ConversationBannerRenderer = ConversationBannerRenderer(
        toolbarBannerWorkflow, actionFactory
    )
  }
}
