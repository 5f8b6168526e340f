/*
 * Creates ConversationListDateRenderer objects from a short-form DateFormat and a Clock. Both are
 * obtained through providers only when get is called.
 */
package com.squareup.messages.ui.conversation.list.data;

import com.squareup.util.Clock;

import dagger.internal.Factory;

import java.text.DateFormat;

import javax.inject.Provider;

public final class ConversationListDateRenderer_Factory implements Factory<ConversationListDateRenderer> {
  private final Provider<DateFormat> shortDateFormatProvider;

  private final Provider<Clock> clockProvider;

  public ConversationListDateRenderer_Factory(
      Provider<DateFormat> shortDateFormatProvider,
      Provider<Clock> clockProvider) {
    this.shortDateFormatProvider = shortDateFormatProvider;
    this.clockProvider = clockProvider;
  }

  /**
   * Every call builds a new renderer. DateFormat instances carry mutable formatting state, so the
   * binding behind shortDateFormatProvider decides whether separate renderers share one formatter.
   */
  @Override
  public ConversationListDateRenderer get() {
    return newInstance(shortDateFormatProvider.get(), clockProvider.get());
  }

  public static ConversationListDateRenderer_Factory create(
      Provider<DateFormat> shortDateFormatProvider,
      Provider<Clock> clockProvider) {
    return new ConversationListDateRenderer_Factory(shortDateFormatProvider, clockProvider);
  }

  /**
   * Lets callers that already hold both values build a renderer without going through providers.
   */
  public static ConversationListDateRenderer newInstance(
      DateFormat shortDateFormat,
      Clock clock) {
    return new ConversationListDateRenderer(shortDateFormat, clock);
  }
}
