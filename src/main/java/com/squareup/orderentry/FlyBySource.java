package com.squareup.orderentry;

import android.widget.TextView;

/**
 * Where order entry's fly-by animations run: the coordinator that draws them over the screen, and
 * the view an added entry flies to.
 */
public interface FlyBySource {
  FlyByCoordinator getCoordinator();

  TextView getDestination();
}
