/*
 * Shows a customer's activity events in a ListView, with a progress bar and action bar that the
 * injected presenter drives. The constructor injects the presenter, and onFinishInflate then binds
 * the child views and installs the adapter. Attaching hands the view to the presenter and starts
 * scroll listening, and detaching drops it. Each scroll callback pushes an end-of-list flag and a
 * near-end flag into two relays, which the presenter can watch through atEndOfList and
 * onNearEndOfList. The adapter reads presenter.getEvents() on every count and bind, so refresh()
 * must be called after that list changes.
 */
package com.squareup.ui.crm.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.containerconstants.R;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.ChevronVisibility;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.protos.client.rolodex.Event;
import com.squareup.ui.account.view.SmartLineRow;
import com.squareup.util.Strings;
import com.squareup.util.Views;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.Unit;

public class CustomerActivityView extends LinearLayout implements AbsListView.OnScrollListener {
  /**
   * BehaviorRelay keeps the latest flag, so a late subscriber to atEndOfList gets the current
   * state at once.
   */
  private final BehaviorRelay<Boolean> isAtEndOfList = BehaviorRelay.create();
  /**
   * PublishRelay holds nothing, so only subscribers present during a scroll see its near-end
   * flags.
   */
  private final PublishRelay<Boolean> onIsNearEndOfList = PublishRelay.create();
  private ActionBarView actionBar;
  private ProgressBar progressBar;
  private ListView activityList;
  @Inject CustomerActivityScreen.Presenter presenter;
  private final Adapter activityListAdapter = new Adapter();
  private final int shortAnimTimeMs;

  public CustomerActivityView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The presenter has to be injected here, before onAttachedToWindow calls takeView on it.
    Components.component(context, CustomerActivityScreen.Component.class).inject(this);
    shortAnimTimeMs = getResources().getInteger(android.R.integer.config_shortAnimTime);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    bindViews();
    activityList.setAdapter(activityListAdapter);
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {

  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
      int totalItemCount) {
    // childItemCount is the index of the last row. Example: with 100 rows it is 99, so showing
    // rows 90 to 99 (first 90, count 10) gives 100 >= 99, which marks the end. The near-end test
    // then needs a sum of at least 49.
    final int childItemCount = totalItemCount - 1;
    isAtEndOfList.accept(firstVisibleItem + visibleItemCount >= childItemCount);
    onIsNearEndOfList.accept(firstVisibleItem + visibleItemCount >= childItemCount - 50);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
    // The listener is set only after takeView, so scroll flags start once the presenter holds this
    // view.
    activityList.setOnScrollListener(this);
  }

  @Override protected void onDetachedFromWindow() {
    // The presenter lets go of the view before the superclass finishes detaching it.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  Observable<Boolean> atEndOfList() {
    return isAtEndOfList.distinctUntilChanged();
  }

  Observable<Unit> onNearEndOfList() {
    // Emits a Unit only when the flag turns true. Repeated true values from continued scrolling
    // are dropped until the flag has gone false again.
    return onIsNearEndOfList.distinctUntilChanged()
                            .filter(b -> b)
                            .map(b -> Unit.INSTANCE);
  }

  /**
   * Both fades use the platform's short animation time, which was read once in the constructor.
   */
  void showProgress(boolean show) {
    if (show) {
      Views.fadeIn(progressBar, shortAnimTimeMs, shortAnimTimeMs);
    } else {
      Views.fadeOutToGone(progressBar, shortAnimTimeMs);
    }
  }

  void setActionBarConfig(MarinActionBar.Config config) {
    actionBar.getPresenter().setConfig(config);
  }

  void setActionBarUpButtonEnabled(boolean enabled) {
    actionBar.getPresenter().setUpButtonEnabled(enabled);
  }

  void refresh() {
    activityListAdapter.notifyDataSetChanged();
  }

  private void bindViews() {
    actionBar = Views.findById(this, R.id.stable_action_bar);
    progressBar = Views.findById(this, com.squareup.crmscreens.R.id.crm_activity_progress_bar);
    activityList = Views.findById(this, com.squareup.crmscreens.R.id.crm_activity_list);
  }

  /**
   * Has one row type, so every row is a SmartLineRow and any recycled convertView can be cast and
   * reused.
   */
  class Adapter extends BaseAdapter {
    private static final int ACTIVITY_ROW_TYPE = 0;
    private static final int ROW_TYPE_COUNT = 1;

    @Override public int getViewTypeCount() {
      return ROW_TYPE_COUNT;
    }

    @Override public int getItemViewType(int position) {
      return ACTIVITY_ROW_TYPE;
    }

    @Override public int getCount() {
      return presenter.getEvents().size();
    }

    @Override public Object getItem(int position) {
      return null;
    }

    @Override public long getItemId(int position) {
      return position;
    }

    @Override public View getView(final int position, View convertView, ViewGroup parent) {
      final int rowType = getItemViewType(position);

      final View rowView;
      switch (rowType) {
        case ACTIVITY_ROW_TYPE:
          SmartLineRow activityListRow = (SmartLineRow) convertView;
          // A null convertView means there is no recycled row, so a new row is inflated into the
          // parent.
          activityListRow = activityListRow != null ? activityListRow : buildActivityListRow(parent);
          bindActivityListRow(activityListRow, position);
          rowView = activityListRow;
          break;
        default:
          throw new IllegalStateException("Unexpected row type.");
      }

      return rowView;
    }

    private SmartLineRow buildActivityListRow(ViewGroup parent) {
      return (SmartLineRow) Views.inflate(com.squareup.crmscreens.R.layout.crm_activity_list_row,
          parent);
    }

    private void bindActivityListRow(SmartLineRow rowView, final int position) {
      final Event event = presenter.getEvents().get(position);
      rowView.setTitleText(event.title);
      rowView.setSubtitleText(event.subtitle);
      // The subtitle is hidden when the event has an empty subtitle.
      rowView.setSubtitleVisible(!Strings.isEmpty(event.subtitle));
      rowView.setValueText(presenter.getDateString(event.occurred_at));
      rowView.setValueVisible(true);
      // The row's tag holds the event it currently shows.
      rowView.setTag(event);

      // Recycled rows may have been clickable before, so both branches set clickability and the
      // chevron each time.
      if (presenter.isActivityClickable(event)) {
        rowView.setClickable(true);
        rowView.setChevronVisibility(ChevronVisibility.VISIBLE);

        rowView.setOnClickListener(new DebouncedOnClickListener() {
          @Override public void doClick(View v) {
            // The debounced listener captures this bind's event, so a click reports the event the
            // row shows now.
            presenter.onActivityClicked(event, v);
          }
        });
      } else {
        rowView.setClickable(false);
        rowView.setChevronVisibility(ChevronVisibility.GONE);
      }
    }
  }
}
