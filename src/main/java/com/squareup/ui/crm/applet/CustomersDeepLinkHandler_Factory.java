/*
 * Supplies CustomersDeepLinkHandler objects, each built from the customers applet, the
 * conversation token holder and a conversation bootstrap screen factory. create stores the three
 * providers. get resolves all three in that order and passes them to newInstance, which calls the
 * handler's constructor.
 */
package com.squareup.ui.crm.applet;

import com.squareup.messages.ui.conversation.legacy.ConversationBootstrapScreenFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomersDeepLinkHandler_Factory implements Factory<CustomersDeepLinkHandler> {
  private final Provider<CustomersApplet> customersAppletProvider;

  /**
   * The same holder type is injected into CustomersAppletScopeRunner_Factory. If the component
   * scopes it, the deep link handler and the scope runner see one shared holder.
   */
  private final Provider<CustomerConversationTokenHolder> customerConversationTokenHolderProvider;

  private final Provider<ConversationBootstrapScreenFactory> conversationScreenFactoryProvider;

  public CustomersDeepLinkHandler_Factory(
      Provider<CustomersApplet> customersAppletProvider,
      Provider<CustomerConversationTokenHolder> customerConversationTokenHolderProvider,
      Provider<ConversationBootstrapScreenFactory> conversationScreenFactoryProvider) {
    this.customersAppletProvider = customersAppletProvider;
    this.customerConversationTokenHolderProvider = customerConversationTokenHolderProvider;
    this.conversationScreenFactoryProvider = conversationScreenFactoryProvider;
  }

  @Override
  public CustomersDeepLinkHandler get() {
    // All three providers are resolved eagerly on every get, unlike CustomersApplet_Factory, which
    // defers its container through a Lazy. A new handler is built on each call.
    return newInstance(
        customersAppletProvider.get(),
        customerConversationTokenHolderProvider.get(),
        conversationScreenFactoryProvider.get());
  }

  public static CustomersDeepLinkHandler_Factory create(
      Provider<CustomersApplet> customersAppletProvider,
      Provider<CustomerConversationTokenHolder> customerConversationTokenHolderProvider,
      Provider<ConversationBootstrapScreenFactory> conversationScreenFactoryProvider) {
    return new CustomersDeepLinkHandler_Factory(
        customersAppletProvider,
        customerConversationTokenHolderProvider,
        conversationScreenFactoryProvider);
  }

  /**
   * Takes ready objects and calls the constructor directly, so a caller that already holds the
   * three dependencies can skip the providers.
   */
  public static CustomersDeepLinkHandler newInstance(
      CustomersApplet customersApplet,
      CustomerConversationTokenHolder customerConversationTokenHolder,
      ConversationBootstrapScreenFactory conversationScreenFactory) {
    return new CustomersDeepLinkHandler(
        customersApplet, customerConversationTokenHolder, conversationScreenFactory);
  }
}
