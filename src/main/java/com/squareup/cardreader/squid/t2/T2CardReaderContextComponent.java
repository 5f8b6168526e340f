package com.squareup.cardreader.squid.t2;

import com.squareup.cardreader.CardReaderContextComponent;

/**
 * The per-reader graph of T2 readers, built by DaggerT2CardReaderContextComponent from a
 * CardReaderContextParent and the reader's CardReaderModule.
 */
public interface T2CardReaderContextComponent extends CardReaderContextComponent {
}
