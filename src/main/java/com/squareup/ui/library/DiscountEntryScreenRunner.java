/*
 * Moves between the percent and money discount entry cards and reports each start and finish to
 * the matching notifier. Each go method sets a new screen key on the Flow and then calls started
 * on its notifier. Each finish method closes that screen class's card and then calls finished.
 */
package com.squareup.ui.library;

import com.squareup.configure.item.WorkingDiscount;
import com.squareup.container.Flows;
import com.squareup.protos.client.Employee;

import flow.Flow;

import javax.inject.Inject;

public class DiscountEntryScreenRunner {
  private final Flow flow;
  private final DiscountPercentEntryEventNotifier discountPercentEntryEventNotifier;
  private final DiscountMoneyEntryEventNotifier discountMoneyEntryEventNotifier;

  @Inject DiscountEntryScreenRunner(Flow flow,
      DiscountPercentEntryEventNotifier discountPercentEntryEventNotifier,
      DiscountMoneyEntryEventNotifier discountMoneyEntryEventNotifier) {
    this.flow = flow;
    this.discountPercentEntryEventNotifier = discountPercentEntryEventNotifier;
    this.discountMoneyEntryEventNotifier = discountMoneyEntryEventNotifier;
  }

  public void goToDiscountEntryPercent(WorkingDiscount workingDiscount,
      Employee authorizingEmployee) {
    DiscountEntryPercentScreen key =
        new DiscountEntryPercentScreen(workingDiscount, authorizingEmployee);
    // The key carries the discount and employee that the percent screen's Presenter reads in
    // onEnterScope.
    flow.set(key);
    discountPercentEntryEventNotifier.started();
  }

  public void finishDiscountEntryPercent() {
    // Closes the card by the percent screen class, so only the percent notifier is told it
    // finished.
    Flows.closeCard(flow, DiscountEntryPercentScreen.class);
    discountPercentEntryEventNotifier.finished();
  }

  public void goToDiscountEntryMoney(WorkingDiscount workingDiscount,
      Employee authorizingEmployee) {
    DiscountEntryMoneyScreen key = new DiscountEntryMoneyScreen(workingDiscount, authorizingEmployee);
    flow.set(key);
    discountMoneyEntryEventNotifier.started();
  }

  public void finishDiscountEntryMoney() {
    Flows.closeCard(flow, DiscountEntryMoneyScreen.class);
    discountMoneyEntryEventNotifier.finished();
  }
}
