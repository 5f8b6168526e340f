/*
 * Supplies ContactMethodDialogIntents to Dagger from an application provider and an intent
 * availability manager provider. get resolves both on each call and hands them to newInstance,
 * which calls the constructor with no caching in between.
 */
package com.squareup.ui.crm.contactmethod;

import android.app.Application;

import com.squareup.intents.IntentAvailabilityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactMethodDialogIntents_Factory implements Factory<ContactMethodDialogIntents> {
  private final Provider<Application> applicationProvider;

  private final Provider<IntentAvailabilityManager> intentAvailabilityManagerProvider;

  public ContactMethodDialogIntents_Factory(Provider<Application> applicationProvider,
      Provider<IntentAvailabilityManager> intentAvailabilityManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.intentAvailabilityManagerProvider = intentAvailabilityManagerProvider;
  }

  @Override
  public ContactMethodDialogIntents get() {
    // Both providers are consulted on every call, the application first and then the availability
    // manager.
    return newInstance(applicationProvider.get(), intentAvailabilityManagerProvider.get());
  }

  public static ContactMethodDialogIntents_Factory create(
      Provider<Application> applicationProvider,
      Provider<IntentAvailabilityManager> intentAvailabilityManagerProvider) {
    // Same as the public constructor, exposed as a static entry point.
    return new ContactMethodDialogIntents_Factory(applicationProvider, intentAvailabilityManagerProvider);
  }

  public static ContactMethodDialogIntents newInstance(Application application,
      IntentAvailabilityManager intentAvailabilityManager) {
    // Arguments go to the constructor in declared order, with the application first.
    return new ContactMethodDialogIntents(application, intentAvailabilityManager);
  }
}
