/*
 * Item-selection card view for invoice editing. It gets its presenter from the ItemSelectScreen
 * component when it is constructed and binds to that presenter while attached to a window. It
 * sends search text to the presenter after a short pause in typing, and passes back presses to the
 * presenter.
 */
package com.squareup.invoices.edit.items;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.squareup.dagger.Components;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.text.EmptyTextWatcher;
import com.squareup.ui.XableEditText;
import com.squareup.util.Views;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

public class ItemSelectCardView extends LinearLayout implements HandlesBack {

  /**
   * Quiet period after the last keystroke before a search runs. For example, keys typed 50 ms
   * apart produce one search, 100 ms after the final key.
   */
  private static final long SEARCH_DELAY_MS = 100L;

  @Inject ItemSelectCardPresenter presenter;

  private XableEditText searchBar;
  private ActionBarView actionBar;

  private final Runnable searchRunnable;

  public ItemSelectCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, ItemSelectScreen.Component.class).inject(this);
    // The lambda reads searchBar when it runs, not when it is created. It is only posted by the
    // listener added in onFinishInflate(), so searchBar is set by then.
    this.searchRunnable = () -> presenter.onTextSearched(searchBar.getText().toString());
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    searchBar = Views.findById(this, com.squareup.features.invoices.R.id.invoice_item_search);
    actionBar = Views.findById(this, com.squareup.containerconstants.R.id.stable_action_bar);

    final Resources resources = getResources();
    searchBar.setHint(
        resources.getString(com.squareup.configure.item.R.string.search_library_hint_all_items));

    searchBar.addTextChangedListener(new EmptyTextWatcher() {
      @Override public void onTextChanged(final CharSequence text, int start, int before,
          int count) {
        // Cancelling the pending search before posting again means only the latest text is
        // searched. Without this, every keystroke would trigger its own search.
        removeCallbacks(searchRunnable);
        postDelayed(searchRunnable, SEARCH_DELAY_MS);
      }
    });
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // Drops the view before the super call, so the presenter releases the view while it is still
    // attached.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  /**
   * actionBar is found in onFinishInflate(), so this works only after inflation has finished.
   */
  public void setActionBarConfig(MarinActionBar.Config config) {
    actionBar.getPresenter().setConfig(config);
  }

  /**
   * Returns the presenter's answer as-is; true tells the caller the back press was handled.
   */
  @Override public boolean onBackPressed() {
    return presenter.onBackPressed();
  }
}
