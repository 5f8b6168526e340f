package com.squareup.cardreader.audio;

import com.squareup.cardreader.CardReaderContextComponent;

/**
 * The per-reader graph of audio readers, built by DaggerAudioCardReaderContextComponent from a
 * NonX2CardReaderContextParent and the reader's CardReaderModule.
 */
public interface AudioCardReaderContextComponent extends CardReaderContextComponent {
}
