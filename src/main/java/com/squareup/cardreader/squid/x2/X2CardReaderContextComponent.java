package com.squareup.cardreader.squid.x2;

import com.squareup.cardreader.CardReaderContextComponent;

/**
 * The per-reader graph of X2 readers, built by DaggerX2CardReaderContextComponent from a
 * CardReaderContextParent and the reader's CardReaderModule.
 */
public interface X2CardReaderContextComponent extends CardReaderContextComponent {
}
