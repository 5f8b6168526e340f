/*
 * Builds one dependency component per connected reader, one component class per reader kind, and
 * keeps the resulting contexts in a concurrent map keyed by CardReaderId. initialize must run once
 * before any forX call, and those calls throw while the parent component is still null. Each built
 * context gets a fresh id from a counter, is tracked, gets its reader type set and has its graph
 * initialized. T2, X2 and audio contexts are then added to the hub and their dispatch's
 * initializeCardReader is called, while BLE contexts stop after tracking and graph setup.
 * Destroying a context resets its reader, drops it from the hub and the map, and destroys its
 * graph.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.audio.AudioCardReaderContextComponent;
import com.squareup.cardreader.ble.BleCardReaderContextComponent;
import com.squareup.cardreader.ble.BleConnectType;
import com.squareup.cardreader.ble.BleDeviceModule;
import com.squareup.cardreader.squid.t2.T2CardReaderContextComponent;
import com.squareup.cardreader.squid.x2.X2CardReaderContextComponent;
import com.squareup.dagger.Components;
import com.squareup.protos.client.bills.CardData;
import com.squareup.util.Preconditions;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Arrays;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public class RealCardReaderFactory implements CardReaderFactory {

  /**
   * Null until initialize; protected so subclasses overriding the create methods can use it.
   */
  protected CardReaderContextParent parentComponent;
  private final MutableCardReaderHub cardReaderHub;
  /**
   * A ConcurrentHashMap's iterators tolerate removal, which lets the destroy loops remove entries
   * through destroyContext while iterating values().
   */
  private final Map<CardReaderId, CardReaderContext> cardReaderContexts;

  /**
   * Ids start at 1 and rise by one for each context built, whether or not it is destroyed later,
   * so an id is not reused while this factory lives.
   */
  private int nextIdNo = 1;

  public RealCardReaderFactory(MutableCardReaderHub cardReaderHub) {
    this.cardReaderHub = cardReaderHub;
    this.cardReaderContexts = new ConcurrentHashMap<>();
  }

  /**
   * A second call throws even with the same argument; a call with null leaves the factory
   * uninitialized, so the check would pass again.
   */
  @Override public void initialize(CardReaderContextParent parentComponent) {
    if (this.parentComponent != null) {
      throw new IllegalStateException("You can only initialize CardReaderFactory once!");
    }

    this.parentComponent = parentComponent;
  }

  /**
   * Only wireless contexts are compared, so getAddress() is never called on a wired one; BLE
   * contexts count here even though they were never added to the hub.
   */
  @Override public boolean hasCardReaderWithAddress(String address) {
    for (CardReaderContext context : cardReaderContexts.values()) {
      if (context.cardReaderInfo.isWireless() && context.cardReaderInfo.getAddress().equals(address)) {
        return true;
      }
    }
    return false;
  }

  @Override public CardReaderContext forT2() {
    return buildAndInitializeCardReaderContext(
        CardData.ReaderType.T2,
        this::createT2CardReaderComponent
    );
  }

  @Override public CardReaderContext forX2() {
    return buildAndInitializeCardReaderContext(
        CardData.ReaderType.X2,
        this::createX2CardReaderComponent
    );
  }

  /**
   * Audio readers are tagged UNKNOWN as their reader type.
   */
  @Override public CardReaderContext forAudio() {
    return buildAndInitializeCardReaderContext(
        CardData.ReaderType.UNKNOWN,
        this::createAudioCardReaderComponent
    );
  }

  @Override public CardReaderContext forBle(WirelessConnection connection) {
    return buildAndInitializeBleCardReaderContext(connection, BleConnectType.CONNECT_IMMEDIATELY);
  }

  /**
   * The context is built and tracked but not returned; destroyWirelessAutoConnect can later find
   * it by address.
   */
  @Override public void forBleAutoConnect(WirelessConnection connection) {
    buildAndInitializeBleCardReaderContext(connection, BleConnectType.CONNECT_WHEN_AVAILABLE);
  }

  /**
   * Iterates the map while destroyContext removes from it.
   */
  @Override public void destroyAllReaders() {
    for (CardReaderContext cardReaderContext : cardReaderContexts.values()) {
      destroyContext(cardReaderContext);
    }
  }

  @Override public void destroyAllBluetoothReaders() {
    for (CardReaderContext cardReaderContext : cardReaderContexts.values()) {
      if (cardReaderContext.cardReaderInfo.isWireless()) {
        destroyContext(cardReaderContext);
      }
    }
  }

  /**
   * An unknown id makes get return null, which destroyContext ignores.
   */
  @Override public void destroy(CardReaderId id) {
    destroyContext(cardReaderContexts.get(id));
  }

  /**
   * Destroys every wireless context with this address, not just the first, whichever connect type
   * created it.
   */
  @Override public void destroyWirelessAutoConnect(String address) {
    for (CardReaderContext cardReaderContext : cardReaderContexts.values()) {
      if (cardReaderContext.cardReaderInfo.isWireless()
          && cardReaderContext.cardReaderInfo.getAddress().equals(address)) {
        destroyContext(cardReaderContext);
      }
    }
  }

  protected CardReaderContextComponent createT2CardReaderComponent(CardReaderId cardReaderId) {
    // Each component is built from the shared parent plus a module carrying this reader's id.
    Object[] modules = {
        parentComponent,
        new CardReaderModule(cardReaderId)
    };
    return (CardReaderContextComponent) Components.createComponent(
        T2CardReaderContextComponent.class,
        Arrays.asList(modules)
    );
  }

  protected CardReaderContextComponent createX2CardReaderComponent(CardReaderId cardReaderId) {
    Object[] modules = {
        parentComponent,
        new CardReaderModule(cardReaderId)
    };
    return (CardReaderContextComponent) Components.createComponent(
        X2CardReaderContextComponent.class,
        Arrays.asList(modules)
    );
  }

  protected CardReaderContextComponent createAudioCardReaderComponent(CardReaderId cardReaderId) {
    Object[] modules = {
        parentComponent,
        new CardReaderModule(cardReaderId)
    };
    return (CardReaderContextComponent) Components.createComponent(
        AudioCardReaderContextComponent.class,
        Arrays.asList(modules)
    );
  }

  protected CardReaderContextComponent createBleCardReaderComponent(
      WirelessConnection bleConnection,
      CardReaderId cardReaderId,
      BleConnectType bleConnectType) {
    // BLE adds a third module carrying the connection and connect type.
    Object[] modules = {
        parentComponent,
        new CardReaderModule(cardReaderId),
        new BleDeviceModule(bleConnection, bleConnectType)
    };

    return (CardReaderContextComponent) Components.createComponent(
        BleCardReaderContextComponent.class,
        Arrays.asList(modules)
    );
  }

  /**
   * Unlike the wired path, this never adds the context to the hub or calls initializeCardReader,
   * and the reader type is fixed to R12. The id is taken only after the null check passes.
   */
  private CardReaderContext buildAndInitializeBleCardReaderContext(WirelessConnection connection,
      BleConnectType connectType) {
    if (parentComponent == null) {
      throw new IllegalStateException(
          "parentComponent is null. Make sure you call #initialize during app start");
    }
    CardReaderContext cardReaderContext = createBleCardReaderComponent(connection,
        new CardReaderId(nextIdNo++), connectType).cardReaderContext();
    initializeCardReaderContext(cardReaderContext, CardData.ReaderType.R12);
    return cardReaderContext;
  }

  /**
   * Order: take an id, build the component, track it and initialize its graph, add it to the hub
   * (which notifies attach listeners), then start the reader. Attach listeners therefore see the
   * reader before initializeCardReader runs.
   */
  private CardReaderContext buildAndInitializeCardReaderContext(CardData.ReaderType readerType,
      Function1<CardReaderId, CardReaderContextComponent> createComponent) {
    Preconditions.checkState(parentComponent != null,
        "parentComponent is null. Make sure you call #initialize during app start"
    );
    CardReaderContext cardReaderContext =
        createComponent.invoke(new CardReaderId(nextIdNo++)).cardReaderContext();
    initializeCardReaderContext(cardReaderContext, readerType);
    cardReaderHub.addCardReader(cardReaderContext);
    cardReaderContext.cardReaderDispatch.initializeCardReader();
    return cardReaderContext;
  }

  private void initializeCardReaderContext(CardReaderContext cardReaderContext,
      CardData.ReaderType readerType) {
    cardReaderContexts.put(cardReaderContext.cardReaderId, cardReaderContext);
    cardReaderContext.cardReaderInfo.setReaderType(readerType);
    cardReaderContext.cardReaderGraphInitializer.initialize();
  }

  /**
   * Null is accepted for lookups that found nothing. Hub removal comes after reset, and the hub
   * ignores readers it does not hold, such as BLE contexts; the graph is destroyed last.
   */
  private void destroyContext(CardReaderContext cardReaderContext) {
    if (cardReaderContext == null) {
      return;
    }
    CardReader cardReader = cardReaderContext.cardReader;
    cardReader.reset();
    cardReaderHub.removeCardReader(cardReader);
    cardReaderContexts.remove(cardReader.getId());
    cardReaderContext.cardReaderGraphInitializer.destroy();
  }
}
