/*
 * Builds ConversationMainRenderer instances for dependency injection. The class keeps one Provider
 * per renderer dependency, and get() resolves every provider at call time and hands the five
 * results to newInstance, which is the only place that calls the renderer constructor.
 */
package com.squareup.messages.ui.conversation.renderers

import com.squareup.common.toolbar.view.ToolbarWorkflow
import com.squareup.messages.ui.conversation.ConversationActionFactory
import com.squareup.messages.ui.conversation.ConversationWorkerFactory
import com.squareup.settings.server.Features
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Providers are stored unresolved, so no dependency is created until get() runs.
 */
public class ConversationMainRenderer_Factory(
  private val toolbarWorkflow: Provider<ToolbarWorkflow>,
  private val workerFactory: Provider<ConversationWorkerFactory>,
  private val actionFactory: Provider<ConversationActionFactory>,
  private val bannerRenderer: Provider<ConversationBannerRenderer>,
  private val features: Provider<Features>
) : Factory<ConversationMainRenderer> {
  /**
   * Each call asks every provider afresh, so whether renderers share a dependency depends on how
   * that provider scopes its binding; the argument order must match the renderer constructor's
   * parameter order.
   */
  public override fun `get`(): ConversationMainRenderer = newInstance(
      toolbarWorkflow.get(),
      workerFactory.get(),
      actionFactory.get(),
      bannerRenderer.get(),
      features.get()
  )

  public companion object {
    // Only wraps the given providers; nothing is resolved here.
    @JvmStatic
    public fun create(
      toolbarWorkflow: Provider<ToolbarWorkflow>,
      workerFactory: Provider<ConversationWorkerFactory>,
      actionFactory: Provider<ConversationActionFactory>,
      bannerRenderer: Provider<ConversationBannerRenderer>,
      features: Provider<Features>
    ): ConversationMainRenderer_Factory = ConversationMainRenderer_Factory(
        toolbarWorkflow,
        workerFactory,
        actionFactory,
        bannerRenderer,
        features
    )

    // Usable directly when the dependencies are already in hand, bypassing the providers.
    @JvmStatic
    public fun newInstance(
      toolbarWorkflow: ToolbarWorkflow,
      workerFactory: ConversationWorkerFactory,
      actionFactory: ConversationActionFactory,
      bannerRenderer: ConversationBannerRenderer,
      features: Features
    ): ConversationMainRenderer = ConversationMainRenderer(
        toolbarWorkflow,
        workerFactory,
        actionFactory,
        bannerRenderer,
        features
    )
  }
}
