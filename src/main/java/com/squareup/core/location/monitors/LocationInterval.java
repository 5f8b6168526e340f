package com.squareup.core.location.monitors;

import java.util.concurrent.TimeUnit;

/** How often a continuous location monitor asks for updates. */
public enum LocationInterval {
  /** While nothing on screen needs a fresh location. */
  STANDARD(TimeUnit.MINUTES.toMillis(5)),
  /** While a screen that needs a fresh location is showing. */
  FREQUENT(TimeUnit.SECONDS.toMillis(30));

  private final long intervalMillis;

  LocationInterval(long intervalMillis) {
    this.intervalMillis = intervalMillis;
  }

  /** The least time between updates, in milliseconds. */
  public long interval() {
    return intervalMillis;
  }
}
