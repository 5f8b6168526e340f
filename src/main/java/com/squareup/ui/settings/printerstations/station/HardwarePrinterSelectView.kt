/*
 * Shows a selectable list of hardware printers for a printer station, followed by a test-print
 * button, or an empty state when the list is empty. The view injects its presenter and recycler
 * factory on construction, builds the recycler in onFinishInflate and then registers with the
 * presenter. The presenter pushes printer lists through refresh. Each printer row is a radio row
 * whose checked state is read from the presenter, and clicks forward the choice and redraw the old
 * and new rows. Back press commits the selection and is always consumed.
 */
package com.squareup.ui.settings.printerstations.station

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.squareup.cycler.Recycler
import com.squareup.cycler.toDataSource
import com.squareup.dagger.Components
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.marketfont.MarketButton
import com.squareup.print.PrinterStationConfiguration
import com.squareup.recycler.RecyclerFactory
import com.squareup.settingsapplet.R
import com.squareup.ui.EmptyView
import com.squareup.ui.LinkSpan
import com.squareup.ui.RadioButtonListRow
import com.squareup.util.findById
import com.squareup.workflow.pos.ui.HandlesBack
import javax.inject.Inject

class HardwarePrinterSelectView(
  context: Context,
  attrs: AttributeSet
) : LinearLayout(context, attrs), HandlesBack {

  @Inject internal lateinit var recyclerFactory: RecyclerFactory
  @Inject internal lateinit var presenter: HardwarePrinterSelectScreen.Presenter
  private lateinit var recyclerView: RecyclerView
  private lateinit var recycler: Recycler<PrinterRow>
  private lateinit var testPrintButtonRow: TestPrintButtonRow
  private lateinit var printerRowList: List<PrinterRow>
  /**
   * Index in printerRowList of the row whose id matches the presenter's selected id, or -1 when
   * none matches. A click uses it to redraw the previously checked row.
   */
  private var checkedRowPosition: Int = -1
  private lateinit var emptyView: EmptyView

  init {
    // Injection runs in init so that recyclerFactory and presenter are set before onFinishInflate
    // reads them.
    Components.component(context, HardwarePrinterSelectScreen.Component::class.java).inject(this)
  }

  override fun onFinishInflate() {
    recyclerView = findById(R.id.hardware_printer_list_view)
    // refresh and updatePrinterList use recycler and testPrintButtonRow, so both are built here
    // before presenter.takeView at the end of this method.
    recycler = createRecycler()
    testPrintButtonRow = TestPrintButtonRow(
      isEnabled = presenter.isPrintTestEnabled()
    )
    recycler.extraItem = testPrintButtonRow
    super.onFinishInflate()
    emptyView = findById(R.id.empty_view)
    emptyView.setGlyph(GlyphTypeface.Glyph.CIRCLE_PRINTER)
    emptyView.setTitle(resources.getString(R.string.printer_stations_no_hardware_printers_available_title))
    emptyView.setMessage(
      LinkSpan.Builder(context)
        .pattern(R.string.printer_stations_no_hardware_printers_available_text, "link")
        .url(R.string.printer_stations_set_up_printers_url)
        .clickableText(com.squareup.cardreader.ui.R.string.support_center)
        .asCharSequence()
    )
    presenter.takeView(this)
  }

  override fun onDetachedFromWindow() {
    presenter.dropView(this)
    super.onDetachedFromWindow()
  }

  override fun onBackPressed(): Boolean {
    // Leaving the screen commits the current choice, and returning true marks the back press as
    // handled.
    presenter.commit()
    return true
  }

  internal fun getActionBar(): MarinActionBar {
    return ActionBarView.findIn(this)
  }

  internal fun refresh(
      hardwarePrinterIdList: List<HardwarePrinterSelectScreen.HardwarePrinterSelect>
  ) {
    // An empty list only swaps in the empty state. The recycler data and printerRowList keep
    // whatever an earlier call set.
    if (hardwarePrinterIdList.isEmpty()) {
      showEmptyView(true)
      return
    }
    showEmptyView(false)
    printerRowList = getPrinterRows(hardwarePrinterIdList)

    // With printers A and B plus the trailing row, a selected id equal to B's gives position 1. An
    // id that matches no row gives -1.
    findAndSetCheckedRowPosition(presenter.selectedHardwarePrinterId)

    recycler.data = printerRowList.toDataSource()
    updatePrinterList()
  }

  internal fun updatePrinterList() {
    testPrintButtonRow.isEnabled = presenter.isPrintTestEnabled()
    // Rebinds every printer row so that checked states follow the presenter. The extra item is
    // redrawn separately by updatePrintButton.
    recycler.refresh(0, (recycler.data.size))
    updatePrintButton()
  }

  private fun updatePrintButton() {
    // The extra item sits after the data rows, so its position equals data.size. With three rows
    // it is position 3.
    recycler.refresh(recycler.data.size)
  }

  private fun getPrinterRows(
    hardwarePrinterIdList: List<HardwarePrinterSelectScreen.HardwarePrinterSelect>
  ): MutableList<PrinterRow> {
    val list = hardwarePrinterIdList.map {
      PrinterRow(
        stationName = it.stationName,
        appliedStations = it.appliedStations,
        id = it.printerId
      )
    }.toMutableList()
    // Trailing row that lets the user clear the hardware printer selection.
    list.add(
      PrinterRow(
        stationName = resources.getString(R.string.printer_stations_no_hardware_printer),
        appliedStations = "",
        id = PrinterStationConfiguration.NO_PRINTER_SELECTED_ID
      )
    )

    return list
  }

  private fun findAndSetCheckedRowPosition(hardwarePrinterId: String?) {
    checkedRowPosition = printerRowList.indexOfFirst { it.id == hardwarePrinterId }
  }

  private fun bindPrinterRow(
    pos: Int,
    view: RadioButtonListRow,
    item: PrinterRow
  ) {
    view.showItem(
      item.stationName,
      item.appliedStations,
      presenter.isPrinterAtPositionSelected(item.id)
    )

    view.setOnClickListener {

      // Clicking the row that is already selected returns early, with no presenter call and no
      // redraw.
      if (presenter.isPrinterAtPositionSelected(item.id)) {
        return@setOnClickListener
      }

      // A row with a null id triggers the clear-selection callback, and any other id is passed on
      // as the chosen printer.
      if (item.id == null) {
        presenter.onNoPrinterSelectedClicked()
      } else {
        presenter.onHardwarePrinterClicked(item.id)
      }

      // Checks the view at once, then rebinds the clicked row and the previously checked one so
      // both read the new selection. Finally it records pos for the next click.
      view.isChecked = true
      recycler.refresh(pos)

      if (checkedRowPosition != -1) {
        recycler.refresh(checkedRowPosition)
      }
      checkedRowPosition = pos
    }
  }

  private fun bindTestPrintButton(
    view: MarketButton,
    item: TestPrintButtonRow
  ) {
    view.isEnabled = item.isEnabled

    // The disconnected label shows only when a printer is selected but not connected. Otherwise
    // the normal test-print label shows.
    if (presenter.isPrinterSelected() && !presenter.isSelectedPrinterConnected()) {
      view.setText(R.string.printer_test_print_printer_disconnected)
    } else {
      view.setText(R.string.printer_test_print)
    }

    view.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(v: View) {
        // Checks the item's flag as well as the view's enabled state before starting a test print.
        if (!item.isEnabled) return
        presenter.onTestPrintClicked()
      }
    })
  }

  private fun showEmptyView(isVisible: Boolean) {
    if (isVisible) {
      recyclerView.visibility = GONE
      emptyView.visibility = VISIBLE
    } else {
      recyclerView.visibility = VISIBLE
      emptyView.visibility = GONE
    }
  }

  private fun createRecycler(): Recycler<PrinterRow> {
    val factory = recyclerFactory
    return Recycler.adopt<PrinterRow>(recyclerView) {
      mainDispatcher = factory.mainDispatcher
      backgroundDispatcher = factory.backgroundDispatcher
      // Rows without a printer id share a fixed stable id.
      stableId { printerRow -> printerRow.id?.hashCode()?.toLong() ?: -1L }
      // Two rows count as unchanged only when name, applied stations and id all match, through
      // data class equality.
      compareItemsContent { printerRow1, printerRow2 ->
        printerRow1 == printerRow2
      }

      row<PrinterRow, RadioButtonListRow> {
        create { context ->
          view = RadioButtonListRow(context)

          bind { pos, printerRow ->
            bindPrinterRow(
              pos = pos,
              view = view,
              item = printerRow
            )
          }
        }
      }

      extraItem<TestPrintButtonRow, MarketButton> {
        create { context ->
          view = MarketButton(context)
          val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
          )
          // Gives the full-width button a half-gutter margin on all four sides.
          val gutterHalf = resources.getDimensionPixelSize(com.squareup.marin.R.dimen.marin_gutter_half)
          params.setMargins(gutterHalf, gutterHalf, gutterHalf, gutterHalf)
          view.layoutParams = params

          bind { _, item ->
            bindTestPrintButton(
              view = view,
              item = item
            )
          }
        }
      }
    }
  }

  /**
   * Each entry of the radio list. appliedStations fills the row's second line and is empty for the
   * trailing no-printer row.
   */
  private data class PrinterRow(
    val stationName: String,
    val appliedStations: String,
    val id: String?
  )

  /**
   * isEnabled is a var so that updatePrinterList can flip it on the shared instance before the
   * button is redrawn.
   */
  private data class TestPrintButtonRow(var isEnabled: Boolean)
}
