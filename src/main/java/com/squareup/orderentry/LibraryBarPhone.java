/*
 * Phone bar above the library that switches between a default row and a search row. The default
 * row holds the category title, its drop-down arrow and a search button; the search row holds a
 * text field and an exit button. The constructor injects the presenter from the PhoneComponent
 * found on the context. onFinishInflate then finds the children, wires clicks to the presenter and
 * calls takeView, after which the presenter drives the public setters. Typed text reaches the
 * presenter only after a 100 ms pause. On detach the pending search is cancelled and the view is
 * dropped.
 */
package com.squareup.orderentry;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.marin.widgets.MarinVerticalCaretView;
import com.squareup.marketfont.MarketEditText;
import com.squareup.text.EmptyTextWatcher;
import com.squareup.util.Views;
import com.squareup.widgets.CheatSheet;

import javax.inject.Inject;

/**
 * In phone, presides over the appbar over the library.
 */
public class LibraryBarPhone extends FrameLayout {
  /**
   * Each keystroke restarts this window. Typing "abc" quickly therefore sends a single search for
   * "abc", 100 ms after the last key.
   */
  private static final long SEARCH_DELAY_MS = 100;

  /**
   * Pixel height of one marin row, used as the unit for the title's right padding in
   * setCategoryDropDownEnabled.
   */
  private final int minHeight;
  private final int fadeInDuration;

  @Inject LibraryBarPhonePresenter presenter;
  /**
   * Created once so that the same instance can be removed from the message queue. It reads the
   * edit text when it runs, not when it is posted.
   */
  private final Runnable searchRunnable;
  private View searchButton;
  private View defaultContainer;
  private View searchContainer;
  private MarinVerticalCaretView dropDownArrow;
  private TextView dropDownTitle;
  private MarketEditText searchEditText;
  private View searchExitButton;

  public LibraryBarPhone(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection comes first so that presenter is set before onFinishInflate or the runnable uses
    // it.
    Components.component(getContext(), OrderEntryScreen.PhoneComponent.class).inject(this);

    searchRunnable = () -> presenter.onTextSearched(searchEditText.getText().toString());

    Resources resources = getResources();
    minHeight = resources.getDimensionPixelSize(com.squareup.marin.R.dimen.marin_min_height);
    fadeInDuration = resources.getInteger(android.R.integer.config_mediumAnimTime);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    searchButton = Views.findById(this, R.id.library_search_activator);
    searchButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.searchClicked();
        // The keyboard is raised here straight away; the row switch itself arrives later through
        // setSearch once the presenter updates state.
        searchEditText.focusAndShowKeyboard();
      }
    });

    searchContainer = Views.findById(this, R.id.library_search_container);
    defaultContainer = Views.findById(this, R.id.library_default_container);

    dropDownArrow = Views.findById(this, R.id.category_drop_down_arrow);
    dropDownTitle = Views.findById(this, R.id.category_drop_down_title);
    dropDownTitle.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.categoryDropDownClicked();
      }
    });

    searchEditText = Views.findById(this, R.id.library_search);
    searchExitButton = Views.findById(this, R.id.library_search_exit);
    searchExitButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.searchExitClicked();
      }
    });

    CheatSheet.setup(searchExitButton);

    // takeView comes after every child lookup because the presenter's subscriptions call methods
    // that use these fields. The watcher is added only afterwards, so text changes made before
    // this point schedule no search.
    presenter.takeView(this);

    searchEditText.addTextChangedListener(new EmptyTextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Cancelling before posting keeps at most one search pending.
        removeCallbacks(searchRunnable);
        postDelayed(searchRunnable, SEARCH_DELAY_MS);
      }
    });
  }

  @Override protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
    super.dispatchRestoreInstanceState(container);
    // Restore the search text
    presenter.onTextSearched(searchEditText.getText().toString());
  }

  @Override protected void onDetachedFromWindow() {
    // The pending search is removed before dropView so it cannot reach the presenter after the
    // view is dropped.
    removeCallbacks(searchRunnable);
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  /**
   * With flourish false, visibility simply snaps. With flourish true, the incoming row fades from
   * alpha 0 to 1 over the medium animation time while the outgoing row is hidden at once.
   */
  void setSearch(boolean active, boolean flourish) {
    if (!flourish) {
      setSearchImmediately(active);
    } else if (active) {
      searchContainer.setVisibility(VISIBLE);
      searchContainer.setAlpha(0f);

      // setListener(null) clears any listener left on this view's animator by an earlier
      // animation.
      ViewCompat.animate(searchContainer)
          .alpha(1f)
          .setDuration(fadeInDuration)
          .setListener(null);

      defaultContainer.setVisibility(GONE);

      searchEditText.focusAndShowKeyboard();
      // Puts the cursor after any existing text, for example at position 4 for "soup".
      searchEditText.setSelection(searchEditText.getText().length());
    } else {
      defaultContainer.setAlpha(0f);
      defaultContainer.setVisibility(VISIBLE);

      ViewCompat.animate(defaultContainer)
          .alpha(1f)
          .setDuration(fadeInDuration)
          .setListener(null);

      searchContainer.setVisibility(GONE);

      Views.hideSoftKeyboard(searchEditText);
      // Clearing the text fires the watcher, which posts an empty search, so the presenter ends up
      // with no search text.
      searchEditText.setText(null);
    }
  }

  private void setSearchImmediately(boolean active) {
    if (active) {
      searchEditText.setSelection(searchEditText.getText().length());
      searchContainer.setVisibility(VISIBLE);
      defaultContainer.setVisibility(GONE);
    } else {
      searchEditText.setText(null);
      searchContainer.setVisibility(GONE);
      defaultContainer.setVisibility(VISIBLE);
    }
  }

  public void toggleSearchButton(boolean show, boolean flourish) {
    // When hidden, the button shifts right by its own width; a 48 px wide button goes to
    // translationX 48 and the arrow moves by the same amount. Before layout the width is 0, so
    // hiding shows no shift.
    int translation = show ? 0 : searchButton.getWidth();

    if (flourish) {
      ViewCompat.animate(searchButton).translationX(translation);
      ViewCompat.animate(dropDownArrow).translationX(translation);
    } else {
      searchButton.setTranslationX(translation);
      dropDownArrow.setTranslationX(translation);
    }

    // The arrow points down while the search button is shown and up while it is hidden.
    if (show) {
      if (flourish) {
        dropDownArrow.animateArrowDown();
      } else {
        dropDownArrow.setArrowDown();
      }
    } else {
      if (flourish) {
        dropDownArrow.animateArrowUp();
      } else {
        dropDownArrow.setArrowUp();
      }
    }
  }

  public void setLibraryBarTitle(String title) {
    dropDownTitle.setText(title);
  }

  public void setCategoryDropDownEnabled(boolean enabled) {
    dropDownArrow.setVisibility(enabled ? View.VISIBLE : View.GONE);
    // Extra right padding while the arrow is visible
    dropDownTitle.setPadding(dropDownTitle.getPaddingLeft(), 0, enabled ? minHeight * 2 : minHeight,
        0);
    dropDownTitle.setEnabled(enabled);
  }
}
