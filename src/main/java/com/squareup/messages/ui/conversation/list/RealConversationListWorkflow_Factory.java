/*
 * Builds RealConversationListWorkflow instances for Dagger by taking an analytics object, a
 * renderer and a worker factory from injected providers and passing them to the workflow's
 * constructor. create wraps the three providers into a factory. get resolves them on demand.
 * newInstance holds the single constructor call, and both the factory path and direct callers go
 * through it.
 */
package com.squareup.messages.ui.conversation.list;

import com.squareup.messages.ui.common.MessagesAnalytics;
import com.squareup.messages.ui.conversation.list.renderer.ConversationListRenderer;
import com.squareup.messages.ui.conversation.list.workers.ConversationListWorkerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealConversationListWorkflow_Factory implements Factory<RealConversationListWorkflow> {
  private final Provider<MessagesAnalytics> analyticsProvider;

  private final Provider<ConversationListRenderer> rendererProvider;

  private final Provider<ConversationListWorkerFactory> workerFactoryProvider;

  public RealConversationListWorkflow_Factory(
      Provider<MessagesAnalytics> analyticsProvider,
      Provider<ConversationListRenderer> rendererProvider,
      Provider<ConversationListWorkerFactory> workerFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.rendererProvider = rendererProvider;
    this.workerFactoryProvider = workerFactoryProvider;
  }

  /**
   * Each call asks all three providers again and constructs a fresh workflow. This class caches
   * nothing, so any sharing of the workflow or its dependencies comes from how the providers
   * themselves are scoped.
   */
  @Override
  public RealConversationListWorkflow get() {
    return newInstance(
        analyticsProvider.get(), rendererProvider.get(), workerFactoryProvider.get());
  }

  public static RealConversationListWorkflow_Factory create(
      Provider<MessagesAnalytics> analyticsProvider,
      Provider<ConversationListRenderer> rendererProvider,
      Provider<ConversationListWorkerFactory> workerFactoryProvider) {
    return new RealConversationListWorkflow_Factory(
        analyticsProvider, rendererProvider, workerFactoryProvider);
  }

  public static RealConversationListWorkflow newInstance(
      MessagesAnalytics analytics,
      ConversationListRenderer renderer,
      ConversationListWorkerFactory workerFactory) {
    return new RealConversationListWorkflow(analytics, renderer, workerFactory);
  }
}
