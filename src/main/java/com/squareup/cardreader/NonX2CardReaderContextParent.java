/*
 * Lists what the app must provide to the dependency graphs of card readers on this device's own
 * links. That covers the reader hub in read-only and mutable forms, the Bluetooth helpers and
 * lock, the main and BLE coroutine dispatchers, Android system services, the event buses and swipe
 * logger, the native library loader, and the pause/resume controller with its running flag.
 */
package com.squareup.cardreader;

import android.media.AudioManager;
import android.telephony.TelephonyManager;
import android.view.accessibility.AccessibilityManager;
import com.squareup.badbus.BadBus;
import com.squareup.badbus.BadEventSink;
import com.squareup.cardreader.ble.lock.BleLock;
import com.squareup.cardreader.loader.LibraryLoader;
import com.squareup.logging.SwipeEventLogger;
import com.squareup.thread.Main;
import com.squareup.wavpool.swipe.HeadsetConnectionState;
import com.squareup.wavpool.swipe.SwipeBus;
import kotlinx.coroutines.CoroutineDispatcher;

/** What the app gives the graphs of the readers on this device's own links (Bluetooth, audio). */
public interface NonX2CardReaderContextParent extends CardReaderContextParent {
  CardReaderHub cardReaderHub();

  MutableCardReaderHub mutableCardReaderHub();

  BluetoothUtils bluetoothUtils();

  BleLock bleLock();

  @Main CoroutineDispatcher mainDispatcher();

  CoroutineDispatcher bleDispatcher();

  AccessibilityManager accessibilityManager();

  AudioManager audioManager();

  TelephonyManager telephoneManager();

  BadBus badBus();

  BadEventSink badEventSink();

  SwipeBus swipeBus();

  SwipeEventLogger swipeEventLogger();

  LibraryLoader libraryLoader();

  CardReaderPauseAndResumer cardReaderPauseAndResumer();

  /**
   * This is a boxed Boolean with the Running qualifier, so the graph keeps it apart from any other
   * Boolean binding.
   */
  @CardReaderPauseAndResumer.Running Boolean running();

  HeadsetConnectionState provideHeadsetConnectionState();
}
