package com.squareup.ui.crm.v2;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.crm.applet.R;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.protos.client.rolodex.Filter;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.Observable;

import kotlin.Unit;

/** The bubbles in the horizontal filter scroll, with a label and a remove-filter button */
public class FilterBubbleView extends LinearLayout {

  private TextView filterName;
  private View filterNameContainer;
  private SquareGlyphView deleteFilter;
  private Observable<Unit> deleteClicked;
  private Observable<Unit> filterClicked;

  private Filter filter;

  public FilterBubbleView(Context context) {
    super(context);
    inflate(context, R.layout.crm_v2_filter_bubble, this);
    filterName = Views.findById(this, R.id.crm_filter_bubble_name);
    filterNameContainer = Views.findById(this, R.id.crm_filter_bubble_name_container);
    deleteFilter = Views.findById(this, R.id.crm_filter_bubble_x);
    // The debounced click streams are built once here; every onFilterClicked or onDeleteClicked
    // subscriber maps over these same sources.
    filterClicked = Rx2Views.debouncedOnClicked(filterNameContainer);
    deleteClicked = Rx2Views.debouncedOnClicked(deleteFilter);
  }

  /**
   * @param filterText a display name of the filter, e.g. "Last purchase: Jan 2 2017"
   * @param filter The filter to populate the bubble
   */
  public void setFilter(String filterText, Filter filter) {
    filterName.setText(filterText);
    // Stored rather than captured, so clicks after a later setFilter emit the newer filter; click
    // streams emit null if clicked before any setFilter.
    this.filter = filter;
  }

  /** Returns a stream tht emits this bubble's filter when the "x" is clicked */
  public Observable<Filter> onDeleteClicked() {
    // The filter field is read when the click happens, not when the caller subscribes.
    return deleteClicked.map(unit -> filter);
  }

  /** Returns a stream that emits this bubble's filter when the filter name is clicked */
  public Observable<Filter> onFilterClicked() {
    return filterClicked.map(unit -> filter);
  }
}
