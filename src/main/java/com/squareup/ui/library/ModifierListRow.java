/*
 * A bordered list row that shows a modifier list's name and options, with a drag handle that can
 * be shown or hidden. Spacing comes from marin dimensions in the constructor. The three child
 * views are only bound in onFinishInflate, so setContent, setDraggableDisplay and getDragHandle
 * need the row to have been inflated first.
 */
package com.squareup.ui.library;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.TextView;

import com.squareup.glyph.SquareGlyphView;
import com.squareup.marin.R;
import com.squareup.marin.widgets.BorderedLinearLayout;
import com.squareup.util.Views;

public class ModifierListRow extends BorderedLinearLayout {
  /**
   * Half-gutter inset, also used in the name padding when there is no handle.
   */
  protected final int gutterHalf;
  protected final int gapMedium;
  private SquareGlyphView dragHandle;
  private TextView name;
  private TextView options;

  public ModifierListRow(Context context, AttributeSet attrs) {
    super(context, attrs);
    Resources resources = getResources();
    gutterHalf = resources.getDimensionPixelSize(R.dimen.marin_gutter_half);
    gapMedium = resources.getDimensionPixelSize(R.dimen.marin_gap_medium);

    setHorizontalInsets(gutterHalf);
    setBorderWidth(resources.getDimensionPixelSize(R.dimen.marin_divider_width_1px));
    addBorder(8);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    dragHandle = Views.findById(this, com.squareup.widgets.pos.R.id.drag_handle);
    name = Views.findById(this, com.squareup.widgets.pos.R.id.name);
    options = Views.findById(this, com.squareup.widgets.pos.R.id.options);
  }

  public void setContent(CharSequence name, CharSequence options) {
    this.name.setText(name);
    this.options.setText(options);
  }

  /**
   * With the handle GONE, the name gets a left padding of gapMedium + gutterHalf. For example, 16
   * + 8 gives 24 px, so the text does not sit flush against the edge. With the handle visible, the
   * padding is set back to zero.
   */
  public void setDraggableDisplay(boolean draggable) {
    if (draggable) {
      dragHandle.setVisibility(VISIBLE);
      name.setPadding(0, 0, 0, 0);
    } else {
      dragHandle.setVisibility(GONE);
      name.setPadding(gapMedium + gutterHalf, 0, 0, 0);
    }
  }

  public SquareGlyphView getDragHandle() {
    return dragHandle;
  }
}
