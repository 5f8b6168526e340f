/*
 * Compound view for a catalog entry's label: an animator that switches among an editable
 * abbreviation, an item photo and a progress child, above a name line. While clickable, it draws a
 * pressed-state selector over its children. Until abbreviation editing is enabled, it claims every
 * touch for itself. enableAbbreviationEditing shows and focuses the abbreviation; losing focus
 * turns editing off again, which brings back the touch interception. Abbreviation text passes
 * through an auto-fit watcher and a watcher that restarts the input method whenever the field
 * becomes empty.
 */
package com.squareup.register.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.debounce.DebouncedOnEditorActionListener;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.glyph.SquareGlyphDrawable;
import com.squareup.marketfont.MarketEditText;
import com.squareup.marketfont.MarketTextView;
import com.squareup.text.AutoFitTextWatcher;
import com.squareup.text.EmptyTextWatcher;
import com.squareup.util.Colors;
import com.squareup.util.Preconditions;
import com.squareup.util.Views;
import com.squareup.widgets.SquareViewAnimator;
import com.squareup.widgets.pos.R;

public class EditCatalogObjectLabel extends LinearLayout {
  /**
   * Painted by dispatchDraw on top of the children; its state tracks this view's drawable state
   * and its bounds track the padded size.
   */
  private final StateListDrawable selector;

  private final SquareViewAnimator animator;
  private final MarketEditText abbreviation;
  private final AutoFitTextWatcher watcher;
  private final ImageView image;
  private final MarketTextView name;

  private final Drawable errorDrawable;
  /**
   * Fallback for setLabelColor and the background behind the photo error glyph.
   */
  private final int defaultColor;

  public EditCatalogObjectLabel(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflate(context, R.layout.edit_catalog_object_label, this);
    setBackgroundResource(R.drawable.panel_background);
    setOrientation(VERTICAL);

    Resources resources = getResources();
    defaultColor = resources.getColor(R.color.edit_item_gray);
    // The cast assumes the drawable is a StateListDrawable and throws ClassCastException if the
    // resource is of another kind.
    selector = (StateListDrawable) resources.getDrawable(
        com.squareup.marin.R.drawable.marin_selector_dim_translucent_pressed);

    // Abbreviation
    animator = (SquareViewAnimator) Views.findById(this, R.id.edit_catalog_object_label_animator);
    abbreviation = (MarketEditText) Views.findById(this, R.id.edit_catalog_object_label_abbreviation);
    abbreviation.setShadowLayer(
        resources.getDimensionPixelSize(com.squareup.glyph.R.dimen.glyph_shadow_radius),
        resources.getDimensionPixelSize(com.squareup.glyph.R.dimen.glyph_shadow_dx),
        resources.getDimensionPixelSize(com.squareup.glyph.R.dimen.glyph_shadow_dy),
        resources.getColor(com.squareup.marin.R.color.marin_text_shadow));
    watcher = new AutoFitTextWatcher(abbreviation);
    // Watchers run in the order they were added, so the input-method restart happens before the
    // auto-fit resize on each change.
    abbreviation.addTextChangedListener(new RestartImeTextWatcher(context, abbreviation));
    abbreviation.addTextChangedListener(watcher);
    // Disabling on focus loss makes isEditingTitle false, so onInterceptTouchEvent goes back to
    // swallowing touches.
    abbreviation.setOnFocusChangeListener((v, hasFocus) -> {
      if (!hasFocus) disableAbbreviationEditing();
    });

    // Item photo
    image = (ImageView) Views.findById(this, R.id.edit_catalog_object_label_image);
    errorDrawable = new SquareGlyphDrawable.Builder(resources) //
        .glyph(GlyphTypeface.Glyph.WARNING_SMALL) //
        .colorId(com.squareup.marin.R.color.marin_white).build();

    // Name of item
    name = (MarketTextView) Views.findById(this, R.id.edit_catalog_object_label_name);
  }

  @Override protected void drawableStateChanged() {
    super.drawableStateChanged();
    selector.setState(getDrawableState());
    // Invalidating makes dispatchDraw repaint the selector in its new pressed state.
    invalidate();
  }

  @Override protected void onSizeChanged(int width, int height, int oldwidth, int oldheight) {
    super.onSizeChanged(width, height, oldwidth, oldheight);
    // Insets the selector by the padding so it covers only the content area.
    selector.setBounds(getPaddingLeft(), getPaddingTop(), width - getPaddingRight(), height - getPaddingBottom());
  }

  @Override protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    // A non-clickable label shows no press feedback.
    if (isClickable()) selector.draw(canvas);
  }

  @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
    // Returning true while not editing keeps the abbreviation field and the photo from receiving
    // touches, so they go to this view's own handling.
    if (!isEditingTitle()) return true;
    return super.onInterceptTouchEvent(ev);
  }

  public void enableAbbreviationEditing() {
    animator.setDisplayedChildById(abbreviation.getId());
    // Clears the photo so the abbreviation tile does not show a stale image behind it.
    image.setImageBitmap(null);
    abbreviation.setEnabled(true);
    // Puts the cursor at the end of the existing text.
    abbreviation.setSelection(abbreviation.getText().length());
    abbreviation.requestFocus();
    // Runs the auto-fit watcher once by hand so the current text is sized before the first edit.
    watcher.afterTextChanged(abbreviation.getText());
  }

  public void disableAbbreviationEditing() {
    abbreviation.setEnabled(false);
  }

  public void showSoftInput() {
    abbreviation.focusAndShowKeyboard();
  }

  public Editable getAbbreviationText() {
    return abbreviation.getText();
  }

  public void setAbbreviationText(String text) {
    abbreviation.setText(text);
  }

  public void setName(String text) {
    name.setText(Preconditions.nonNull(text, "Object label's name"));
  }

  public void setLabelColor(String color) {
    abbreviation.setBackgroundColor(Colors.parseHex(color, defaultColor));
  }

  public void setOnEditorActionListener(DebouncedOnEditorActionListener listener) {
    abbreviation.setOnEditorActionListener(listener);
  }

  public void addTextChangedListener(TextWatcher watcher) {
    abbreviation.addTextChangedListener(watcher);
  }

  public void setItemBitmap(Bitmap bitmap) {
    // This does not switch the animator; call showImage to bring the photo into view.
    image.setImageBitmap(bitmap);
    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
  }

  public void showItemBitmapError() {
    image.setBackgroundColor(defaultColor);
    image.setImageDrawable(errorDrawable);
    // CENTER keeps the small warning glyph at its size on the gray tile, rather than cropping it
    // as photos are.
    image.setScaleType(ImageView.ScaleType.CENTER);
    animator.setDisplayedChildById(image.getId());
  }

  public void clearItemBitmap() {
    image.setImageBitmap(null);
  }

  public void showImage() {
    animator.setDisplayedChildById(image.getId());
  }

  public void showAbbreviation() {
    animator.setDisplayedChildById(abbreviation.getId());
  }

  public void showProgress() {
    animator.setDisplayedChildById(R.id.edit_catalog_object_label_progress);
  }

  public boolean isEditingTitle() {
    return abbreviation.isEnabled();
  }

  private static class RestartImeTextWatcher extends EmptyTextWatcher {
    private final InputMethodManager imm;
    private final View view;

    RestartImeTextWatcher(Context context, View view) {
      imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
      this.view = view;
    }

    @Override public void afterTextChanged(Editable s) {
      // Restart the input method once the text has been cleared.
      if (imm != null && s.length() == 0) {
        imm.restartInput(view);
      }
    }
  }
}
