/*
 * Supplies ContactMethodDialogActionHandler instances to Dagger from eight providers: the
 * application, navigation flow, messages analytics, dialog intents, clipboard, toast factory,
 * employee permission enforcer and conversation screen factory. create stores the providers, and
 * get pulls one value from each on every call. newInstance passes those values in the same order
 * to the handler's constructor. Nothing is cached, so each get builds a new handler from whatever
 * its providers return at that moment.
 */
package com.squareup.ui.crm.contactmethod;

import android.app.Application;

import com.squareup.messages.ui.common.MessagesAnalytics;
import com.squareup.messages.ui.conversation.legacy.ConversationBootstrapScreenFactory;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.util.Clipboard;
import com.squareup.util.ToastFactory;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class ContactMethodDialogActionHandler_Factory implements Factory<ContactMethodDialogActionHandler> {
  /**
   * Each provider field is read only inside get, so constructing this factory resolves no
   * dependencies.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<MessagesAnalytics> messagesAnalyticsProvider;

  private final Provider<ContactMethodDialogIntents> intentsProvider;

  private final Provider<Clipboard> clipboardProvider;

  private final Provider<ToastFactory> toastFactoryProvider;

  private final Provider<EmployeePermissionEnforcer> permissionEnforcerProvider;

  private final Provider<ConversationBootstrapScreenFactory> conversationScreenFactoryProvider;

  /**
   * Providers are stored without checks; a null one only surfaces as a failure when get calls it.
   */
  public ContactMethodDialogActionHandler_Factory(
      Provider<Application> applicationProvider,
      Provider<Flow> flowProvider,
      Provider<MessagesAnalytics> messagesAnalyticsProvider,
      Provider<ContactMethodDialogIntents> intentsProvider,
      Provider<Clipboard> clipboardProvider,
      Provider<ToastFactory> toastFactoryProvider,
      Provider<EmployeePermissionEnforcer> permissionEnforcerProvider,
      Provider<ConversationBootstrapScreenFactory> conversationScreenFactoryProvider) {
    this.applicationProvider = applicationProvider;
    this.flowProvider = flowProvider;
    this.messagesAnalyticsProvider = messagesAnalyticsProvider;
    this.intentsProvider = intentsProvider;
    this.clipboardProvider = clipboardProvider;
    this.toastFactoryProvider = toastFactoryProvider;
    this.permissionEnforcerProvider = permissionEnforcerProvider;
    this.conversationScreenFactoryProvider = conversationScreenFactoryProvider;
  }

  @Override
  public ContactMethodDialogActionHandler get() {
    // Each provider is called once per get, in field order. Any exception a provider throws passes
    // out of get unchanged.
    return newInstance(
        applicationProvider.get(),
        flowProvider.get(),
        messagesAnalyticsProvider.get(),
        intentsProvider.get(),
        clipboardProvider.get(),
        toastFactoryProvider.get(),
        permissionEnforcerProvider.get(),
        conversationScreenFactoryProvider.get());
  }

  /**
   * Static entry point equivalent to the public constructor, taking the providers in the same
   * order.
   */
  public static ContactMethodDialogActionHandler_Factory create(
      Provider<Application> applicationProvider,
      Provider<Flow> flowProvider,
      Provider<MessagesAnalytics> messagesAnalyticsProvider,
      Provider<ContactMethodDialogIntents> intentsProvider,
      Provider<Clipboard> clipboardProvider,
      Provider<ToastFactory> toastFactoryProvider,
      Provider<EmployeePermissionEnforcer> permissionEnforcerProvider,
      Provider<ConversationBootstrapScreenFactory> conversationScreenFactoryProvider) {
    return new ContactMethodDialogActionHandler_Factory(
        applicationProvider,
        flowProvider,
        messagesAnalyticsProvider,
        intentsProvider,
        clipboardProvider,
        toastFactoryProvider,
        permissionEnforcerProvider,
        conversationScreenFactoryProvider);
  }

  /**
   * The eight arguments are passed through in the order the handler's constructor declares them.
   * Changing the order here or in get would mis-wire the dependencies.
   */
  public static ContactMethodDialogActionHandler newInstance(Application application,
      Flow flow, MessagesAnalytics messagesAnalytics, ContactMethodDialogIntents intents,
      Clipboard clipboard, ToastFactory toastFactory, EmployeePermissionEnforcer permissionEnforcer,
      ConversationBootstrapScreenFactory conversationScreenFactory) {
    return new ContactMethodDialogActionHandler(application, flow, messagesAnalytics, intents, clipboard, toastFactory, permissionEnforcer, conversationScreenFactory);
  }
}
