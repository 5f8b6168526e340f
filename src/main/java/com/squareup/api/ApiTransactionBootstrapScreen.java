/*
 * A screen with no real content that starts the tender flow each time it is registered in a Mortar
 * scope. The scope's component must implement ParentComponent to supply the TenderStarter, and
 * isPersistent always returns false.
 */
package com.squareup.api;

import com.squareup.container.LayoutScreen;
import com.squareup.container.MaybePersistent;
import com.squareup.container.R;
import com.squareup.container.RegistersInScope;
import com.squareup.dagger.Components;
import com.squareup.ui.main.InMainActivityScope;
import com.squareup.ui.tender.TenderStarter;

import mortar.MortarScope;

/**
 * A non-persistent screen that starts the tender flow via {@link TenderStarter} as soon as it
 * is registered in its scope.
 */
public final class ApiTransactionBootstrapScreen
    extends InMainActivityScope
    implements LayoutScreen, RegistersInScope, MaybePersistent {

  /**
   * This is the only instance, because the constructor is private.
   */
  public static final ApiTransactionBootstrapScreen INSTANCE =
      new ApiTransactionBootstrapScreen();

  private ApiTransactionBootstrapScreen() {
  }

  @Override public int screenLayout() {
    return R.layout.assert_never_shown_view;
  }

  /**
   * This fails if the scope has no component of the ParentComponent type.
   */
  @Override public void register(MortarScope scope) {
    ParentComponent component = Components.component(scope, ParentComponent.class);
    component.tenderStarter().startTenderFlow();
  }

  @Override public boolean isPersistent() {
    return false;
  }

  public interface ParentComponent {
    TenderStarter tenderStarter();
  }
}
