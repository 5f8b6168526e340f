/*
 * Header-row view holder for the bulk adjust list. inflate creates the header text view, onBind
 * hands the holder to the presenter, and the presenter then calls setTitle and adjustPaddingTop to
 * fill it in. The slim-height dimension is read once at construction.
 */
package com.squareup.ui.activity;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.billhistoryui.R;
import com.squareup.marketfont.MarketTextView;

public class HeaderRowViewHolder extends BulkAdjustView.BulkAdjustViewHolder {
  private final Resources resources;
  private float slimHeight;
  private final TextView header;
  public final BulkAdjustPresenter.RowType rowType;
  private final BulkAdjustPresenter presenter;

  /**
   * attachToRoot is false because the RecyclerView attaches the holder's view itself.
   */
  public static HeaderRowViewHolder inflate(BulkAdjustPresenter.RowType rowType, BulkAdjustPresenter presenter,
      ViewGroup parent) {
    MarketTextView header = (MarketTextView) LayoutInflater.from(parent.getContext())
        .inflate(R.layout.activity_applet_bulk_adjust_header_row, parent, false);
    return new HeaderRowViewHolder(rowType, header, presenter, parent.getResources());
  }

  public HeaderRowViewHolder(BulkAdjustPresenter.RowType rowType, MarketTextView header,
      BulkAdjustPresenter presenter, Resources resources) {
    super(header);
    this.resources = resources;
    // Runs before the other fields are set but needs only resources, which is assigned just above;
    // moving it earlier would throw a NullPointerException.
    bindViews();
    this.rowType = rowType;
    this.header = header;
    this.presenter = presenter;
  }

  @Override public void onBind(int adapterPosition) {
    presenter.bindHeaderRow(this);
  }

  /**
   * Replaces only the top padding with the slim height, keeping the other three sides. Bottom-left
   * gravity then puts the title at the bottom of that space.
   */
  public void adjustPaddingTop() {
    header.setPadding(header.getPaddingLeft(), (int) slimHeight, header.getPaddingRight(),
        header.getPaddingBottom());
    header.setGravity(Gravity.BOTTOM|Gravity.LEFT);
  }

  public void setTitle(String title) {
    header.setText(title);
  }

  private void bindViews() {
    // A pixel size stored as float; adjustPaddingTop casts it back to int.
    slimHeight = resources.getDimensionPixelSize(com.squareup.marin.R.dimen.marin_slim_height);
  }
}
