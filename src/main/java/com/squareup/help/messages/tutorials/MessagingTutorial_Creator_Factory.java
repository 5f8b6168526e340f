/*
 * Builds MessagingTutorial.Creator objects for Dagger. Unlike the other factories, get() hands the
 * Creator the MessagingTutorial provider itself rather than a resolved tutorial, so the Creator
 * controls when and how often tutorials are obtained.
 */
package com.squareup.help.messages.tutorials;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagingTutorial_Creator_Factory implements Factory<MessagingTutorial.Creator> {
  private final Provider<MessagingTutorial> tutorialProvider;

  public MessagingTutorial_Creator_Factory(Provider<MessagingTutorial> tutorialProvider) {
    this.tutorialProvider = tutorialProvider;
  }

  @Override
  public MessagingTutorial.Creator get() {
    return newInstance(tutorialProvider);
  }

  public static MessagingTutorial_Creator_Factory create(
      Provider<MessagingTutorial> tutorialProvider) {
    return new MessagingTutorial_Creator_Factory(tutorialProvider);
  }

  public static MessagingTutorial.Creator newInstance(
      Provider<MessagingTutorial> tutorialProvider) {
    return new MessagingTutorial.Creator(tutorialProvider);
  }
}
