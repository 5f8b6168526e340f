/*
 * Declares the contract for tracking attached card readers: presence checks, lookup by reader id
 * or identifier, a count, registration of attach/removal and info-update listeners, and Rx streams
 * of reader-info collections and connection events. The nested NoOp is an injectable
 * implementation that reports no readers at all: empty collections, null lookups, false presence
 * checks, a size of zero, and listener registration calls that are ignored.
 */
package com.squareup.cardreader;

import com.squareup.cardreaders.CardreaderIdentifier;
import com.squareup.dipper.events.CardReaderConnectionEvent;
import com.squareup.protos.client.bills.CardData;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.Collections;

import javax.inject.Inject;

@Deprecated
public interface CardReaderHub {

  public interface CardReaderAttachListener {
    void onCardReaderAdded(CardReader cardReader);
    void onCardReaderRemoved(CardReader cardReader);
  }

  public interface CardReaderInfoListener {
    void onCardReaderInfoUpdated(CardReaderInfo cardReaderInfo);
  }

  public interface WirelessCardReaderRssiListener {
    /**
     * Carries a reader id with two signal readings, rssi and txPower, passed as plain ints.
     */
    void onCardReaderReaderRssi(CardReaderId id, int rssi, int txPower);
  }

  boolean hasCardReader();

  boolean hasCardReader(CardData.ReaderType readerType);

  /**
   * Return an Observable emitting lists of CardReaderInfo notifying whenever an updated
   * reader info is added/removed or any of the underlying CardReaderInfos change.
   */
  Observable<Collection<CardReaderInfo>> cardReaderInfos();

  /**
   * Returns an Observable representing the connection events.
   */
  Observable<CardReaderConnectionEvent> cardReaderConnectionEvents();

  Collection<CardReader> getCardReaders();

  CardReader getCardReader(CardReaderId cardReaderId);

  /** Returns the {@link CardReaderId} for the given identifier. */
  CardReaderId findCardReader(CardreaderIdentifier id);

  void addCardReaderInfoListener(final CardReaderInfoListener cardReaderInfoListener);

  void removeCardReaderInfoListener(final CardReaderInfoListener cardReaderInfoListener);

  void addCardReaderAttachListener(CardReaderAttachListener cardReaderAttachListener);

  void removeCardReaderAttachListener(CardReaderAttachListener cardReaderAttachListener);

  /** Returns the {@link CardReaderInfo} for the given identifier, or null. */
  CardReaderInfo findCardReaderInfo(CardreaderIdentifier id);

  /**
   * Number of readers the hub holds; NoOp always reports 0.
   */
  int size();

  class NoOp implements CardReaderHub {

    @Inject NoOp() {
    }

    @Override public Collection<CardReader> getCardReaders() {
      return Collections.emptyList();
    }

    @Override public Observable<Collection<CardReaderInfo>> cardReaderInfos() {
      // Emits a single empty collection and then completes, so subscribers see "no readers" once
      // and never get updates.
      return Observable.just(Collections.emptyList());
    }

    @Override public Observable<CardReaderConnectionEvent> cardReaderConnectionEvents() {
      // Throws instead of returning an empty stream, so any caller wired to NoOp must not call
      // this.
      throw new RuntimeException("Don't call cardReaderConnectionEvents() on NoOp!");
    }

    /**
     * Registration is dropped, so a listener added here never receives callbacks.
     */
    @Override public void addCardReaderAttachListener(CardReaderAttachListener v) {
    }

    @Override public void addCardReaderInfoListener(CardReaderInfoListener v) {
    }

    /**
     * No reader can be found, so every lookup returns null and callers must handle that.
     */
    @Override public CardReaderId findCardReader(CardreaderIdentifier id) {
      return null;
    }

    @Override public CardReaderInfo findCardReaderInfo(CardreaderIdentifier id) {
      return null;
    }

    @Override public CardReader getCardReader(CardReaderId cardReaderId) {
      return null;
    }

    @Override public boolean hasCardReader() {
      return false;
    }

    @Override public boolean hasCardReader(CardData.ReaderType readerType) {
      return false;
    }

    @Override public void removeCardReaderAttachListener(CardReaderAttachListener v) {
    }

    @Override public void removeCardReaderInfoListener(CardReaderInfoListener v) {
    }

    @Override public int size() {
      return 0;
    }
  }
}
