package com.squareup.cardreader;

import com.squareup.dipper.events.ReadNdefEvent;
import com.squareup.dipper.events.WriteNdefEvent;

/** Hears NDEF tag reads and writes finish. */
public interface NdefListener {
  void onReadNdefComplete(ReadNdefEvent event);

  void onWriteNdefComplete(WriteNdefEvent event);
}
