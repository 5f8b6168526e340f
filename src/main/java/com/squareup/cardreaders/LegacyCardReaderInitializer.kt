package com.squareup.cardreaders

import com.squareup.cardreader.CardReaderContextParent
import com.squareup.cardreader.CardReaderFactory
import com.squareup.cardreader.CardReaderListeners
import com.squareup.cardreader.HeadsetStateDispatcher
import com.squareup.cardreader.ble.BleAutoConnector
import com.squareup.cardreader.loader.LibraryLoader
import com.squareup.log.ReaderEventLogger
import com.squareup.ms.MsFactory
import com.squareup.settings.server.Features
import com.squareup.wavpool.swipe.Headset
import javax.inject.Inject
import timber.log.Timber

/**
 * Starts the legacy reader stack: loads the native libraries, then starts Minesweeper, the reader
 * factory, the headset (audio) readers and the Bluetooth auto-connection. [destroy] takes it all
 * down again, dropping every reader.
 */
class LegacyCardReaderInitializer @Inject constructor(
  private val bleAutoConnector: BleAutoConnector,
  private val libraryLoader: LibraryLoader,
  private val msFactory: MsFactory,
  private val cardReaderFactory: CardReaderFactory,
  private val headset: Headset,
  private val headsetStateDispatcher: HeadsetStateDispatcher,
  private val features: Features,
  private val cardReaderListeners: CardReaderListeners,
  private val readerEventLogger: ReaderEventLogger,
  private val cardreaderParent: CardReaderContextParent
) {
  private var listener: LibraryLoader.LibraryLoaderListener? = null

  /** Starts the stack; [onLoaded] hears whether the native libraries loaded. */
  fun initialize(onLoaded: LibraryLoader.LibraryLoaderListener) {
    cardReaderListeners.setReaderEventLogger(readerEventLogger)
    val loaderListener = object : LibraryLoader.LibraryLoaderListener {
      override fun onLibrariesLoaded() {
        Timber.tag("LegacyCardReaderInitializer").d("libraries loaded")
        if (!msFactory.isInitialized) msFactory.initialize()
        cardReaderFactory.initialize(cardreaderParent)
        headset.initialize()
        onLoaded.onLibrariesLoaded()
      }

      override fun onLibrariesFailedToLoad(reportedAbi: String?) {
        onLoaded.onLibrariesFailedToLoad(reportedAbi)
      }
    }
    listener = loaderListener
    // The headset dispatcher hears the load too: audio readers start only once the libraries are in.
    libraryLoader.addLibraryLoadedListener(headsetStateDispatcher)
    // The auto-connector waits for the libraries itself, and destroy releases it. It starts
    // before the load does, so it hears the load after the listener above and the reader factory
    // is initialized before it connects.
    if (libraryLoader.isLoaded) {
      loaderListener.onLibrariesLoaded()
      bleAutoConnector.initialize()
    } else {
      libraryLoader.addLibraryLoadedListener(loaderListener)
      bleAutoConnector.initialize()
      libraryLoader.load()
    }
  }

  /** Takes down what [initialize] started; once, as a failed load already took it down. */
  fun destroy() {
    libraryLoader.removeLibraryLoadedListener(listener ?: return)
    listener = null
    libraryLoader.removeLibraryLoadedListener(headsetStateDispatcher)
    bleAutoConnector.destroy()
    headset.destroy()
    headsetStateDispatcher.reset()
    cardReaderFactory.destroyAllReaders()
  }
}
