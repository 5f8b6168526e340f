/*
 * Base row for draggable variations: onFinishInflate binds the name, details container, top
 * divider and drag handle into protected fields, and the methods fill or toggle those views. The
 * item and service subclasses call super.onFinishInflate() first and then use these fields, so
 * every method here assumes inflation has finished.
 */
package com.squareup.ui.items.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.edititem.R;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.marketfont.MarketTextView;
import com.squareup.util.Views;
import com.squareup.widgets.ResponsiveLinearLayout;

public class DraggableVariationRow extends ResponsiveLinearLayout {

  protected MarketTextView name;
  protected ViewGroup detailsContainer;
  protected View topDivider;
  protected SquareGlyphView dragHandle;

  public DraggableVariationRow(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    this.name = (MarketTextView) Views.findById(this,
        R.id.draggable_variation_row_name);

    this.detailsContainer = (ViewGroup) findViewById(R.id.draggable_variation_row_details_container);
    this.topDivider = findViewById(R.id.draggable_variation_row_top_divider);
    this.dragHandle =
        (SquareGlyphView) findViewById(R.id.draggable_item_variation_row_drag_handle);
  }

  public void setName(CharSequence variationName) {
    name.setText(variationName);
  }

  public void configureTopDivider(boolean shouldShowTopDivider) {
    // INVISIBLE rather than GONE keeps the divider's space, so the row height stays the same
    // whether or not the divider shows.
    topDivider.setVisibility(shouldShowTopDivider ? VISIBLE : INVISIBLE);
  }

  /** Hides the drag handle by setting its visibility to GONE. */
  public void hideDragHandle() {
    // GONE, unlike the INVISIBLE used for the divider, frees the handle's space for the rest of
    // the row.
    dragHandle.setVisibility(GONE);
  }

  /**
   * The variation details would be the collection of sku, price, stock count, etc.
   */
  public ViewGroup getDetailsContainer() {
    return detailsContainer;
  }
}
