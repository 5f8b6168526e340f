/*
 * Keeps a count of enabled taxes, recomputed from each FeesUpdate event on the bus while its
 * Mortar scope is active, with the subscription disposed when the scope exits. Until the first
 * event arrives, getCount returns 0.
 */
package com.squareup.ui.settings.taxes.tax;

import com.squareup.badbus.BadBus;
import com.squareup.mortar.MortarScopes;
import com.squareup.settings.server.FeesUpdate;
import com.squareup.shared.catalog.models.CatalogTax;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;

/**
 * Simple {@link Scoped} class that counts the number of enabled taxes.
 */
public class EnabledTaxCounter implements Scoped {

  private final BadBus badBus;

  @Inject EnabledTaxCounter(BadBus badBus) {
    this.badBus = badBus;
  }

  @Override public void onEnterScope(MortarScope scope) {
    MortarScopes.disposeOnExit(scope,
        badBus.events(FeesUpdate.class).subscribe(this::onFeesUpdate)
    );
  }

  @Override public void onExitScope() { }

  private int count;

  private void onFeesUpdate(FeesUpdate feesUpdate) {
    // Resetting first makes each update replace the total rather than add to it: updates with 3
    // and then 1 enabled tax leave count at 1.
    count = 0;
    for (CatalogTax tax : feesUpdate.taxes) {
      if (tax.isEnabled()) {
        count++;
      }
    }
  }

  public int getCount() {
    return count;
  }
}
