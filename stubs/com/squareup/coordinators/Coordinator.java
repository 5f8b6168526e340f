// Stand-in for the coordinators library's Coordinator: works a view while the view is attached to
// a window (see Coordinators.bind).
package com.squareup.coordinators;

import android.view.View;

public class Coordinator {
  private boolean attached;

  /** Called when the bound view is attached to a window. */
  public void attach(View view) {
  }

  /** Called when the bound view is detached from its window. */
  public void detach(View view) {
  }

  public final boolean isAttached() {
    return attached;
  }

  final void setAttached(boolean attached) {
    this.attached = attached;
  }
}
