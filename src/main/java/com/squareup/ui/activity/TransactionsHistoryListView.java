/*
 * Shows transaction history rows in a list with sticky headers, wired to one of two presenters
 * chosen by the ENHANCED_TRANSACTION_SEARCH feature flag. The constructor injects dependencies
 * from the screen component found through the context. Attaching picks the adapter, click handler
 * and presenter, and detaching drops that presenter. notifyDataSetChanged forwards to the
 * installed adapter. The flag is read again on each of these calls, so they stay consistent only
 * while it does not change between attach and detach.
 */
package com.squareup.ui.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.squareup.dagger.Components;
import com.squareup.marin.R;
import com.squareup.settings.server.Features;
import com.squareup.stickylistheaders.StickyListHeadersListView;
import com.squareup.util.Device;

import javax.inject.Inject;

public class TransactionsHistoryListView extends StickyListHeadersListView {
  @Inject TransactionHistoryListPresenter presenter;
  @Inject LegacyTransactionsHistoryListPresenter legacyPresenter;
  @Inject Device device;
  @Inject Features features;

  public TransactionsHistoryListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    TransactionsHistoryScreen.Component component =
        Components.component(context, TransactionsHistoryScreen.Component.class);
    // Injection has to come first, because the device check below reads the injected field.
    component.inject(this);

    // Keep the list from being drawn beneath the sticky headers.
    setDrawingListUnderStickyHeader(false);

    // Only phone-sized screens, or portrait screens under 10 inches, get half a gutter of selector
    // padding.
    if (device.getCurrentScreenSize().isPhoneOrPortraitLessThan10Inches()) {
      setSelectorPadding(getResources().getDimensionPixelSize(R.dimen.marin_gutter_half));
    }
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    if (features.isEnabled(Features.Feature.ENHANCED_TRANSACTION_SEARCH)) {
      setUpForEnhancedTransactionSearch();
    } else {
      setUpForLegacyTransactionSearch();
    }
  }

  private void setUpForEnhancedTransactionSearch() {
    setAdapter(new TransactionHistoryAdapter(getContext(), presenter));
    setOnItemClickListener((parent, view, position, id) -> presenter.onRowClicked(position));

    // The custom divider and its height are applied only when the list is not shown as a sidebar.
    if (!presenter.isDisplayedAsSidebar()) {
      Drawable divider = getResources()
          .getDrawable(com.squareup.billhistoryui.R.drawable.transactions_history_list_row_divider);
      int dividerHeight = getResources()
          .getDimensionPixelOffset(com.squareup.billhistoryui.R.dimen.transactions_history_divider);
      setDivider(divider);
      setDividerHeight(dividerHeight);
    }

    // Runs last, so the presenter gets a view that already has its adapter and click listener.
    presenter.takeView(this);
  }

  private void setUpForLegacyTransactionSearch() {
    setAdapter(new LegacyTransactionsHistoryAdapter(getContext(), legacyPresenter));
    setOnItemClickListener((parent, view, position, id) -> legacyPresenter.onRowClicked(position));

    legacyPresenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // The click lambda captures a presenter, so clearing it here drops that reference while the
    // view is detached.
    setOnItemClickListener(null);
    if (features.isEnabled(Features.Feature.ENHANCED_TRANSACTION_SEARCH)) {
      presenter.dropView(this);
    } else {
      legacyPresenter.dropView(this);
    }
    super.onDetachedFromWindow();
  }

  public void notifyDataSetChanged() {
    // The casts assume the adapter installed at attach time matches the flag as it reads now.
    if (features.isEnabled(Features.Feature.ENHANCED_TRANSACTION_SEARCH)) {
      ((TransactionHistoryAdapter) getAdapter()).notifyDataSetChanged();
    } else {
      ((LegacyTransactionsHistoryAdapter) getAdapter()).notifyDataSetChanged();
    }
  }
}
