/*
 * Renders a screen for adding, skipping or removing a shipment's tracking: a tracking-number
 * field, a radio list of carriers with a free-text field for a custom carrier, an action bar whose
 * primary button submits, and delete and print-packing-slip buttons. Each call to showRendering
 * pushes one OrderEditTrackingScreen into the views and rebuilds the carrier rows and click
 * listeners, so every later event goes through that rendering's onEvent. A carrier is matched by
 * name against the Carrier enum. Any non-null name that is not one of the four fixed carriers
 * counts as position 4, "Other", which shows the custom carrier field. Factory and Binding tie the
 * runner to the inflated layout.
 */
package com.squareup.ui.orderhub.order.shipment.tracking

import android.view.KeyEvent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.container.spot.Spots
import com.squareup.cycler.BinderRowSpec
import com.squareup.cycler.DataSource
import com.squareup.cycler.Recycler
import com.squareup.cycler.StandardRowSpec
import com.squareup.cycler.toDataSource
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.CheckType
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoActionButtonStyle
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoEditText
import com.squareup.noho.UpIcon
import com.squareup.noho.dsl.EdgesExtensionSpec
import com.squareup.orderhub.applet.R
import com.squareup.ordermanagerdata.TrackingInfo
import com.squareup.recycler.RecyclerFactory
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.orderhub.order.shipment.tracking.OrderEditTrackingScreen.Event.GoBackFromEditingTracking
import com.squareup.ui.orderhub.order.shipment.tracking.OrderEditTrackingScreen.Event.PrintPackingSlip
import com.squareup.ui.orderhub.order.shipment.tracking.OrderEditTrackingScreen.Event.SubmitTracking
import com.squareup.ui.orderhub.order.shipment.tracking.OrderEditTrackingScreen.Event.UpdateCarrier
import com.squareup.util.Res
import com.squareup.util.hideSoftKeyboard
import com.squareup.util.setVisibleOrGone
import com.squareup.widgets.SquareViewAnimator
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.text.WorkflowEditableText
import com.squareup.workflow.pos.text.setWorkflowText
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

/**
 * View references are looked up once, at construction. Listeners are reattached on every
 * showRendering, because they capture the rendering whose onEvent they call.
 */
class OrderHubTrackingRunner(
  val view: View,
  val res: Res,
  recyclerFactory: RecyclerFactory
) : LayoutRunner<OrderEditTrackingScreen> {

  /**
   * Found by an id from the container constants package rather than this applet's R.
   */
  private val actionBar: NohoActionBar =
    view.findViewById(com.squareup.containerconstants.R.id.stable_action_bar)
  private val trackingNumber: NohoEditText =
    view.findViewById(R.id.orderhub_add_tracking_number)
  private val otherCarrier: NohoEditText =
    view.findViewById(R.id.orderhub_add_tracking_other_carrier)
  private val deleteTrackingNumber: NohoButton =
    view.findViewById(R.id.orderhub_add_tracking_delete_button)
  private val printPackingSlipButton: NohoButton =
    view.findViewById(R.id.orderhub_print_packing_slips_button)
  private val animator: SquareViewAnimator =
    view.findViewById(R.id.orderhub_add_tracking_animator)

  /**
   * Adopts the layout's existing RecyclerView and picks a row spec by row type: one title row,
   * then one radio row per carrier. The item animator is removed after adoption, so each update
   * replaces rows without item animations.
   */
  private val carriersRecycler: Recycler<CarrierRowType> =
    Recycler.adopt(
        view.findViewById<RecyclerView>(R.id.orderhub_add_tracking_carrier_recycler_view)
    ) {
      mainDispatcher = recyclerFactory.mainDispatcher
      backgroundDispatcher = recyclerFactory.backgroundDispatcher
      row(
          StandardRowSpec<CarrierRowType, CarrierRowType.TitleRow, LinearLayout>(
              { it is CarrierRowType.TitleRow }
          ).apply {
            create(R.layout.orderhub_recycler_title_row) {
              val titleRowText = view.findViewById<TextView>(R.id.orderhub_recycler_title_row)
              // The bound text is the same fixed resource string on every bind, whatever the row
              // data.
              bind { _, _ ->
                titleRowText.text = res.getString(R.string.orderhub_tracking_carrier_title)
              }
            }
          }
      )
      row(
          BinderRowSpec<CarrierRowType, CarrierRowType.CarrierRow, NohoCheckableRow>(
              { it is CarrierRowType.CarrierRow },
              { creatorContext ->
                NohoCheckableRow(creatorContext.context).apply {
                  // RADIO check type draws each carrier as one choice in a single-choice group.
                  // Which row is checked comes only from carrierRow.selected.
                  type = CheckType.RADIO
                }
              }
          ).apply {
            // The listener is replaced on each bind, so a click always uses this row's callback.
            // That callback belongs to the rendering that built the current data source.
            bind { _, carrierRow, row ->
              row.label = carrierRow.carrier.carrierName
              row.isChecked = carrierRow.selected
              row.setOnClickListener(object : DebouncedOnClickListener() {
                override fun doClick(view: View) {
                  // Picking "Other" sends the custom field's current text as the carrier name,
                  // which may be empty. For example, with "Canada Post" typed,
                  // UpdateCarrier("Canada Post") maps back to position 4, so the next rendering
                  // checks the Other row and keeps the field visible.
                  if (carrierRow.carrier.carrierName.isNameOfOtherCarrier()) {
                    carrierRow.onSelectedCarrier(otherCarrier.text.toString())
                    otherCarrier.focusAndShowKeyboard()
                  } else {
                    carrierRow.onSelectedCarrier(carrierRow.carrier.carrierName)
                    otherCarrier.apply {
                      clearFocus()
                      // The keyboard is hidden in a posted runnable, so it runs after the current
                      // click and focus changes are handled.
                      post { hideSoftKeyboard() }
                    }
                    trackingNumber.apply {
                      clearFocus()
                      post { hideSoftKeyboard() }
                    }
                  }
                }
              })
            }
          }
      )
      extension(EdgesExtensionSpec<CarrierRowType>().apply { default = 8 })
    }.also { it.view.itemAnimator = null }

  override fun showRendering(
    rendering: OrderEditTrackingScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // On every rendering the animator is switched back to the scroll view child.
    animator.setDisplayedChildById(R.id.orderhub_add_tracking_scrollview)
    // The system back button sends the same event as the action bar's up button.
    view.setBackHandler {
      rendering.onEvent(GoBackFromEditingTracking)
    }

    configureTrackingNumber(rendering.editTrackingNumber)
    configureSelectedCarrier(
        rendering.data.showCustomCarrierOnly,
        rendering.data.selectedCarrierName,
        rendering
    )
    configureOtherCarrier(
        rendering.data.selectedCarrierName,
        rendering.data.showCustomCarrierOnly,
        rendering.editOtherCarrierName
    )

    // The button state is computed from the text held in the rendering. It changes only when a new
    // rendering arrives, not on each keystroke.
    configureActionBar(
        rendering.editTrackingNumber.text,
        rendering.data.selectedCarrierName,
        rendering.data.shouldShowRemoveTracking,
        rendering.data.isReadOnly,
        rendering.data.canGoBack,
        rendering
    )
    configureRemoveTracking(
        rendering.data.shouldShowRemoveTracking,
        rendering.data.isReadOnly,
        rendering
    )
    configurePrintPackingSlipButton(rendering.data.shouldShowPackingSlips, rendering)
  }

  private fun configureRemoveTracking(
    shouldShowRemoveTracking: Boolean,
    isReadOnly: Boolean,
    rendering: OrderEditTrackingScreen
  ) {
    // When removal is shown but the screen is read-only, the button stays visible and disabled.
    // Removing sends SubmitTracking(null), the same event as skipping.
    if (shouldShowRemoveTracking) {
      deleteTrackingNumber.visibility = VISIBLE
      if (isReadOnly) {
        deleteTrackingNumber.isEnabled = false
      } else {
        deleteTrackingNumber.isEnabled = true
        deleteTrackingNumber.setOnClickListener {
          rendering.onEvent(SubmitTracking(null))
        }
      }
    } else {
      deleteTrackingNumber.visibility = GONE
    }
  }

  private fun configurePrintPackingSlipButton(
    shouldShowPackingSlips: Boolean,
    rendering: OrderEditTrackingScreen
  ) {
    // The debounced listener drops repeated rapid taps.
    printPackingSlipButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        rendering.onEvent(PrintPackingSlip)
      }
    })
    printPackingSlipButton.setVisibleOrGone(shouldShowPackingSlips)
  }

  private fun configureOtherCarrier(
    selectedCarrierName: String?,
    showCustomCarrierOnly: Boolean,
    carrierNameEditText: WorkflowEditableText
  ) {
    // A null name gives -1 and a fixed carrier gives 0–3, so only a non-null custom name, or
    // "Other" itself, selects the custom field.
    val otherCarrierSelected = getCarrierPosition(selectedCarrierName) == OTHER_CARRIER_POSITION
    otherCarrier.setWorkflowText(carrierNameEditText)

    // The field is hidden only when Other is not selected and custom-only mode is off. In
    // custom-only mode it is the only way to enter a carrier, and it gets a different hint.
    if (!otherCarrierSelected && !showCustomCarrierOnly) {
      otherCarrier.visibility = GONE
    } else {
      otherCarrier.visibility = VISIBLE
      otherCarrier.hint = if (showCustomCarrierOnly) {
        res.getString(R.string.orderhub_tracking_carrier_hint)
      } else {
        res.getString(R.string.orderhub_tracking_other)
      }
    }
  }

  private fun configureTrackingNumber(trackingNumberEditText: WorkflowEditableText) {
    trackingNumber.setWorkflowText(trackingNumberEditText)

    // Only the key-down of Enter is consumed: it drops focus and hides the keyboard. All other
    // keys, including Enter's key-up, return false and reach the default handling.
    trackingNumber.setOnKeyListener { _: View?, keyCode: Int, event: KeyEvent ->
      if (event.action == KeyEvent.ACTION_DOWN &&
          keyCode == KeyEvent.KEYCODE_ENTER
      ) {
        trackingNumber.clearFocus()
        trackingNumber.hideSoftKeyboard()
        return@setOnKeyListener true
      }
      false
    }
  }

  private fun configureSelectedCarrier(
    showCustomCarrierOnly: Boolean,
    selectedCarrierName: String?,
    rendering: OrderEditTrackingScreen
  ) {
    // Custom-only mode shows just the title row, with no carrier choices.
    if (showCustomCarrierOnly) {
      carriersRecycler.update {
        data = TITLE_ROW_DATA_SOURCE
      }
    } else {
      carriersRecycler.update { data = getCarriersDataSource(selectedCarrierName, rendering) }
    }
  }

  private fun configureActionBar(
    trackingNumber: String?,
    selectedCarrierName: String?,
    shouldShowRemoveTracking: Boolean,
    isReadOnly: Boolean,
    canGoBack: Boolean,
    rendering: OrderEditTrackingScreen
  ) {
    actionBar.visibility = VISIBLE
    val trackingNumberIsEmpty = trackingNumber.isNullOrBlank()
    val carrierIsEmpty = selectedCarrierName.isNullOrBlank()
    // Example: a blank number, no carrier and no existing tracking give the "skip" title. If
    // tracking exists and can be removed, the title stays "done" even when both fields are blank.
    val shouldUseSkipTrackingTitle =
      trackingNumberIsEmpty && carrierIsEmpty && !shouldShowRemoveTracking

    val originalTitle = R.string.orderhub_tracking_action_button_done
    val skipTrackingTitle = R.string.orderhub_tracking_action_button_skip_tracking

    val actionBarConfig = NohoActionBar.Config.Builder()
        .setTitle(ResourceString(R.string.orderhub_tracking_action_bar_title))
        .setUpButton(
          if (canGoBack) UpIcon.BACK_ARROW else UpIcon.X
        ) { rendering.onEvent(GoBackFromEditingTracking) }
        .setActionButton(
            NohoActionButtonStyle.PRIMARY,
            if (shouldUseSkipTrackingTitle) {
              ResourceString(skipTrackingTitle)
            } else {
              ResourceString(originalTitle)
            },
            !isReadOnly && (shouldUseSkipTrackingTitle || !trackingNumber.isNullOrBlank() &&
                !selectedCarrierName.isNullOrBlank())
        ) {
          // The click handler repeats the enabling checks. It submits null when skipping, or a
          // TrackingInfo of carrier, number and null otherwise.
          if (!isReadOnly && shouldUseSkipTrackingTitle) {
            rendering.onEvent(SubmitTracking(null))
          } else if (!isReadOnly && !trackingNumber.isNullOrBlank() && !selectedCarrierName.isNullOrBlank()) {
            // The checks just above guarantee non-null values, so these never throw.
            val number = requireNotNull(trackingNumber)
            val carrierName = requireNotNull(selectedCarrierName)
            rendering.onEvent(
                SubmitTracking(
                    TrackingInfo(
                        carrierName,
                        number,
                        null
                    )
                ))
          }

        }
        .build()

    actionBar.setConfig(actionBarConfig)
  }

  private fun String?.isNameOfOtherCarrier(): Boolean {
    return getCarrierPosition(this) == OTHER_CARRIER_POSITION
  }

  // Index in CARRIERS_LIST; any other non-null name counts as the "Other" carrier.
  private fun getCarrierPosition(carrierName: String?): Int {
    return when (carrierName) {
      Carrier.USPS.carrierName -> 0
      Carrier.FedEx.carrierName -> 1
      Carrier.UPS.carrierName -> 2
      Carrier.DHL.carrierName -> 3
      // -1 matches no row index, so no carrier row is checked.
      null -> NO_CARRIER_CHOSEN_POSITION
      else -> OTHER_CARRIER_POSITION
    }
  }

  private fun getCarriersDataSource(
    selectedCarrier: String?,
    rendering: OrderEditTrackingScreen
  ): DataSource<CarrierRowType> {
    // Gives 0–3 for a fixed carrier, 4 for any other non-null name, and -1 for null.
    val selectedPosition =
      if (selectedCarrier.isNameOfOtherCarrier()) {
        OTHER_CARRIER_POSITION
      } else {
        getCarrierPosition(selectedCarrier)
      }

    // A row is checked only when its list index equals the selected position. CARRIERS_LIST order
    // must match the indexes returned by getCarrierPosition.
    val rows = CARRIERS_LIST.mapIndexed { index, carrier ->
      CarrierRowType.CarrierRow(carrier, index == selectedPosition) { carrierName ->
        rendering.onEvent(UpdateCarrier(carrierName))
      }
    }

    // The title row is always first, so carrier rows sit one place after their list index in the
    // adapter.
    return (TITLE_ROW + rows).toDataSource()
  }

  /**
   * carrierName is the row label, the value sent in UpdateCarrier and the key matched by
   * getCarrierPosition. Changing it changes all three.
   */
  enum class Carrier(val carrierName: String) {
    USPS("U.S. Postal Service"), FedEx("FedEx"), UPS("UPS"), DHL("DHL"), Other("Other")
  }

  private sealed class CarrierRowType {
    object TitleRow : CarrierRowType()
    /**
     * As a data class holding a lambda, two rows are equal only when they share the same callback
     * instance.
     */
    data class CarrierRow(
      val carrier: Carrier,
      val selected: Boolean,
      val onSelectedCarrier: (String) -> Unit
    ) : CarrierRowType()
  }

  /**
   * Injected with the dependencies the runner needs and not provided by the view, so a runner can
   * be built per inflated view.
   */
  class Factory @Inject constructor(
    private val res: Res,
    private val recyclerFactory: RecyclerFactory
  ) {
    fun create(view: View): OrderHubTrackingRunner {
      return OrderHubTrackingRunner(view, res, recyclerFactory)
    }
  }

  /**
   * Binds the screen key to the tracking layout, shown in the HERE spot. Each inflation gets a
   * LayoutRunnerCoordinator that creates a runner through factory::create.
   */
  class Binding(factory: Factory) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      OrderEditTrackingScreen::class.asLegacyScreenKey(),
      R.layout.orderhub_add_tracking_view,
      ScreenHint(spot = Spots.HERE),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, factory::create, viewEnvironment)
      }
  )

  private companion object {
    const val NO_CARRIER_CHOSEN_POSITION = -1
    // Must equal the index of Carrier.Other in CARRIERS_LIST.
    const val OTHER_CARRIER_POSITION = 4

    val TITLE_ROW = listOf(CarrierRowType.TitleRow)
    // Built once and reused whenever custom-only mode shows just the title.
    val TITLE_ROW_DATA_SOURCE = TITLE_ROW.toDataSource()
    val CARRIERS_LIST = listOf(Carrier.USPS, Carrier.FedEx, Carrier.UPS, Carrier.DHL, Carrier.Other)
  }
}
