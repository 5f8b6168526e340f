package com.squareup.container.spot;

import android.content.Context;

/** A key that says where its screen enters from (its {@link Spot}). */
public interface HasSpot {
  Spot getSpot(Context context);
}
