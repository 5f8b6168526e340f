/*
 * Drives the navigation bar container from the screen state's interaction mode stream: EDIT shows
 * the edit bar, and every other mode shows the sale bar. On load it subscribes, ties the
 * subscription to the view's detach, and animates only emissions that follow the first one.
 */
package com.squareup.orderentry;

import android.os.Bundle;

import com.squareup.util.rx2.Rx2Views;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import mortar.ViewPresenter;

public class OrderEntryNavigationBarPresenter
    extends ViewPresenter<OrderEntryNavigationBarContainer> {
  private final LegacyOrderEntryScreenState orderEntryScreenState;

  @Inject public OrderEntryNavigationBarPresenter(
      LegacyOrderEntryScreenState orderEntryScreenState) {
    this.orderEntryScreenState = orderEntryScreenState;
  }

  @Override
  protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);

    OrderEntryNavigationBarContainer view = getView();

    Rx2Views.disposeOnDetach(view, () -> {
      // State for indicating the first call
      AtomicBoolean hasDisplayed = new AtomicBoolean(false);
      // If interactionMode emits on subscribe, that first value sees hasDisplayed as false and
      // snaps, while later values see true and fade. A first value that arrives later is animated
      // too.
      Disposable disposable = orderEntryScreenState.interactionMode()
          .subscribe(mode -> {
            if (mode == LegacyOrderEntryScreenState.InteractionMode.EDIT) {
              view.showEditActionbar(hasDisplayed.get());
            } else {
              view.showSaleActionbar(hasDisplayed.get());
            }
          });

      // Make first call non-animated
      hasDisplayed.set(true);
      return disposable;
    });
  }
}
