package com.squareup.squarewave;

import com.squareup.squarewave.gum.EventData;

/** Hears the event data decoded from an audio reader's signal. */
public interface EventDataListener {
  void onReceiveEventData(EventData eventData);
}
