/*
 * Builds the card screen that edits one printer station or the device's internal printer, and the
 * presenter that drives it. The screen parcels only its PrinterStationScope, so it can be rebuilt
 * from that scope alone. Unsaved edits live in the builder of the shared PrinterStationState. Each
 * time a view attaches, the presenter fills the view from that builder and keeps the builder in
 * step as roles, categories and switches change. It also loads non-empty catalog categories
 * asynchronously. On commit it drops roles the hardware can't print, logs what differs from the
 * saved station, commits the builder and stores the ticket auto-numbering choice, while the scope
 * runner handles navigation, confirmations and warnings.
 */
package com.squareup.ui.settings.printerstations.station;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterTapName;
import com.squareup.analytics.RegisterViewName;
import com.squareup.analytics.event.v1.BooleanToggleEvent;
import com.squareup.api.items.Item;
import com.squareup.cogs.Cogs;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.container.layer.InSection;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.papersignature.PaperSignatureSettings;
import com.squareup.print.OrderTicketPrintingSettings;
import com.squareup.print.PrinterSettings;
import com.squareup.print.PrinterStation;
import com.squareup.print.PrinterStationConfiguration;
import com.squareup.print.PrinterStations;
import com.squareup.print.TestPrint;
import com.squareup.printers.HardwarePrinter;
import com.squareup.printers.HardwarePrinterTrackerV2;
import com.squareup.register.widgets.ConfirmationStrings;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.settingsapplet.R;
import com.squareup.settingsv2.legacy.SaveSettingsNotifier;
import com.squareup.shared.catalog.synthetictables.LibraryCursor;
import com.squareup.shared.catalog.synthetictables.LibraryEntry;
import com.squareup.shared.catalog.synthetictables.LibraryTableReader;
import com.squareup.ticketprintsettings.OrderTicketAutoNumberingSetting;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.ui.ErrorsBarView;
import com.squareup.ui.WithComponent;
import com.squareup.ui.settings.printerstations.PrinterStationsSection;
import com.squareup.util.AppNameFormatter;
import com.squareup.util.Device;
import com.squareup.util.Objects;
import com.squareup.util.Res;
import com.squareup.util.SquareCollections;
import com.squareup.util.Strings;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.widgets.warning.WarningStrings;

import dagger.Subcomponent;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import mortar.ViewPresenter;

import static com.squareup.analytics.RegisterActionName.AUTOMATICALLY_PRINT_ITEMIZED_RECEIPT_TOGGLED;
import static com.squareup.print.PrinterStation.Role.RECEIPTS;
import static com.squareup.print.PrinterStation.Role.STUBS;
import static com.squareup.print.PrinterStation.Role.TICKETS;
import static com.squareup.print.PrinterStationEvent.forPrintATicketForEachItemToggle;
import static com.squareup.print.PrinterStationEvent.forPrinterCategoryToggle;
import static com.squareup.print.PrinterStationEvent.forPrinterRoleSettingsToggle;
import static com.squareup.print.PrinterStationEvent.forPrinterUncategorizedItemsToggle;
import static com.squareup.print.PrinterStationEvent.forTicketAutoNumberToggle;
import static com.squareup.print.PrinterStationEvent.forTicketAutoNumberToggleCancel;
import static com.squareup.settings.server.Features.Feature.REPORTS_APPLET_MOBILE;

/**
 * Editing screen for a printer station or the internal printer.
 */
@CardScreen @WithComponent(PrinterStationDetailScreen.Component.class)
public class PrinterStationDetailScreen extends InPrinterStationScope implements LayoutScreen,
    InSection {

  /**
   * Keeps the enclosing scope; doWriteToParcel writes it and CREATOR reads it back.
   */
  public PrinterStationDetailScreen(PrinterStationScope printerStationFlow) {
    super(printerStationFlow);
  }

  /**
   * Ties the screen to the printer stations settings section.
   */
  @Override public Class<?> getSection() {
    return PrinterStationsSection.class;
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.SETTINGS_PRINTER_EDIT;
  }

  /**
   * Rebuilds the screen from the single PrinterStationScope that doWriteToParcel writes, so any
   * field added there needs a matching read here in the same order.
   */
  public static final Parcelable.Creator<PrinterStationDetailScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> {
        PrinterStationScope printerStationFlow =
            (PrinterStationScope) in.readParcelable(PrinterStationScope.class.getClassLoader());
        return new PrinterStationDetailScreen(printerStationFlow);
      });

  /**
   * Writes the scope after the parent's data so CREATOR can restore the screen from it.
   */
  @Override protected void doWriteToParcel(Parcel it, int flags) {
    super.doWriteToParcel(it, flags);
    it.writeParcelable(printerStationFlow, flags);
  }

  @Override public int screenLayout() {
    return R.layout.printer_station_detail_view;
  }

  /**
   * Injects the detail view; because it extends the errors bar component, the same graph also
   * serves the errors bar inside the view.
   */
  @ErrorsBarPresenter.SharedScope
  @Subcomponent
  public interface Component extends ErrorsBarView.Component {
    void inject(PrinterStationDetailView target);
  }

  /**
   * Holds little state of its own: the naming choice, a cancel flag, the loaded categories and a
   * save subscription. All other edits go into printerStationState.builder, which outlives the
   * view, and only commit writes them to selectedPrinterStation.
   */
  public static class Presenter extends ViewPresenter<PrinterStationDetailView> {
    private final ErrorsBarPresenter errorsBarPresenter;
    /**
     * The saved station: logging compares the builder against it, and commit hands it the built
     * configuration.
     */
    private final PrinterStation selectedPrinterStation;
    private final HardwarePrinterTrackerV2 hardwarePrinterTracker;
    private final PrinterStations printerStations;
    private final PrinterStationScopeRunner runner;
    private final PrinterStationScopeRunner scopeRunner;
    private final Res res;
    private final Cogs cogs;
    private final Analytics analytics;
    /**
     * Shared editing state whose builder keeps unsaved edits across view reloads.
     */
    private final PrinterStationScope.PrinterStationState printerStationState;
    private final OrderTicketAutoNumberingSetting orderTicketAutoNumberingSetting;
    private final Features features;
    private final PaperSignatureSettings paperSignatureSettings;
    private final PrinterRoleSupportChecker printerRoleSupportChecker;
    private final Device device;
    private final AccountStatusSettings accountStatusSettings;
    private final TestPrint testPrint;
    private final PrinterSettings printerSettings;
    private final AppNameFormatter appNameFormatter;
    private final OpenTicketsSettings openTicketsSettings;
    private final OrderTicketPrintingSettings orderTicketPrintingSettings;
    private final SaveSettingsNotifier saveSettingsNotifier;
    /**
     * Subscription to the app-wide save signal, created only for the internal printer. commit
     * disposes it so that one screen does not save again.
     */
    private Disposable saveSettingsDisposable = null;
    /**
     * True when creating a station rather than editing one. It selects the title and makes
     * onRemoveButtonClicked throw.
     */
    private final boolean isNewPrinterStation;

    // Selected ticket naming option. Initialized in onLoad().
    private PrinterStationDetailView.TicketNamingOption selectedTicketNamingOption;

    // The autoNumberCanceled flag indicates that the user has tapped on the auto ticket
    // numbering switch but decided to cancel. Its purpose is to log this action to analytics.
    private boolean autoNumberCanceled;

    /**
     * Key under which the blank-name error is added to and removed from the errors bar.
     */
    private static final String NAME_ERROR_KEY = "name";

    // A list of the non-empty categories for use in updateCategoriesOptions(boolean).
    private List<LibraryEntry> categories;

    @Inject Presenter(
        ErrorsBarPresenter errorsBarPresenter,
        PrinterStation selectedPrinterStation,
        HardwarePrinterTrackerV2 hardwarePrinterTracker,
        PrinterStations printerStations,
        PrinterStationScopeRunner scopeRunner,
        Res res,
        Cogs cogs,
        Analytics analytics,
        @PrinterStationScope.NewPrinterStation boolean isNewPrinterStation,
        OrderTicketAutoNumberingSetting orderTicketAutoNumberingSetting,
        PrinterStationScope.PrinterStationState printerStationState,
        PaperSignatureSettings paperSignatureSettings,
        Features features,
        PrinterRoleSupportChecker printerRoleSupportChecker,
        Device device,
        AccountStatusSettings accountStatusSettings,
        PrinterStationScopeRunner runner,
        TestPrint testPrint,
        PrinterSettings printerSettings,
        AppNameFormatter appNameFormatter,
        OpenTicketsSettings openTicketsSettings,
        OrderTicketPrintingSettings orderTicketPrintingSettings,
        SaveSettingsNotifier saveSettingsNotifier
    ) {
      this.errorsBarPresenter = errorsBarPresenter;
      this.scopeRunner = scopeRunner;
      this.hardwarePrinterTracker = hardwarePrinterTracker;
      this.res = res;
      this.cogs = cogs;
      this.selectedPrinterStation = selectedPrinterStation;
      this.printerStations = printerStations;
      this.analytics = analytics;
      this.orderTicketAutoNumberingSetting = orderTicketAutoNumberingSetting;
      this.isNewPrinterStation = isNewPrinterStation;
      this.printerStationState = printerStationState;
      this.features = features;
      this.paperSignatureSettings = paperSignatureSettings;
      this.printerRoleSupportChecker = printerRoleSupportChecker;
      this.device = device;
      this.accountStatusSettings = accountStatusSettings;
      this.runner = runner;
      this.testPrint = testPrint;
      this.printerSettings = printerSettings;
      this.appNameFormatter = appNameFormatter;
      this.openTicketsSettings = openTicketsSettings;
      this.orderTicketPrintingSettings = orderTicketPrintingSettings;
      this.saveSettingsNotifier = saveSettingsNotifier;
      // Set only here and in the relay handler. Once a cancel is recorded it stays set for the
      // presenter's life, so commit logs the cancel even if a later naming change was confirmed.
      this.autoNumberCanceled = false;
      // buildUpon() does not carry the compact-tickets flag, so it starts from the saved station.
      onPrintCompactTicketsChanged(selectedPrinterStation.isPrintCompactTicketsEnabled());
    }

    /**
     * Runs on every view attach and rebuilds the view from the builder, so unsaved edits reappear
     * after a reload; the category query is issued again each time.
     */
    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);

      PrinterStationDetailView view = getView();

      // General
      view.setName(printerStationState.builder.name);
      view.setNameHint(res.getString(R.string.printer_stations_name_hint));

      // The internal printer check comes first. An internal printer gets printer_title and a back
      // arrow that commits, a new station gets the create title, and any other station gets the
      // edit title; the last two get X and Save.
      final int title;
      if (isInternalPrinter()) {
        title = R.string.printer_title;
      } else if (isNewPrinterStation) {
        title = R.string.printer_station_create_printer_station;
      } else {
        title = R.string.printer_station_edit_printer_station;
      }
      view.getActionBar().setConfig(getActionBarConfig(title, isInternalPrinter()));

      // Roles
      view.setCheckedRoles(
          printerStationState.builder.getSelectedRoles().contains(RECEIPTS),
          printerStationState.builder.getSelectedRoles().contains(TICKETS),
          printerStationState.builder.getSelectedRoles().contains(STUBS));
      // Null hardware info is passed when no printer is selected, and the checker's answer for
      // that decides whether the switches can be used.
      view.setReceiptSwitchSupported(
          printerRoleSupportChecker.canPrintReceipts(getSelectedHardwareInfoOrNull()));
      view.setTicketStubSwitchSupported(
          printerRoleSupportChecker.canPrintTicketStubs(getSelectedHardwareInfoOrNull()));

      // Open tickets text
      final boolean openTicketsAllowed = openTicketsSettings.isOpenTicketsAllowed();
      // Reports count as shown on tablets, or on phones when REPORTS_APPLET_MOBILE is on.
      final boolean showReports = device.isTablet() || features.isEnabled(REPORTS_APPLET_MOBILE);
      // Picks the receipt label from two flags. For example, open tickets allowed on a phone with
      // the reports feature off gives print_receipts_value_open_tickets. The internal printer
      // ignores both flags.
      final int printReceiptText;
      if (isInternalPrinter()) {
        printReceiptText = R.string.print_allow_printing;
        view.setPrintReceiptHint(R.string.print_allow_printing_hint);
        view.setAutomaticItemizedReceiptSwitchLabel(R.string.paper_signature_always_print_receipt);
      } else {
        if (openTicketsAllowed && showReports) {
          printReceiptText = R.string.print_receipts_value_reports_open_tickets;
        } else if (openTicketsAllowed) {
          printReceiptText = R.string.print_receipts_value_open_tickets;
        } else if (showReports) {
          printReceiptText = R.string.print_receipts_value_reports;
        } else {
          printReceiptText = R.string.print_receipts_value;
        }
      }
      view.setPrintReceiptText(printReceiptText);

      // Naming Options
      selectedTicketNamingOption = orderTicketAutoNumberingSetting.isEnabled()
          ? PrinterStationDetailView.TicketNamingOption.AUTO_NUMBER
          : PrinterStationDetailView.TicketNamingOption.CUSTOM_NAME;
      view.setSelectedNamingOption(selectedTicketNamingOption);

      // Categories
      updateCategoriesOptions(false);

      view.setPrintATicketForEachItemVisible(
          printerSettings.canPrintATicketForEachItem(selectedPrinterStation));
      view.setPrintATicketForEachItemSwitchChecked(
          printerStationState.builder.isPrintATicketForEachItemEnabled());

      // The builder's compact-tickets flag was seeded once in the constructor, so an unsaved toggle
      // survives when the view reloads.
      maybeShowPrintCompactTicketsSwitch(view);

      // Automatic Itemized Receipt
      view.setAutomaticItemizedReceiptChecked(
          printerStationState.builder.isAutoPrintItemizedReceiptsEnabled());

      // Catalog
      cogs.execute(local -> {
        // Runs against the local catalog. A missing reader yields null, which libraryCursorAsList
        // turns into an empty list, so the screen shows "no categories" rather than loading
        // forever. Gift card items are excluded from the types passed in.
        LibraryTableReader reader = local.getSyntheticTableReader(LibraryTableReader.class);
        return reader == null
            ? null
            : reader.readAllNonEmptyCategories(
                accountStatusSettings.supportedCatalogItemTypesExcluding(Item.Type.GIFT_CARD));
      }, result -> {
        // Stored even without a view so a later onLoad can use it. The hasView check keeps the
        // callback off a detached view.
        categories = libraryCursorAsList(result.get());
        if (hasView()) {
          getView().updateCategoriesList();

          // We've updated the list of categories. Also update the visibility of the categories
          // list/"no categories" text, now we know which it is.
          updateCategoriesOptions(true);
        }
      });

      // An emission of true means the naming change was confirmed, so the selection flips. An
      // emission of false means the attempt was cancelled, which is recorded for analytics.
      Rx2Views.disposeOnDetach(view, () -> runner.getAutoNumberingInEditRelay().subscribe(b -> {
        if (b) {
          toggleTicketNamingOption();
        } else {
          autoNumberCanceled = true;
        }
      }));

      // The internal printer has no Save button, so besides its committing back arrow it also
      // commits, without leaving, whenever the app-wide save signal fires.
      if (selectedPrinterStation.isInternal()) {
        saveSettingsDisposable = saveSettingsNotifier.onSaveSettingsWithInheritance(
                PrinterStationDetailScreen.class)
            .subscribe(__ -> commit(false));

        // Ties the save subscription to the view's lifetime.
        Rx2Views.disposeOnDetach(view, () -> saveSettingsDisposable);
      }

      view.setIsInternalPrinter(isInternalPrinter());
      view.setIsNewPrinterStation(isNewPrinterStation());

      // Runs last so the internal printer's switch states reflect the roles set above.
      updateRoles();
    }

    /**
     * Variant without the forced back arrow, which gives X-to-cancel plus Save.
     */
    MarinActionBar.Config getActionBarConfig(int title) {
      return getActionBarConfig(title, false);
    }

    /**
     * Two modes. With the back arrow, up commits and leaves. Otherwise, X leaves without saving,
     * and Save commits and leaves only when the name is not blank; a name of only spaces counts as
     * blank and adds the name error instead.
     */
    MarinActionBar.Config getActionBarConfig(int title, boolean forceBackArrow) {
      String titleString = res.getString(title);
      MarinActionBar.Config.Builder configBuilder = new MarinActionBar.Config.Builder();
      if (forceBackArrow) {
        configBuilder.setUpButtonGlyphAndText(GlyphTypeface.Glyph.BACK_ARROW, titleString)
            .setUpButtonEnabled(true)
            .showUpButton(() -> commit(true));
      } else {
        configBuilder.setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, titleString)
            .showUpButton(this::finish)
            .setPrimaryButtonText(res.getString(com.squareup.common.strings.R.string.save))
            .showPrimaryButton(() -> {
              if (Strings.isBlank(getView().getName())) {
                errorsBarPresenter.addError(NAME_ERROR_KEY,
                    res.getString(R.string.printer_stations_name_required_error_message));
              } else {
                commit(true);
              }
            });
      }

      return configBuilder.build();
    }

    /**
     * Read from the builder, so it shows the unsaved value.
     */
    boolean getPrintsUncategorizedItems() {
      return printerStationState.builder.isPrintsUncategorizedItemsEnabled();
    }

    void setPrintsUncategorizedItems(boolean printsUncategorized) {
      printerStationState.builder.setPrintsUncategorizedItems(printsUncategorized);
    }

    /**
     * Categories are stored as a disabled set. Any id not in it counts as enabled, including
     * categories the station has never seen.
     */
    boolean isPrintCategoryIdEnabled(String categoryId) {
      return !printerStationState.builder.getDisabledCategoryIds().contains(categoryId);
    }

    /**
     * Enabling removes the id from the builder's disabled set; disabling adds it.
     */
    void setPrintCategoryIdEnabled(String categoryId, boolean enabled) {
      if (enabled) {
        printerStationState.builder.removeDisabledCategoryId(categoryId);
      } else {
        printerStationState.builder.addDisabledCategoryId(categoryId);
      }
    }

    /**
     * Does not change the selection itself. It asks the runner to confirm, and the answer returns
     * through the relay subscribed in onLoad, where true calls toggleTicketNamingOption. Tapping
     * the option already selected does nothing.
     */
    void onNamingOptionSelected(PrinterStationDetailView.TicketNamingOption option) {
      if (option == null) {
        throw new IllegalStateException("No ticket naming option selected");
      }
      if (option == selectedTicketNamingOption) {
        return;
      }
      final ConfirmationStrings message = new ConfirmationStrings(
          res.getString(R.string.printer_stations_change_settings),
          res.getString(R.string.printer_stations_confirm_change_settings),
          res.getString(R.string.print_order_tickets_confirm_naming_change),
          res.getString(com.squareup.common.strings.R.string.cancel));
      scopeRunner.confirmNameOption(message);
    }

    /**
     * Flips between the two options rather than taking the tapped one. This relies on each
     * confirmation following a tap on the option not currently selected.
     */
    void toggleTicketNamingOption() {
      selectedTicketNamingOption = (selectedTicketNamingOption == PrinterStationDetailView.TicketNamingOption.CUSTOM_NAME)
              ? PrinterStationDetailView.TicketNamingOption.AUTO_NUMBER
              : PrinterStationDetailView.TicketNamingOption.CUSTOM_NAME;
      getView().setSelectedNamingOption(selectedTicketNamingOption);
    }

    /**
     * Writes the builder and mirrors the value on the switch.
     */
    void onPrintATicketForEachItemChanged(boolean enabled) {
      printerStationState.builder.setPrintATicketForEachItem(enabled);
      getView().setPrintATicketForEachItemSwitchChecked(enabled);
    }

    /**
     * Shown only when printer settings allow compact tickets for the saved station; the switch
     * starts from the builder's unsaved value.
     */
    private void maybeShowPrintCompactTicketsSwitch(PrinterStationDetailView view) {
      if (printerSettings.canPrintCompactTickets(selectedPrinterStation)) {
        view.showPrintCompactTicketsSwitch(printerStationState.builder.isPrintCompactTickets());
      }
    }

    private void hidePrintCompactTicketsSwitch(PrinterStationDetailView view) {
      view.hidePrintCompactTicketsSwitch();
    }

    /**
     * Updates only the builder; the switch is not touched here.
     */
    void onPrintCompactTicketsChanged(boolean enabled) {
      printerStationState.builder.setPrintCompactTickets(enabled);
    }

    /**
     * Clears the name error and the keyboard before moving to the hardware printer picker.
     */
    void hardwarePrinterSelectClicked() {
      clearError();
      getView().hideKeyboard();
      scopeRunner.goToHardwarePrinterSelect();
    }

    /**
     * Uses the cached hardware info. If no printer is selected or nothing is cached, the "no
     * hardware printer selected" text is used.
     */
    String getHardwarePrinterDisplayName() {
      HardwarePrinter.HardwareInfo hardwarePrinter = getSelectedHardwareInfoOrNull();
      return hardwarePrinter != null
          ? hardwarePrinter.getDisplayableModelName()
          : res.getString(R.string.printer_stations_no_hardware_printer_selected);
    }

    /**
     * Order matters. The warning compares the builder's roles (the old ones) with the view's roles
     * (the new ones) before updateCategoriesOptions copies the view into the builder; in the other
     * order the two would always match and the warning could never fire.
     */
    void onRolesChanged() {
      warnIfCannotSignOnPrintedReceipt();
      updateCategoriesOptions(true);
      updateRoles();
    }

    /**
     * Only the internal printer is constrained. If receipts are unchecked while any other role is
     * checked, all roles are cleared; for example, tickets alone becomes nothing. The ticket and
     * stub switches are enabled only when order ticket printing is on and receipts are checked.
     * The test print button follows receipts alone.
     */
    private void updateRoles() {
      if (isInternalPrinter()) {
        final boolean receiptsChecked = getView().getCheckedRoles().contains(RECEIPTS);
        // The internal printer only prints other roles alongside receipts.
        if (!receiptsChecked && !getView().getCheckedRoles().isEmpty()) {
          getView().setCheckedRoles(false, false, false);
          updateCategoriesOptions(true);
        }
        final boolean enabled = orderTicketPrintingSettings.enabled() && receiptsChecked;
        getView().setTicketStubSwitchEnabled(enabled);
        getView().setTicketSwitchEnabled(enabled);
        getView().setShowOrderTicketsMessage(enabled);
        getView().setShowTestPrintButton(receiptsChecked);
      }
    }

    /**
     * Leaves without committing, even for the internal printer whose up arrow commits. Returns
     * true to consume the event.
     */
    public boolean onBackPressed() {
      finish();
      return true;
    }

    /**
     * Null until the catalog query returns.
     */
    List<LibraryEntry> getCategories() {
      return categories;
    }

    /**
     * Only an existing, non-internal station may be deleted; the view is expected to offer removal
     * only then. The delete happens immediately, without commit.
     */
    void onRemoveButtonClicked() {
      if (isNewPrinterStation()) {
        throw new IllegalStateException("Attempting to delete a new printerStation.");
      }
      if (isInternalPrinter()) {
        throw new IllegalStateException("Attempting to delete an internal printerStation.");
      }
      printerStations.deletePrinterStation(selectedPrinterStation.getId());
      analytics.logTap(RegisterTapName.PRINTER_STATION_DELETE);
      finish();
    }

    /**
     * Prints to the builder's selected hardware id, which may not be saved yet.
     */
    void onTestPrintClicked() {
      testPrint.performTestPrint(printerStationState.builder.getSelectedHardwarePrinterId());
    }

    boolean isNewPrinterStation() {
      return isNewPrinterStation;
    }

    void commit(Boolean finish) {
      // Roles that the selected hardware printer does not support are removed before saving.
      getView().hideKeyboard();
      // Reads the name from the view here because the name field is not copied into the builder as
      // it changes.
      printerStationState.builder.setName(getView().getName());
      if (!printerRoleSupportChecker.canPrintReceipts(getSelectedHardwareInfoOrNull())) {
        printerStationState.builder.removeRole(RECEIPTS);
      }
      if (!printerRoleSupportChecker.canPrintTicketStubs(getSelectedHardwareInfoOrNull())) {
        printerStationState.builder.removeRole(STUBS);
      }
      // Must run before the commit below, because logging compares the builder with the saved
      // station and also reads the auto-numbering setting before setLocally changes it.
      logSettingsChangedBeforeCommitting();
      selectedPrinterStation.commit(printerStationState.builder.build());
      // Registers the station by its id after committing, which covers the case of a new station.
      printerStations.addNewPrinterStationByUuid(selectedPrinterStation);
      final boolean enableAutoNumber =
          selectedTicketNamingOption == PrinterStationDetailView.TicketNamingOption.AUTO_NUMBER;
      // The naming choice is account-wide, so saving any station also sets it.
      orderTicketAutoNumberingSetting.setLocally(enableAutoNumber);
      // Stops the save signal from committing this screen again. When commit runs with finish
      // false (the save signal), the screen stays open.
      if (saveSettingsDisposable != null) {
        saveSettingsDisposable.dispose();
      }
      if (finish) {
        finish();
      }
    }

    /**
     * Updates only the builder; the value is saved by commit.
     */
    void onAutomaticItemizedReceiptChanged(boolean enabled) {
      printerStationState.builder.setAutoPrintItemizedReceipts(enabled);
    }

    /**
     * Leaves without committing and clears the name error so it does not remain once the screen is
     * gone. goBack is told whether the station is internal.
     */
    void finish() {
      getView().hideKeyboard();

      clearError();

      scopeRunner.goBack(selectedPrinterStation.isInternal());
    }

    /**
     * Copies every entry and closes the cursor in finally, even if reading throws. A null cursor,
     * for example from a missing reader, gives an empty list.
     */
    private static List<LibraryEntry> libraryCursorAsList(LibraryCursor cursor) {
      if (cursor == null) {
        return Collections.emptyList();
      }
      List<LibraryEntry> result = new ArrayList<>(cursor.getCount());
      try {
        while (cursor.moveToNext()) {
          result.add(cursor.getLibraryEntry());
        }
      } finally {
        cursor.close();
      }
      return result;
    }

    /**
     * Warns only when signing on printed receipts is on, receipts were selected in the builder,
     * are now unchecked in the view, and at most one station is enabled for receipts. For example,
     * a count of 2 returns silently, while a count of 1 shows the warning.
     */
    private void warnIfCannotSignOnPrintedReceipt() {
      if (!paperSignatureSettings.isSignOnPrintedReceiptEnabled()) {
        return;
      }
      final boolean previouslyReceiptItemsEnabled =
          printerStationState.builder.getSelectedRoles().contains(RECEIPTS);
      final boolean currentlyReceiptItemsEnabled =
          getView().getCheckedRoles().contains(RECEIPTS);
      if (previouslyReceiptItemsEnabled && !currentlyReceiptItemsEnabled) {
        final int printerCount = printerStations.getNumberOfEnabledStationsFor(RECEIPTS);
        if (printerCount > 1) {
          return;
        }
        final WarningStrings message = new WarningStrings(
            res.getString(R.string.printer_stations_cannot_sign_on_printed_receipt_title),
            appNameFormatter.getStringWithAppName(
                R.string.printer_stations_cannot_sign_on_printed_receipt_content).toString());
        scopeRunner.showWarning(message);
      }
    }

    /**
     * Updates visibility states of views related to which categories will print on this printer.
     *
     * @param animate Whether to animate views as their visibilities change. Pass true if we're
     * already on the detail screen for smooth transitions, or false if we're setting up the
     * initial screen and want to avoid jarring changes.
     */
    private void updateCategoriesOptions(boolean animate) {
      // Called on first load (without animation), after role changes and after categories arrive.
      PrinterStationDetailView view = getView();
      view.setLayoutTransitionEnabled(animate);

      // Roles the selected hardware can't print are dropped before syncing. For example, receipts
      // checked on a printer that can't print them leave the builder without RECEIPTS and hide the
      // paper signature options.
      Set<PrinterStation.Role> selectedRoles = view.getCheckedRoles();
      if (!printerRoleSupportChecker.canPrintReceipts(getSelectedHardwareInfoOrNull())) {
        selectedRoles.remove(RECEIPTS);
      }
      if (!printerRoleSupportChecker.canPrintTicketStubs(getSelectedHardwareInfoOrNull())) {
        selectedRoles.remove(STUBS);
      }
      // After this the builder's roles match the filtered set exactly.
      updateSelectedPrinterStationWithRoles(selectedRoles);

      view.setPaperSigOptionsVisible(selectedRoles.contains(PrinterStation.Role.RECEIPTS));

      // Naming options matter for both tickets and stubs, so either role shows them.
      view.setTicketNamingOptionsVisible(SquareCollections.containsAny(selectedRoles,
          new PrinterStation.Role[] {PrinterStation.Role.TICKETS, PrinterStation.Role.STUBS}));

      // The compact switch and category choices apply only to the TICKETS role. Within it, the
      // three category states follow from categories being null, empty or non-empty.
      if (selectedRoles.contains(TICKETS)) {
        maybeShowPrintCompactTicketsSwitch(view);

        if (categories == null) {
          // Categories aren't loaded yet.
          showCategoriesLoading();
        } else if (categories.size() == 0) {
          // Categories are loaded and we need to show "no categories" messaging.
          showCategoriesEmpty();
        } else {
          // Categories are loaded and nonempty. Show list.
          showCategoriesNonEmpty();
        }
      } else {
        // We're not selecting categories. Hide everything.
        hidePrintCompactTicketsSwitch(view);
        hideCategories();
      }
    }

    /** Updates views to show the "categories loading" state. */
    private void showCategoriesLoading() {
      // Each state helper sets all three views, so switching states never leaves two of them
      // visible at once.
      PrinterStationDetailView view = getView();
      view.setNoCategoriesMessageVisible(false);
      view.setCategoriesProgressVisible(true);
      view.setIncludeOnTicketVisible(false);
    }

    /** Updates views to show the "no categories" empty state. */
    private void showCategoriesEmpty() {
      PrinterStationDetailView view = getView();
      view.setNoCategoriesMessageVisible(true);
      view.setCategoriesProgressVisible(false);
      view.setIncludeOnTicketVisible(false);
    }

    /** Updates views to show the list of non-empty categories. */
    private void showCategoriesNonEmpty() {
      PrinterStationDetailView view = getView();
      view.setNoCategoriesMessageVisible(false);
      view.setCategoriesProgressVisible(false);
      view.setIncludeOnTicketVisible(true);
    }

    /** Updates views to hide category info. */
    private void hideCategories() {
      PrinterStationDetailView view = getView();
      view.setNoCategoriesMessageVisible(false);
      view.setCategoriesProgressVisible(false);
      view.setIncludeOnTicketVisible(false);
    }

    /**
     * Goes through every role value, adding or removing each one, so roles absent from the set are
     * removed from the builder as well.
     */
    private void updateSelectedPrinterStationWithRoles(
        Set<PrinterStation.Role> roles) {
      for (PrinterStation.Role role : PrinterStation.Role.values()) {
        if (roles.contains(role)) {
          printerStationState.builder.addRole(role);
        } else {
          printerStationState.builder.removeRole(role);
        }
      }
    }

    /**
     * Logs one event for each difference between the builder and the saved station. This covers
     * roles, the naming choice compared with the account setting, a recorded cancel, each category
     * re-enabled or disabled, uncategorized items, automatic itemized receipts, and one ticket per
     * item.
     */
    private void logSettingsChangedBeforeCommitting() {
      HardwarePrinter.HardwareInfo selectedHardwarePrinter = getSelectedHardwareInfoOrNull();
      for (PrinterStation.Role role : PrinterStation.Role.values()) {
        boolean originalIsEnabled = selectedPrinterStation.hasAnyRoleIn(role);
        if (originalIsEnabled != printerStationState.builder.getSelectedRoles().contains(role)) {
          analytics.logEvent(
              forPrinterRoleSettingsToggle(selectedPrinterStation, selectedHardwarePrinter, role,
                  originalIsEnabled));
        }
      }
      if (isAutoNumberingSelected() != orderTicketAutoNumberingSetting.isEnabled()) {
        analytics.logEvent(
            forTicketAutoNumberToggle(selectedPrinterStation, selectedHardwarePrinter,
                isAutoNumberingSelected()));
      }
      if (autoNumberCanceled) {
        analytics.logEvent(
            forTicketAutoNumberToggleCancel(selectedPrinterStation, selectedHardwarePrinter,
                isAutoNumberingSelected()));
      }
      // Re-enabled categories are those in the saved disabled set but not in the builder's. Each
      // logs an event with true.
      for (String disabledCategoryId : selectedPrinterStation.getDisabledCategoryIds()) {
        if (!printerStationState.builder.getDisabledCategoryIds().contains(disabledCategoryId)) {
          analytics.logEvent(
              forPrinterCategoryToggle(selectedPrinterStation, selectedHardwarePrinter, true));
        }
      }
      // Newly disabled categories are those in the builder's disabled set that the saved station
      // still prints. Each logs an event with false.
      for (String disabledCategoryId : printerStationState.builder.getDisabledCategoryIds()) {
        if (selectedPrinterStation.isEnabledForCategoryId(disabledCategoryId)) {
          analytics.logEvent(
              forPrinterCategoryToggle(selectedPrinterStation, selectedHardwarePrinter, false));
        }
      }

      boolean printsUncategorizedItems = printerStationState.builder.isPrintsUncategorizedItemsEnabled();
      if (printsUncategorizedItems != selectedPrinterStation.printsUncategorizedItems()) {
        analytics.logEvent(
            forPrinterUncategorizedItemsToggle(selectedPrinterStation, selectedHardwarePrinter,
                printsUncategorizedItems));
      }

      boolean autoPrintItemizedReceipts =
          printerStationState.builder.isAutoPrintItemizedReceiptsEnabled();
      if (autoPrintItemizedReceipts != selectedPrinterStation.isAutoPrintItemizedReceiptsEnabled()){
        analytics.logEvent(new BooleanToggleEvent(AUTOMATICALLY_PRINT_ITEMIZED_RECEIPT_TOGGLED,
            autoPrintItemizedReceipts));
      }

      boolean printATicketForEachItem =
          printerStationState.builder.isPrintATicketForEachItemEnabled();
      if (printATicketForEachItem != selectedPrinterStation.isPrintATicketForEachItemEnabled()) {
        analytics.logEvent(
            forPrintATicketForEachItemToggle(selectedPrinterStation, selectedHardwarePrinter,
                printATicketForEachItem));
      }
    }

    private boolean isAutoNumberingSelected() {
      return selectedTicketNamingOption == PrinterStationDetailView.TicketNamingOption.AUTO_NUMBER;
    }

    /**
     * @return The cached info of the selected hardware printer, for use with
     * {@link PrinterRoleSupportChecker}, or null if no printer is selected.
     */
    private HardwarePrinter.HardwareInfo getSelectedHardwareInfoOrNull() {
      // NO_PRINTER_SELECTED_ID marks no selection, in which case null is returned without asking
      // the tracker.
      if (!isHardwarePrinterSelected()) {
        return null;
      }
      return hardwarePrinterTracker.getCachedHardwareInfo(
          printerStationState.builder.getSelectedHardwarePrinterId());
    }

    /**
     * Objects.equal compares against the sentinel id and handles a null id.
     */
    private boolean isHardwarePrinterSelected() {
      return !Objects.equal(printerStationState.builder.getSelectedHardwarePrinterId(),
          PrinterStationConfiguration.NO_PRINTER_SELECTED_ID);
    }

    private void clearError() {
      errorsBarPresenter.removeError(NAME_ERROR_KEY);
    }

    /**
     * Read from the saved configuration, not the builder, so it cannot change while the screen is
     * being edited.
     */
    private boolean isInternalPrinter() {
      return selectedPrinterStation.getConfiguration().internal;
    }
  }
}
