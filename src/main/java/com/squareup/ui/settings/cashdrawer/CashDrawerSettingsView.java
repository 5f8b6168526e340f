/*
 * Android view for the cash drawer settings list. The constructor injects the presenter, and
 * inflation builds an adapter around that presenter and binds it to the list. The presenter is
 * attached with takeView after the adapter exists and detached with dropView when the view leaves
 * the window. The presenter feeds drawer lists back through updateView, and back presses are
 * routed to it.
 */
package com.squareup.ui.settings.cashdrawer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.squareup.cashdrawer.CashDrawer;
import com.squareup.dagger.Components;
import com.squareup.noho.NohoActionBar;
import com.squareup.ui.HasNohoActionBar;
import com.squareup.util.Views;
import com.squareup.workflow.pos.ui.HandlesBack;

import java.util.List;

import javax.inject.Inject;

public class CashDrawerSettingsView extends LinearLayout implements HasNohoActionBar,
    HandlesBack {
  @Inject CashDrawerSettingsScreen.Presenter presenter;

  private CashDrawerSettingsAdapter adapter;

  public CashDrawerSettingsView(Context context, AttributeSet attrs) {
    super(context, attrs);

    CashDrawerSettingsScreen.Component component =
        Components.component(context, CashDrawerSettingsScreen.Component.class);
    component.inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    adapter = new CashDrawerSettingsAdapter(presenter);

    ListView listView =
        Views.findById(this, com.squareup.settingsapplet.R.id.cash_drawer_settings_list);
    listView.setAdapter(adapter);

    // Attached last so any updateView call the presenter makes from here on finds a non-null
    // adapter.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public boolean onBackPressed() {
    presenter.onBackPressed();
    // Always reports the press as consumed, leaving the presenter to decide what follows.
    return true;
  }

  void updateView(List<CashDrawer> availableCashDrawers) {
    adapter.setCashDrawerList(availableCashDrawers);
  }

  @Override public NohoActionBar getActionBar() {
    return NohoActionBar.findIn(this);
  }
}
