/*
 * Shows the choose-filter card. It injects its presenter from the ChooseFilterScreen component and
 * hands itself to that presenter while attached to a window. It exposes the search box text as a
 * stream, along with helpers that rebuild the list of filter rows and toggle the progress bar and
 * the empty-search message.
 */
package com.squareup.ui.crm.cards;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.crm.applet.R;
import com.squareup.dagger.Components;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.text.EmptyTextWatcher;
import com.squareup.ui.XableEditText;
import com.squareup.ui.account.view.SmartLineRow;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ChooseFilterCardView extends LinearLayout {
  @Inject ChooseFilterScreen.Presenter presenter;

  /**
   * Holds the trimmed search text; as a BehaviorRelay it gives new subscribers the current text
   * immediately.
   */
  private final BehaviorRelay<String> searchText = BehaviorRelay.create();

  private XableEditText searchBar;
  private LinearLayout filterContainer;
  private MessageView searchEmptyMessage;
  private ProgressBar progressBar;

  public ChooseFilterCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, ChooseFilterScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    progressBar = Views.findById(this, R.id.crm_progress_bar);

    searchBar = Views.findById(this, R.id.crm_filter_search_box);
    filterContainer = Views.findById(this, R.id.crm_filter_list);

    searchEmptyMessage = Views.findById(this, R.id.crm_filter_search_empty);

    searchBar.addTextChangedListener(new EmptyTextWatcher() {
      @Override public void afterTextChanged(Editable s) {
        // trim the start and the end of the string
        searchText.accept(s.toString().trim());
      }
    });
    // Seeds the relay with the current text, which may be restored or empty, so searchText() emits
    // before the user types; the presenter's combineLatest needs that first value.
    searchText.accept(searchBar.getText().toString().trim());
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  MarinActionBar actionBar() {
    return ActionBarView.findIn(this);
  }

  /**
   * Suppresses repeats, so typing a trailing space after "abc" trims back to "abc" and emits
   * nothing.
   */
  Observable<String> searchText() {
    return searchText.distinctUntilChanged();
  }

  void showSearchEmptyMessage(boolean visible) {
    Views.setVisibleOrGone(searchEmptyMessage, visible);
  }

  void showProgress(boolean visible) {
    Views.setVisibleOrGone(progressBar, visible);
  }

  void removeAllFilterRows() {
    filterContainer.removeAllViews();
  }

  void showFilterContainer(boolean show) {
    Views.setVisibleOrGone(filterContainer, show);
  }

  SmartLineRow addFilterRow() {
    // The row is inflated against the container and then added explicitly; it is returned so the
    // caller can bind its title and click handling.
    SmartLineRow row = Views.inflate(com.squareup.widgets.pos.R.layout.smart_line_row, filterContainer);
    filterContainer.addView(row);
    return row;
  }
}
