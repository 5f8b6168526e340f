package com.squareup.ms;

import com.squareup.protos.client.flipper.SealedTicket;

/** The ticket the device-integrity checks earn from the server, kept between runs. */
public interface MinesweeperTicket {
  void setTicket(SealedTicket newTicket);

  /** The ticket held now, or null. */
  SealedTicket getTicket();

  /** The ticket's bytes, waiting a while for a new one when none is held or it has expired. */
  byte[] getFreshTicket() throws InterruptedException;
}
