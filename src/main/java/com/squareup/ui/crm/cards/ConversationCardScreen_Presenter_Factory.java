/*
 * Dagger factory that builds a new ConversationCardScreen.Presenter from the runner provider on
 * every get call.
 */
package com.squareup.ui.crm.cards;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationCardScreen_Presenter_Factory implements Factory<ConversationCardScreen.Presenter> {
  private final Provider<ConversationCardScreen.Runner> runnerProvider;

  public ConversationCardScreen_Presenter_Factory(Provider<ConversationCardScreen.Runner> runnerProvider) {
    this.runnerProvider = runnerProvider;
  }

  @Override
  public ConversationCardScreen.Presenter get() {
    // Each call fetches the runner again and returns a separate Presenter; nothing is cached.
    return newInstance(runnerProvider.get());
  }

  public static ConversationCardScreen_Presenter_Factory create(
      Provider<ConversationCardScreen.Runner> runnerProvider) {
    return new ConversationCardScreen_Presenter_Factory(runnerProvider);
  }

  public static ConversationCardScreen.Presenter newInstance(ConversationCardScreen.Runner runner) {
    return new ConversationCardScreen.Presenter(runner);
  }
}
