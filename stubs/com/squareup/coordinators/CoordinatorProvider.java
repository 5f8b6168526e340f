// Stand-in for the coordinators library's CoordinatorProvider: gives the coordinator of a view.
package com.squareup.coordinators;

import android.view.View;

public interface CoordinatorProvider {
  /** The coordinator for the view, or null when the view needs none. */
  Coordinator provideCoordinator(View view);
}
