/*
 * Dagger factory for RealMessagesViewBuilder, which takes builders for the conversation view and
 * the edit-customer view. The providers are only stored until get, which resolves both in order
 * and passes them to newInstance for the constructor call. newInstance can also be called directly
 * with plain builders, without any providers.
 */
package com.squareup.messages.ui.home;

import com.squareup.messages.ui.conversation.ConversationViewBuilder;
import com.squareup.ui.crm.edit.EditCustomerViewBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RealMessagesViewBuilder_Factory implements Factory<RealMessagesViewBuilder> {
  private final Provider<ConversationViewBuilder> conversationViewFactoryProvider;

  private final Provider<EditCustomerViewBuilder> editCustomerViewFactoryProvider;

  public RealMessagesViewBuilder_Factory(
      Provider<ConversationViewBuilder> conversationViewFactoryProvider,
      Provider<EditCustomerViewBuilder> editCustomerViewFactoryProvider) {
    this.conversationViewFactoryProvider = conversationViewFactoryProvider;
    this.editCustomerViewFactoryProvider = editCustomerViewFactoryProvider;
  }

  @Override
  public RealMessagesViewBuilder get() {
    // Each call yields a new view builder, with the conversation builder first and the
    // edit-customer builder second, matching the constructor's order.
    return newInstance(conversationViewFactoryProvider.get(), editCustomerViewFactoryProvider.get());
  }

  public static RealMessagesViewBuilder_Factory create(
      Provider<ConversationViewBuilder> conversationViewFactoryProvider,
      Provider<EditCustomerViewBuilder> editCustomerViewFactoryProvider) {
    return new RealMessagesViewBuilder_Factory(conversationViewFactoryProvider, editCustomerViewFactoryProvider);
  }

  public static RealMessagesViewBuilder newInstance(
      ConversationViewBuilder conversationViewFactory,
      EditCustomerViewBuilder editCustomerViewFactory) {
    return new RealMessagesViewBuilder(conversationViewFactory, editCustomerViewFactory);
  }
}
