/*
 * Lets the user choose which hardware printer a printer station uses, as a card screen in the
 * printer stations section. The Presenter keeps a local selection, seeded from the shared station
 * builder and replaced by saved state when there is any. It writes that selection back to the
 * builder only in commit, which the up button calls before leaving through the scope runner. The
 * printer list is rebuilt on load and on each tracker connection change, without internal printers
 * but always with the station's current printer. Choosing no printer can push a warning dialog
 * about signing on printed receipts.
 */
package com.squareup.ui.settings.printerstations.station

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterTapName
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.CardScreen
import com.squareup.container.layer.InSection
import com.squareup.dagger.SingleIn
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.papersignature.PaperSignatureSettings
import com.squareup.print.PrinterStation
import com.squareup.print.PrinterStationConfiguration
import com.squareup.print.PrinterStations
import com.squareup.print.TestPrint
import com.squareup.printers.ConnectionType
import com.squareup.printers.HardwarePrinterTrackerV2
import com.squareup.register.widgets.WarningDialogScreen
import com.squareup.settingsapplet.R
import com.squareup.ui.WithComponent
import com.squareup.ui.settings.printerstations.PrinterStationsSection
import com.squareup.util.AppNameFormatter
import com.squareup.util.Res
import com.squareup.util.rx2.disposeOnDetach
import com.squareup.widgets.warning.WarningStrings
import dagger.Subcomponent
import flow.Flow
import javax.inject.Inject
import mortar.ViewPresenter

@WithComponent(HardwarePrinterSelectScreen.Component::class)
@CardScreen
class HardwarePrinterSelectScreen(printerStationFlow: PrinterStationScope) :
  InPrinterStationScope(printerStationFlow), LayoutScreen, InSection {
  /**
   * Dagger subcomponent scoped to this screen; it injects the view, which then reaches the
   * screen-scoped Presenter.
   */
  @Subcomponent
  @SingleIn(HardwarePrinterSelectScreen::class)
  interface Component {
    fun inject(view: HardwarePrinterSelectView)
  }

  override fun doWriteToParcel(parcel: Parcel, flags: Int) {
    super.doWriteToParcel(parcel, flags)
    // Writes the station scope after the superclass data; CREATOR reads it back to rebuild the
    // screen.
    parcel.writeParcelable(printerStationFlow, flags)
  }

  override fun screenLayout(): Int = R.layout.hardware_printer_select_view

  override fun getSection(): Class<*> = PrinterStationsSection::class.java

  @SingleIn(HardwarePrinterSelectScreen::class)
  class Presenter @Inject constructor(
    private val res: Res,
    private val scopeRunner: PrinterStationScopeRunner,
    private val hardwarePrinterTracker: HardwarePrinterTrackerV2,
    private val printerStations: PrinterStations,
    private val analytics: Analytics,
    private val printerStationState: PrinterStationScope.PrinterStationState,
    private val paperSignatureSettings: PaperSignatureSettings,
    private val flow: Flow,
    private val testPrint: TestPrint,
    private val appNameFormatter: AppNameFormatter
  ) : ViewPresenter<HardwarePrinterSelectView>() {

    /**
     * Stays null until the first refresh, so position lookups before that return null.
     */
    private var hardwarePrinterSelectList: List<HardwarePrinterSelect>? = null
    /**
     * Starts from the builder's value so the screen opens on the station's current printer; onLoad
     * may replace it with saved state.
     */
    internal var selectedHardwarePrinterId: String? =
      printerStationState.builder.selectedHardwarePrinterId

    /**
     * True only when a real printer is selected and the tracker currently returns it, so the
     * no-printer id never enables a test print.
     */
    internal fun isPrintTestEnabled() =
      if (
        selectedHardwarePrinterId == PrinterStationConfiguration.NO_PRINTER_SELECTED_ID &&
        isSelectedPrinterConnected()
      ) false else isSelectedPrinterConnected()

    internal fun isPrinterSelected() =
      selectedHardwarePrinterId != PrinterStationConfiguration.NO_PRINTER_SELECTED_ID

    /**
     * A printer that is saved on the station but not available now counts as not connected.
     */
    internal fun isSelectedPrinterConnected() = isPrinterSelected() &&
      selectedHardwarePrinterId?.let { hardwarePrinterTracker.getPrinter(it) != null } ?: false

    override fun onLoad(savedInstanceState: Bundle?) {
      // On recreation, the id saved in onSave takes priority over the builder's value.
      if (savedInstanceState != null) {
        selectedHardwarePrinterId = savedInstanceState.getString(SELECTED_HARDWARE_PRINTER_ID_KEY)
      }

      val title = res.getString(R.string.printer_stations_select_hardware_printer)
      view.getActionBar().setConfig(
        MarinActionBar.Config.Builder()
          .setUpButtonTextBackArrow(title)
          .showUpButton { commit() }
          .build()
      )

      // Ties the connection subscription to the view, so it is disposed when the view detaches and
      // no refresh reaches a dropped view.
      view.disposeOnDetach {
        hardwarePrinterTracker.printersConnectionChanged.subscribe {
          refresh()
        }
      }
      refresh()
    }

    override fun dropView(view: HardwarePrinterSelectView) {
      super.dropView(view)
    }

    override fun onSave(outState: Bundle?) {
      // The selection lives only in the presenter until commit, so it must be saved here to
      // survive process death.
      outState!!.putString(SELECTED_HARDWARE_PRINTER_ID_KEY, selectedHardwarePrinterId)
    }

    internal fun onHardwarePrinterClicked(hardwarePrinterId: String) {
      selectedHardwarePrinterId = hardwarePrinterId
      view.updatePrinterList()
    }

    internal fun onNoPrinterSelectedClicked() {
      // Runs before any commit, so the builder still holds the station's saved printer when the
      // warning check reads it.
      selectedHardwarePrinterId = PrinterStationConfiguration.NO_PRINTER_SELECTED_ID
      warnIfCannotSignOnPrintedReceipt()
      view.updatePrinterList()
    }

    /**
     * Compares ids directly, so a null row id matches a null selection.
     */
    internal fun isPrinterAtPositionSelected(hardwarePrinterId: String?): Boolean {
      return hardwarePrinterId == selectedHardwarePrinterId
    }

    internal fun onTestPrintClicked() {
      selectedHardwarePrinterId?.let {
        testPrint.performTestPrint(it)
      }
    }

    /**
     * Example: the tracker reports A (USB) and B (INTERNAL) and the builder holds C, which is not
     * available; the list becomes [A, C], with C appended last.
     */
    internal fun refresh() {
      // Internal printers are not offered for selection.
      hardwarePrinterSelectList = hardwarePrinterTracker
        .availablePrinters()
        .asSequence()
        .filterNot {
          it.hardwareInfo.connectionType == ConnectionType.INTERNAL ||
            it.hardwareInfo.connectionType == ConnectionType.FAKE_INTERNAL
        }
        .map { it.id }
        .map { getHardwarePrinterSelect(it) }
        .toMutableList()
        .apply { ensureListContainsSelectedHardwarePrinterId(this) }

      // The list was just assigned, so the non-null assertion holds here.
      view.refresh(hardwarePrinterSelectList!!)
    }

    internal fun commit() {
      // Taps are logged only when the builder's id differs from the local selection. The log is
      // picked by whether that id is the no-printer id.
      if (printerStationState.builder.selectedHardwarePrinterId != selectedHardwarePrinterId) {
        if (selectedHardwarePrinterId == PrinterStationConfiguration.NO_PRINTER_SELECTED_ID) {
          analytics.logTap(RegisterTapName.HARDWARE_PRINTER_NONE)
        } else {
          analytics.logTap(RegisterTapName.HARDWARE_PRINTER)
        }
      }

      // Copies the local selection, null included, into the shared builder that the station screen
      // reads after this screen exits.
      selectedHardwarePrinterId.let { printerStationState.builder.selectedHardwarePrinterId = it }
      finish()
    }

    internal fun finish() = scopeRunner.exitHardwarePrinterSelect()

    fun getHardwarePrinterId(position: Int): String? {
      // The position must be within the last refreshed list; before any refresh this returns null.
      return hardwarePrinterSelectList?.get(position)?.printerId
    }

    private fun getHardwarePrinterName(hardwarePrinterId: String): String {
      val hardwareInfo = hardwarePrinterTracker.getCachedHardwareInfo(hardwarePrinterId)
      // Falls back to the raw id when the tracker has no cached hardware info, such as for a
      // printer that is not available now.
      return hardwareInfo?.displayableModelName ?: hardwarePrinterId
    }

    private fun getFormattedStationsStringForPrinterId(hardwarePrinterId: String): String {
      return printerStations.getDisplayableStationsStringForPrinter(hardwarePrinterId)
    }

    /**
     * The printer's display name goes into the stationName field and the stations string goes into
     * appliedStations.
     */
    private fun getHardwarePrinterSelect(hardwarePrinterId: String): HardwarePrinterSelect {
      return HardwarePrinterSelect(
        hardwarePrinterId,
        getHardwarePrinterName(hardwarePrinterId),
        getFormattedStationsStringForPrinterId(hardwarePrinterId)
      )
    }

    /**
     * Warns only when all four hold: sign on printed receipt is enabled, the station had a
     * printer, the user picked no printer, and at most one enabled station has the receipts role.
     * Dropping that printer could then leave receipts with no printer for signing.
     */
    private fun warnIfCannotSignOnPrintedReceipt() {
      val isSignOnPrintedReceiptEnabled = paperSignatureSettings.isSignOnPrintedReceiptEnabled()
      // Reads the builder, not the local selection, because the builder keeps the station's saved
      // choice until commit.
      val isPrinterPresent =
        printerStationState.builder.selectedHardwarePrinterId !=
          PrinterStationConfiguration.NO_PRINTER_SELECTED_ID
      val isNoPrinter =
        selectedHardwarePrinterId == PrinterStationConfiguration.NO_PRINTER_SELECTED_ID
      val isOnlyStationWithReceipts =
        printerStations.getNumberOfEnabledStationsFor(PrinterStation.Role.RECEIPTS) <= 1
      if (isSignOnPrintedReceiptEnabled &&
        isPrinterPresent &&
        isNoPrinter &&
        isOnlyStationWithReceipts
      ) {
        val warningTitle =
          res.getString(R.string.printer_stations_cannot_sign_on_printed_receipt_title)
        val warningContent = appNameFormatter.getStringWithAppName(
            R.string.printer_stations_cannot_sign_on_printed_receipt_content
          )
            .toString()
        // Pushes the dialog onto the flow history over this card.
        flow.set(WarningDialogScreen(WarningStrings(warningTitle, warningContent)))
      }
    }

    // Keeps the station's current printer in the list even when it is not available.
    private fun ensureListContainsSelectedHardwarePrinterId(
      hardwarePrinterList: MutableList<HardwarePrinterSelect>
    ) {
      // A null builder id adds nothing, and an id already in the list is not added twice.
      printerStationState.builder.selectedHardwarePrinterId?.let { printerStationHardwarePrinterId ->
        if (hardwarePrinterList.none { it.printerId == printerStationHardwarePrinterId }) {
          hardwarePrinterList.add(getHardwarePrinterSelect(printerStationHardwarePrinterId))
        }
      }
    }

    companion object {
      private const val SELECTED_HARDWARE_PRINTER_ID_KEY = "selected_hardware_printer_id"
    }
  }

  /**
   * One row of the printer list, built by getHardwarePrinterSelect.
   */
  data class HardwarePrinterSelect(
    val printerId: String,
    val stationName: String,
    val appliedStations: String
  )

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<HardwarePrinterSelectScreen> = ContainerTreeKey.PathCreator.fromParcel { HardwarePrinterSelectScreen(it.readParcelable<PrinterStationScope>(PrinterStationScope::class.java.classLoader)!!) }
  }
}
