/*
 * Supplies CardReaderMessages for dependency injection: get() fetches the Application from its
 * provider and passes it to newInstance, which builds a new object on each call.
 */
package com.squareup.cdx.blepairing;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardReaderMessages_Factory implements Factory<CardReaderMessages> {
  /**
   * Queried inside get() rather than in the constructor, so resolution waits until an object is
   * actually requested.
   */
  private final Provider<Application> applicationProvider;

  public CardReaderMessages_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CardReaderMessages get() {
    return newInstance(applicationProvider.get());
  }

  public static CardReaderMessages_Factory create(Provider<Application> applicationProvider) {
    return new CardReaderMessages_Factory(applicationProvider);
  }

  public static CardReaderMessages newInstance(Application application) {
    return new CardReaderMessages(application);
  }
}
