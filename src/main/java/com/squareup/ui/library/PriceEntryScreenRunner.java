/*
 * Opens and closes the price entry card through Flow and reports each transition to the event
 * notifier, always after the navigation call.
 */
package com.squareup.ui.library;

import com.squareup.configure.item.WorkingItem;
import com.squareup.container.Flows;

import flow.Flow;

import javax.inject.Inject;

public class PriceEntryScreenRunner {
  private final Flow flow;
  private final PriceEntryScreenEventNotifier priceEntryScreenEventNotifier;

  @Inject PriceEntryScreenRunner(Flow flow,
      PriceEntryScreenEventNotifier priceEntryScreenEventNotifier) {
    this.flow = flow;
    this.priceEntryScreenEventNotifier = priceEntryScreenEventNotifier;
  }

  public void goToPriceEntry(WorkingItem workingItem) {
    flow.set(new PriceEntryScreen(workingItem));
    priceEntryScreenEventNotifier.started();
  }

  public void finishPriceEntry() {
    // Closes the PriceEntryScreen card, whatever screen is above it, before announcing that price
    // entry has finished.
    Flows.closeCard(flow, PriceEntryScreen.class);
    priceEntryScreenEventNotifier.finished();
  }
}
