/*
 * Creates RealMessagesDeepLinkHandler instances for Dagger from four providers: dashboard launcher
 * visibility, native messages enabled status, a conversation bootstrap screen factory and the root
 * container configuration. The constructor or create() stores the providers, and each get() reads
 * one value from each, in declaration order, then passes them to newInstance(), which calls the
 * handler's constructor. Every get() builds a new handler, and none of the dependencies are
 * wrapped lazily, so all four are resolved when the handler is created.
 */
package com.squareup.messages.applet;

import com.squareup.messages.dashboardlauncher.MessagesDashboardLauncherVisibility;
import com.squareup.messages.ui.conversation.legacy.ConversationBootstrapScreenFactory;
import com.squareup.rootcontainer.RootContainerConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealMessagesDeepLinkHandler_Factory implements Factory<RealMessagesDeepLinkHandler> {
  private final Provider<MessagesDashboardLauncherVisibility> dashboardMessagesVisibilityProvider;

  private final Provider<NativeMessagesEnabledStatus> nativeMessagesEnabledStatusProvider;

  private final Provider<ConversationBootstrapScreenFactory> conversationScreenFactoryProvider;

  private final Provider<RootContainerConfiguration> rootContainerConfigurationProvider;

  public RealMessagesDeepLinkHandler_Factory(
      Provider<MessagesDashboardLauncherVisibility> dashboardMessagesVisibilityProvider,
      Provider<NativeMessagesEnabledStatus> nativeMessagesEnabledStatusProvider,
      Provider<ConversationBootstrapScreenFactory> conversationScreenFactoryProvider,
      Provider<RootContainerConfiguration> rootContainerConfigurationProvider) {
    this.dashboardMessagesVisibilityProvider = dashboardMessagesVisibilityProvider;
    this.nativeMessagesEnabledStatusProvider = nativeMessagesEnabledStatusProvider;
    this.conversationScreenFactoryProvider = conversationScreenFactoryProvider;
    this.rootContainerConfigurationProvider = rootContainerConfigurationProvider;
  }

  @Override
  public RealMessagesDeepLinkHandler get() {
    // All four providers are called on each get() before the handler exists, so any failure while
    // producing one of them surfaces here rather than later inside the handler.
    return newInstance(dashboardMessagesVisibilityProvider.get(), nativeMessagesEnabledStatusProvider.get(), conversationScreenFactoryProvider.get(), rootContainerConfigurationProvider.get());
  }

  public static RealMessagesDeepLinkHandler_Factory create(
      Provider<MessagesDashboardLauncherVisibility> dashboardMessagesVisibilityProvider,
      Provider<NativeMessagesEnabledStatus> nativeMessagesEnabledStatusProvider,
      Provider<ConversationBootstrapScreenFactory> conversationScreenFactoryProvider,
      Provider<RootContainerConfiguration> rootContainerConfigurationProvider) {
    return new RealMessagesDeepLinkHandler_Factory(dashboardMessagesVisibilityProvider, nativeMessagesEnabledStatusProvider, conversationScreenFactoryProvider, rootContainerConfigurationProvider);
  }

  /**
   * Static so callers that already hold the four dependencies can build a handler without
   * providers; get() routes through it, so both paths share one constructor call.
   */
  public static RealMessagesDeepLinkHandler newInstance(
      MessagesDashboardLauncherVisibility dashboardMessagesVisibility,
      NativeMessagesEnabledStatus nativeMessagesEnabledStatus,
      ConversationBootstrapScreenFactory conversationScreenFactory,
      RootContainerConfiguration rootContainerConfiguration) {
    return new RealMessagesDeepLinkHandler(dashboardMessagesVisibility, nativeMessagesEnabledStatus, conversationScreenFactory, rootContainerConfiguration);
  }
}
