/*
 * Declares start and stop hooks for a Mortar-scoped ticket runner.
 */
package com.squareup.ui.ticket;

import mortar.Scoped;

public interface X2TicketRunner extends Scoped {
  void onStart();

  void onStop();
}
