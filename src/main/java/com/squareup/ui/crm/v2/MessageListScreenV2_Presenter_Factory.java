/*
 * Builds MessageListScreenV2.Presenter objects from eight providers, one per constructor argument.
 * The constructor and create only store the providers. Each get call asks every provider for a
 * value in constructor order and passes them to newInstance, so each call makes a new presenter.
 * newInstance can also be called directly with ready values.
 */
package com.squareup.ui.crm.v2;

import com.squareup.analytics.Analytics;
import com.squareup.crm.ConversationLoader;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Res;

import dagger.internal.Factory;

import java.text.DateFormat;
import java.util.Locale;

import javax.inject.Provider;

public final class MessageListScreenV2_Presenter_Factory implements Factory<MessageListScreenV2.Presenter> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ConversationLoader> conversationLoaderProvider;

  private final Provider<Res> resProvider;

  private final Provider<MessageListScreenV2.Runner> runnerProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<DateFormat> timeFormatterProvider;

  /**
   * Swapping this with timeFormatterProvider in any argument list would still compile, but the
   * date and time would appear in each other's slots.
   */
  private final Provider<DateFormat> dateFormatterProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public MessageListScreenV2_Presenter_Factory(Provider<Analytics> analyticsProvider,
      Provider<ConversationLoader> conversationLoaderProvider, Provider<Res> resProvider,
      Provider<MessageListScreenV2.Runner> runnerProvider, Provider<Locale> localeProvider,
      Provider<DateFormat> timeFormatterProvider, Provider<DateFormat> dateFormatterProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.conversationLoaderProvider = conversationLoaderProvider;
    this.resProvider = resProvider;
    this.runnerProvider = runnerProvider;
    this.localeProvider = localeProvider;
    this.timeFormatterProvider = timeFormatterProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public MessageListScreenV2.Presenter get() {
    // Values are fetched at each get rather than when the factory is built, so a provider can
    // supply a different object per presenter.
    return newInstance(analyticsProvider.get(), conversationLoaderProvider.get(), resProvider.get(), runnerProvider.get(), localeProvider.get(), timeFormatterProvider.get(), dateFormatterProvider.get(), threadEnforcerProvider.get());
  }

  public static MessageListScreenV2_Presenter_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<ConversationLoader> conversationLoaderProvider, Provider<Res> resProvider,
      Provider<MessageListScreenV2.Runner> runnerProvider, Provider<Locale> localeProvider,
      Provider<DateFormat> timeFormatterProvider, Provider<DateFormat> dateFormatterProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new MessageListScreenV2_Presenter_Factory(analyticsProvider, conversationLoaderProvider, resProvider, runnerProvider, localeProvider, timeFormatterProvider, dateFormatterProvider, threadEnforcerProvider);
  }

  public static MessageListScreenV2.Presenter newInstance(Analytics analytics,
      ConversationLoader conversationLoader, Res res, MessageListScreenV2.Runner runner, Locale locale,
      DateFormat timeFormatter, DateFormat dateFormatter, ThreadEnforcer threadEnforcer) {
    return new MessageListScreenV2.Presenter(analytics, conversationLoader, res, runner, locale, timeFormatter, dateFormatter, threadEnforcer);
  }
}
