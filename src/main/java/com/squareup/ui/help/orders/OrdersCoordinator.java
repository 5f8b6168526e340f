/*
 * Shows the help applet's orders landing page, with an order-reader row and an order-history row
 * that each forward a debounced tap to HelpAppletScopeRunner. On attach it binds the views and
 * sets the action bar from the runner's config, titled with the orders string. It then subscribes
 * to ordersScreenData, so each emission shows or hides the two rows independently. The
 * subscription ends when the view detaches, and a back handler is set only when app refresh is
 * enabled.
 */
package com.squareup.ui.help.orders;

import android.content.res.Resources;
import android.view.View;

import com.squareup.applet.help.R;
import com.squareup.coordinators.Coordinator;
import com.squareup.debounce.Debouncers;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.ui.help.HelpAppletScopeRunner;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

public class OrdersCoordinator extends Coordinator {
  private final HelpAppletScopeRunner helpAppletScopeRunner;

  private MarinActionBar actionBar;
  private View orderReaderRow;
  private View orderHistoryRow;

  @Inject
  OrdersCoordinator(HelpAppletScopeRunner helpAppletScopeRunner) {
    this.helpAppletScopeRunner = helpAppletScopeRunner;
  }

  @Override public void attach(View view) {
    bindViews(view);

    Resources resources = view.getResources();
    actionBar.setConfig(getActionBarConfig(resources));
    orderReaderRow.setOnClickListener(
        Debouncers.debounce(v -> helpAppletScopeRunner.orderReader()));
    orderHistoryRow.setOnClickListener(
        Debouncers.debounce(v -> helpAppletScopeRunner.orderHistory()));

    // Until the first emission arrives, both rows keep the visibility set in the layout.
    Rx2Views.disposeOnDetach(view, () ->
        helpAppletScopeRunner.ordersScreenData()
            .subscribe(orderData -> {
              Views.setVisibleOrGone(orderReaderRow, orderData.showOrderReader);
              Views.setVisibleOrGone(orderHistoryRow, orderData.showOrderHistory);
            })
    );

    if (helpAppletScopeRunner.appRefreshEnabled()) {
      HandlesBack.Helper.setBackHandler(view, helpAppletScopeRunner::onBackPressed);
    }
  }

  private MarinActionBar.Config getActionBarConfig(Resources resources) {
    //noinspection ConstantConditions
    return helpAppletScopeRunner.getActionBarConfig(resources.getString(R.string.orders));
  }

  private void bindViews(View view) {
    //noinspection ConstantConditions
    actionBar =
        ((ActionBarView) Views.findById(view, com.squareup.containerconstants.R.id.stable_action_bar))
            .getPresenter();

    orderReaderRow = Views.findById(view, R.id.order_reader_row);
    orderHistoryRow = Views.findById(view, R.id.order_history_row);
  }
}
