/*
 * Supplies RealContactMethodDialogActions to Dagger from two providers, one for the dialog intents
 * and one for the native messages enabled status. get reads both on each call and passes them to
 * newInstance, which invokes the constructor directly, so every call yields a new object.
 */
package com.squareup.ui.crm.contactmethod;

import com.squareup.messages.applet.NativeMessagesEnabledStatus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealContactMethodDialogActions_Factory implements Factory<RealContactMethodDialogActions> {
  private final Provider<ContactMethodDialogIntents> intentsProvider;

  private final Provider<NativeMessagesEnabledStatus> nativeMessagesEnabledStatusProvider;

  public RealContactMethodDialogActions_Factory(Provider<ContactMethodDialogIntents> intentsProvider,
      Provider<NativeMessagesEnabledStatus> nativeMessagesEnabledStatusProvider) {
    this.intentsProvider = intentsProvider;
    this.nativeMessagesEnabledStatusProvider = nativeMessagesEnabledStatusProvider;
  }

  @Override
  public RealContactMethodDialogActions get() {
    // An exception from either provider passes out of get unchanged; the intents provider is
    // called first.
    return newInstance(intentsProvider.get(), nativeMessagesEnabledStatusProvider.get());
  }

  public static RealContactMethodDialogActions_Factory create(
      Provider<ContactMethodDialogIntents> intentsProvider,
      Provider<NativeMessagesEnabledStatus> nativeMessagesEnabledStatusProvider) {
    // Static entry point equivalent to the public constructor.
    return new RealContactMethodDialogActions_Factory(intentsProvider, nativeMessagesEnabledStatusProvider);
  }

  public static RealContactMethodDialogActions newInstance(ContactMethodDialogIntents intents,
      NativeMessagesEnabledStatus nativeMessagesEnabledStatus) {
    // Arguments follow the constructor's order, with the intents first and then the enabled
    // status.
    return new RealContactMethodDialogActions(intents, nativeMessagesEnabledStatus);
  }
}
