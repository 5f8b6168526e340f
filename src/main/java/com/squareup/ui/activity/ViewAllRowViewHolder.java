/*
 * Backs the single "view all" row in the bulk-adjust list. inflate builds the row from its layout
 * without attaching it to the parent, since the list attaches rows itself. The click listener is
 * created once per holder. It is attached in onBind and removed in onViewRecycled, so a recycled
 * row cannot forward clicks to the presenter.
 */
package com.squareup.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.squareup.billhistoryui.R;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.marketfont.MarketButton;
import com.squareup.util.Views;

/**
 * A bulk-adjust row with a button that requests viewing all tips.
 */
public class ViewAllRowViewHolder extends BulkAdjustView.BulkAdjustViewHolder {
  private MarketButton viewAllButton;
  private final DebouncedOnClickListener listener;

  public static ViewAllRowViewHolder inflate(final BulkAdjustPresenter presenter,
      ViewGroup parent) {
    Context context = parent.getContext();
    FrameLayout view = (FrameLayout) LayoutInflater.from(context)
        .inflate(R.layout.activity_applet_bulk_adjust_view_all_row, parent, false);

    return new ViewAllRowViewHolder(view, presenter);
  }

  public ViewAllRowViewHolder(View itemView, final BulkAdjustPresenter presenter) {
    super(itemView);
    bindViews(itemView);

    // Built once and reused on every bind. Debouncing keeps rapid taps from requesting the tip
    // list several times.
    listener = new DebouncedOnClickListener() {
      @Override
      public void doClick(View v) {
        presenter.onRequestViewAllTips();
      }
    };
  }

  @Override void onBind(int position) {
    viewAllButton.setOnClickListener(listener);
  }

  @Override void onViewRecycled() {
    // The listener is cleared before the parent's recycle handling, so a pending click on a
    // detached row does nothing until the next onBind.
    viewAllButton.setOnClickListener(null);
    super.onViewRecycled();
  }

  private void bindViews(View view) {
    viewAllButton = (MarketButton) Views.findById(view, R.id.bulk_adjust_view_all_button);
  }
}
