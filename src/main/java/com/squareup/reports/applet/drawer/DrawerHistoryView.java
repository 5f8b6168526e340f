/*
 * Shows the cash drawer shift history as a ListView, or in its place a "cash management disabled"
 * message or a "no history" message, as the presenter chooses. After inflation the view finds its
 * widgets, shows a delayed progress bar and then hands itself to the presenter. The presenter
 * pushes two cursors, unclosed and closed shifts, through setCursors. The inner adapter flattens
 * them into one list of section headers, an optional divider and shift rows. Clicking a shift row
 * passes the shift id stored as that row's tag back to the presenter.
 */
package com.squareup.reports.applet.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.cashmanagement.CashDrawerShiftCursor;
import com.squareup.cashmanagement.CashDrawerShiftRow;
import com.squareup.dagger.Components;
import com.squareup.marin.R;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.HorizontalRuleView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.noho.NohoMessageView;
import com.squareup.noho.ResizeDrawable;
import com.squareup.ui.DelayedLoadingProgressBar;
import com.squareup.util.AppNameFormatter;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;

import javax.inject.Inject;

public class DrawerHistoryView extends FrameLayout {
  @Inject
  DrawerHistoryScreen.Presenter presenter;
  @Inject
  AppNameFormatter appNameFormatter;

  private final int gutterHalf;
  private final int underSectionHeader;
  private MarinActionBar actionBar;
  private DelayedLoadingProgressBar progress;
  protected ListView listView;
  private DrawerHistoryListAdapter adapter;
  private View historyListContainer;
  private NohoMessageView cashManagementDisabledStateMessage;
  private View noHistoryNullStateContainer;
  private MessageView noHistoryNullStateSubtitle;

  public DrawerHistoryView(Context context, AttributeSet attr) {
    super(context, attr);
    // Injection has to happen before anything reads presenter or appNameFormatter; the dimensions
    // read next set the header padding and the divider size.
    Components.component(context, DrawerHistoryScreen.Component.class).inject(this);
    gutterHalf = getResources().getDimensionPixelSize(R.dimen.marin_gutter_half);
    underSectionHeader = getResources().getDimensionPixelSize(R.dimen.marin_gap_section_header_below);
  }

  @Override @SuppressWarnings("ConstantConditions") protected void onFinishInflate() {
    super.onFinishInflate();
    actionBar = ActionBarView.findIn(this);

    progress = (DelayedLoadingProgressBar) Views.findById(this,
        com.squareup.reports.applet.R.id.drawer_history_progress);

    listView = (ListView) Views.findById(this, com.squareup.reports.applet.R.id.drawer_history_list);
    // Only shift rows carry a tag (the shift id set in bindShiftRow), so rows without one are
    // ignored here.
    listView.setOnItemClickListener((adapterView, row, position, id) -> {
      Object tag = row.getTag();
      if (tag != null) {
        presenter.onRowClicked((String) tag);
      }
    });

    historyListContainer = Views.findById(this,
        com.squareup.reports.applet.R.id.drawer_history_list_container);
    cashManagementDisabledStateMessage = (NohoMessageView) Views.findById(this,
        com.squareup.reports.applet.R.id.cash_management_settings_disabled_state_message);
    ResizeDrawable drawable = ResizeDrawable.createFromResources(cashManagementDisabledStateMessage.getContext(),
        com.squareup.vectoricons.R.drawable.device_cash_drawer_80,
        com.squareup.noho.R.dimen.noho_message_null_state_icon_height);
    cashManagementDisabledStateMessage.setDrawable(drawable);
    noHistoryNullStateContainer = Views.findById(this,
        com.squareup.reports.applet.R.id.drawer_history_null_container);
    noHistoryNullStateSubtitle = (MessageView) Views.findById(this,
        com.squareup.reports.applet.R.id.drawer_history_null_state_subtitle);
    noHistoryNullStateSubtitle.setText(appNameFormatter.getStringWithAppName(
        com.squareup.reports.applet.R.string.drawer_history_null_state_subtitle));
    // When the progress bar finishes hiding, the presenter is told through onProgressHidden.
    progress.setCallback(() -> presenter.onProgressHidden());
    progress.show();
    // Attaching to the presenter comes last so that every widget and listener above already exists
    // when it starts calling back.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // Dropped before super so that the presenter stops using this view before it is detached.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  MarinActionBar getActionBar() {
    return actionBar;
  }

  void hideSpinner() {
    progress.hide();
  }

  public void showList() {
    listView.setVisibility(VISIBLE);
  }

  /**
   * The adapter is created and set on the list on the first call only; later calls swap its
   * cursors and refresh the rows without a new adapter.
   */
  void setCursors(CashDrawerShiftCursor unclosedCursor, CashDrawerShiftCursor closedCursor) {
    if (adapter == null) {
      adapter = new DrawerHistoryListAdapter(unclosedCursor, closedCursor);
      listView.setAdapter(adapter);
    } else {
      adapter.setCursors(unclosedCursor, closedCursor);
    }
  }

  /**
   * Both this method and showNoHistoryNullState hide the whole list container and show only their
   * own message; neither shows the container again.
   */
  public void showCashManagementDisabledState() {
    historyListContainer.setVisibility(GONE);
    cashManagementDisabledStateMessage.setVisibility(VISIBLE);
  }

  public void showNoHistoryNullState() {
    historyListContainer.setVisibility(GONE);
    noHistoryNullStateContainer.setVisibility(VISIBLE);
  }

  /**
   * Position layout, e.g. 2 unclosed and 3 closed shifts: 0 unclosed header, 1-2 unclosed shifts,
   * 3 divider, 4 closed header, 5-7 closed shifts, 8 rows in all. An empty cursor drops its
   * header, and the divider appears only when both cursors have rows.
   */
  class DrawerHistoryListAdapter extends BaseAdapter {
    private static final int HEADER_TYPE = 0;
    private static final int DIVIDER_TYPE = 1;
    private static final int SHIFT_TYPE = 2;

    private CashDrawerShiftCursor unclosedCursor;
    private CashDrawerShiftCursor closedCursor;

    DrawerHistoryListAdapter(
        CashDrawerShiftCursor unclosedCursor, CashDrawerShiftCursor closedCursor) {
      this.unclosedCursor = unclosedCursor;
      this.closedCursor = closedCursor;
    }

    void setCursors(CashDrawerShiftCursor unclosedCursor, CashDrawerShiftCursor closedCursor) {
      this.unclosedCursor = unclosedCursor;
      this.closedCursor = closedCursor;
      notifyDataSetChanged();
    }

    @Override public int getCount() {
      // Shift rows plus up to two headers and one divider; two empty cursors give 0 rows.
      int count = unclosedCursor.getCount() + closedCursor.getCount();
      if (shouldShowUnclosed()) {
        // Section header for unclosed drawers.
        count++;
      }
      if (shouldShowClosed()) {
        // Section header for previous drawers.
        count++;
      }
      if (shouldShowClosed() && shouldShowUnclosed()) {
        // Section divider
        count++;
      }
      return count;
    }

    /**
     * Traced with 2 unclosed and 3 closed: position 5 becomes 4 after the header; 4 is not below
     * 2, so it drops by 3 to 1; the closed header takes it to 0, giving closedCursor.get(0). Only
     * valid for shift positions; header and divider positions are never asked for here.
     */
    @Override public Object getItem(int position) {
      if (shouldShowUnclosed()) {
        position--; // Account for section header row.
        if (position < unclosedCursor.getCount()) {
          return unclosedCursor.get(position);
        } else {
          position -= (unclosedCursor.getCount() + 1); // Account for unclosed rows and divider row.
        }
      }

      position--; // Account for closed section header row.
      return closedCursor.get(position);
    }

    @Override public long getItemId(int position) {
      return position;
    }

    @Override public int getViewTypeCount() {
      // Must match the three type constants 0-2 so that ListView recycles each row only into a row
      // of the same type.
      return 3;
    }

    @Override public int getItemViewType(int row) {
      // Row 0 is always a header, whichever cursor has rows; the divider and second header exist
      // only when both cursors have rows.
      if (row == 0) {
        return HEADER_TYPE;
      } else if (shouldShowUnclosed() && shouldShowClosed()) {
        if (row == unclosedCursor.getCount() + 1) {
          return DIVIDER_TYPE;
        } else if (row == unclosedCursor.getCount() + 2) {
          return HEADER_TYPE;
        }
      }

      return SHIFT_TYPE;
    }

    @Override public boolean isEnabled(int row) {
      // Headers and dividers cannot be clicked or selected.
      return getItemViewType(row) == SHIFT_TYPE;
    }

    @Override public View getView(int row, View convertView, ViewGroup parent) {
      switch (getItemViewType(row)) {
        case HEADER_TYPE:
          return bindHeaderRow(row, convertView, parent);
        case DIVIDER_TYPE:
          // The divider holds no data, so a recycled view is returned unchanged.
          if (convertView == null) {
            convertView = new HorizontalRuleView(getContext(), gutterHalf, underSectionHeader);
          }
          return convertView;
        case SHIFT_TYPE:
          return bindShiftRow(row, convertView, parent);
        default:
          throw new IllegalStateException("Bad viewType");
      }
    }

    private View bindShiftRow(int row, View convertView, ViewGroup parent) {
      LinearLayout shiftLayout;
      if (convertView == null) {
        shiftLayout =
            (LinearLayout) Views.inflate(com.squareup.reports.applet.R.layout.drawer_history_row, parent);
      } else {
        shiftLayout = (LinearLayout) convertView;
      }

      CashDrawerShiftRow shift = getShiftFromPosition(row);

      TextView date = (TextView) Views.findById(shiftLayout, com.squareup.reports.applet.R.id.drawer_date);
      TextView description =
          (TextView) Views.findById(shiftLayout, com.squareup.reports.applet.R.id.drawer_description);

      date.setText(presenter.getDateString(shift));
      description.setText(shift.getDescription());
      // The shift id becomes the tag that the list's click listener sends to the presenter.
      shiftLayout.setTag(shift.getId());

      return shiftLayout;
    }

    private CashDrawerShiftRow getShiftFromPosition(int position) {
      // The cast expects the cursor's get to return a CashDrawerShiftRow.
      return (CashDrawerShiftRow) DrawerHistoryListAdapter.this.getItem(
          position);
    }

    private View bindHeaderRow(int position, View convertView, ViewGroup parent) {
      TextView sectionHeader;
      if (convertView == null) {
        sectionHeader =
            (TextView) Views.inflate(com.squareup.reports.applet.R.layout.section_title_row, parent);
      } else {
        sectionHeader = (TextView) convertView;
      }
      sectionHeader.setPadding(gutterHalf, gutterHalf, gutterHalf, underSectionHeader);

      // Only the header at position 0 can be for unclosed drawer shifts.
      boolean unclosedShiftsVisible = shouldShowUnclosed();
      if (unclosedShiftsVisible && position == 0) {
        sectionHeader.setText(com.squareup.reports.applet.R.string.drawer_history_unclosed_drawers_uppercase);
      } else {
        // Any other header is for the previous (closed) drawers.
        sectionHeader.setText(com.squareup.reports.applet.R.string.drawer_history_previous_drawers_uppercase);
      }
      return sectionHeader;
    }

    private boolean shouldShowUnclosed() {
      return !unclosedCursor.isEmpty();
    }

    private boolean shouldShowClosed() {
      return !closedCursor.isEmpty();
    }
  }
}
