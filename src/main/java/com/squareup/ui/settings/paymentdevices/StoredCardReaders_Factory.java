/*
 * Supplies StoredCardReaders objects to dependency injection. It holds two providers, one for
 * CardReaderMessages and one for the saved-reader preference map. get() asks each provider for a
 * value at call time and passes both to newInstance, which calls the StoredCardReaders constructor
 * directly. Every get() call therefore constructs a new StoredCardReaders. create() is a static
 * way to build the factory from the same two providers.
 */
package com.squareup.ui.settings.paymentdevices;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.cardreader.SavedCardReader;
import com.squareup.ui.settings.paymentdevices.pairing.CardReaderMessages;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class StoredCardReaders_Factory implements Factory<StoredCardReaders> {
  private final Provider<CardReaderMessages> cardReaderMessagesProvider;

  private final Provider<Preference<Map<String, SavedCardReader>>> savedCardReaderProvider;

  public StoredCardReaders_Factory(
      Provider<CardReaderMessages> cardReaderMessagesProvider,
      Provider<Preference<Map<String, SavedCardReader>>> savedCardReaderProvider) {
    this.cardReaderMessagesProvider = cardReaderMessagesProvider;
    this.savedCardReaderProvider = savedCardReaderProvider;
  }

  @Override
  public StoredCardReaders get() {
    // The providers are read here rather than in the constructor, so dependencies are resolved
    // lazily on each request.
    return newInstance(
        cardReaderMessagesProvider.get(), savedCardReaderProvider.get());
  }

  public static StoredCardReaders_Factory create(
      Provider<CardReaderMessages> cardReaderMessagesProvider,
      Provider<Preference<Map<String, SavedCardReader>>> savedCardReaderProvider) {
    return new StoredCardReaders_Factory(cardReaderMessagesProvider, savedCardReaderProvider);
  }

  public static StoredCardReaders newInstance(
      CardReaderMessages cardReaderMessages,
      Preference<Map<String, SavedCardReader>> savedCardReader) {
    return new StoredCardReaders(cardReaderMessages, savedCardReader);
  }
}
