package com.squareup.mortar;

import android.content.Context;

/** Something, usually a view, that has the context of the scope it was made in. */
public interface HasContext {
  Context getContext();
}
