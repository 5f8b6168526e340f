/*
 * Binds the order-hardware screen's views to an OrderHardwareRunner. On attach it looks up the
 * action bar and three item views, sets a back-arrow title, and routes debounced taps to the
 * runner, which opens the matching order page. It follows the runner's state while the view is
 * attached to show or hide the magstripe and contactless items, and when app refresh is enabled
 * the back button also goes to the runner.
 */
package com.squareup.ui.help.orders;

import android.content.res.Resources;
import android.view.View;

import com.squareup.common.strings.R;
import com.squareup.coordinators.Coordinator;
import com.squareup.debounce.Debouncers;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

public final class OrderHardwareCoordinator extends Coordinator {
  private MarinActionBar marinActionBar;
  private OrderHardwareItemView orderMagstripe;
  private OrderHardwareItemView orderContactless;
  private OrderHardwareItemView orderAllHardware;
  private OrderHardwareRunner runner;

  @Inject OrderHardwareCoordinator(OrderHardwareRunner runner) {
    this.runner = runner;
  }

  @Override public void attach(View view) {
    // Has to run first, since every later step uses the fields it fills.
    bindViews(view);

    Resources resources = view.getResources();
    marinActionBar.setConfig(runner.getActionBarConfig(resources.getText(R.string.order_reader)));

    // Wrapped in a debouncer so rapid repeated taps don't each open a page.
    orderMagstripe.setOnClickListener(Debouncers.debounce(v -> runner.onMagstripeTapped(
        v.getContext())));
    orderContactless.setOnClickListener(Debouncers.debounce(v -> runner.onContactlessTapped(
        v.getContext())));
    orderAllHardware.setOnClickListener(Debouncers.debounce(v -> runner.onAllHardwareTapped(
        v.getContext())));

    // Disposed when the view detaches, so no subscription outlives the view it updates.
    Rx2Views.disposeOnDetach(view, () -> runner.state().subscribe(this::updateState));

    // Without app refresh no back handler is set here, so back handling is left to the rest of the
    // view tree.
    if (runner.appRefreshEnabled()) {
      HandlesBack.Helper.setBackHandler(view, runner::onBackPressed);
    }
  }

  private void updateState(OrderHardwareRunner.ViewData state) {
    // Rewrites the magstripe label on every state emission, replacing the title the layout
    // attribute gave it.
    orderMagstripe.setText(R.string.order_reader_magstripe);
    // Gone rather than invisible, so a hidden item takes no space in the layout.
    Views.setVisibleOrGone(orderMagstripe, state.showR4);
    Views.setVisibleOrGone(orderContactless, state.showR12);
  }

  private void bindViews(View view) {
    marinActionBar = Views.<ActionBarView>findById(view,
        com.squareup.containerconstants.R.id.stable_action_bar).getPresenter();
    orderMagstripe = Views.findById(view, com.squareup.applet.help.R.id.order_reader_magstripe);
    orderContactless = Views.findById(view, com.squareup.applet.help.R.id.order_reader_contactless);
    orderAllHardware = Views.findById(view, com.squareup.applet.help.R.id.order_reader_all_hardware);
  }
}
