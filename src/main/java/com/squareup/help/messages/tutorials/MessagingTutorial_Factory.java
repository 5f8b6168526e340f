/*
 * Supplies MessagingTutorial objects for Dagger from four providers: a Boolean Preference, the
 * MessagingController, MessagesVisibility and Res. Each get() resolves all four and passes them,
 * in constructor order, through newInstance to the MessagingTutorial constructor. The Preference
 * object itself is passed, not its current value, so reading or writing the value is left to the
 * tutorial.
 */
package com.squareup.help.messages.tutorials;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.help.messages.MessagesVisibility;
import com.squareup.ui.help.MessagingController;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagingTutorial_Factory implements Factory<MessagingTutorial> {
  private final Provider<Preference<Boolean>> completedMessagingTutorialProvider;

  private final Provider<MessagingController> messagingControllerProvider;

  private final Provider<MessagesVisibility> messagesVisibilityProvider;

  private final Provider<Res> resProvider;

  public MessagingTutorial_Factory(
      Provider<Preference<Boolean>> completedMessagingTutorialProvider,
      Provider<MessagingController> messagingControllerProvider,
      Provider<MessagesVisibility> messagesVisibilityProvider, Provider<Res> resProvider) {
    this.completedMessagingTutorialProvider = completedMessagingTutorialProvider;
    this.messagingControllerProvider = messagingControllerProvider;
    this.messagesVisibilityProvider = messagesVisibilityProvider;
    this.resProvider = resProvider;
  }

  @Override
  public MessagingTutorial get() {
    // Each call resolves all four providers and returns a new MessagingTutorial; any sharing of
    // instances comes from the providers themselves.
    return newInstance(completedMessagingTutorialProvider.get(), messagingControllerProvider.get(),
        messagesVisibilityProvider.get(), resProvider.get());
  }

  public static MessagingTutorial_Factory create(
      Provider<Preference<Boolean>> completedMessagingTutorialProvider,
      Provider<MessagingController> messagingControllerProvider,
      Provider<MessagesVisibility> messagesVisibilityProvider, Provider<Res> resProvider) {
    return new MessagingTutorial_Factory(completedMessagingTutorialProvider,
        messagingControllerProvider, messagesVisibilityProvider, resProvider);
  }

  /**
   * Parameter order mirrors the MessagingTutorial constructor, which get() relies on when
   * forwarding provider results.
   */
  public static MessagingTutorial newInstance(Preference<Boolean> completedMessagingTutorial,
      MessagingController messagingController, MessagesVisibility messagesVisibility, Res res) {
    return new MessagingTutorial(completedMessagingTutorial, messagingController,
        messagesVisibility, res);
  }
}
