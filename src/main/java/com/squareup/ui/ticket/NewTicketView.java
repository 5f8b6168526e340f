/*
 * Shows the list a user picks from to start a new ticket: an optional custom-ticket button, then
 * either ticket groups or ticket templates, with a search bar that sends its text to the
 * presenter. The view is injected in its constructor. On attach it binds its children, builds the
 * adapter and attaches to the presenter, and on detach it undoes those steps in reverse order. The
 * presenter pushes state through the protected setters, and each setter rebuilds the adapter's row
 * layout. Row clicks go back to the presenter. A Ranger maps each adapter position to a row type
 * and to an index within that type's run of rows.
 */
package com.squareup.ui.ticket;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.marketfont.MarketButton;
import com.squareup.noho.AccessoryType;
import com.squareup.noho.NohoRow;
import com.squareup.permissions.EmployeeManagementModeDecider;
import com.squareup.phrase.Phrase;
import com.squareup.shared.catalog.models.CatalogTicketTemplate;
import com.squareup.shared.catalog.synthetictables.LibraryEntry;
import com.squareup.text.EmptyTextWatcher;
import com.squareup.ui.HasActionBar;
import com.squareup.ui.Ranger;
import com.squareup.ui.RangerRecyclerAdapter;
import com.squareup.ui.XableEditText;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;
import com.squareup.workflow.pos.ui.HandlesBack;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Back presses and the spot are answered by the presenter, and the action bar is found in the view
 * tree, so this class keeps little state of its own.
 */
public class NewTicketView extends LinearLayout
    implements HasActionBar, HasSpot, HandlesBack {
  /**
   * Both fields are injected in the constructor, so they are set before onAttachedToWindow reads
   * them.
   */
  @Inject NewTicketPresenter presenter;
  @Inject EmployeeManagementModeDecider employeeManagementModeDecider;

  private XableEditText searchBar;
  private EmptyTextWatcher searchWatcher;
  private NewTicketAdapter recyclerViewAdapter;
  private RecyclerView recyclerView;

  public NewTicketView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The Context must carry a NewTicketScreen.Component, or the lookup cannot supply the
    // injector.
    Components.component(context, NewTicketScreen.Component.class).inject(this);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // bindViews runs on every attach, so the fields point at the current children before the
    // adapter and the watcher use them.
    bindViews();

    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    // A new adapter is made on each attach and reads the employee management mode only then, so a
    // later mode change shows only after the view is attached again. The adapter exists before
    // takeView, so any setter the presenter calls at that point finds it.
    recyclerViewAdapter = new NewTicketAdapter(employeeManagementModeDecider.getMode());
    recyclerView.setAdapter(recyclerViewAdapter);

    presenter.takeView(this);

    // The saved text is restored before the watcher is added, so restoring it does not report a
    // change back to the presenter.
    searchBar.setText(presenter.getSearchText());
    searchWatcher = new EmptyTextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The whole current text of the bar is read rather than the changed span, so the presenter
        // always gets the full query.
        presenter.onSearchTextChanged(searchBar.getText().toString());
      }
    };
    searchBar.addTextChangedListener(searchWatcher);
  }

  @Override protected void onDetachedFromWindow() {
    // The watcher comes off first, so no text change during teardown reaches the presenter.
    // Because each attach adds a new watcher, removing the old one also keeps them from piling up.
    searchBar.removeTextChangedListener(searchWatcher);
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public MarinActionBar getActionBar() {
    return ActionBarView.findIn(this);
  }

  @Override public Spot getSpot(Context context) {
    // The context argument is not used; the view's own context is passed on.
    return presenter.getSpot(getContext());
  }

  @Override public boolean onBackPressed() {
    // Returns the presenter's answer, which tells the caller whether the back press was handled.
    return presenter.onPressUp();
  }

  protected void setSearchBarVisible(boolean visible) {
    // Gone rather than invisible, so a hidden search bar takes no space in the layout.
    Views.setVisibleOrGone(searchBar, visible);
  }

  protected void setCustomTicketButtonVisible(boolean visible) {
    recyclerViewAdapter.setCustomTicketButtonRowVisible(visible);
  }

  protected void setTicketGroups(List<LibraryEntry> ticketGroups) {
    // Switches the list to ticket-group mode.
    recyclerViewAdapter.setTicketGroups(ticketGroups);
  }

  protected void setTicketTemplates(List<CatalogTicketTemplate> ticketTemplates,
      boolean isSearching) {
    // Switches the list to template mode. isSearching also decides whether the custom button is
    // hidden and which empty-state row appears.
    recyclerViewAdapter.setTicketTemplates(ticketTemplates, isSearching);
  }

  private void bindViews() {
    searchBar = (XableEditText) Views.findById(this,
        com.squareup.orderentry.R.id.ticket_template_search);
    recyclerView = (RecyclerView) Views.findById(this, com.squareup.orderentry.R.id.recycler_view);
  }

  /**
   * There is one holder kind for each row kind, and onCreateViewHolder switches on these values.
   */
  enum HolderType {
    CUSTOM_TICKET_BUTTON_ROW_HOLDER,
    SELECT_TICKET_GROUP_HEADER_ROW_HOLDER,
    NO_RESULTS_ROW_HOLDER,
    NO_TICKETS_ROW_HOLDER,
    TICKET_GROUP_ROW_HOLDER,
    TICKET_TEMPLATE_ROW_HOLDER,
  }

  /**
   * Each row type maps to exactly one holder type.
   */
  enum RowType implements Ranger.RowType<HolderType> {
    /** A button the user can click to create a ticket without a template. */
    CUSTOM_TICKET_BUTTON_ROW(HolderType.CUSTOM_TICKET_BUTTON_ROW_HOLDER),

    /** Header shown above the list of ticket groups. */
    SELECT_TICKET_GROUP_HEADER_ROW(HolderType.SELECT_TICKET_GROUP_HEADER_ROW_HOLDER),

    /** A message indicating that a search matched no ticket templates. */
    NO_RESULTS_ROW(HolderType.NO_RESULTS_ROW_HOLDER),

    /** A message indicating that there are no ticket groups or templates to list. */
    NO_TICKETS_ROW(HolderType.NO_TICKETS_ROW_HOLDER),

    /** A ticket group (i.e. a category of ticket template) the user can select. */
    TICKET_GROUP_ROW(HolderType.TICKET_GROUP_ROW_HOLDER),

    /** A ticket template the user can select. */
    TICKET_TEMPLATE_ROW(HolderType.TICKET_TEMPLATE_ROW_HOLDER);

    private final HolderType holderType;

    RowType(HolderType holderType) {
      this.holderType = holderType;
    }

    @Override public HolderType getHolderType() {
      return holderType;
    }
  }

  /**
   * Rebuilds its Ranger from scratch on every setter call. The lists passed in are kept as given
   * and read at bind time by relative position.
   */
  private class NewTicketAdapter extends RangerRecyclerAdapter<RowType, HolderType> {

    /**
     * Passed to each NoTicketsViewHolder, which uses it to decide whether to hide the
     * instructions.
     */
    private final EmployeeManagementModeDecider.Mode mode;

    /**
     * The lists start empty, so resetRanger can call isEmpty on them before any data arrives.
     */
    private List<LibraryEntry> ticketGroups = Collections.emptyList();
    private List<CatalogTicketTemplate> ticketTemplates = Collections.emptyList();
    private boolean showCustomTicketButton;
    /**
     * Whichever of setTicketGroups and setTicketTemplates ran last picks the mode.
     */
    private boolean showTicketGroups;
    /**
     * Only setTicketTemplates changes this flag. After setTicketGroups it keeps its last value,
     * and while true it still hides the custom button.
     */
    private boolean isSearching;

    NewTicketAdapter(EmployeeManagementModeDecider.Mode mode) {
      super(HolderType.class);
      this.mode = mode;
      // An empty Ranger at first, so the list shows no rows until a setter runs.
      setRanger(new Ranger.Builder<RowType, HolderType>().build());
    }

    @Override
    public RangerHolder onCreateViewHolder(ViewGroup parent, HolderType holderType) {
      switch (holderType) {
        case CUSTOM_TICKET_BUTTON_ROW_HOLDER:
          return new CustomTicketButtonRowHolder(parent);
        case SELECT_TICKET_GROUP_HEADER_ROW_HOLDER:
          return new HeaderViewHolder(parent);
        case NO_RESULTS_ROW_HOLDER:
          return new NoResultsViewHolder(parent);
        case NO_TICKETS_ROW_HOLDER:
          return new NoTicketsViewHolder(parent, mode);
        case TICKET_TEMPLATE_ROW_HOLDER:
          return new TicketTemplateViewHolder(parent);
        case TICKET_GROUP_ROW_HOLDER:
          return new TicketGroupViewHolder(parent);
        default:
          // No current HolderType reaches this line; it catches a new enum value that has no case
          // here.
          throw new IllegalStateException("Illegal holder type: " + holderType);
      }
    }

    void setCustomTicketButtonRowVisible(boolean visible) {
      showCustomTicketButton = visible;
      resetRanger();
    }

    void setTicketGroups(List<LibraryEntry> ticketGroups) {
      this.ticketGroups = ticketGroups;
      showTicketGroups = true;
      resetRanger();
    }

    void setTicketTemplates(List<CatalogTicketTemplate> ticketTemplates, boolean isSearching) {
      this.isSearching = isSearching;
      this.ticketTemplates = ticketTemplates;
      showTicketGroups = false;
      resetRanger();
    }

    private void resetRanger() {
      Ranger.Builder<RowType, HolderType> rangerBuilder = new Ranger.Builder<>();

      // Example: showCustomTicketButton is true and isSearching is false, so the button becomes
      // row 0. The same button is dropped as soon as a search is active.
      if (showCustomTicketButton && !isSearching) {
        // No custom ticket button while searching.
        rangerBuilder.addOne(RowType.CUSTOM_TICKET_BUTTON_ROW);
      }

      // Example: groups [A, B] give a header and two group rows; with the button row as well, that
      // makes four rows: button, header, A, B. An empty group list gives only the no-tickets row.
      if (showTicketGroups) {
        if (ticketGroups.isEmpty()) {
          rangerBuilder.addOne(RowType.NO_TICKETS_ROW);
        } else {
          rangerBuilder.addOne(RowType.SELECT_TICKET_GROUP_HEADER_ROW);
          rangerBuilder.addRange(RowType.TICKET_GROUP_ROW, ticketGroups.size());
        }
      } else {
        // Show ticket templates
        if (ticketTemplates.isEmpty()) {
          // When the template list is empty, a search shows the no-results row; otherwise the
          // no-tickets row appears, and its text depends on the selected group.
          rangerBuilder.addOne(isSearching
              ? RowType.NO_RESULTS_ROW
              : RowType.NO_TICKETS_ROW);
        } else {
          rangerBuilder.addRange(RowType.TICKET_TEMPLATE_ROW, ticketTemplates.size());
        }
      }

      setRanger(rangerBuilder.build());
    }

    private class HeaderViewHolder extends BaseViewHolder {

      HeaderViewHolder(ViewGroup parent) {
        super(parent, com.squareup.orderentry.R.layout.new_ticket_select_group_header);
      }
    }

    private class CustomTicketButtonRowHolder extends BaseViewHolder {

      private final MarketButton customTicketButton =
          Views.findById(itemView, com.squareup.orderentry.R.id.custom_ticket_button);

      CustomTicketButtonRowHolder(ViewGroup parent) {
        super(parent, com.squareup.orderentry.R.layout.new_ticket_custom_ticket_button);

        customTicketButton.setOnClickListener(new DebouncedOnClickListener() {
          @Override public void doClick(View view) {
            presenter.onClickCustomTicket();
          }
        });
      }
    }

    private class TicketGroupViewHolder extends BaseViewHolder {
      /**
       * Set on every bind, so the click listener, which is made once per holder, reports the group
       * the recycled holder shows now.
       */
      private LibraryEntry ticketGroup;
      private final NohoRow predefinedTicketRow =
          Views.findById(itemView, com.squareup.orderentry.R.id.predefined_ticket_row);

      private TicketGroupViewHolder(ViewGroup parent) {
        super(parent, com.squareup.orderentry.R.layout.predefined_tickets_group_or_template_row);

        // Only group rows get the disclosure accessory; template rows set none.
        predefinedTicketRow.setAccessory(AccessoryType.DISCLOSURE);

        itemView.setOnClickListener(new DebouncedOnClickListener() {
          @Override public void doClick(View view) {
            presenter.onSelectTicketGroup(ticketGroup);
          }
        });
      }

      @Override protected void bindRow(RowType rowType, int relativeRowTypePosition, int position) {
        // relativeRowTypePosition counts from the first group row, so the rows above it do not
        // shift the index. With the button and header shown, adapter position 2 is group index 0.
        ticketGroup = ticketGroups.get(relativeRowTypePosition);

        // The value column shows the presenter's count of available templates in this group.
        NohoRowsKt.setLabelAndValueForTicketRow(predefinedTicketRow, ticketGroup.getName(),
            String.valueOf(presenter.getAvailableTemplateCount(ticketGroup)));
      }
    }

    private class TicketTemplateViewHolder extends BaseViewHolder {

      private final NohoRow predefinedTicketRow =
          Views.findById(itemView, com.squareup.orderentry.R.id.predefined_ticket_row);
      private CatalogTicketTemplate ticketTemplate;

      private TicketTemplateViewHolder(ViewGroup parent) {
        super(parent, com.squareup.orderentry.R.layout.predefined_tickets_group_or_template_row);

        itemView.setOnClickListener(new DebouncedOnClickListener() {
          @Override public void doClick(View view) {
            presenter.onSelectTicketTemplate(ticketTemplate);
          }
        });
      }

      @Override protected void bindRow(RowType rowType, int relativeRowTypePosition, int position) {
        MarginLayoutParams layoutParams = (MarginLayoutParams) itemView.getLayoutParams();
        // Only the first template row gets a half-gutter top margin. Every other row is set to 0
        // on purpose, so a recycled holder that was once first does not keep its margin.
        layoutParams.topMargin = relativeRowTypePosition == 0 ?
            (int) itemView.getResources().getDimension(
                com.squareup.marin.R.dimen.marin_gutter_half) : 0;
        itemView.setLayoutParams(layoutParams);

        // Stored for the click listener, as in the group holder.
        ticketTemplate = ticketTemplates.get(relativeRowTypePosition);
        predefinedTicketRow.setLabel(ticketTemplate.getName());
      }
    }

    /**
     * Shown when there are no tickets to list, either at all or within the selected ticket group.
     */
    private class NoTicketsViewHolder extends BaseViewHolder {
      private final EmployeeManagementModeDecider.Mode mode;

      NoTicketsViewHolder(ViewGroup parent, EmployeeManagementModeDecider.Mode mode) {
        super(parent, com.squareup.orderentry.R.layout.new_ticket_no_predefined_tickets);
        this.mode = mode;
      }

      @Override
      protected void bindRow(RowType rowType, int relativeRowTypePosition, int position) {
        // When the NoTicketsViewHolder is the first row in the recycler view,
        // the holder should take up the whole height.
        MarginLayoutParams lp = (MarginLayoutParams) itemView.getLayoutParams();
        // Example: with no button row, the no-tickets row sits at position 0 and fills the list;
        // below the button, at position 1, it wraps its content.
        lp.height = position == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        itemView.setLayoutParams(lp);

        String selectedTicketGroupName = presenter.getSelectedTicketGroupName();

        TextView title = itemView.findViewById(
            com.squareup.orderentry.R.id.new_ticket_no_predefined_tickets_title);
        MessageView message = itemView.findViewById(
            com.squareup.orderentry.R.id.new_ticket_no_predefined_tickets_message);

        // Hide instructions for employees
        if (mode == EmployeeManagementModeDecider.Mode.EMPLOYEE_LOGIN) {
          // INVISIBLE keeps the message's space. The mode is fixed for the adapter, so a holder
          // never needs to make the message visible again.
          message.setVisibility(INVISIBLE);
        }

        // A null name from the presenter means no ticket group is selected.
        if (selectedTicketGroupName == null) {
          // No ticket group is selected.
          title.setText(com.squareup.orderentry.R.string.predefined_tickets_no_predefined_tickets_title);
          message.setText(com.squareup.orderentry.R.string.predefined_tickets_no_predefined_tickets_message);
        } else {
          // A ticket group is selected but has no tickets to show.
          Context context = NewTicketView.this.getContext();

          // The selected group's name fills the "group" key of the string, and so does the message
          // below.
          title.setText(Phrase.from(context,
                  com.squareup.orderentry.R.string.predefined_tickets_no_group_tickets_available_title)
              .put("group", selectedTicketGroupName)
              .format()
              .toString());

          message.setText(Phrase.from(context,
                  com.squareup.orderentry.R.string.predefined_tickets_no_group_tickets_message)
              .put("group", selectedTicketGroupName)
              .format()
              .toString());
        }
      }
    }

    private class NoResultsViewHolder extends BaseViewHolder {

      private NoResultsViewHolder(ViewGroup parent) {
        super(parent, com.squareup.librarylist.R.layout.no_search_results);

        final View view = Views.findById(itemView, com.squareup.librarylist.R.id.no_search_results);
        // The no-results view is made visible right after inflation, whatever visibility the
        // layout gives it.
        view.setVisibility(VISIBLE);
      }
    }

    /**
     * A shared base that lets every holder inflate its layout into the parent through
     * RangerHolder.
     */
    private abstract class BaseViewHolder extends RangerHolder {
      BaseViewHolder(ViewGroup parent, int layout) {
        super(parent, layout);
      }
    }
  }
}
