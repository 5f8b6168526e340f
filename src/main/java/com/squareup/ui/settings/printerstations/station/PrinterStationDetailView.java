/*
 * Settings view for one printer station. It binds the inflated child rows, passes toggles, clicks
 * and back presses to an injected presenter, and offers setters the presenter calls to fill in the
 * form and show or hide parts of it. The presenter is injected in the constructor. It gets the
 * view through takeView once every child is bound in onFinishInflate, and is released with
 * dropView on detach. Role switches, naming rows and category rows report changes through
 * presenter callbacks, while getName and getCheckedRoles let the presenter read the current input.
 */
package com.squareup.ui.settings.printerstations.station;

import android.animation.LayoutTransition;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.debounce.Debouncers;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.marketfont.MarketButton;
import com.squareup.print.PrinterStation;
import com.squareup.settingsapplet.R;
import com.squareup.shared.catalog.synthetictables.LibraryEntry;
import com.squareup.ui.ConfirmButton;
import com.squareup.ui.XableEditText;
import com.squareup.ui.account.view.LineRow;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;
import com.squareup.widgets.list.ToggleButtonRow;
import com.squareup.workflow.pos.ui.HandlesBack;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static com.squareup.print.PrinterStation.Role.RECEIPTS;
import static com.squareup.print.PrinterStation.Role.STUBS;
import static com.squareup.print.PrinterStation.Role.TICKETS;
import static com.squareup.ui.settings.printerstations.station.PrinterStationDetailView.TicketNamingOption.AUTO_NUMBER;
import static com.squareup.ui.settings.printerstations.station.PrinterStationDetailView.TicketNamingOption.CUSTOM_NAME;
import static com.squareup.util.Views.findById;

public class PrinterStationDetailView extends LinearLayout implements HandlesBack {
  /**
   * Each option carries the view id of its row, so a click on a naming row can be mapped back to
   * an option.
   */
  public enum TicketNamingOption {
    CUSTOM_NAME(R.id.order_ticket_custom_name_switch),
    AUTO_NUMBER(R.id.order_ticket_autonumber_switch);

    /**
     * Scans the values in order. An id of neither row returns null; the
     * order_ticket_autonumber_switch id returns AUTO_NUMBER.
     */
    public static TicketNamingOption ofId(int id) {
      for (TicketNamingOption option : values()) {
        if (option.getRowId() == id) {
          return option;
        }
      }
      return null;
    }

    private final int rowId;

    TicketNamingOption(int rowId) {
      this.rowId = rowId;
    }

    public int getRowId() {
      return rowId;
    }
  }

  @Inject PrinterStationDetailScreen.Presenter presenter;

  private XableEditText printerStationName;
  private ToggleButtonRow printReceiptSwitch;
  private ToggleButtonRow printTicketSwitch;
  private ToggleButtonRow printTicketStubSwitch;
  private MessageView printOrderTicketsMessage;
  private ToggleButtonRow ticketCustomNameSwitch;
  private ToggleButtonRow ticketAutoNameSwitch;
  private ToggleButtonRow automaticItemizedReceiptSwitch;
  private ToggleButtonRow printATicketForEachItemSwitch;
  private ToggleButtonRow printCompactTicketsSwitch;
  private View includeOnTicketContainer;
  private View categoriesProgress;
  private View noCategoriesMessage;
  private LinearLayout categoriesList;
  private LineRow hardwarePrinterSelect;
  private ConfirmButton removePrinterStationButton;
  private MarketButton testPrintButton;
  private MessageView printReceiptHint;
  private View topDivider;

  private View ticketNamingOptionsContainer;
  private View paperSignatureOptionsContainer;

  private ViewGroup contents;
  private LineRow printReceiptUnavailable;
  private LineRow printTicketStubUnavailable;

  /**
   * One instance is kept so that turning transitions off and back on reuses the same
   * LayoutTransition rather than creating a new one.
   */
  final LayoutTransition optionsTransition = new LayoutTransition();

  public PrinterStationDetailView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // The presenter must be injected here, before inflation finishes, because onFinishInflate
    // reads from it and registers listeners that call it.
    Components.component(context, PrinterStationDetailScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // The two "unavailable" rows use this gray for their value text, so they read as disabled next
    // to the live switches.
    int disabledTextColor = getResources().getColor(com.squareup.marin.R.color.marin_light_gray);

    contents = Views.findById(this, R.id.content);
    printerStationName = findById(this, R.id.printer_station_name);
    printReceiptSwitch = findById(this, R.id.print_receipts_switch);
    printReceiptHint = findById(this, R.id.print_receipts_hint);
    printReceiptUnavailable = findById(this, R.id.print_receipts_unavailable);
    printReceiptUnavailable.setValueColor(disabledTextColor);
    printTicketSwitch = findById(this, R.id.print_order_tickets_switch);
    printTicketStubUnavailable = findById(this, R.id.print_order_ticket_stubs_unavailable);
    printTicketStubUnavailable.setValueColor(disabledTextColor);
    printTicketStubSwitch = findById(this, R.id.print_order_ticket_stubs_switch);
    printOrderTicketsMessage = findById(this, R.id.print_order_tickets_message);
    noCategoriesMessage = findById(this, R.id.print_order_tickets_no_categories_message);
    ticketNamingOptionsContainer = findById(this, R.id.ticket_name_options_container);
    paperSignatureOptionsContainer = findById(this, R.id.paper_signature_available_options);
    automaticItemizedReceiptSwitch = findById(this, R.id.automatic_itemized_receipt_switch);
    automaticItemizedReceiptSwitch.setOnCheckedChangeListener(
        (buttonView, isChecked) -> presenter.onAutomaticItemizedReceiptChanged(isChecked));
    ticketCustomNameSwitch = findById(this, R.id.order_ticket_custom_name_switch);
    ticketAutoNameSwitch = findById(this, R.id.order_ticket_autonumber_switch);
    // Both naming rows share this listener; the clicked row's id picks the option passed to the
    // presenter.
    OnClickListener namingOptionClickListener = new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.onNamingOptionSelected(TicketNamingOption.ofId(v.getId()));
      }
    };
    ticketCustomNameSwitch.setOnClickListener(namingOptionClickListener);
    ticketAutoNameSwitch.setOnClickListener(namingOptionClickListener);
    printATicketForEachItemSwitch = findById(this, R.id.print_a_ticket_for_each_item_switch);
    printATicketForEachItemSwitch.setOnCheckedChangeListener(
        (buttonView, isChecked) -> presenter.onPrintATicketForEachItemChanged(isChecked));
    printCompactTicketsSwitch = findById(this, R.id.print_compact_tickets_switch);
    includeOnTicketContainer = findById(this, R.id.include_on_ticket_container);
    categoriesProgress = findById(this, R.id.categories_progress);
    categoriesList = findById(this, R.id.categories_list_layout);
    hardwarePrinterSelect = findById(this, R.id.hardware_printer_select);
    hardwarePrinterSelect.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.hardwarePrinterSelectClicked();
      }
    });
    // The printer name is read once at inflation; nothing in this view refreshes it afterwards.
    hardwarePrinterSelect.setValue(presenter.getHardwarePrinterDisplayName());
    removePrinterStationButton = Views.findById(this, R.id.remove_printer_station);
    removePrinterStationButton.setOnConfirmListener(() -> presenter.onRemoveButtonClicked());
    testPrintButton = Views.findById(this, R.id.test_print);
    testPrintButton.setOnClickListener(Debouncers.debounceRunnable(
        () -> presenter.onTestPrintClicked()));
    topDivider = Views.findById(this, R.id.printer_station_top_divider);

    // All three role switches share one listener that only signals a change; it passes no role, so
    // the new selection is read separately, for example through getCheckedRoles.
    CompoundButton.OnCheckedChangeListener printersChangedListener =
        (buttonView, isChecked) -> presenter.onRolesChanged();
    printReceiptSwitch.setOnCheckedChangeListener(printersChangedListener);
    printTicketSwitch.setOnCheckedChangeListener(printersChangedListener);
    printTicketStubSwitch.setOnCheckedChangeListener(printersChangedListener);
    // Called last so the presenter receives a view whose children and listeners are all in place.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // Released before the superclass detach so the presenter stops holding this view.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public boolean onBackPressed() {
    return presenter.onBackPressed();
  }

  void setNameHint(String name) {
    printerStationName.setHint(name);
  }

  String getName() {
    return printerStationName.getText().toString();
  }

  void setName(String name) {
    printerStationName.setText(name);
  }

  /**
   * Builds the role set from the three switches. With receipts and stubs checked the result is
   * {RECEIPTS, STUBS}; with none checked it is an empty set, never null.
   */
  public Set<PrinterStation.Role> getCheckedRoles() {
    EnumSet<PrinterStation.Role> roles = EnumSet.noneOf(PrinterStation.Role.class);
    if (printReceiptSwitch.isChecked()) {
      roles.add(RECEIPTS);
    }

    if (printTicketSwitch.isChecked()) {
      roles.add(TICKETS);
    }

    if (printTicketStubSwitch.isChecked()) {
      roles.add(STUBS);
    }

    return roles;
  }

  public void setCheckedRoles(boolean isPrintingReceipts,
      boolean isPrintingOrderTickets,
      boolean isPrintingOrderTicketStubs) {
    printReceiptSwitch.setChecked(isPrintingReceipts);
    printTicketSwitch.setChecked(isPrintingOrderTickets);
    printTicketStubSwitch.setChecked(isPrintingOrderTicketStubs);
  }

  /**
   * Each row is checked only if it matches, so passing null unchecks both.
   */
  public void setSelectedNamingOption(TicketNamingOption selectedOption) {
    ticketCustomNameSwitch.setChecked(selectedOption == CUSTOM_NAME);
    ticketAutoNameSwitch.setChecked(selectedOption == AUTO_NUMBER);
  }

  public void updateCategoriesList() {
    // Old rows are cleared first, so calling this again rebuilds the list instead of appending
    // duplicates.
    categoriesList.removeAllViews();

    List<LibraryEntry> categories = presenter.getCategories();
    // One extra row for uncategorized items
    for (int i = 0; i < categories.size() + 1; i++) {
      // With 3 categories the loop runs for i = 0..3. Rows 0 to 2 are categories and row 3, where
      // i equals the size, is the uncategorized row.
      View row = buildCategoryView(i);
      categoriesList.addView(row, new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
    }
  }

  public void setShowTestPrintButton(boolean show) {
    Views.setVisibleOrGone(testPrintButton, show);
  }

  public void hideKeyboard() {
    Views.hideSoftKeyboard(this);
  }

  public void setPrintReceiptText(int stringResourceId) {
    // The same string titles both the switch and its "unavailable" replacement row, so the two
    // stay labelled alike whichever one is shown.
    printReceiptSwitch.setText(getResources().getText(stringResourceId));
    printReceiptUnavailable.setTitle(getResources().getText(stringResourceId));
  }

  public void setPrintReceiptHint(int stringResourceId) {
    // 0 means "no hint": the text is left unchanged and the hint is hidden. Any other id sets the
    // text and shows it.
    if (stringResourceId != 0) {
      printReceiptHint.setText(stringResourceId);
    }
    Views.setVisibleOrGone(printReceiptHint, stringResourceId != 0);
  }

  public void setAutomaticItemizedReceiptSwitchLabel(int stringResourceId) {
    automaticItemizedReceiptSwitch.setText(getResources().getText(stringResourceId));
  }

  public void setNoCategoriesMessageVisible(boolean visible) {
    Views.setVisibleOrGone(noCategoriesMessage, visible);
  }

  public void setCategoriesProgressVisible(boolean visible) {
    Views.setVisibleOrGone(categoriesProgress, visible);
  }

  public void setIncludeOnTicketVisible(boolean visible) {
    Views.setVisibleOrGone(includeOnTicketContainer, visible);
  }

  public void setTicketNamingOptionsVisible(boolean visible) {
    Views.setVisibleOrGone(ticketNamingOptionsContainer, visible);
  }

  public void setPaperSigOptionsVisible(boolean visible) {
    Views.setVisibleOrGone(paperSignatureOptionsContainer, visible);
  }

  public void setPrintATicketForEachItemVisible(boolean visible) {
    Views.setVisibleOrGone(printATicketForEachItemSwitch, visible);
  }

  /**
   * setChecked runs before the listener is attached, so this listener does not report the value
   * that was just supplied.
   */
  void showPrintCompactTicketsSwitch(boolean isChecked) {
    Views.setVisible(printCompactTicketsSwitch);
    printCompactTicketsSwitch.setChecked(isChecked);
    printCompactTicketsSwitch.setOnCheckedChangeListener(
        (buttonView, isChecked1) -> presenter.onPrintCompactTicketsChanged(isChecked1));
  }

  void hidePrintCompactTicketsSwitch() {
    Views.setGone(printCompactTicketsSwitch);
    // The listener is removed when the switch is hidden, so it reports only while it is visible.
    printCompactTicketsSwitch.setOnCheckedChangeListener(null);
  }

  void setLayoutTransitionEnabled(boolean enabled) {
    // Only installs the shared transition when none is set, leaving any existing one in place;
    // disabling always clears it.
    if (enabled && contents.getLayoutTransition() == null) {
      contents.setLayoutTransition(optionsTransition);
    } else if (!enabled) {
      contents.setLayoutTransition(null);
    }
  }

  void setReceiptSwitchSupported(boolean isSupported) {
    // Exactly one of the switch and its "unavailable" row is visible.
    Views.setVisibleOrGone(printReceiptSwitch, isSupported);
    Views.setVisibleOrGone(printReceiptUnavailable, !isSupported);
  }

  void setTicketStubSwitchSupported(boolean isSupported) {
    // Shows the stub switch or its "unavailable" row, never both.
    setTicketStubSwitchEnabled(isSupported);
    Views.setVisibleOrGone(printTicketStubUnavailable, !isSupported);
  }

  void setReceiptSwitchEnabled(boolean isEnabled) {
    Views.setVisibleOrGone(printReceiptSwitch, isEnabled);
  }

  void setTicketSwitchEnabled(boolean isEnabled) {
    Views.setVisibleOrGone(printTicketSwitch, isEnabled);
  }

  void setTicketStubSwitchEnabled(boolean isEnabled) {
    Views.setVisibleOrGone(printTicketStubSwitch, isEnabled);
  }

  void setShowOrderTicketsMessage(boolean showOrderTicketsMessage) {
    Views.setVisibleOrGone(printOrderTicketsMessage, showOrderTicketsMessage);
  }

  void setIsInternalPrinter(boolean isInternalPrinter) {
    // Hides as much as possible of the view when showing the internal printer
    if (isInternalPrinter) {
      printerStationName.setVisibility(GONE);
      hardwarePrinterSelect.setVisibility(GONE);
      topDivider.setVisibility(GONE);
      removePrinterStationButton.setVisibility(GONE);
    }
  }

  void setIsNewPrinterStation(boolean isNewPrinterStation) {
    // A new station has nothing to remove, so the button is hidden; false leaves its visibility as
    // it is.
    if (isNewPrinterStation) {
      removePrinterStationButton.setVisibility(GONE);
    }
  }

  void setAutomaticItemizedReceiptChecked(boolean automaticItemizedReceiptChecked) {
    automaticItemizedReceiptSwitch.setChecked(automaticItemizedReceiptChecked);
  }

  void setPrintATicketForEachItemSwitchChecked(boolean printATicketForEachItemChecked) {
    printATicketForEachItemSwitch.setChecked(printATicketForEachItemChecked);
  }

  MarinActionBar getActionBar() {
    // Looks for the action bar inside this view's hierarchy.
    return ActionBarView.findIn(this);
  }

  /**
   * Positions below the category count map to that category's row, keyed by its object id. The
   * position equal to the count maps to the uncategorized row.
   */
  private View buildCategoryView(final int position) {
    // Re-reads the category list from the presenter for every row rather than receiving it from
    // updateCategoriesList.
    List<LibraryEntry> categories = presenter.getCategories();
    if (position < categories.size()) {
      LibraryEntry entry = categories.get(position);
      final String id = entry.getObjectId();
      return createAndBindRow(entry.getName(), presenter.isPrintCategoryIdEnabled(id),
          (buttonView, isChecked) -> presenter.setPrintCategoryIdEnabled(id, isChecked));
    } else {
      return createAndBindRow(
          getResources().getString(R.string.print_uncategorized_items),
          presenter.getPrintsUncategorizedItems(),
          (buttonView, isChecked) -> presenter.setPrintsUncategorizedItems(isChecked));
    }
  }

  private View createAndBindRow(String categoryName, boolean isChecked,
      CompoundButton.OnCheckedChangeListener checkChangedListener) {
    // Inflated with no parent; the caller adds it with MATCH_PARENT × WRAP_CONTENT layout params.
    ToggleButtonRow row = (ToggleButtonRow) View.inflate(categoriesList.getContext(),
        R.layout.printer_detail_category_row, null);
    row.setText(categoryName);
    // The initial state is set before the listener is attached, so the presenter is not called
    // back with the value it supplied.
    row.setChecked(isChecked);
    row.setOnCheckedChangeListener(checkChangedListener);

    return row;
  }
}
