/*
 * Builds the tablet item library panel's title bar and search field and forwards user actions to
 * LibraryPanelTabletPresenter, which calls back into the protected show, hide and set methods to
 * change the view. Inflation wires the views, the click and focus listeners and the exit-button
 * fades, then hands the view to the presenter with takeView; detaching cancels any queued search
 * and drops the view. Typing is batched: each edit cancels the pending search and, while searching
 * is active, schedules a new one, so the presenter sees only the text left once typing pauses.
 */
package com.squareup.orderentry;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.glyph.SquareGlyphDrawable;
import com.squareup.marin.widgets.MarinGlyphTextView;
import com.squareup.text.EmptyTextWatcher;
import com.squareup.util.Device;
import com.squareup.util.Strings;
import com.squareup.util.Views;
import com.squareup.widgets.CheatSheet;

import javax.inject.Inject;

/**
 * Manage the whole of the Item Library panel, most prominently the layout and state of the
 * title bar and search field.
 */
public class LibraryPanelTablet extends LinearLayout {
  /**
   * Wait after the last edit before searching; typing "a" then "b" 40 ms apart cancels the first
   * post, so only one search runs, with "ab", 100 ms after the "b".
   */
  private static final long SEARCH_DELAY_MS = 100L;
  private static final long X_ANIMATION_DURATION_MS = 100L;

  @Inject Device device;
  @Inject LibraryPanelTabletPresenter presenter;

  private MarinGlyphTextView backButton;
  private View searchExit;
  private EditText searchEditText;
  private View titleBar;

  private Animator bringInX;
  private Animator sendOutX;

  public LibraryPanelTablet(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection happens in the constructor so device and presenter are set before onFinishInflate
    // uses them.
    Components.component(context, OrderEntryScreen.TabletComponent.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    titleBar = Views.findById(this, R.id.library_title_bar);
    searchEditText = Views.findById(this, R.id.library_search_field);

    // The search glyph takes the hint's color state list, so it tints through the same states as
    // the hint text.
    SquareGlyphDrawable searchIcon = new SquareGlyphDrawable.Builder(getResources())
        .glyph(GlyphTypeface.Glyph.SEARCH)
         .colorStateList(searchEditText.getHintTextColors())
        .build();
    searchEditText.setCompoundDrawables(searchIcon, null, null, null);

    backButton = Views.findById(this, R.id.library_back_button);
    backButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        presenter.backButtonClicked();
      }
    });

    searchExit = Views.findById(this, R.id.library_search_exit);
    searchExit.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        presenter.searchExitClicked();
      }
    });

    CheatSheet.setup(searchExit);

    // Only landscape long tablets get the background with a clear bottom border; elsewhere the
    // layout's own background stays.
    if (device.isLandscapeLongTablet()) {
      setBackgroundResource(R.drawable.panel_background_clear_bottom_border);
    }

    // Animators must exist before takeView hands this view to the presenter, whose calls into
    // showSearchExit and hideSearchExit can start them.
    initializeAnimations();
    presenter.takeView(this);

    searchEditText.addTextChangedListener(new EmptyTextWatcher() {
      @Override public void onTextChanged(final CharSequence s, int start, int before, int count) {
        // Canceling first keeps at most one search pending.
        removeCallbacks(searchRunnable);

        // Outside search mode, edits schedule no search at all.
        if (presenter.isSearching()) {
          postDelayed(searchRunnable, SEARCH_DELAY_MS);
        }
      }
    });

    // Gaining focus enters search mode; losing it leaves search mode only if the field is blank,
    // so a typed query stays active when focus moves away.
    searchEditText.setOnFocusChangeListener((view, hasFocus) -> {
      if (hasFocus) {
        presenter.startSearching();
      } else {
        if (Strings.isBlank(searchEditText.getText())) {
          presenter.stopSearching();
        }
      }
    });
  }

  @Override protected void onDetachedFromWindow() {
    // Cancel first so a queued search can't reach the presenter after the view is dropped.
    removeCallbacks(searchRunnable);
    presenter.dropView(this);

    super.onDetachedFromWindow();
  }

  private void initializeAnimations() {
    // Fades the exit button in; visibility and enabled are set at the start so the button shows
    // from alpha 0 and can be tapped during the fade.
    bringInX = ObjectAnimator.ofFloat(searchExit, "alpha", 0f, 1f);
    bringInX.setDuration(X_ANIMATION_DURATION_MS);
    bringInX.setInterpolator(new AccelerateDecelerateInterpolator());
    Views.endOnDetach(bringInX, this);
    bringInX.addListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationStart(Animator animation) {
        searchExit.setVisibility(VISIBLE);
        searchExit.setEnabled(true);
      }
    });

    // Fades the exit button out; it is disabled at the start so a tap mid-fade is ignored, and
    // made INVISIBLE at the end, which keeps its layout space.
    sendOutX = ObjectAnimator.ofFloat(searchExit, "alpha", 1f, 0f);
    sendOutX.setDuration(X_ANIMATION_DURATION_MS);
    sendOutX.setInterpolator(new AccelerateDecelerateInterpolator());
    sendOutX.addListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationStart(Animator animation) {
        searchExit.setEnabled(false);
      }

      @Override public void onAnimationEnd(Animator animation) {
        searchExit.setVisibility(INVISIBLE);
      }
    });
  }

  protected void setBackButtonVisible(final boolean visible) {
    if (visible) {
      // The back button also carries the title text, so hiding drops only the arrow glyph and
      // clickability and leaves the title shown.
      backButton.setGlyph(GlyphTypeface.Glyph.BACK_ARROW, 0);
      backButton.setClickable(true);
    } else {
      backButton.setGlyph(null, 0);
      backButton.setClickable(false);
    }
  }

  /**
   * Sets the Library title in the top titleBar.
   */
  public void setLibraryBarTitle(String title) {
    backButton.setText(title);
  }

  /**
   * Shows/hides the top titleBar entirely.
   */
  public void setLibraryBarVisible(boolean visible) {
    // GONE rather than INVISIBLE, so the hidden bar frees its space.
    Views.setVisibleOrGone(titleBar, visible);
  }

  protected void showSearchExit(boolean withFlourish) {
    if (withFlourish) {
      // Starts the fade only from INVISIBLE, so a repeat call while the button is shown or fading
      // in does not restart it.
      if (searchExit.getVisibility() == INVISIBLE) {
        bringInX.start();
      }
    } else {
      searchExit.setVisibility(VISIBLE);
    }
  }

  protected void hideSearchExit(boolean withFlourish) {
    if (withFlourish) {
      // Any state but INVISIBLE, including mid fade-in, starts the fade-out.
      if (searchExit.getVisibility() != INVISIBLE) {
        sendOutX.start();
      }
    } else {
      searchExit.setVisibility(INVISIBLE);
    }
  }

  protected void hideKeyboard() {
    Views.hideSoftKeyboard(this);
    // Focus moves to the panel; if the field loses focus while blank, its focus listener stops
    // searching.
    requestFocus();
  }

  protected void clearSearchText() {
    // Counted as an edit, so the text watcher runs.
    searchEditText.setText("");
  }

  /**
   * Reads the field when it runs, not when posted, so it searches the latest text; as a field
   * initializer it exists before onFinishInflate registers the watcher.
   */
  private final Runnable searchRunnable = () ->
      presenter.onTextSearched(searchEditText.getText().toString());
}
