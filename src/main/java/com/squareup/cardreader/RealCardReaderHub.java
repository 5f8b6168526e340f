/*
 * Registry of connected readers keyed by CardReaderId, kept in the order they were added. Adding
 * or removing a reader updates the context and info maps, hooks or unhooks the hub's info
 * callback, notifies attach listeners, emits a connection event and publishes a new snapshot list
 * of infos. Info changes come back through that callback into InternalInfoListener, which notifies
 * info listeners and republishes the snapshot. The mutating methods and the callback call
 * threadEnforcer.confine() first; the read methods do not.
 */
package com.squareup.cardreader;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.cardreaders.CardReaderInfoUtilKt;
import com.squareup.cardreaders.CardreaderIdentifier;
import com.squareup.dagger.AppScope;
import com.squareup.dagger.SingleIn;
import com.squareup.dipper.events.CardReaderConnectionEvent;
import com.squareup.protos.client.bills.CardData;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.inject.Inject;

/**
 * This class wraps a map containing CardReaders that are currently connected.
 */
@SingleIn(AppScope.class)
public class RealCardReaderHub implements MutableCardReaderHub {

    private final ThreadEnforcer threadEnforcer;
    private final InternalInfoListener infoListener = new InternalInfoListener();
    /**
     * LinkedHashMap keeps insertion order, so getCardReaders and every snapshot list readers in
     * the order they were added.
     */
    private final Map<CardReaderId, CardReaderContext> contexts = new LinkedHashMap<>();
    /**
     * Copy-on-write sets let a listener add or remove listeners while being notified, and adding
     * the same listener twice has no effect.
     */
    private final Set<CardReaderHub.CardReaderAttachListener> attachListeners = new CopyOnWriteArraySet<>();
    private final Set<CardReaderHub.CardReaderInfoListener> infoListeners = new CopyOnWriteArraySet<>();
    /**
     * Starts with an empty list so subscribers get a value at once and findCardReader can call
     * getValue() before any reader exists.
     */
    private final BehaviorRelay<Collection<CardReaderInfo>> allReaderInfos = BehaviorRelay.createDefault(Collections.<CardReaderInfo>emptyList());
    private final Map<CardReaderId, CardReaderInfo> perReaderInfos = new LinkedHashMap<>();
    /**
     * A PublishRelay does not replay, so subscribers only see connection events emitted after they
     * subscribe.
     */
    private final PublishRelay<CardReaderConnectionEvent> cardReaderConnectionEvents = PublishRelay.create();

    @Inject
    public RealCardReaderHub(@Main ThreadEnforcer threadEnforcer) {
        this.threadEnforcer = threadEnforcer;
    }

    @Override
    public void addCardReaderAttachListener(CardReaderHub.CardReaderAttachListener listener)
    {
        attachListeners.add(listener);
    }

    @Override
    public void removeCardReaderAttachListener(CardReaderHub.CardReaderAttachListener listener)
    {
        attachListeners.remove(listener);
    }

    @Override
    public void addCardReaderInfoListener(CardReaderHub.CardReaderInfoListener listener)
    {
        infoListeners.add(listener);
    }

    @Override
    public void removeCardReaderInfoListener(CardReaderHub.CardReaderInfoListener listener)
    {
        infoListeners.remove(listener);
    }

    @Override
    public void addCardReader(CardReaderContext cardReaderContext) {
        threadEnforcer.confine();
        CardReaderId cardReaderId = cardReaderContext.cardReaderId;

        // The callback is set before any listener hears of the reader, so info changes made from
        // onCardReaderAdded already reach the hub.
        cardReaderContext.cardReaderInfo.setCallback(infoListener);
        // Adding an id already present replaces the earlier context and info entry.
        contexts.put(cardReaderId, cardReaderContext);
        perReaderInfos.put(cardReaderId, cardReaderContext.cardReaderInfo);
        // Emits a copy of perReaderInfos' values. An emitted collection does not change when
        // readers are later added or removed.
        allReaderInfos.accept(new ArrayList<>(perReaderInfos.values()));
        // Attach listeners run before the connection event is emitted.
        for (CardReaderHub.CardReaderAttachListener listener : attachListeners) {
            listener.onCardReaderAdded(cardReaderContext.cardReader);
        }
        cardReaderConnectionEvents.accept(new CardReaderConnectionEvent.CardReaderConnected(
                cardReaderContext.cardReader));
    }

    @Override
    public void removeCardReader(CardReader cardReader) {
        threadEnforcer.confine();
        // A reader this hub does not hold causes no listener calls, events or snapshot.
        if (!contexts.containsKey(cardReader.getId())) {
            return;
        }
        CardReaderContext cardReaderContext = contexts.remove(cardReader.getId());
        // Clearing the callback stops later info changes from a removed reader reaching info
        // listeners or the snapshot.
        cardReaderContext.cardReaderInfo.setCallback(null);
        for (CardReaderHub.CardReaderAttachListener listener : attachListeners) {
            listener.onCardReaderRemoved(cardReader);
        }
        cardReaderConnectionEvents.accept(new CardReaderConnectionEvent.CardReaderDisconnected(
                cardReader));

        // The snapshot is updated last, so during onCardReaderRemoved and the disconnect event the
        // latest cardReaderInfos value and findCardReader still include this reader.
        perReaderInfos.remove(cardReaderContext.cardReaderId);
        allReaderInfos.accept(new ArrayList<>(perReaderInfos.values()));
    }

    @Override
    public boolean hasCardReaderContext(CardReaderContext context) {
        // Compares by id only, so a different context object with the same id also counts.
        return contexts.get(context.cardReaderId) != null;
    }

    CardReaderContext getContext(CardReaderId cardReaderId) {
        return contexts.get(cardReaderId);
    }

    /**
     * Returns the live map view, not a copy, so it reflects later adds and removes.
     */
    Collection<CardReaderContext> getContexts() {
        return contexts.values();
    }

    @Override
    public boolean hasCardReader() {
        return !contexts.isEmpty();
    }

    @Override
    public boolean hasCardReader(CardData.ReaderType readerType) {
        for (CardReaderContext context : contexts.values()) {
            if (context.cardReaderInfo.getReaderType() == readerType) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int size() {
        return contexts.size();
    }

    @Override
    public Collection<CardReader> getCardReaders() {
        // Copies into a new list before wrapping it, so the returned collection does not change
        // when readers are later added or removed.
        List<CardReader> cardReaders = new ArrayList<>(contexts.values().size());
        for (CardReaderContext contextsValue : contexts.values()) {
            cardReaders.add(contextsValue.cardReader);
        }
        return Collections.unmodifiableCollection(cardReaders);
    }

    @Override
    public CardReader getCardReader(CardReaderId cardReaderId) {
        CardReaderContext context = contexts.get(cardReaderId);
        return context == null ? null : context.cardReader;
    }

    @Override
    public Observable<Collection<CardReaderInfo>> cardReaderInfos() {
        return allReaderInfos;
    }

    @Override
    public Observable<CardReaderConnectionEvent> cardReaderConnectionEvents() {
        return cardReaderConnectionEvents;
    }

    @Override
    public CardReaderId findCardReader(CardreaderIdentifier identifier) {
        // Searches the last published snapshot rather than the contexts map and returns the first
        // match in insertion order, or null when none matches.
        for (CardReaderInfo info : allReaderInfos.getValue()) {
            if (CardReaderInfoUtilKt.getCardReaderIdentifier(info).equals(identifier)) {
                return info.getCardReaderId();
            }
        }
        return null;
    }

    @Override
    public CardReaderInfo findCardReaderInfo(CardreaderIdentifier identifier) {
        for (CardReaderInfo info : allReaderInfos.getValue()) {
            if (CardReaderInfoUtilKt.getCardReaderIdentifier(info).equals(identifier)) {
                return info;
            }
        }
        return null;
    }

    InternalInfoListener getInfoListener() {
        return infoListener;
    }

    class InternalInfoListener implements CardReaderInfo.Callback
    {
        /**
         * Info listeners are notified before the snapshot is republished. Putting an existing key
         * keeps its place in the LinkedHashMap, so reader order in snapshots stays stable.
         */
        @Override
        public void onChange(CardReaderInfo info) {
            threadEnforcer.confine();
            for (CardReaderHub.CardReaderInfoListener listener : infoListeners) {
                listener.onCardReaderInfoUpdated(info);
            }
            perReaderInfos.put(info.getCardReaderId(), info);
            allReaderInfos.accept(new ArrayList<>(perReaderInfos.values()));
        }
    }
}
