/*
 * Drives the edit-service-variation screen by binding its views and rendering the runner's stream
 * of screen data. The first emission sets up every field once: text, scrubbers, hints and
 * listeners. Each later emission only refreshes the action bar and the rows that depend on the
 * data. The appointment-specific group (cancellation fee, gap time, resources, extra time, online
 * booking, display price) is configured only when the catalog integration reports extra service
 * options and no measurement unit is set. User edits go straight to runner callbacks, and the
 * runner answers by emitting new screen data, so this class keeps no model state of its own.
 */
package com.squareup.ui.items

import android.text.Editable
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.EditText
import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterTapName
import com.squareup.catalogapi.CatalogIntegrationController
import com.squareup.coordinators.Coordinator
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.debounce.DebouncedTextWatcher
import com.squareup.edititem.R
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.marketfont.MarketButton
import com.squareup.money.MaxMoneyScrubber
import com.squareup.money.PriceLocaleHelper
import com.squareup.money.WholeUnitAmountScrubber
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoEditText
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoRow
import com.squareup.noho.setClickableAndDisabled
import com.squareup.protos.common.Money
import com.squareup.quantity.PerUnitFormatter
import com.squareup.quantity.UnitDisplayData
import com.squareup.settings.server.Features
import com.squareup.subscription.SubscriptionIntegrationController
import com.squareup.text.EmptyTextWatcher
import com.squareup.text.Formatter
import com.squareup.text.durationformatter.DurationFormatter
import com.squareup.text.durationformatter.LongDuration
import com.squareup.ui.items.EditServiceVariationScreen.EditServiceVariationRunner
import com.squareup.ui.items.RealEditServiceVariationRunner.EditServiceVariationScreenData
import com.squareup.util.Res
import com.squareup.util.Strings
import com.squareup.util.Views.setVisibleOrGone
import com.squareup.util.disposeOnDetach
import com.squareup.workflow.pos.ui.setBackHandler
import javax.inject.Inject
import org.threeten.bp.Duration

/**
 * Every dependency is injected, and the views are looked up only when attach runs. Formatting of
 * money, per-unit prices and long durations is delegated to the injected helpers. The runner is
 * both the data source and the sink for every user action.
 */
class EditServiceVariationCoordinator @Inject constructor(
  private val priceLocaleHelper: PriceLocaleHelper,
  private val perUnitFormatter: PerUnitFormatter,
  private val moneyFormatter: Formatter<Money>,
  @param:LongDuration private val durationFormatter: DurationFormatter,
  private val editServiceVariationRunner: EditServiceVariationRunner,
  private val catalogIntegrationController: CatalogIntegrationController,
  private val subscriptionIntegrationController: SubscriptionIntegrationController,
  private val analytics: Analytics,
  private val res: Res,
  private val features: Features
) : Coordinator() {

  /**
   * All view fields are assigned by bindViews at the start of attach. Reading any of them before
   * attach throws UninitializedPropertyAccessException.
   */
  private lateinit var actionBar: ActionBarView
  private lateinit var nameEditText: EditText
  private lateinit var priceTypeRow: NohoRow
  private lateinit var priceEditText: NohoEditText
  private lateinit var durationRow: NohoRow
  private lateinit var cancellationFeeEditText: NohoEditText
  private lateinit var gapTimeToggle: NohoCheckableRow
  private lateinit var initialDurationRow: NohoRow
  private lateinit var gapDurationRow: NohoRow
  private lateinit var finalDurationRow: NohoRow
  private lateinit var resourceRequiredToggle: NohoCheckableRow
  private lateinit var assignedResourcesRow: NohoRow
  private lateinit var extraTimeToggle: NohoCheckableRow
  private lateinit var afterAppointmentRow: NohoRow
  private lateinit var extraTimeHelperText: NohoLabel
  private lateinit var bookableByCustomerToggle: NohoCheckableRow
  private lateinit var assignedEmployeesRow: NohoRow
  private lateinit var displayPriceContainer: ViewGroup
  private lateinit var displayPriceEditText: NohoEditText
  private lateinit var removeButton: MarketButton
  private lateinit var unitTypeSelector: NohoRow

  override fun attach(view: View) {
    super.attach(view)
    bindViews(view)

    // The system back gesture goes to the same runner callback as the action bar's up button, so
    // both exits behave alike.
    view.setBackHandler {
      editServiceVariationRunner.backClickedWhenEditingServiceVariation()
    }
    // The first emission does the one-time setup, including the addTextChangedListener calls.
    // Those calls stack listeners rather than replace them, so repeating the setup on every
    // emission would fire each callback several times per keystroke.
    editServiceVariationRunner.editServiceVariationScreenData()
        .take(1)
        .subscribe { screenData ->
          configureActionBar(view, screenData)
          configureInputFields(view, screenData)
          // The appointment fields apply only to services without a measurement unit, even when
          // extra service options exist.
          if (catalogIntegrationController.hasExtraServiceOptions() &&
            screenData.measurementUnit == null
          ) {
            configureAPoSInputFields(screenData)
          } else {
            // The whole appointment group is hidden here, on the first emission only.
            showAPoSFields(false)
          }
        }.disposeOnDetach(view)

    // Later emissions skip the first one, which was already handled above. They never re-add text
    // watchers or reset the typed text; they only refresh rows derived from the data.
    editServiceVariationRunner.editServiceVariationScreenData()
        .skip(1)
        .subscribe { screenData ->
          configureActionBar(view, screenData)
          updateFields(screenData)
          // Later emissions refresh the appointment fields only while the same condition holds. No
          // later path calls showAPoSFields.
          if (catalogIntegrationController.hasExtraServiceOptions() &&
            screenData.measurementUnit == null
          ) {
            updateAPoSFields(screenData)
          }
        }.disposeOnDetach(view)
  }

  /**
   * Looks up every view by id. It must run before any configure or update method touches the
   * lateinit fields.
   */
  private fun bindViews(view: View) {
    actionBar = view.findViewById(com.squareup.containerconstants.R.id.stable_action_bar)
    nameEditText = view.findViewById(R.id.edit_service_variation_name_input_field)
    priceTypeRow = view.findViewById(R.id.edit_service_variaton_price_type_row)
    priceEditText = view.findViewById(R.id.edit_service_variation_price_input_field)
    durationRow = view.findViewById(R.id.edit_service_variation_duration_row)
    cancellationFeeEditText = view.findViewById(R.id.edit_service_variation_cancellation_fee_row)
    gapTimeToggle = view.findViewById(R.id.edit_service_variation_gap_time_toggle)
    initialDurationRow = view.findViewById(R.id.edit_service_variation_initial_duration)
    gapDurationRow = view.findViewById(R.id.edit_service_variation_gap_duration)
    finalDurationRow = view.findViewById(R.id.edit_service_variation_final_duration)
    resourceRequiredToggle = view.findViewById(R.id.edit_service_variation_resources_required_toggle)
    assignedResourcesRow = view.findViewById(R.id.edit_service_variation_assigned_resources_row)
    extraTimeToggle = view.findViewById(R.id.edit_service_variation_duration_extra_time_toggle)
    afterAppointmentRow = view.findViewById(R.id.edit_service_variation_after_appointment_row)
    extraTimeHelperText = view.findViewById(R.id.edit_service_variation_extra_time_helper_text)
    bookableByCustomerToggle =
      view.findViewById(R.id.edit_service_variation_bookable_by_customers_online)
    assignedEmployeesRow = view.findViewById(R.id.edit_service_variation_assigned_employees)
    displayPriceContainer = view.findViewById(R.id.edit_service_variation_display_price_container)
    displayPriceEditText = view.findViewById(R.id.edit_service_variation_display_price_row)
    removeButton = view.findViewById(R.id.edit_service_variation_remove_variation_button)
    unitTypeSelector = view.findViewById(R.id.edit_service_variation_unit_type)
  }

  /**
   * The action bar config is rebuilt on every emission, so the title and the Done button's enabled
   * state follow the latest data. The up button and the Done button each call back into the
   * runner.
   */
  private fun configureActionBar(
    view: View,
    screenData: EditServiceVariationScreenData
  ) {
    val presenter = actionBar.presenter
    val config = MarinActionBar.Config.Builder()
        .showUpButton {
          editServiceVariationRunner.backClickedWhenEditingServiceVariation()
        }
        .setUpButtonGlyphAndText(
            GlyphTypeface.Glyph.X,
            if (screenData.isNewVariation) {
              view.resources.getString(R.string.add_variation)
            } else {
              view.resources.getString(R.string.edit_variation)
            }
        )
        .setPrimaryButtonText(view.resources.getString(com.squareup.common.strings.R.string.done))
        .setPrimaryButtonEnabled(
            shouldEnabledPrimaryButton(screenData)
        )
        .showPrimaryButton {
          editServiceVariationRunner.doneClickedWhenEditingServiceVariation()
        }
        .build()
    presenter.setConfig(config)
  }

  private fun configureInputFields(
    view: View,
    screenData: EditServiceVariationScreenData
  ) {
    // The hint depends on the feature flag that also controls whether a blank name may be saved
    // (see shouldEnabledPrimaryButton).
    val nameHint = view.resources.getString(
        if (features.isEnabled(Features.Feature.STOP_DEFAULTING_VARIATION_NAME)) {
          com.squareup.common.strings.R.string.variation_name_hint
        } else {
          R.string.edit_item_name_none
        }
    )
    nameEditText.setText(screenData.name)
    nameEditText.setHint(nameHint)
    // The debounced watcher trims the name before passing it to the runner. It also recomputes the
    // Done button's state from the screenData passed to this method.
    nameEditText.addTextChangedListener(object : DebouncedTextWatcher() {
      override fun doAfterTextChanged(s: Editable) {
        val name = s.toString().trim()
        actionBar.presenter.setPrimaryButtonEnabled(shouldEnabledPrimaryButton(screenData))
        editServiceVariationRunner.variationNameChanged(name)
      }
    })

    priceTypeRow.setOnClickListener {
      editServiceVariationRunner.serviceVariationPriceTypeClicked()
    }
    // There are three price layouts. With unit-priced services enabled, the unit selector and
    // price field show and the price type row hides. With variable pricing, the price field hides.
    // With fixed pricing, the price field shows. The unit-priced branch leaves the price type
    // row's text unset.
    if (screenData.enableUnitPricedServices) {
      unitTypeSelector.visibility = VISIBLE
      priceTypeRow.visibility = GONE
      priceEditText.visibility = VISIBLE
    } else if (screenData.variablePriceType) {
      unitTypeSelector.visibility = GONE
      priceTypeRow.value = view.resources.getString(R.string.edit_service_variable_price_type)
      priceEditText.visibility = GONE
    } else {
      unitTypeSelector.visibility = GONE
      priceTypeRow.value = view.resources.getString(R.string.edit_service_fixed_price_type)
      priceEditText.visibility = VISIBLE
    }

    val unitData = UnitDisplayData.fromCatalogMeasurementUnit(res, screenData.measurementUnit)
    // The unit abbreviation is used only when unit-priced services are enabled. Otherwise an empty
    // abbreviation is passed to the formatter, the scrubber and the hint.
    val unitAbbreviation = if (screenData.enableUnitPricedServices) unitData.unitAbbreviation else ""

    priceEditText.setText(perUnitFormatter.format(screenData.price, unitAbbreviation))
    // The BLANKABLE zero state lets the field be cleared. The same abbreviation is used for the
    // initial text, the scrubber and the zero-money hint, so all three agree.
    priceLocaleHelper.configure(
        priceEditText, WholeUnitAmountScrubber.ZeroState.BLANKABLE, unitAbbreviation
    )
    priceLocaleHelper.setHintToZeroMoney(priceEditText, unitAbbreviation)
    // The raw, untrimmed field text goes to the runner on every change. Parsing it into money is
    // left to the runner.
    priceEditText.addTextChangedListener(object : EmptyTextWatcher() {
      override fun afterTextChanged(priceText: Editable) {
        editServiceVariationRunner.variationPriceChanged(priceText.toString())
      }
    })

    // The duration row is set up through the same path that later emissions call directly.
    updateFields(screenData)

    // An unsaved variation has nothing to remove, so the button is hidden and gets no listener.
    if (screenData.isNewVariation) {
      removeButton.visibility = GONE
    } else {
      removeButton.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(
          view: View
        ) {
          @Suppress("UNUSED_VARIABLE")
          val button = view as MarketButton

          // The tap is logged before the runner handles the removal.
          analytics.logTap(RegisterTapName.SERVICES_REMOVE_VARIATION)
          editServiceVariationRunner.removeButtonClickedWhenEditingItemVariation()
        }
      })
    }

    // The unit row shows a default label when no unit is set. Otherwise it shows a phrase filled
    // with the unit name and its quantity-precision hint.
    unitTypeSelector.value =
      if (unitData.isEmpty()) {
        view.resources.getText(R.string.edit_service_unit_type_default)
      } else {
        res.phrase(R.string.edit_item_unit_type_value)
            .put("unit_name", unitData.unitName)
            .put("precision", unitData.getQuantityPrecisionHint(res))
            .format()
      }
    unitTypeSelector.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        @Suppress("UNUSED_VARIABLE")
        val row = view as NohoRow
        editServiceVariationRunner.unitTypeSelectClicked()
      }
    })
  }

  /**
   * One-time setup for the appointment group. It makes the group visible, sets initial values and
   * listeners, and ends with updateAPoSFields so that visibility matches the first emission.
   */
  private fun configureAPoSInputFields(screenData: EditServiceVariationScreenData) {
    showAPoSFields(true)
    // The cancellation field's border edges depend on whether the price is variable, which decides
    // whether the price field appears above it.
    if (!screenData.variablePriceType) {
      cancellationFeeEditText.setBorderEdges(13)
    } else {
      cancellationFeeEditText.setBorderEdges(15)
    }
    cancellationFeeEditText.setText(moneyFormatter.format(screenData.cancellationPrice))
    // The MaxMoneyScrubber caps typed amounts at the runner's maximum cancellation fee. The cap is
    // read once, at setup.
    priceLocaleHelper.configure(cancellationFeeEditText)
        .addScrubber(
            MaxMoneyScrubber(
                priceLocaleHelper, moneyFormatter, editServiceVariationRunner.maxCancellationFeeMoney()
            )
        )
    priceLocaleHelper.setHintToZeroMoney(cancellationFeeEditText)

    cancellationFeeEditText.addTextChangedListener(object : EmptyTextWatcher() {
      override fun afterTextChanged(
        cancellationFeeText: Editable
      ) {
        editServiceVariationRunner.cancellationFeeChanged(cancellationFeeText.toString())
      }
    })

    // When processing time is paywalled, the toggle looks disabled but still takes taps, and each
    // tap reports false to the runner. Otherwise the toggle is checked exactly when gap-time info
    // exists.
    if (subscriptionIntegrationController.isFeaturePaywallGated(
        SubscriptionIntegrationController.PaywallFeature.PROCESSING_TIME
    )
    ) {
      gapTimeToggle.setClickableAndDisabled {
        editServiceVariationRunner.gapTimeToggled(false)
      }
    } else {
      gapTimeToggle.isChecked = screenData.gapTimeInfo != null
      gapTimeToggle.onCheckedChange { _, isChecked ->
        editServiceVariationRunner.gapTimeToggled(isChecked)
      }
    }

    // blockedExtraTime is in milliseconds. Any non-zero value counts as extra time being on.
    extraTimeToggle.isChecked = screenData.blockedExtraTime != 0L
    extraTimeToggle.onCheckedChange { _, isChecked ->
      editServiceVariationRunner.blockExtraTimeToggled(isChecked)
    }

    configureResourceFields(screenData)

    // The after-appointment row opens the runner's extra-time editor. Its visibility is decided in
    // updateAPoSFields.
    afterAppointmentRow.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(
        view: View
      ) {
        @Suppress("UNUSED_VARIABLE")
        val row = view as NohoRow
        editServiceVariationRunner.extraTimeRowClicked()
      }
    })

    // Online booking state comes from the data. Toggling it makes the runner emit data that shows
    // or hides the employees and display-price rows.
    bookableByCustomerToggle.isChecked = screenData.bookableByCustomer
    bookableByCustomerToggle.onCheckedChange { _, isChecked ->
      editServiceVariationRunner.bookableByCustomerToggled(isChecked)
    }

    assignedEmployeesRow.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(
        view: View
      ) {
        @Suppress("UNUSED_VARIABLE")
        val row = view as NohoRow
        editServiceVariationRunner.assignEmployeesClicked()
      }
    })

    // The price description is sent to the runner as raw text on every change.
    displayPriceEditText.setText(screenData.priceDescription)
    displayPriceEditText.addTextChangedListener(object : EmptyTextWatcher() {
      override fun afterTextChanged(priceDescriptionText: Editable) {
        editServiceVariationRunner.priceDescriptionChanged(priceDescriptionText.toString())
      }
    })
    updateAPoSFields(screenData)
  }

  /**
   * This method runs at setup and again on every appointment update, so the required-resources
   * toggle and the assigned-resources row always follow the latest data. When resources are
   * paywalled, the toggle takes taps but reports false, and neither view's visibility is changed
   * here.
   */
  private fun configureResourceFields(
    screenData: EditServiceVariationScreenData
  ) {
    val isResourcePaywalled =
      subscriptionIntegrationController.isFeaturePaywallGated(
          SubscriptionIntegrationController.PaywallFeature.RESOURCE_MANAGEMENT
      )
    if (isResourcePaywalled) {
      resourceRequiredToggle.setClickableAndDisabled {
        editServiceVariationRunner.resourcesRequiredToggled(false)
      }
    } else {
      // The toggle is forced visible when resources are not paywalled.
      setVisibleOrGone(resourceRequiredToggle, true)
      resourceRequiredToggle.isChecked = screenData.resourcesRequired
      resourceRequiredToggle.onCheckedChange { _, isChecked ->
        editServiceVariationRunner.resourcesRequiredToggled(isChecked)
      }
      // The assigned-resources row appears only while resources are required. It shows the
      // runner's label and opens the resource picker.
      if (screenData.resourcesRequired) {
        setVisibleOrGone(assignedResourcesRow, true)
        assignedResourcesRow.value = screenData.assignedResourcesLabel
        assignedResourcesRow.setOnClickListener(object : DebouncedOnClickListener() {
          override fun doClick(
            view: View
          ) {
            @Suppress("UNUSED_VARIABLE")
            val row = view as NohoRow
            editServiceVariationRunner.resourcesRowClicked()
          }
        })
      } else {
        setVisibleOrGone(assignedResourcesRow, false)
      }
    }
  }

  /**
   * Shows or hides every view in the appointment group together. The duration row, price rows and
   * unit selector are not part of the group.
   */
  private fun showAPoSFields(shouldBeVisible: Boolean) {
    setVisibleOrGone(cancellationFeeEditText, shouldBeVisible)
    setVisibleOrGone(gapTimeToggle, shouldBeVisible)
    setVisibleOrGone(initialDurationRow, shouldBeVisible)
    setVisibleOrGone(gapDurationRow, shouldBeVisible)
    setVisibleOrGone(finalDurationRow, shouldBeVisible)
    setVisibleOrGone(resourceRequiredToggle, shouldBeVisible)
    setVisibleOrGone(assignedResourcesRow, shouldBeVisible)
    setVisibleOrGone(extraTimeToggle, shouldBeVisible)
    setVisibleOrGone(afterAppointmentRow, shouldBeVisible)
    setVisibleOrGone(extraTimeHelperText, shouldBeVisible)
    setVisibleOrGone(bookableByCustomerToggle, shouldBeVisible)
    setVisibleOrGone(assignedEmployeesRow, shouldBeVisible)
    setVisibleOrGone(displayPriceContainer, shouldBeVisible)
    setVisibleOrGone(displayPriceEditText, shouldBeVisible)
  }

  /**
   * Runs before updateAPoSFields on both the first and later emissions. Because of that order,
   * setGapTimeRowsVisibility can override the duration click listener set here. The duration row
   * hides only when unit pricing is enabled and a unit is chosen. Without unit pricing, its
   * visibility is left alone.
   */
  private fun updateFields(
    screenData: EditServiceVariationScreenData
  ) {
    if (screenData.enableUnitPricedServices) {
      setVisibleOrGone(
          durationRow,
          screenData.measurementUnit == null
      )
    }
    // The duration is in milliseconds. For example, 5400000 becomes a 90-minute Duration before
    // the long formatter renders it.
    val duration = Duration.ofMillis(screenData.duration)
    durationRow.value = durationFormatter.format(duration)
    durationRow.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(
        view: View
      ) {
        @Suppress("UNUSED_VARIABLE")
        val row = view as NohoRow
        editServiceVariationRunner.durationRowClicked()
      }
    })
  }

  /**
   * Refreshes the appointment group from the data without touching typed text or the listeners
   * added at setup.
   */
  private fun updateAPoSFields(
    screenData: EditServiceVariationScreenData
  ) {
    // The cancellation field follows the runner's flag, which overrides the visible state set by
    // showAPoSFields.
    setVisibleOrGone(cancellationFeeEditText, screenData.showCancellationField)
    val gapTimeInfo = screenData.gapTimeInfo

    // Null gap-time info hides the three phase rows. Otherwise each row shows the runner's
    // preformatted text and opens its own editor when tapped.
    if (gapTimeInfo == null) {
      setGapTimeRowsVisibility(GONE)
    } else {
      setGapTimeRowsVisibility(VISIBLE)
      initialDurationRow.value = gapTimeInfo.initialDuration
      gapDurationRow.value = gapTimeInfo.gapDuration
      finalDurationRow.value = gapTimeInfo.finalDuration

      initialDurationRow.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(
          view: View
        ) {
          @Suppress("UNUSED_VARIABLE")
          val row = view as NohoRow
          editServiceVariationRunner.initialDurationRowClicked()
        }
      })

      gapDurationRow.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(
          view: View
        ) {
          @Suppress("UNUSED_VARIABLE")
          val row = view as NohoRow
          editServiceVariationRunner.gapDurationRowClicked()
        }
      })

      finalDurationRow.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(
          view: View
        ) {
          @Suppress("UNUSED_VARIABLE")
          val row = view as NohoRow
          editServiceVariationRunner.finalDurationRowClicked()
        }
      })
    }

    // Zero extra time hides the after-appointment row. Otherwise the row shows the formatted
    // length, for example 900000 ms as a 15-minute Duration.
    if (screenData.blockedExtraTime == 0L) {
      afterAppointmentRow.visibility = GONE
    } else {
      afterAppointmentRow.visibility = VISIBLE
      val afterAppointmentTime = Duration.ofMillis(screenData.blockedExtraTime)
      afterAppointmentRow.value = durationFormatter.format(afterAppointmentTime)
    }

    // Both rows are reset to hidden, then shown again only when the variation is bookable online,
    // so switching booking off hides them.
    displayPriceContainer.visibility = GONE
    assignedEmployeesRow.visibility = GONE
    configureResourceFields(screenData)

    if (screenData.bookableByCustomer) {
      assignedEmployeesRow.visibility = VISIBLE
      assignedEmployeesRow.value = screenData.assignedEmployeesDescription
      displayPriceContainer.visibility = VISIBLE
    }
  }

  /**
   * Sets all three gap-time rows to the same visibility. It also swaps the duration row's click
   * behavior to match the gap-time state.
   */
  private fun setGapTimeRowsVisibility(visibility: Int) {
    initialDurationRow.visibility = visibility
    gapDurationRow.visibility = visibility
    finalDurationRow.visibility = visibility

    if (visibility == VISIBLE) {
      // While the gap time rows are shown, tapping the duration row does nothing.
      durationRow.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(
          view: View
        ) {
          @Suppress("UNUSED_VARIABLE")
          val row = view as NohoRow
        }
      })
    } else {
      // With gap time off, tapping the duration row opens the duration editor again, replacing the
      // no-op listener.
      durationRow.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(
          view: View
        ) {
          @Suppress("UNUSED_VARIABLE")
          val row = view as NohoRow
          editServiceVariationRunner.durationRowClicked()
        }
      })
    }
  }

  /**
   * Done is enabled when the name has non-blank text. With the flag on, it is always enabled. For
   * example, a name of "  " counts as blank, so Done stays disabled unless the flag is on.
   */
  private fun shouldEnabledPrimaryButton(
    screenData: EditServiceVariationScreenData
  ) = !Strings.isBlank(screenData.name) ||
      features.isEnabled(Features.Feature.STOP_DEFAULTING_VARIATION_NAME)
}
