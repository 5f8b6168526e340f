/*
 * Displays ticket sections in a RecyclerView with a floating log out button, driven by the
 * injected GroupListPresenter. The constructor injects the presenter and builds two popups.
 * onFinishInflate binds the child views and installs the layout manager, divider and adapter.
 * Attaching hands the popups and this view to their presenters, and detaching drops them in
 * reverse order, while the presenter pushes data in through setList, showList, hideSpinner and the
 * log-out methods. Row clicks update the adapter's selected position, and the scroll logic reads
 * it assuming search at 0, all tickets at 1, groups from 2 and custom tickets after the groups.
 */
package com.squareup.ui.ticket;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.api.items.TicketGroup;
import com.squareup.caller.BlockingPopup;
import com.squareup.caller.ProgressPopup;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.marketfont.MarketButton;
import com.squareup.shared.catalog.synthetictables.LibraryEntry;
import com.squareup.ui.DelayedLoadingProgressBar;
import com.squareup.ui.DividerDecoration;
import com.squareup.ui.Ranger;
import com.squareup.ui.RangerRecyclerAdapter;
import com.squareup.ui.account.view.SmartLineRow;
import com.squareup.util.Device;
import com.squareup.util.Views;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Shows a vertical list of {@link TicketGroup}s.
 */
public class GroupListView extends LinearLayout {

  @Inject GroupListPresenter presenter;
  @Inject Device device;

  private RecyclerView recyclerView;
  private GroupListAdapter recyclerAdapter;
  private DelayedLoadingProgressBar progress;
  private MarketButton logOutButton;
  private View logOutButtonPadder;
  private View logOutButtonDivider;
  /**
   * True once the presenter has asked for the button. While false, resizeLogOutButtonPadder leaves
   * the padder untouched and returns 0, and isSelectedSectionVisible reserves no row for the
   * button.
   */
  private boolean shouldShowLogOutButton;
  private LinearLayout container;
  /**
   * Platform short animation time in milliseconds, used for the log-out fade and for the delay
   * before its scroll. fadeDurationShort is this value divided by 1.5 and truncated, so 200
   * becomes 133 for the list fade.
   */
  private final int fadeDuration;
  private final int fadeDurationShort;
  private ProgressPopup loadingGroupPopup;
  private BlockingPopup blockingPopup;

  public GroupListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    fadeDuration = context.getResources().getInteger(android.R.integer.config_shortAnimTime);
    fadeDurationShort = (int) (fadeDuration / 1.5);

    // The layout editor has no component to inject from, so the popups and the injected fields
    // stay null there.
    if (isInEditMode()) {
      return;
    }

    loadingGroupPopup = new ProgressPopup(context);
    blockingPopup = new BlockingPopup(context);
    MasterDetailTicketPresenter.Component component =
        Components.component(context, MasterDetailTicketPresenter.Component.class);
    // Fills presenter and device through the component looked up from the context, before
    // onFinishInflate hands the presenter to the adapter.
    component.inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    bindViews();
    logOutButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        presenter.onLogOutButtonClicked();
      }
    });

    recyclerView.setLayoutManager(new SmoothScrollLayoutManager(getContext()));

    int dividerHeight =
        getResources().getDimensionPixelSize(com.squareup.marin.R.dimen.marin_divider_width_1dp);
    int dividerColor = getResources().getColor(com.squareup.marin.R.color.marin_light_gray);
    recyclerView.addItemDecoration(new DividerDecoration(dividerHeight, dividerColor));

    recyclerAdapter = new GroupListAdapter(presenter, recyclerView);
    recyclerView.setAdapter(recyclerAdapter);

    // This callback tells the presenter when the bar reports it is hidden. The bar stays shown
    // from here until hideSpinner runs.
    progress.setCallback(() -> presenter.onProgressHidden());
    progress.show();
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (isInEditMode()) {
      return;
    }

    // The popups go to their presenters before the main presenter takes this view, and
    // onDetachedFromWindow drops them in the opposite order.
    presenter.blockingPresenter.takeView(blockingPopup);
    presenter.loadingGroupPresenter.takeView(loadingGroupPopup);
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    presenter.loadingGroupPresenter.dropView(loadingGroupPopup);
    presenter.blockingPresenter.dropView(blockingPopup);
    super.onDetachedFromWindow();
  }

  /**
   * The padder is sized for the same group count the adapter just received, using the container's
   * current height.
   */
  void setList(Ranger<GroupRow, GroupViewHolder> ranger, List<LibraryEntry> ticketGroups) {
    recyclerAdapter.setList(ranger, ticketGroups);
    resizeLogOutButtonPadder(ticketGroups.size());
  }

  /**
   * With animate set, fades the list in over fadeDurationShort; otherwise it makes the list
   * visible at once.
   */
  void showList(boolean animate) {
    if (animate) {
      Views.fadeIn(recyclerView, fadeDurationShort);
    } else {
      Views.setVisibleOrGone(recyclerView, true);
    }
  }

  String getSelectedSection() {
    return presenter.getSelectedSection();
  }

  /** Returns the current group if one is selected */
  TicketGroup getSelectedGroup() {
    return presenter.getSelectedGroup();
  }

  void hideSpinner() {
    progress.hide();
  }

  /**
   * Changes only the text, the visibility and the flag. The padder is resized on the next setList
   * or fadeInLogOutButton call, and both of those read this flag.
   */
  void setLogOutButtonVisible(boolean visible) {
    shouldShowLogOutButton = visible;
    logOutButton.setText(presenter.getLogOutButtonText());
    Views.setVisibleOrGone(logOutButton, visible);
  }

  /**
   * Whether the button will hide the selected row is decided now, against the resized padder and
   * the current scroll. The smooth scroll runs only after fadeDuration has passed.
   */
  void fadeInLogOutButton() {
    shouldShowLogOutButton = true;
    logOutButton.setText(presenter.getLogOutButtonText());
    Views.fadeIn(logOutButton, fadeDuration, fadeDuration);

    // Adjust layout before scrolling, to get right scroll distance.
    int numGroupRows = presenter.getGroupCount();
    int logOutButtonPadderHeight = resizeLogOutButtonPadder(numGroupRows);

    // Copied into a local so the delayed scroll targets the row selected at fade time, even if a
    // click changes the selection in the meantime.
    int selectedSectionPosition = recyclerAdapter.selectedSectionPosition;
    boolean logOutButtonCoversSection =
        logOutButtonCoversSection(logOutButtonPadderHeight, selectedSectionPosition);

    postDelayed(() -> {
      if (logOutButtonCoversSection && recyclerView != null) {
        recyclerView.smoothScrollToPosition(selectedSectionPosition);
      }
    }, fadeDuration);
  }

  /**
   * Jumps without animation. The visibility test counts rows from the top of the list, not from
   * the current scroll offset.
   */
  void ensureSelectedSectionIsVisible() {
    if (!isSelectedSectionVisible()) {
      recyclerView.scrollToPosition(recyclerAdapter.selectedSectionPosition);
    }
  }

  private void bindViews() {
    container = Views.findById(this, com.squareup.orderentry.R.id.master_group_list_view);
    recyclerView =
        Views.findById(this, com.squareup.orderentry.R.id.master_group_list_view_recycler_view);
    progress =
        Views.findById(this, com.squareup.orderentry.R.id.master_group_list_view_progress_bar);
    logOutButton =
        Views.findById(this, com.squareup.orderentry.R.id.master_group_list_view_log_out_button);
    logOutButtonPadder = Views.findById(this,
        com.squareup.orderentry.R.id.master_group_list_view_log_out_button_padder);
    logOutButtonDivider = Views.findById(this,
        com.squareup.orderentry.R.id.master_group_list_view_log_out_button_divider);
  }

  /**
   * The log out button floats over other rows. Collapse the log out button padder if all rows
   * fit in the container, or stretch it over the space left below the full rows, if they don't.
   *
   * @param numGroupRows the number of ticket group rows
   * @return the height set on the padder, or 0, if the padder is collapsed and its divider is gone
   */
  private int resizeLogOutButtonPadder(int numGroupRows) {
    // Returning early leaves the padder's size and the divider's visibility as they were.
    if (!shouldShowLogOutButton) {
      return 0;
    }

    int containerHeight = container.getHeight();
    int minHeight = getResources().getDimensionPixelSize(com.squareup.marin.R.dimen.marin_min_height);
    // Estimates the list as the group rows, the TOP_ROW_COUNT top rows and two more rows, each
    // minHeight tall with one divider between neighbours.
    int numRows = numGroupRows + GroupListAdapter.TOP_ROW_COUNT + 2;
    int dividerHeight = getResources()
        .getDimensionPixelSize(com.squareup.marin.R.dimen.marin_divider_width_1dp);

    // Example with minHeight 64 and divider 1: five groups give 9 rows and 9*64 + 8 = 584 px. A
    // 600 px container takes the collapse branch, and a 500 px one takes the stretch branch.
    int totalHeight = minHeight * numRows + dividerHeight * (numRows - 1);
    if (totalHeight <= containerHeight) {
      // All rows fit in the container, so the padder collapses and its divider is hidden.
      LinearLayout.LayoutParams params =
          new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
      logOutButtonPadder.setLayoutParams(params);
      Views.setVisibleOrGone(logOutButtonDivider, false);
      return 0;

    } else {
      // Continuing the example in a 500 px container, 500 / 65 = 7 full rows, which are 7*64 +
      // 1*(7-2) = 453 px tall, so the padder gets the remaining 47 px. With a container height of
      // 0, the padder gets two divider heights.
      int numFullRows =
          containerHeight / (minHeight + dividerHeight);
      int numExtraRows = 2; // divider above padder, padder itself
      int heightOfFullRows =
          minHeight * numFullRows + dividerHeight * (numFullRows - numExtraRows);
      int logOutButtonPadderHeight =
          containerHeight - heightOfFullRows;

      LinearLayout.LayoutParams params =
          new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
              logOutButtonPadderHeight);
      logOutButtonPadder.setLayoutParams(params);
      Views.setVisibleOrGone(logOutButtonDivider, true);
      return logOutButtonPadderHeight;
    }
  }

  /**
   * Example: a 500 px container with 64 px rows and 1 px dividers fits 7 rows, or 6 while the log
   * out button shows. A selected position of 6 is then reported as not visible.
   */
  private boolean isSelectedSectionVisible() {
    int minHeight = getResources().getDimensionPixelSize(com.squareup.marin.R.dimen.marin_min_height);
    int dividerHeight =
        getResources().getDimensionPixelSize(com.squareup.marin.R.dimen.marin_divider_width_1dp);
    int containerHeight = container.getHeight();
    int maxVisibleRows = containerHeight / (minHeight + dividerHeight);
    if (shouldShowLogOutButton) {
      maxVisibleRows--;
    }
    return recyclerAdapter.selectedSectionPosition < maxVisibleRows;
  }

  /**
   * A selected row outside the visible range returns false, so no scroll is attempted; inside that
   * range the row's view is attached and can be measured. The button's height is taken as the
   * padder height plus one minimum row height, e.g. 47 + 64 = 111. A row whose bottom sits at 460
   * in a 500 px container leaves a 40 px gap and counts as covered.
   */
  private boolean logOutButtonCoversSection(int logOutButtonPadderHeight,
      int selectedSectionPosition) {
    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    int firstVisible = layoutManager.findFirstVisibleItemPosition();
    int lastVisible = layoutManager.findLastVisibleItemPosition();
    if (selectedSectionPosition < firstVisible || lastVisible < selectedSectionPosition) {
      return false;
    }

    int containerHeight = container.getHeight();
    int minHeight = getResources().getDimensionPixelSize(com.squareup.marin.R.dimen.marin_min_height);
    int logOutButtonHeight = logOutButtonPadderHeight + minHeight;
    int gapBelowSection = containerHeight - layoutManager.findViewByPosition(selectedSectionPosition)
        .getBottom();
    return gapBelowSection < logOutButtonHeight; // log out button covers up the section
  }

  /**
   * Replaces the default smooth-scroll speed with a fixed time per inch of travel.
   */
  private static class SmoothScrollLayoutManager extends LinearLayoutManager {
    private static final float MILLISECONDS_PER_INCH = 100f;
    private final Context context;

    SmoothScrollLayoutManager(Context context) {
      super(context);
      this.context = context;
    }

    @Override
    public void smoothScrollToPosition(final RecyclerView recyclerView, RecyclerView.State state,
        int position) {
      LinearSmoothScroller smoothScroller = new LinearSmoothScroller(context) {
        @Override protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
          // Milliseconds per pixel is 100 divided by the screen dpi. On a 320 dpi screen each
          // pixel takes 0.3125 ms, so one inch of scrolling takes 100 ms at any density.
          return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
        }
      };
      smoothScroller.setTargetPosition(position);
      startSmoothScroll(smoothScroller);
    }
  }

  /**
   * The view holder types used by the rows of a ticket group list.
   */
  enum GroupViewHolder {
    SEARCH_HOLDER,
    ALL_TICKETS_HOLDER,
    CUSTOM_TICKETS_HOLDER,
    GROUP_HOLDER
  }


  /**
   * Owns the current group list and the selected row position. The outer view reads
   * selectedSectionPosition directly for its scroll decisions.
   */
  private static class GroupListAdapter extends RangerRecyclerAdapter<GroupRow, GroupViewHolder> {

    /**
     * Number of rows above the first group, search and all tickets. resizeLogOutButtonPadder also
     * adds it to its row estimate.
     */
    private static final int TOP_ROW_COUNT = 2;
    private static final int SEARCH_ROW_POSITION = 0;
    private static final int ALL_TICKETS_ROW_POSITION = 1;

    private final GroupListPresenter presenter;
    private final RecyclerView groupRecyclerView;

    private List<LibraryEntry> ticketGroups;
    private int selectedSectionPosition;

    GroupListAdapter(GroupListPresenter presenter, RecyclerView groupRecyclerView) {
      super(GroupViewHolder.class);
      this.presenter = presenter;
      this.groupRecyclerView = groupRecyclerView;
      this.ticketGroups = Collections.emptyList();
    }

    @Override
    public RangerHolder onCreateViewHolder(ViewGroup parent,
        GroupViewHolder holderType) {
      // Each of the four holder types has a case, and the throw covers only a value outside them.
      switch (holderType) {
        case SEARCH_HOLDER:
          return new SearchRowHolder(parent, this);
        case ALL_TICKETS_HOLDER:
          return new AllTicketsRowHolder(parent, this, presenter);
        case CUSTOM_TICKETS_HOLDER:
          return new CustomTicketsRowHolder(parent, this, presenter);
        case GROUP_HOLDER:
          return new GroupRowHolder(parent, this, presenter);
        default:
          throw new IllegalStateException("No holder defined for HolderType: " + holderType);
      }
    }

    void setSelectedSectionPosition(int selectedSectionPosition) {
      this.selectedSectionPosition = selectedSectionPosition;
      // Rebinds every row so the old selection loses its activated state and the new one gains it.
      notifyDataSetChanged();
    }

    boolean isSectionSelected(int position) {
      return this.selectedSectionPosition == position;
    }

    private void setList(Ranger<GroupRow, GroupViewHolder> ranger,
        List<LibraryEntry> ticketGroups) {
      this.ticketGroups = ticketGroups;
      initSelectedSectionPosition();

      // Set the ranger after the list, since binding the rows reads the updated list.
      setRanger(ranger);
    }

    /**
     * Translates the presenter's selected-section key into an adapter position, using the list
     * just stored. With three groups, the custom tickets key maps to 2 + 3 = 5, a key matching the
     * second group maps to 3, and the first matching group wins. A key matching none of these,
     * which includes any group key when the list is empty, switches the presenter to all tickets,
     * selects position 1 and scrolls there.
     */
    private void initSelectedSectionPosition() {
      String selectedSection = presenter.getSelectedSection();
      switch (selectedSection) {
        case "group-list-presenter-selected-section-search":
          selectedSectionPosition = SEARCH_ROW_POSITION;
          break;
        case "group-list-presenter-selected-section-all-tickets":
          selectedSectionPosition = ALL_TICKETS_ROW_POSITION;
          break;
        case "group-list-presenter-selected-section-custom-tickets":
          selectedSectionPosition = TOP_ROW_COUNT + ticketGroups.size();
          break;
        default:
          int position = TOP_ROW_COUNT;
          for (LibraryEntry group : ticketGroups) {
            if (selectedSection.equals(group.getObjectId())) {
              selectedSectionPosition = position;
              return;
            }
            position++;
          }
          // The section was not search, all tickets, custom tickets, or one of the groups,
          // so select all tickets, instead.
          presenter.selectAllTicketsSection();
          selectedSectionPosition = ALL_TICKETS_ROW_POSITION;
          groupRecyclerView.scrollToPosition(selectedSectionPosition);
          break;
      }
    }

    /**
     * Base for every row. It inflates the shared row layout, marks the row activated when its
     * adapter position is the selected one, and on a debounced click records the new selection
     * before calling onRowClicked, so the adapter's selection is updated before the presenter
     * hears of the click.
     */
    private class ClickableRowHolder extends RangerHolder {
      protected SmartLineRow row;
      private final GroupListAdapter adapter;

      ClickableRowHolder(ViewGroup root, GroupListAdapter adapter) {
        super(root, com.squareup.orderentry.R.layout.master_group_row);
        this.adapter = adapter;
        bindViews();
      }

      @Override
      protected void bindRow(GroupRow rowType, int relativeRowIndex, final int adapterIndex) {
        row.setPreserveValueText(true);
        row.setActivated(adapter.isSectionSelected(adapterIndex));
        row.setOnClickListener(new DebouncedOnClickListener() {
          @Override public void doClick(View view) {
            // adapterIndex is captured at bind time. Each bind installs a fresh listener, so the
            // listener follows the holder's current position.
            adapter.setSelectedSectionPosition(adapterIndex);
            onRowClicked(view);
          }
        });
      }

      private void bindViews() {
        row = Views.findById(itemView, com.squareup.orderentry.R.id.master_group_row);
      }

      protected void onRowClicked(View view) {
        // nothing to do by default
      }
    }

    private class SearchRowHolder extends ClickableRowHolder {

      private final String title;

      SearchRowHolder(ViewGroup root, GroupListAdapter adapter) {
        super(root, adapter);
        // Resolved once per holder, since the title never changes between binds.
        title = root.getResources()
            .getString(com.squareup.orderentry.R.string.open_tickets_search_tickets);
      }

      @Override
      protected void bindRow(GroupRow rowType, int relativeRowIndex, int adapterIndex) {
        super.bindRow(rowType, relativeRowIndex, adapterIndex);
        row.setTitleText(title);
      }

      @Override
      protected void onRowClicked(View view) {
        presenter.selectSearchSection();
      }
    }

    private class AllTicketsRowHolder extends ClickableRowHolder {
      private final GroupListPresenter presenter;
      private final Resources res;

      AllTicketsRowHolder(ViewGroup root, GroupListAdapter adapter,
          GroupListPresenter presenter) {
        super(root, adapter);
        this.presenter = presenter;
        this.res = root.getResources();
      }

      @Override protected void bindRow(GroupRow rowType, int relativeRowIndex, int adapterIndex) {
        super.bindRow(rowType, relativeRowIndex, adapterIndex);

        final String title =
            res.getString(com.squareup.orderentry.R.string.predefined_tickets_all_tickets);
        // Read from the presenter on every bind, so the notifyDataSetChanged that follows a click
        // also refreshes the count.
        final String value = Integer.toString(presenter.getAllTicketsCount());

        row.setTitleText(title);
        row.setValueText(value);
        row.setValueVisible(true);
      }

      @Override public void onRowClicked(View view) {
        presenter.selectAllTicketsSection();
      }
    }

    private class CustomTicketsRowHolder extends ClickableRowHolder {
      private final GroupListPresenter presenter;
      private final Resources res;

      CustomTicketsRowHolder(ViewGroup root, GroupListAdapter adapter,
          GroupListPresenter presenter) {
        super(root, adapter);
        this.presenter = presenter;
        this.res = root.getResources();
      }

      @Override protected void bindRow(GroupRow rowType, int relativeRowIndex, int adapterIndex) {
        super.bindRow(rowType, relativeRowIndex, adapterIndex);

        final String title = res.getString(com.squareup.orderentry.R.string.predefined_tickets_custom);
        // As with the all tickets row, the count is read again on every bind.
        final String value = Integer.toString(presenter.getCustomTicketsCount());

        row.setTitleText(title);
        row.setValueText(value);
        row.setValueVisible(true);
      }

      @Override public void onRowClicked(View view) {
        presenter.selectCustomTicketsSection();
      }
    }

    private class GroupRowHolder extends ClickableRowHolder {
      private final GroupListPresenter presenter;
      private String groupId;

      GroupRowHolder(ViewGroup root, GroupListAdapter adapter, GroupListPresenter presenter) {
        super(root, adapter);
        this.presenter = presenter;
      }

      @Override
      protected void bindRow(GroupRow rowType, int relativeRowIndex, int adapterIndex) {
        super.bindRow(rowType, relativeRowIndex, adapterIndex);

        // relativeRowIndex indexes the list given to setList, so the ranger's group rows must
        // match that list's order and length. For this reason setList stores the list before it
        // sets the ranger.
        LibraryEntry group = ticketGroups.get(relativeRowIndex);
        // Kept on the holder because the click listener runs later and a holder can be rebound to
        // another group.
        this.groupId = group.getObjectId();

        String title = group.getName();
        String value = Integer.toString(presenter.getTicketCountForGroup(group.getObjectId()));

        row.setTitleText(title);
        row.setValueText(value);
        row.setValueVisible(true);
      }

      @Override public void onRowClicked(View view) {
        presenter.selectGroupSection(groupId);
      }
    }
  }

  /**
   * Defines the rows that are shown in a ticket group list.
   */
  enum GroupRow implements Ranger.RowType<GroupViewHolder> {
    SEARCH_ROW(GroupViewHolder.SEARCH_HOLDER),
    ALL_TICKETS_ROW(GroupViewHolder.ALL_TICKETS_HOLDER),
    CUSTOM_TICKETS_ROW(GroupViewHolder.CUSTOM_TICKETS_HOLDER),
    GROUP_ROW(GroupViewHolder.GROUP_HOLDER);

    /**
     * The holder type that onCreateViewHolder builds for rows of this type.
     */
    private final GroupViewHolder holderType;

    GroupRow(GroupViewHolder holderType) {
      this.holderType = holderType;
    }

    @Override
    public GroupViewHolder getHolderType() {
      return holderType;
    }
  }
}
