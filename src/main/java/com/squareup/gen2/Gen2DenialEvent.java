package com.squareup.gen2;

import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;

/** Logged once for each way out of the {@link Gen2DenialDialog}, with the choice made. */
public class Gen2DenialEvent extends EventStreamEvent {
  public final Gen2DenialDialog.Result result;

  public Gen2DenialEvent(Gen2DenialDialog.Result result) {
    super(EventStream.Name.ACTION, "Gen2 Denial: " + result.name());
    this.result = result;
  }
}
