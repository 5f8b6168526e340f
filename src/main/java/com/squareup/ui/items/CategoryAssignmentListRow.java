/*
 * A list row that shows an item's name, a photo thumbnail or a colored text-tile strip, its
 * category name and a checkbox. showItem rebinds all of this so the row can be reused. It cancels
 * any pending photo, sets a sized placeholder, and then starts a new load with the row as the
 * Picasso Target. A bitmap loaded from memory replaces the placeholder at once, while other
 * sources cross-fade from it. Checked state is a plain flag, and category-name changes arrive
 * through the listener.
 */
package com.squareup.ui.items;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.marin.R;
import com.squareup.marin.widgets.BorderPainter;
import com.squareup.marin.widgets.BorderedLinearLayout;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.squareup.register.widgets.ItemPlaceholderDrawable;
import com.squareup.ui.photo.ItemPhoto;
import com.squareup.util.Colors;
import com.squareup.util.Strings;
import com.squareup.util.Views;

public class CategoryAssignmentListRow extends BorderedLinearLayout implements Target, Checkable,
    EditCategoryView.CategoryNameChangeListener {
  /**
   * Used for the category text when useUnselectedColor is on and the row is unchecked.
   */
  private final int unselectedColor;
  private final int selectedColor;
  private final int thumbSize;
  /**
   * This is the length of the thumbnail cross-fade in milliseconds.
   */
  private final int transitionTime;
  /**
   * This left margin makes the name clear the color strip: the thumbnail gap plus the strip width.
   */
  private final int marginWithColorStrip;
  /**
   * A separate painter for the color strip, drawn only for text tiles.
   */
  private final BorderPainter colorStrip;

  private TextView nameView;
  private ImageView thumbnail;
  private TextView categoryNameView;
  private boolean isChecked;
  private boolean useUnselectedColor;
  private CompoundButton checkbox;
  private ItemPhoto itemPhoto;
  private boolean isTextTile;
  /**
   * This is captured once from the inflated layout, so non-text tiles can restore it after a text
   * tile changed it.
   */
  private int defaultNameLeftMargin;

  public CategoryAssignmentListRow(Context context, AttributeSet attrs) {
    super(context, attrs);

    Resources res = getResources();

    transitionTime = res.getInteger(android.R.integer.config_shortAnimTime);

    useUnselectedColor = true;
    unselectedColor = res.getColor(R.color.marin_light_gray);
    selectedColor = res.getColor(R.color.marin_dark_gray);

    thumbSize = res.getDimensionPixelSize(R.dimen.marin_min_height);

    setBorderWidth(res.getDimensionPixelSize(R.dimen.marin_divider_width_1px));
    setHorizontalBordersRightInset(res.getDimensionPixelSize(R.dimen.marin_gutter_half));
    addBorder(8);

    colorStrip = new BorderPainter(this, R.dimen.marin_text_tile_color_block_width);
    colorStrip.addBorder(1);

    marginWithColorStrip =
        res.getDimensionPixelSize(R.dimen.marin_gap_thumbnail_content)
            + res.getDimensionPixelSize(R.dimen.marin_text_tile_color_block_width);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    nameView = Views.findById(this, com.squareup.itemsapplet.impl.R.id.name);
    thumbnail = Views.findById(this, com.squareup.itemsapplet.impl.R.id.thumbnail);
    categoryNameView = Views.findById(this, com.squareup.itemsapplet.impl.R.id.category_name);
    checkbox = Views.findById(this, com.squareup.itemsapplet.impl.R.id.checkbox);
    defaultNameLeftMargin = ((LinearLayout.LayoutParams) nameView.getLayoutParams()).leftMargin;
  }

  /**
   * On failure the placeholder set by showItem stays in place.
   */
  @Override public void onBitmapFailed(Drawable errorDrawable) {
  }

  @Override public void onPrepareLoad(Drawable placeHolderDrawable) {
  }

  @Override public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
    // Memory-cache hits skip the fade and show the bitmap at once.
    if (from == Picasso.LoadedFrom.MEMORY) {
      thumbnail.setImageBitmap(bitmap);
      return;
    }

    Drawable previous = thumbnail.getDrawable();
    // showItem sets a placeholder before starting the load, so previous is normally that
    // placeholder.
    if (previous == null) {
      // Nothing to transition from.
      return;
    }

    Drawable next = new BitmapDrawable(getResources(), bitmap);
    // The first layer is the start of the fade and the second is the end, so this fades from the
    // old drawable to the new bitmap.
    TransitionDrawable td = new TransitionDrawable(new Drawable[] { previous, next });
    thumbnail.setImageDrawable(td);
    td.startTransition(transitionTime);
  }

  @Override public void onCurrentCategoryNameChanged(String newName) {
    setCategoryName(newName);
  }

  @Override public void setChecked(boolean checked) {
    // This only stores the flag. The checkbox and category color are updated only on the next
    // showItem.
    isChecked = checked;
  }

  @Override public boolean isChecked() {
    return isChecked;
  }

  @Override public void toggle() {
    isChecked = !isChecked;
  }

  @Override protected void dispatchDraw(Canvas canvas) {
    if (isTextTile) {
      // The strip is drawn before the children, so children paint over it.
      colorStrip.drawBorders(canvas);
    }
    super.dispatchDraw(canvas);
  }

  public void showItem(String name, ItemPhoto.Factory itemPhotos, String vendorId, String imageUrl,
      String displayInitial, String displayColor, String category, boolean isChecked,
      boolean isTextTile) {
    this.isChecked = isChecked;
    this.isTextTile = isTextTile;

    if (itemPhoto != null) {
      // Cancelling the old request keeps a late bitmap for a previous item from landing in this
      // reused row.
      itemPhoto.cancel(this);
      itemPhoto = null;
    }

    nameView.setText(name);

    ItemPlaceholderDrawable d =
        ItemPlaceholderDrawable.forItem(displayInitial, displayColor, getContext());
    // The placeholder uses the same size that is requested from the photo load below.
    d.setSize(thumbSize, thumbSize);
    thumbnail.setImageDrawable(d);

    itemPhoto = itemPhotos.get(vendorId, imageUrl);
    itemPhoto.into(thumbSize, this);

    setCategoryName(category);

    // For example, with useUnselectedColor on and the row unchecked the text is light gray. If the
    // row is checked or the option is off, it is dark gray.
    categoryNameView.setTextColor(useUnselectedColor && !isChecked ? unselectedColor : selectedColor);
    checkbox.setChecked(isChecked);

    // Text tiles hide the thumbnail and rely on the color strip instead.
    Views.setVisibleOrGone(thumbnail, !isTextTile);

    colorStrip.setColor(
        Colors.parseHex(displayColor, ItemPlaceholderDrawable.defaultItemColor(getResources())));

    {
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) nameView.getLayoutParams();
      // Layout params are set only when the margin actually differs, to avoid a needless relayout.
      // Non-text tiles use the margin the name had when inflated.
      int leftMargin = isTextTile ? marginWithColorStrip : defaultNameLeftMargin;
      if (params.leftMargin != leftMargin) {
        params.leftMargin = leftMargin;
        nameView.setLayoutParams(params);
      }
    }
  }

  public void setUseUnselectedColor(boolean useUnselectedColor) {
    // This takes effect on the next showItem, the only place the category color is set.
    this.useUnselectedColor = useUnselectedColor;
  }

  private void setCategoryName(String category) {
    // A blank category hides the view instead of showing empty text.
    if (Strings.isBlank(category)) {
      categoryNameView.setVisibility(GONE);
    } else {
      categoryNameView.setVisibility(VISIBLE);
      categoryNameView.setText(category);
    }
  }
}
