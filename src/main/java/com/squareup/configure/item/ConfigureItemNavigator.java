package com.squareup.configure.item;

import com.squareup.container.Flows;

import flow.Flow;

/** Leaves the configure-item screens. */
public class ConfigureItemNavigator {
  private final Flow flow;

  public ConfigureItemNavigator(Flow flow) {
    this.flow = flow;
  }

  /** Back to the previous screen, which may still be in the configure-item scope. */
  public void goBack() {
    flow.goBack();
  }

  /** Shows {@code screen}, one of the configure-item screens or a screen they open. */
  public void goTo(Object screen) {
    flow.set(screen);
  }

  /** Leaves every screen of the configure-item scope. */
  public void exit() {
    Flows.goBackPast(flow, ConfigureItemScope.class);
  }
}
