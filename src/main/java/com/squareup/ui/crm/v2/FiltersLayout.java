package com.squareup.ui.crm.v2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.crm.applet.R;
import com.squareup.crm.filters.FilterHelper;
import com.squareup.dagger.Components;
import com.squareup.protos.client.rolodex.Filter;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/** The horizontal scroll view of filter bubbles, one for each filter */
public class FiltersLayout extends HorizontalScrollView {
  @Inject FilterHelper filterHelper;

  private LinearLayout filterContainer;

  /**
   * Relays only forward values; a bubble's stream ending never completes the layout's streams.
   */
  private PublishRelay<Filter> deleteClicked = PublishRelay.create();
  private PublishRelay<Filter> filterClicked = PublishRelay.create();

  public FiltersLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, Component.class).inject(this);
    inflate(context, R.layout.crm_v2_filter_layout, this);

    filterContainer = Views.findById(this, R.id.crm_filter_layout_linearlayout);
  }

  /**
   * Clears out the layout and creates FilterBubbleViews with names provided by the
   * filter helper, for each filter passed in.
   */
  public void setFilters(List<Filter> filters) {
    // An empty list hides the whole scroll view, so no empty strip takes up space; old bubbles are
    // still cleared below.
    Views.setVisibleOrGone(this, !filters.isEmpty());
    // Removing the old bubbles detaches them, which disposes the subscriptions each one registered
    // through disposeOnDetach.
    filterContainer.removeAllViews();
    for (Filter filter : filters) {
      FilterBubbleView bubble = new FilterBubbleView(getContext());
      // Shows the proto display_name at once until the helper emits its single-line name;
      // distinctUntilChanged skips rebinding an unchanged name.
      bubble.setFilter(filter.display_name, filter);
      Rx2Views.disposeOnDetach(bubble,
          () -> filterHelper.nameAndValueSingeLine(filter)
              .distinctUntilChanged()
              .subscribe(
                  filterName -> bubble.setFilter(filterName, filter)));
      // Bubble clicks feed the layout-level relays, so outside subscribers keep receiving events
      // across setFilters rebuilds.
      Rx2Views.disposeOnDetach(bubble, () -> bubble.onFilterClicked().subscribe(filterClicked));
      Rx2Views.disposeOnDetach(bubble, () -> bubble.onDeleteClicked().subscribe(deleteClicked));
      filterContainer.addView(bubble);
    }
  }

  /** Returns a stream tht emits the filter for the FilterBubbleView when the "x" is clicked */
  public Observable<Filter> onDeleteClicked() {
    return deleteClicked;
  }

  /** Returns a stream that emits the filter for the FilterBubbleView when the filter name is
   * clicked */
  public Observable<Filter> onFilterClicked() {
    return filterClicked;
  }

  public interface Component {
   void inject(FiltersLayout componant);
  }
}
