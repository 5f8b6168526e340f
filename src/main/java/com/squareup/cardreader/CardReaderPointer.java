package com.squareup.cardreader;

import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_cardreader_t;

/**
 * The native cardreader session that a backend opened, which every feature is created on.
 */
public class CardReaderPointer {
  private final SWIGTYPE_p_cr_cardreader_t id;

  public CardReaderPointer(SWIGTYPE_p_cr_cardreader_t id) {
    this.id = id;
  }

  public SWIGTYPE_p_cr_cardreader_t getId() {
    return id;
  }
}
