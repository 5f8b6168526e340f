package com.squareup.cogs;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;

/** Closes the catalog when the logged-in scope it lives in ends. */
public class CogsPurger implements Scoped {
  private final Cogs cogs;

  @Inject public CogsPurger(Cogs cogs) {
    this.cogs = cogs;
  }

  @Override public void onEnterScope(MortarScope scope) {
  }

  @Override public void onExitScope() {
    cogs.close();
  }
}
