/*
 * Dagger factory for RealMessagesAppletWorkflow, built from the applet's main renderer and its
 * worker factory. The constructor and create store the providers unresolved. Each provider is then
 * asked for a value every time get runs, and get hands both values to newInstance.
 */
package com.squareup.messages.ui.home;

import com.squareup.messages.ui.home.renderer.MessagesAppletMainRenderer;
import com.squareup.messages.ui.home.workers.MessagesAppletWorkerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RealMessagesAppletWorkflow_Factory implements Factory<RealMessagesAppletWorkflow> {
  private final Provider<MessagesAppletMainRenderer> mainRendererProvider;

  private final Provider<MessagesAppletWorkerFactory> workerFactoryProvider;

  public RealMessagesAppletWorkflow_Factory(
      Provider<MessagesAppletMainRenderer> mainRendererProvider,
      Provider<MessagesAppletWorkerFactory> workerFactoryProvider) {
    this.mainRendererProvider = mainRendererProvider;
    this.workerFactoryProvider = workerFactoryProvider;
  }

  @Override
  public RealMessagesAppletWorkflow get() {
    // Returns a new workflow per call; the renderer and worker factory are shared across calls
    // only if their providers are scoped.
    return newInstance(mainRendererProvider.get(), workerFactoryProvider.get());
  }

  public static RealMessagesAppletWorkflow_Factory create(
      Provider<MessagesAppletMainRenderer> mainRendererProvider,
      Provider<MessagesAppletWorkerFactory> workerFactoryProvider) {
    return new RealMessagesAppletWorkflow_Factory(mainRendererProvider, workerFactoryProvider);
  }

  public static RealMessagesAppletWorkflow newInstance(MessagesAppletMainRenderer mainRenderer,
      MessagesAppletWorkerFactory workerFactory) {
    return new RealMessagesAppletWorkflow(mainRenderer, workerFactory);
  }
}
