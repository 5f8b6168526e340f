/*
 * Shows a ticket list as a RecyclerView of mixed rows (tickets, templates, section headers,
 * buttons, a sort control, text, and empty or error rows), with a search bar, a progress spinner
 * and separate no-tickets and error panels. The injected presenter registers in onAttachedToWindow
 * and unregisters in onDetachedFromWindow, and it drives the view through the package-level
 * setters. setList hands the cursor, totals, templates and employee flag to the adapter and then
 * installs the Ranger that maps each position to a row type. Search edits are debounced before
 * onStartSearch runs. Subclasses supply behaviour through the empty protected hooks.
 */
package com.squareup.ui.ticket;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.marin.widgets.MarinCheckBox;
import com.squareup.marketfont.MarketFont;
import com.squareup.marketfont.MarketSpanKt;
import com.squareup.marketfont.MarketTextView;
import com.squareup.noho.NohoLinearLayout;
import com.squareup.noho.NohoRow;
import com.squareup.orderentry.R;
import com.squareup.shared.catalog.models.CatalogTicketTemplate;
import com.squareup.text.EmptyTextWatcher;
import com.squareup.text.Spannables;
import com.squareup.tickets.TicketRowCursorList;
import com.squareup.tickets.TicketSort;
import com.squareup.ui.DelayedLoadingProgressBar;
import com.squareup.ui.Ranger;
import com.squareup.ui.RangerRecyclerAdapter;
import com.squareup.ui.XableEditText;
import com.squareup.util.Device;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class BaseTicketListView extends LinearLayout {
  /**
   * Debounce window: each text change cancels the pending search and reposts it, so onStartSearch
   * runs only after 100 ms pass with no further edits.
   */
  private static final long SEARCH_DELAY_MS = 100;

  @Inject Device device;
  @Inject TicketListPresenter presenter;

  protected RecyclerView recyclerView;
  private LinearLayout noTicketsView;
  private LinearLayout noTicketsErrorView;
  private MarketTextView noTicketsTitle;
  private MarketTextView noTicketsErrorTitle;
  private MessageView noTicketsErrorMessage;
  private XableEditText searchBar;
  private DelayedLoadingProgressBar progress;

  private TicketRecyclerAdapter recyclerAdapter;
  /**
   * Reads the search bar when it runs, not when it is posted, so a debounced search always uses
   * the latest text. It is only posted by the text watcher, which is added after bindViews has
   * assigned searchBar.
   */
  private final Runnable searchRunnable = () -> onStartSearch(searchBar.getText().toString());
  private final int gutter;
  private final int gutterHalf;
  private final int gutterQuarter;
  private final int fadeDurationShort;

  public BaseTicketListView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    Resources resources = getResources();
    gutter = resources.getDimensionPixelSize(com.squareup.marin.R.dimen.marin_gutter);
    gutterHalf = resources.getDimensionPixelSize(com.squareup.marin.R.dimen.marin_gutter_half);
    gutterQuarter =
        resources.getDimensionPixelSize(com.squareup.marin.R.dimen.marin_gutter_quarter);
    // Fades run at two thirds of the platform's short animation time, truncated to int. For
    // example, a configured value of 200 gives 200 / 1.5 = 133.33, which becomes 133 ms.
    fadeDurationShort =
        (int) (resources.getInteger(android.R.integer.config_shortAnimTime) / 1.5);

    // In the layout editor injection is skipped, so device and presenter stay null. The lifecycle
    // methods below return early on the same check.
    if (isInEditMode()) {
      return;
    }

    // Injects device and presenter. This must happen before the presenter is used in
    // onAttachedToWindow or in any row binding.
    Components.component(context, TicketListPresenter.Component.class).inject(this);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    if (isInEditMode()) {
      return;
    }

    // Hands this view to the presenter. It is paired with dropView in onDetachedFromWindow, so
    // each attach is matched by a detach.
    presenter.takeView(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    if (isInEditMode()) {
      return;
    }

    // Looks up the child views first, because every step below and every package-level setter
    // depends on these fields.
    bindViews();

    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    // The adapter exists only after inflation finishes, so setList must not be called before
    // onFinishInflate.
    recyclerAdapter = new TicketRecyclerAdapter();
    recyclerView.setAdapter(recyclerAdapter);
    recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

    searchBar.addTextChangedListener(new EmptyTextWatcher() {
      @Override public void onTextChanged(final CharSequence s, int start, int before, int count) {
        // Removing before posting keeps at most one search pending. For example, typing "a" then
        // "b" within 100 ms posts, cancels and reposts, giving one search for "ab".
        removeCallbacks(searchRunnable);
        postDelayed(searchRunnable, SEARCH_DELAY_MS);
      }
    });

    // When the delayed progress bar hides, it calls the onHideProgress hook. The spinner is shown
    // right away and stays up until hideSpinner is called.
    progress.setCallback(this::onHideProgress);
    progress.show();
  }

  @Override protected void onDetachedFromWindow() {
    if (!isInEditMode()) {
      // Unregisters before the superclass detach, matching the takeView in onAttachedToWindow.
      presenter.dropView(this);
    }
    super.onDetachedFromWindow();
  }

  void setListVisible(boolean listVisible) {
    // The error panel is left as it is; only the list and the no-tickets panel are toggled.
    Views.setVisibleOrGone(recyclerView, listVisible);
    Views.setVisibleOrGone(noTicketsView, false);
  }

  void showListWithFade() {
    // The list fades in while the no-tickets panel is hidden at once, without animation.
    Views.fadeIn(recyclerView, fadeDurationShort);
    Views.setVisibleOrGone(noTicketsView, false);
  }

  void setList(Ranger<TicketRow, TicketViewHolder> ranger, TicketRowCursorList ticketCursor,
      Map<TicketRow, String> ticketTotals, List<CatalogTicketTemplate> ticketTemplates,
      boolean showAllEmployeeTickets) {
    recyclerAdapter.setList(ranger, ticketCursor, ticketTotals, ticketTemplates,
        showAllEmployeeTickets);
  }

  void setSearchBarVisible(boolean visible) {
    Views.setVisibleOrGone(searchBar, visible);
  }

  void showSearchBarWithFade() {
    Views.fadeIn(searchBar, fadeDurationShort);
  }

  void setSearchBarHint(String hint) {
    searchBar.setHint(hint);
  }

  void clearSearchBar() {
    searchBar.setText("");
  }

  /**
   * Hides the search bar and list. The error panel, filled from the presenter, appears only when
   * isError is true. The no-tickets panel with the given title is shown in both cases, so on error
   * both panels are visible. fadeIn chooses between an animated reveal and an instant one.
   */
  void showNoTicketsMessage(String title, boolean isError, boolean fadeIn) {
    Views.setVisibleOrGone(searchBar, false);
    Views.setVisibleOrGone(recyclerView, false);

    if (isError) {
      noTicketsErrorTitle.setText(presenter.getErrorTitle());
      noTicketsErrorMessage.setText(presenter.getErrorMessage());
      if (fadeIn) {
        Views.fadeIn(noTicketsErrorView, fadeDurationShort);
      } else {
        Views.setVisibleOrGone(noTicketsErrorView, true);
      }
    } else {
      // Hides any error panel left over from an earlier error call when a plain empty message is
      // shown.
      Views.setVisibleOrGone(noTicketsErrorView, false);
    }

    noTicketsTitle.setText(title);
    if (fadeIn) {
      Views.fadeIn(noTicketsView, fadeDurationShort);
    } else {
      Views.setVisibleOrGone(noTicketsView, true);
    }
  }

  void hideSpinner() {
    progress.hide();
  }

  void hideSoftKeyboard() {
    Views.hideSoftKeyboard(this);
  }

  protected void onStartSearch(String searchText) {
    // Subclass should override as needed.
  }

  protected void onHideProgress() {
    // Subclass should override as needed.
  }

  private void bindViews() {
    recyclerView = Views.findById(this, R.id.ticket_list_view_recycler_view);
    searchBar = Views.findById(this, R.id.ticket_list_view_search_bar);
    noTicketsView = Views.findById(this, R.id.ticket_list_no_tickets);
    noTicketsTitle = Views.findById(this, R.id.detail_confirmation_title);
    noTicketsErrorView = Views.findById(this, R.id.ticket_error_container);
    noTicketsErrorTitle = Views.findById(this, R.id.ticket_error_title);
    noTicketsErrorMessage = Views.findById(this, R.id.ticket_error_message);
    progress = Views.findById(this, R.id.ticket_list_view_progress);
  }

  /**
   * Subclasses should override to select (highlight) tickets or templates when clicked.
   */
  protected void onTicketClicked(CompoundButton layoutSelection,
      TicketSelectionInfo ticketSelectionInfo) {
  }

  /**
   * Subclasses that override {@link #onTicketClicked} should override this method to toggle the
   * selected (highlighted) state of templates.
   */
  protected void onTemplateClicked(CompoundButton layoutSelection,
      TicketSelectionInfo ticketSelectionInfo) {
  }

  /**
   * Subclasses should override if they display tickets and the user needs a way to move to the
   * new ticket screen by clicking the 'new ticket' button displayed in the ticket list.
   */
  protected void onNewTicketClicked(View view) {
  }

  /** Override to bind the check box of a ticket row on tablets. */
  protected void onBindTicketRowTablet(TicketRowCursorList.TicketRow row,
      CompoundButton layoutSelection) {
  }

  /** Override to bind a ticket row on phones. */
  protected void onBindTicketRowPhone(TicketRowCursorList.TicketRow row) {
  }

  /** Override to provide the text shown in text rows. */
  protected CharSequence getTicketRowText() {
    // Text rows show an empty string unless a subclass returns something else.
    return "";
  }

  /**
   * Row kinds the Ranger places in the list, each mapped to the holder kind that renders it.
   * Several rows share a holder: the two buttons share BUTTON_HOLDER and the four section headers
   * share SECTION_HEADER_HOLDER. The shared holder's bindRow then switches on the row type.
   */
  enum TicketRow implements Ranger.RowType<TicketViewHolder> {
    TICKET(TicketViewHolder.TICKET_HOLDER),
    TEMPLATE(TicketViewHolder.TEMPLATE_HOLDER),
    TEXT(TicketViewHolder.TEXT_HOLDER),
    SORT(TicketViewHolder.SORT_HOLDER),
    NEW_TICKET_BUTTON(TicketViewHolder.BUTTON_HOLDER),
    VIEW_ALL_TICKETS_BUTTON(TicketViewHolder.BUTTON_HOLDER),
    OPEN_TICKETS_HEADER(TicketViewHolder.SECTION_HEADER_HOLDER),
    YOUR_TICKETS_HEADER(TicketViewHolder.SECTION_HEADER_HOLDER),
    AVAILABLE_TICKETS_HEADER(TicketViewHolder.SECTION_HEADER_HOLDER),
    OTHER_TICKETS_HEADER(TicketViewHolder.SECTION_HEADER_HOLDER),
    NO_TICKETS(TicketViewHolder.NO_TICKETS_HOLDER),
    NO_RESULTS(TicketViewHolder.NO_RESULTS_HOLDER),
    ERROR(TicketViewHolder.ERROR_HOLDER);

    private final TicketViewHolder holderType;

    TicketRow(TicketViewHolder holderType) {
      this.holderType = holderType;
    }

    @Override public TicketViewHolder getHolderType() {
      return holderType;
    }
  }

  /**
   * Holder kinds passed as a class to RangerRecyclerAdapter. onCreateViewHolder builds one holder
   * class per kind, and TICKET_HOLDER and TEMPLATE_HOLDER both build the same class.
   */
  enum TicketViewHolder {
    TICKET_HOLDER,
    TEMPLATE_HOLDER,
    TEXT_HOLDER,
    SORT_HOLDER,
    BUTTON_HOLDER,
    SECTION_HEADER_HOLDER,
    NO_TICKETS_HOLDER,
    NO_RESULTS_HOLDER,
    ERROR_HOLDER
  }

  /**
   * The nested holder classes read the data that setList stores in these fields, along with the
   * ranger inherited from RangerRecyclerAdapter, at bind time rather than copying it at creation.
   */
  private class TicketRecyclerAdapter
      extends RangerRecyclerAdapter<TicketRow, TicketViewHolder> {
    private TicketRowCursorList ticketCursor;
    private Map<TicketRow, String> ticketTotals;
    /**
     * Starts as an empty list until the first setList replaces it.
     */
    private List<CatalogTicketTemplate> ticketTemplates = new ArrayList<>();
    private boolean showAllEmployeeTickets;

    TicketRecyclerAdapter() {
      super(TicketViewHolder.class);
    }

    @Override public RangerHolder onCreateViewHolder(ViewGroup viewGroup, TicketViewHolder type) {
      // TICKET_HOLDER falls through to TEMPLATE_HOLDER because one row layout serves both. bindRow
      // tells them apart by row type.
      switch (type) {
        case TICKET_HOLDER:
          // fall-through
        case TEMPLATE_HOLDER:
          return new TicketOrTemplateRowHolder(viewGroup);
        case TEXT_HOLDER:
          return new TextRowHolder(viewGroup);
        case SORT_HOLDER:
          return new SortRowHolder(viewGroup);
        case BUTTON_HOLDER:
          return new ButtonRowHolder(viewGroup);
        case SECTION_HEADER_HOLDER:
          return new SectionHeaderRowHolder(viewGroup);
        case NO_TICKETS_HOLDER:
          return new NoTicketsHolder(viewGroup);
        case NO_RESULTS_HOLDER:
          return new NoResultsHolder(viewGroup);
        case ERROR_HOLDER:
          return new ErrorRowHolder(viewGroup);
        default:
          // Reached only if a holder kind is added to the enum without a case here.
          throw new IllegalStateException("Unrecognized holder type: " + type);
      }
    }

    void setList(Ranger<TicketRow, TicketViewHolder> ranger,
        TicketRowCursorList ticketCursor,
        Map<TicketRow, String> ticketTotals,
        List<CatalogTicketTemplate> ticketTemplates,
        boolean showAllEmployeeTickets) {
      // Every field is assigned before setRanger, so rows bound against the new ranger read the
      // matching cursor, totals and templates.
      this.ticketCursor = ticketCursor;
      this.ticketTotals = ticketTotals;
      this.ticketTemplates = ticketTemplates;
      this.showAllEmployeeTickets = showAllEmployeeTickets;
      setRanger(ranger);
    }

    private boolean hasTicketCursor() {
      return ticketCursor != null;
    }

    private boolean rowFollows(int index, TicketRow rowType) {
      // True when the row just before index has the given type; index 0 has no predecessor and
      // gives false. For example, with rows [SORT, OPEN_TICKETS_HEADER], rowFollows(1, SORT) is
      // true.
      return index > 0 && ranger.getRowType(index - 1) == rowType;
    }

    private class NoResultsHolder extends RangerHolder {
      NoResultsHolder(ViewGroup parent) {
        super(parent, com.squareup.librarylist.R.layout.no_search_results);
        // Forces the inflated no-results layout to be visible whatever visibility its layout
        // declares.
        itemView.setVisibility(View.VISIBLE);
      }
    }

    private class NoTicketsHolder extends RangerHolder {
      NoTicketsHolder(ViewGroup parent) {
        super(parent, R.layout.ticket_list_simple_no_tickets);
      }

      @Override protected void bindRow(TicketRow type, int relativePosition, int absolutePosition) {
        ViewGroup.MarginLayoutParams lp =
            (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();

        // Checks whether the ranger contains an OTHER_TICKETS_HEADER row anywhere, not just above
        // this one. If it does, both margins are 0; otherwise both are gutterHalf.
        boolean hasOtherTicketsAbove = ranger.containsRowType(TicketRow.OTHER_TICKETS_HEADER);
        lp.topMargin = hasOtherTicketsAbove ? 0 : gutterHalf;
        lp.bottomMargin = hasOtherTicketsAbove ? 0 : gutterHalf;
        itemView.setLayoutParams(lp);
      }
    }

    private class SectionHeaderRowHolder extends RangerHolder {
      SectionHeaderRowHolder(ViewGroup parent) {
        super(parent, R.layout.ticket_list_section_header_row);
      }

      @Override protected void bindRow(TicketRow type, int relativePosition, int absolutePosition) {
        NohoRow sectionHeaderRow =
            ((NohoLinearLayout) itemView()).findViewById(R.id.section_header_row);

        // sorting affects padding
        int topPadding = rowFollows(absolutePosition, TicketRow.SORT) ? 0 : gutterHalf;
        // Only the top padding changes: it is 0 right after a SORT row and gutterHalf otherwise.
        // The left, right and bottom padding keep their current values.
        sectionHeaderRow.setPadding(sectionHeaderRow.getPaddingLeft(),
            topPadding,
            sectionHeaderRow.getPaddingRight(),
            sectionHeaderRow.getPaddingBottom());

        switch (type) {
          case OPEN_TICKETS_HEADER:
            sectionHeaderRow.setLabelId(R.string.open_tickets_open_tickets);
            break;
          case YOUR_TICKETS_HEADER:
            sectionHeaderRow.setLabelId(R.string.open_tickets_your_tickets);
            // ticketTotals must be non-null here, which setList provides. A missing key clears the
            // description so a recycled holder does not keep another header's total.
            if (ticketTotals.containsKey(TicketRow.YOUR_TICKETS_HEADER)) {
              sectionHeaderRow.setDescription(ticketTotals.get(TicketRow.YOUR_TICKETS_HEADER));
            } else {
              sectionHeaderRow.setDescription("");
            }
            break;
          case AVAILABLE_TICKETS_HEADER:
            sectionHeaderRow.setLabelId(R.string.open_tickets_available_tickets);
            break;
          case OTHER_TICKETS_HEADER:
            sectionHeaderRow.setLabelId(R.string.open_tickets_other_tickets);
            if (ticketTotals.containsKey(TicketRow.OTHER_TICKETS_HEADER)) {
              sectionHeaderRow.setDescription(ticketTotals.get(TicketRow.OTHER_TICKETS_HEADER));
            } else {
              sectionHeaderRow.setDescription("");
            }
            break;
          default:
            throw new IllegalStateException("Unrecognized rowType: " + type);
        }
      }
    }

    private class ButtonRowHolder extends RangerHolder {
      ButtonRowHolder(ViewGroup parent) {
        super(parent, R.layout.ticket_list_button_row);
      }

      @Override protected void bindRow(TicketRow type, int relativePosition, int absolutePosition) {
        TextView button = (TextView) itemView();

        // Works because RecyclerView item layout params extend MarginLayoutParams.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) button.getLayoutParams();
        switch (type) {
          case NEW_TICKET_BUTTON:
            button.setId(R.id.open_tickets_new_ticket_button);
            button.setText(R.string.open_tickets_ticket_new_ticket);
            // Phones get a full gutter above the new-ticket button and tablets get half a gutter.
            lp.topMargin = device.isPhone() ? gutter : gutterHalf;
            lp.bottomMargin = 0;
            button.setLayoutParams(lp);
            // A new debounced listener replaces the previous one on each bind, so a recycled
            // button always triggers the action for its current row type.
            button.setOnClickListener(new DebouncedOnClickListener() {
              @Override public void doClick(View view) {
                onNewTicketClicked(view);
              }
            });
            break;
          case VIEW_ALL_TICKETS_BUTTON:
            button.setText(R.string.open_tickets_view_all_tickets);
            lp.topMargin = 0;
            lp.bottomMargin = gutter;
            button.setLayoutParams(lp);
            button.setOnClickListener(new DebouncedOnClickListener() {
              @Override public void doClick(View view) {
                presenter.onViewAllTicketsButtonClicked();
              }
            });
            break;
          default:
            throw new IllegalStateException("Unrecognized row type: " + type);
        }
      }
    }

    private class SortRowHolder extends RangerHolder {
      SortRowHolder(ViewGroup parent) {
        super(parent, R.layout.ticket_list_sort_row);
      }

      @Override protected void bindRow(TicketRow type, int relativePosition, int absolutePosition) {
        // A closed cursor cannot be read, so binding is skipped and the row keeps its previous
        // state.
        if (ticketCursor.isClosed()) {
          return;
        }
        // The root of ticket_list_sort_row must be a TicketSortGroup for this cast to succeed.
        TicketSortGroup sortGroup = (TicketSortGroup) itemView();
        sortGroup.setSortType(ticketCursor.getSort());
        // The employee sort option is offered only when tickets from all employees are listed.
        sortGroup.setEmployeeSortVisible(showAllEmployeeTickets);
        sortGroup.setOnSortChangeListener(sort -> presenter.onSortChange(sort));
      }
    }

    private class TextRowHolder extends RangerHolder {
      private TextView text;

      TextRowHolder(ViewGroup parent) {
        super(parent, R.layout.ticket_list_text_row);

        bindViews();
      }

      /**
       * The text comes from the overridable getTicketRowText hook, so every TEXT row shows the
       * same value.
       */
      @Override protected void bindRow(TicketRow type, int relativePosition, int totalPosition) {
        text.setText(getTicketRowText());
      }

      private void bindViews() {
        text = Views.findById(itemView, R.id.ticket_list_text_row_text);
      }
    }

    private class TicketOrTemplateRowHolder extends RangerHolder {
      private MarinCheckBox checkBox;
      private TextView tabletTicketOrTemplateNameView;
      private TextView amountView;
      private TextView timeView;
      private View employeeBlock;
      private TextView timeViewWithEmployees;
      private TextView employeeName;
      private NohoRow phoneTicketRow;

      TicketOrTemplateRowHolder(ViewGroup parent) {
        super(parent, R.layout.ticket_list_ticket_row);
        bindViews();
      }

      @Override protected void bindRow(TicketRow type, int relativePosition, int absolutePosition) {
        // With no cursor, or a closed one, the row is left as last bound. This check also guards
        // the template branch.
        if (!hasTicketCursor() || ticketCursor.isClosed()) {
          return;
        }

        // The presenter's sanitized sort decides which field of the row is drawn in medium weight.
        TicketSort selectedSort = presenter.getSanitizedSortType();
        if (type == TicketRow.TICKET) {
          // relativePosition indexes the cursor directly, so the ranger's TICKET rows must line up
          // in order with the cursor's rows. The templates list below depends on the same
          // alignment.
          TicketRowCursorList.TicketRow ticketRow = ticketCursor.get(relativePosition);
          bindTicket(ticketRow,
              selectedSort,
              TicketSelection.ticketInfoFromRow(ticketRow));
        } else {
          bindTemplate(selectedSort,
              TicketSelection.ticketInfoFromTemplate(ticketTemplates.get(relativePosition)));
        }
        // Margins are recomputed on every bind, because the same holder may be reused at a
        // position with different neighbours.
        adjustParams(absolutePosition);
      }

      private void bindViews() {
        checkBox = itemView.findViewById(R.id.ticket_check_box);
        tabletTicketOrTemplateNameView = itemView.findViewById(R.id.ticket_row_name);
        amountView = itemView.findViewById(R.id.ticket_row_amount);
        timeView = itemView.findViewById(R.id.ticket_row_time);
        employeeBlock = itemView.findViewById(R.id.ticket_row_block_employee);
        timeViewWithEmployees = itemView.findViewById(R.id.ticket_row_time_with_employee);
        employeeName = itemView.findViewById(R.id.ticket_row_employee);
        phoneTicketRow = itemView.findViewById(R.id.phone_ticket_row);
      }

      private void bindTicket(TicketRowCursorList.TicketRow ticketRow, TicketSort selectedSort,
          TicketSelectionInfo ticketSelectionInfo) {
        // Phones and tablets fill different views inside the same row layout.
        if (device.isPhone()) {
          bindTicketPhone(ticketRow, selectedSort);
        } else {
          bindTicketTablet(ticketRow, selectedSort);
        }

        // The click forwards the row's check box and selection info to the onTicketClicked hook,
        // which is empty unless a subclass overrides it.
        itemView.setOnClickListener(new DebouncedOnClickListener() {
          @Override public void doClick(View view) {
            onTicketClicked(checkBox, ticketSelectionInfo);
          }
        });
      }

      private void bindTicketPhone(TicketRowCursorList.TicketRow ticketRow,
          TicketSort selectedSort) {
        // Formatting Time and Amount
        CharSequence labelText = ticketRow.getName();
        CharSequence valueText;
        // The sort picks the value column and what is emphasized. For AMOUNT, the value is the
        // price in medium weight and the name stays plain. For NAME or any unlisted sort, the name
        // is emphasized and the value is the plain time since update.
        switch (selectedSort) {
          case AMOUNT:
            valueText = spanMedium(presenter.getPriceString(ticketRow.getPriceAmount()));
            break;
          case RECENT:
            valueText = spanMedium(presenter.getTimeSinceString(ticketRow.getTimeUpdated()));
            break;
          case EMPLOYEE_NAME:
            valueText = spanMedium(ticketRow.getEmployeeName().evaluate(getContext()));
            break;
          case NAME:
          default:
            labelText = spanMedium(labelText);
            valueText = presenter.getTimeSinceString(ticketRow.getTimeUpdated());
        }

        // Writes the label and value into the phone row through the shared NohoRow helper.
        NohoRowsKt.setLabelAndValueForTicketRow(phoneTicketRow, labelText, valueText);

        onBindTicketRowPhone(ticketRow);
      }

      private void bindTicketTablet(TicketRowCursorList.TicketRow ticketRow,
          TicketSort selectedSort) {
        // Formatting time
        CharSequence amount = presenter.getPriceString(ticketRow.getPriceAmount());
        CharSequence time = presenter.getTimeSinceString(ticketRow.getTimeUpdated());
        CharSequence employee = ticketRow.getEmployeeName().evaluate(getContext());
        CharSequence nameString = ticketRow.getName();

        // Exactly one field is emphasized: amount, time or employee for those sorts, and the name
        // for any other sort.
        switch (selectedSort) {
          case AMOUNT:
            amount = spanMedium(amount);
            break;
          case RECENT:
            time = spanMedium(time);
            break;
          case EMPLOYEE_NAME:
            employee = spanMedium(employee);
            break;
          default:
            nameString = spanMedium(nameString);
            break;
        }

        amountView.setText(amount);
        tabletTicketOrTemplateNameView.setText(nameString);
        // When all employees' tickets are shown, time and employee appear in the employee block
        // and the plain time view is hidden and cleared. Otherwise the plain time view is used and
        // the employee name is cleared, so recycled rows keep no stale text.
        if (showAllEmployeeTickets) {
          employeeBlock.setVisibility(View.VISIBLE);
          timeView.setVisibility(View.GONE);
          timeView.setText(null);
          timeViewWithEmployees.setText(time);
          employeeName.setText(employee);
        } else {
          employeeBlock.setVisibility(View.GONE);
          timeView.setVisibility(View.VISIBLE);
          timeView.setText(time);
          employeeName.setText(null);
        }

        // Lets a subclass bind the tablet check box for this ticket.
        onBindTicketRowTablet(ticketRow, checkBox);
      }

      private void bindTemplate(TicketSort selectedSort, TicketSelectionInfo ticketInfo) {
        CharSequence templateNameString = ticketInfo.getName();

        // Template names are emphasized only when sorting by name.
        if (selectedSort == TicketSort.NAME) {
          templateNameString = spanMedium(templateNameString);
        }
        tabletTicketOrTemplateNameView.setText(templateNameString);
        // The check state comes from the presenter on every bind, so a recycled row shows this
        // template's selection, not the previous row's.
        checkBox.setChecked(presenter.isTicketCheckboxSelected(ticketInfo));
        checkBox.setVisibility(View.VISIBLE);

        // Templates have no amount, time or employee, so those views are hidden.
        amountView.setVisibility(View.GONE);
        timeView.setVisibility(View.GONE);
        employeeBlock.setVisibility(View.GONE);

        itemView.setOnClickListener(new DebouncedOnClickListener() {
          @Override public void doClick(View view) {
            onTemplateClicked(checkBox, ticketInfo);
          }
        });
      }

      private Spannable spanMedium(CharSequence text) {
        // Converting to String drops any spans already on the text, such as the evaluated employee
        // name, before the medium weight span is applied.
        return Spannables.span(text.toString(),
            MarketSpanKt.marketSpanFor(getContext(), MarketFont.Weight.MEDIUM));
      }

      // Sets the margins from the row's position and the row before it.
      private void adjustParams(int absolutePosition) {
        ViewGroup.MarginLayoutParams lp =
            (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();

        boolean isFirstItem = absolutePosition == 0;
        // Top margin is gutterHalf for the first row when the cursor has an active search, or for
        // a row right after the new-ticket button. It is gutterQuarter right after a SORT row and
        // 0 otherwise. For example, position 3 following a SORT row gets gutterQuarter.
        lp.topMargin = (isFirstItem && ticketCursor.hasSearch())
            || rowFollows(absolutePosition, TicketRow.NEW_TICKET_BUTTON)
            ? gutterHalf
            : rowFollows(absolutePosition, TicketRow.SORT) ? gutterQuarter : 0;
        // Only the last row gets bottom space. For example, with ranger.count() of 5, position 4
        // gets gutterHalf and positions 0 to 3 get 0.
        lp.bottomMargin = absolutePosition == ranger.count() - 1 ? gutterHalf : 0;
        itemView.setLayoutParams(lp);
      }
    }

    private class ErrorRowHolder extends RangerHolder {

      private TextView title;
      private MessageView message;

      ErrorRowHolder(ViewGroup parent) {
        super(parent, R.layout.ticket_list_error_row);
        bindViews();
      }

      @Override protected void bindRow(TicketRow type, int relativePosition, int absolutePosition) {
        // Title and message are read from the presenter on each bind, so the row reflects the
        // presenter's current error.
        title.setText(presenter.getErrorTitle());
        message.setText(presenter.getErrorMessage());
      }

      private void bindViews() {
        title = Views.findById(itemView, R.id.ticket_error_title);
        message = Views.findById(itemView, R.id.ticket_error_message);
      }
    }
  }
}
