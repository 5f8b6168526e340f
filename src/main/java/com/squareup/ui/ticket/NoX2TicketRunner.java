package com.squareup.ui.ticket;

import javax.inject.Inject;
import mortar.MortarScope;

/**
 * For devices without the second, buyer-facing screen: there is nothing to start or stop there
 * when tickets are shown.
 */
public final class NoX2TicketRunner implements X2TicketRunner {
  @Inject public NoX2TicketRunner() {
  }

  @Override public void onStart() {
  }

  @Override public void onStop() {
  }

  @Override public void onEnterScope(MortarScope scope) {
  }

  @Override public void onExitScope() {
  }
}
