/*
 * Backs one editable modifier option row with a name field, a price field, a drag handle and a
 * delete control, all looked up once inflation finishes. Callers either fill the row with
 * setContent or blank it with setNewModifierContent, then read the typed text back with getName
 * and getPrice and the held option builder with getOption. Pressing next, go or done on the name
 * keyboard moves focus to the price field. A single TextWatcher can be attached to both fields at
 * once, so it fires for edits to either.
 */
package com.squareup.ui.items;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.squareup.api.items.ItemModifierOption;
import com.squareup.debounce.DebouncedOnEditorActionListener;
import com.squareup.marin.R;
import com.squareup.marin.widgets.BorderedLinearLayout;
import com.squareup.util.Views;
import com.squareup.widgets.SelectableEditText;

/**
 * Widget for a modifier option. Handles setting and reading the option name and price.
 */
public class ModifierOptionRow extends BorderedLinearLayout {
  private View dragHandle;
  private View delete;
  private SelectableEditText nameView;
  private SelectableEditText priceView;
  private ItemModifierOption.Builder option;

  public ModifierOptionRow(Context context, AttributeSet attrs) {
    super(context, attrs);

    Resources resources = getResources();
    // Border width and insets are read in pixels from the shared dimension resources before any
    // children exist.
    setBorderWidth(resources.getDimensionPixelSize(R.dimen.marin_divider_width_1px));
    setHorizontalInsets(resources.getDimensionPixelSize(R.dimen.marin_gutter_half));
  }

  /**
   * The four child fields stay null until this runs, so every setter and getter below needs
   * inflation to have finished first.
   */
  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    dragHandle = Views.findById(this, com.squareup.itemsapplet.impl.R.id.modifier_option_drag_handle);
    nameView = Views.findById(this, com.squareup.itemsapplet.impl.R.id.modifier_option_name);
    priceView = Views.findById(this, com.squareup.itemsapplet.impl.R.id.modifier_option_price);
    delete = Views.findById(this, com.squareup.itemsapplet.impl.R.id.modifier_option_delete);

    nameView.setOnEditorActionListener(new DebouncedOnEditorActionListener() {
      @Override public boolean doOnEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the three forward actions are consumed; any other action id returns false so the
        // editor's default handling still runs.
        final boolean handled;
        switch (actionId) {
          case EditorInfo.IME_ACTION_NEXT:
          case EditorInfo.IME_ACTION_GO:
          case EditorInfo.IME_ACTION_DONE:
            handled = true;
            break;
          default:
            handled = false;
        }
        if (handled) {
          priceView.requestFocus();
        }
        return handled;
      }
    });
  }

  public void setNewModifierContent() {
    // Clearing the builder makes getOption return null, which marks the row as a blank entry
    // rather than an existing option.
    option = null;
    priceView.setText("");
    nameView.setText("");
    nameView.setHint(com.squareup.itemsapplet.impl.R.string.modifier_new_hint);
  }

  public void setContent(ItemModifierOption.Builder option, CharSequence name, CharSequence price) {
    // The builder reference is kept as given, so edits the caller makes to it later are seen
    // through getOption.
    this.option = option;
    // Check if we need to set the values to the nameView and priceView. Try to avoid setText if
    // possible.
    if (!name.toString().equals(nameView.getText().toString())) {
      // The comparison is on plain strings, so a styled CharSequence with the same characters
      // leaves the field untouched and attached watchers do not fire.
      nameView.setText(name);
    }
    if (!price.toString().equals(priceView.getText().toString())) {
      priceView.setText(price);
    }
  }

  public SelectableEditText getNameView() {
    return nameView;
  }

  public SelectableEditText getPriceView() {
    return priceView;
  }

  public void setDeleteClickListener(final OnClickListener onClickListener) {
    delete.setOnClickListener(onClickListener);
  }

  /**
   * Because one watcher serves both fields, its callbacks alone cannot tell whether the name or
   * the price changed.
   */
  public void addTextChangedListener(final TextWatcher textChangedListener) {
    nameView.addTextChangedListener(textChangedListener);
    priceView.addTextChangedListener(textChangedListener);
  }

  /**
   * Pass the same watcher instance given to addTextChangedListener, or nothing is removed from
   * either field.
   */
  public void removeAllTextChangedListener(final TextWatcher textChangedListener) {
    nameView.removeTextChangedListener(textChangedListener);
    priceView.removeTextChangedListener(textChangedListener);
  }

  public String getName() {
    return nameView.getText().toString();
  }

  public String getPrice() {
    return priceView.getText().toString();
  }

  public ItemModifierOption.Builder getOption() {
    return option;
  }

  public void hideControls() {
    // INVISIBLE keeps the controls' space in the layout, so the name and price fields do not shift
    // when the controls hide.
    dragHandle.setVisibility(INVISIBLE);
    delete.setVisibility(INVISIBLE);
  }

  public void showControls() {
    dragHandle.setVisibility(VISIBLE);
    delete.setVisibility(VISIBLE);
  }
}
