/*
 * Lays out and fills the inline price, duration, resource and online-booking controls for a
 * service that has one variation. The constructor injects dependencies, and onFinishInflate looks
 * up the child views once and attaches the listeners that forward user edits to the presenter.
 * showContent takes the presenter's screen data and either collapses the section or runs the
 * set*Content methods between unregisterListeners and registerListeners. While it does so, the
 * toggles are updated with no change listener attached. The extra service options (gap time, extra
 * time, resources, online booking, cancellation fee) are hidden whenever
 * cannotShowExtraServiceOptions is true.
 */
package com.squareup.ui.items;

import static com.squareup.analytics.RegisterActionName.SERVICE_EDIT_DISPLAY_PRICE;
import static com.squareup.analytics.RegisterTapName.SERVICES_EMPLOYEE_SELECTION;
import static com.squareup.analytics.RegisterTapName.SERVICES_EXTRA_TIME;
import static com.squareup.analytics.RegisterTapName.SERVICES_PRICE_TYPE;
import static com.squareup.util.Views.findById;
import static com.squareup.util.Views.setVisibleOrGone;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.analytics.Analytics;
import com.squareup.catalogapi.CatalogIntegrationController;
import com.squareup.dagger.Components;
import com.squareup.debounce.Debouncers;
import com.squareup.edititem.R;
import com.squareup.intermission.GapTimeInfo;
import com.squareup.intermission.IntermissionHelper;
import com.squareup.money.MaxMoneyScrubber;
import com.squareup.money.PriceLocaleHelper;
import com.squareup.money.WholeUnitAmountScrubber.ZeroState;
import com.squareup.noho.NohoCheckableRow;
import com.squareup.noho.NohoCheckableRowKt;
import com.squareup.noho.NohoEditText;
import com.squareup.noho.NohoLabel;
import com.squareup.noho.NohoLinearLayout;
import com.squareup.noho.NohoRow;
import com.squareup.protos.common.Money;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.quantity.UnitDisplayData;
import com.squareup.shared.catalog.utils.StringUtils;
import com.squareup.text.EmptyTextWatcher;
import com.squareup.text.Formatter;
import com.squareup.text.ScrubbingTextWatcher;
import com.squareup.text.durationformatter.DurationFormatter;
import com.squareup.text.durationformatter.LongDuration;
import com.squareup.ui.items.EditItemMainPresenter.EditItemMainScreenData;
import com.squareup.util.Res;
import com.squareup.util.Views;
import com.squareup.widgets.ResponsiveLinearLayout;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

import org.threeten.bp.Duration;

/**
 * A row containing the price, duration and booking settings for a service with a single variation.
 */
public class EditServiceMainViewSingleVariationStaticRow extends ResponsiveLinearLayout {

  /**
   * Receives every user edit made in this row: price, fee, display price, toggles and row clicks.
   */
  @Inject EditItemMainPresenter presenter;
  @LongDuration @Inject DurationFormatter durationFormatter;
  @Inject IntermissionHelper intermissionHelper;
  @Inject Formatter<Money> moneyFormatter;
  @Inject PriceLocaleHelper priceLocaleHelper;
  @Inject Res res;
  @Inject Analytics analytics;

  private NohoLabel variationHeader;
  private View defaultVariationContainer;
  private NohoRow priceTypeRow;
  private NohoEditText priceEditText;
  private NohoEditText cancellationFeeEditText;
  /**
   * Kept so that each showContent call can remove the previous scrubber from the price field
   * before configuring a new one, rather than stacking watchers.
   */
  private ScrubbingTextWatcher priceEditScrubbingWatcher;
  /**
   * Kept for the same reason: the price watcher is rebuilt on every showContent because its unit
   * token can change.
   */
  private TextWatcher priceEditTextWatcher;
  @Inject CatalogIntegrationController catalogIntegrationController;

  private NohoRow durationRow;
  private NohoCheckableRow extraTimeToggle;
  private NohoRow afterAppointmentRow;
  private NohoCheckableRow gapTimeToggle;
  private NohoRow initialDurationRow;
  private NohoRow finalDurationRow;
  private NohoRow gapDurationRow;
  private NohoRow unitTypeSelector;
  private NohoLabel extraTimeHelperText;

  private NohoCheckableRow bookableByCustomerToggle;
  private ViewGroup displayPriceContainer;
  private NohoEditText displayPriceEditText;
  /**
   * Maps stored price-description keys to localized labels. It is filled in onFinishInflate and
   * read by setBookableContent.
   */
  private Map<String, String> readableDisplayPrices;

  private NohoRow assignedEmployeesRow;

  private NohoCheckableRow resourcesRequiredToggle;
  private NohoRow assignedResourcesRow;

  @Inject PerUnitFormatter perUnitFormatter;

  public EditServiceMainViewSingleVariationStaticRow(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Injection runs in the constructor, before onFinishInflate, because that method already needs
    // presenter, priceLocaleHelper and analytics.
    Components.component(getContext(), EditItemMainScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    // Built here so the context strings are resolved once, before any showContent call reads the
    // map.
    readableDisplayPrices = createReadableDisplayPrices();
    variationHeader = findById(this, R.id.variation_header);
    defaultVariationContainer = findById(this, R.id.edit_service_main_view_default_variation_container);

    priceTypeRow = findById(this, R.id.price_type_row);
    priceTypeRow.setOnClickListener(view -> {
      analytics.logTap(SERVICES_PRICE_TYPE);
      presenter.priceTypeButtonClicked();
    });
    priceEditText = findById(this, R.id.price_row);
    cancellationFeeEditText = findById(this, R.id.cancellation_fee_row);
    // The fee field shows blank for zero, and MaxMoneyScrubber caps input at the presenter's
    // maximum cancellation fee.
    priceLocaleHelper.configure(cancellationFeeEditText, ZeroState.BLANK_ON_ZERO)
        .addScrubber(
            new MaxMoneyScrubber(priceLocaleHelper, moneyFormatter,
                presenter.maxCancellationFeeMoney()));
    priceLocaleHelper.setHintToZeroMoney(cancellationFeeEditText);
    // Registered only once. It also fires on the programmatic setText in setPriceContent, so the
    // presenter receives the fee that was just displayed.
    cancellationFeeEditText.addTextChangedListener(new EmptyTextWatcher() {
      @Override public void afterTextChanged(Editable editable) {
        Money cancellationFee = priceLocaleHelper.extractMoney(editable);
        presenter.onCancellationFeeChanged(cancellationFee);
      }
    });

    durationRow = findById(this, R.id.edit_service_duration_row);
    extraTimeToggle = findById(this, R.id.edit_service_duration_extra_time_toggle);
    unitTypeSelector = findById(this, R.id.unit_type_row);
    // Debounced so that rapid repeated taps do not open the unit type picker more than once.
    unitTypeSelector.setOnClickListener(Debouncers.debounce(
      view -> presenter.unitPriceTypeButtonClicked()));

    gapTimeToggle = findById(this, R.id.edit_service_gap_time_toggle);
    initialDurationRow = findById(this, R.id.edit_service_initial_duration);
    gapDurationRow = findById(this, R.id.edit_service_gap_duration);
    finalDurationRow = findById(this, R.id.edit_service_final_duration);

    resourcesRequiredToggle = findById(this, R.id.edit_service_resources_required_toggle);
    assignedResourcesRow = findById(this, R.id.edit_service_assigned_resources_row);

    afterAppointmentRow = findById(this, R.id.edit_service_after_appointment_row);
    extraTimeHelperText = findById(this, R.id.extra_time_helper_text);
    bookableByCustomerToggle = findById(this, R.id.bookable_by_customers_online);
    assignedEmployeesRow = findById(this, R.id.assigned_employees);
    assignedEmployeesRow.setOnClickListener(view -> {
      analytics.logTap(SERVICES_EMPLOYEE_SELECTION);
      presenter.assignEmployeesClicked();
    });

    // Display price configuration
    displayPriceContainer = findById(this, R.id.display_price_container);
    displayPriceEditText = findById(this, R.id.display_price_row);
    displayPriceEditText.addTextChangedListener(new EmptyTextWatcher() {
      @Override public void afterTextChanged(Editable editable) {
        // Checks the edit text's own visibility flag; hiding displayPriceContainer does not change
        // this flag.
        if (displayPriceEditText.getVisibility() == VISIBLE) {
          presenter.onDisplayPriceChanged(editable);
        }
      }
    });

    // Logs the action each time the field gains focus, not once per screen.
    displayPriceEditText.setOnFocusChangeListener((v, hasFocus) -> {
      if (hasFocus) {
        analytics.logAction(SERVICE_EDIT_DISPLAY_PRICE);
      }
    });
  }

  /**
   * Called with fresh data from the presenter. When the inline variation is not shown, only the
   * header text and container visibility change, and the listeners are left untouched.
   */
  void showContent(EditItemMainScreenData screenData) {
    if (!screenData.shouldShowInlineVariation) {
      variationHeader.setText(R.string.edit_item_variations_header);
      defaultVariationContainer.setVisibility(GONE);
      return;
    }

    // Uses the price-only header when rate-based services are on and the variation has a
    // measurement unit token. In that case setDurationContent also hides the duration row.
    if (screenData.enableRateBasedServices
      && !screenData.defaultVariation.getCatalogMeasurementUnitToken().isEmpty()) {
      variationHeader.setText(R.string.edit_service_price_header);
    } else {
      variationHeader.setText(R.string.edit_service_price_and_duration_header);
    }
    defaultVariationContainer.setVisibility(VISIBLE);

    // Unregistering first means the setChecked calls in the set*Content methods run with no toggle
    // listener attached, and registerListeners then restores the listeners.
    unregisterListeners(screenData);
    setPriceContent(screenData);
    setDurationContent(screenData);
    setResourceContent(screenData);
    setBookableContent(screenData);
    registerListeners(screenData);
  }

  private void unregisterListeners(EditItemMainScreenData screenData) {
    // Skipped under the same condition as registerListeners, so the two stay paired.
    if (cannotShowExtraServiceOptions(screenData)) {
      return;
    }
    gapTimeToggle.setOnCheckedChange(null);
    resourcesRequiredToggle.setOnCheckedChange(null);
    extraTimeToggle.setOnCheckedChange(null);
    bookableByCustomerToggle.setOnCheckedChange(null);
  }

  private void registerListeners(EditItemMainScreenData screenData) {
    if (cannotShowExtraServiceOptions(screenData)) {
      return;
    }
    // When processing time is paywalled, the toggle is made disabled through
    // setClickableAndDisabled, and its callback reports gap time as off.
    if (screenData.isProcessingTimePaywalled) {
      NohoCheckableRowKt.setClickableAndDisabled(
          gapTimeToggle,
          false,
          () -> {
            presenter.gapTimeToggled(false);
            return null;
          }
      );
    } else {
      gapTimeToggle.setOnCheckedChange(
          (row, isChecked) -> presenter.gapTimeToggled(isChecked)
      );
    }

    // Same pattern as gap time. A paywalled resource toggle is disabled, and its callback passes
    // false to the presenter.
    if (screenData.isResourceManagementPaywalled) {
      NohoCheckableRowKt.setClickableAndDisabled(
          resourcesRequiredToggle,
          false,
          () -> {
            presenter.resourcesRequiredToggled(false);
            return null;
          }
      );
    } else {
      resourcesRequiredToggle.setOnCheckedChange(
          (row, isChecked) -> presenter.resourcesRequiredToggled(isChecked)
      );
    }

    // Analytics is logged before the presenter decides the toggle result that the lambda returns.
    extraTimeToggle.setOnCheckedChange((row, isChecked) -> {
        analytics.logTap(SERVICES_EXTRA_TIME);
        return presenter.blockExtraTimeToggled(isChecked);
    });
    bookableByCustomerToggle.setOnCheckedChange((row, isChecked) -> {
      analytics.logEvent(new BookableOnlineActionEvent(isChecked));
      return presenter.bookableByCustomerToggled(isChecked);
    });
  }

  private Map<String, String> createReadableDisplayPrices() {
    // Keys are the raw price-description values stored on the variation. A description not among
    // the four keys is shown verbatim.
    Map<String, String> result = new LinkedHashMap<>(5);
    result.put("starting_at",
        getContext().getString(R.string.edit_service_starting_at));
    result.put("price_varies",
        getContext().getString(R.string.edit_service_variable_price));
    result.put("call_us",
        getContext().getString(R.string.edit_service_call_for_price));
    result.put("blank", getContext().getString(R.string.edit_service_no_price));

    return result;
  }

  private void setPriceContent(EditItemMainScreenData screenData) {
    // Rate-based mode hides the price type row and uses a per-unit price field. Legacy mode shows
    // the fixed/variable price type row.
    if (screenData.enableRateBasedServices) {
      setRateBasedServicesPriceContent(screenData);
      cancellationFeeEditText.setBorderEdges(13);
    } else {
      setLegacyPriceContent(screenData);
    }

    // With extra options unavailable, the fee field is hidden and returns before its text is set,
    // so the fee watcher is not triggered here.
    if (cannotShowExtraServiceOptions(screenData)) {
      setVisibleOrGone(cancellationFeeEditText, false);
      return;
    }

    setVisibleOrGone(cancellationFeeEditText, screenData.showCancellationFeeField);

    // Only when both fields below the price type row are gone is its bottom margin set to 0; the
    // left, top and right margins are copied unchanged.
    if (priceEditText.getVisibility() == View.GONE
      && cancellationFeeEditText.getVisibility() == View.GONE) {
      NohoLinearLayout.DividerLinearLayoutParams layoutParams =
          (NohoLinearLayout.DividerLinearLayoutParams) priceTypeRow.getLayoutParams();
      layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, 0);
      priceTypeRow.setLayoutParams(layoutParams);
    }

    // Formats the variation's no-show fee. This setText goes through the fee watcher to
    // presenter.onCancellationFeeChanged.
    cancellationFeeEditText.setText(moneyFormatter.format(screenData.defaultVariation.getNoShowFee()));
  }

  private void setDurationContent(EditItemMainScreenData screenData) {
    // The variation stores its duration in milliseconds. For example, 5400000 ms becomes a
    // 90-minute Duration before formatting.
    durationRow.setValue(
        durationFormatter.format(Duration.ofMillis(screenData.defaultVariation.getDuration()),
        false));
    if (screenData.enableRateBasedServices
      && !screenData.defaultVariation.getCatalogMeasurementUnitToken().isEmpty()) {
      setVisibleOrGone(durationRow, false);
    }

    // Every extra-time, gap-time and helper view is hidden together. showOrHideGapTimeRows still
    // runs so the duration row gets its click listener.
    if (cannotShowExtraServiceOptions(screenData)) {
      extraTimeToggle.setVisibility(GONE);
      gapTimeToggle.setVisibility(GONE);
      showOrHideGapTimeRows(GONE, screenData);
      afterAppointmentRow.setVisibility(GONE);
      extraTimeHelperText.setVisibility(GONE);
    } else {
      if (!screenData.showProcessingTime) {
        gapTimeToggle.setVisibility(GONE);
        showOrHideGapTimeRows(GONE, screenData);
      } else {
        // The toggle is unchecked when paywalled or when the variation has no intermissions.
        // Otherwise the three split rows are filled from GapTimeInfo and each opens its own
        // editor.
        if (screenData.isProcessingTimePaywalled ||
            screenData.defaultVariation.getIntermissions().isEmpty()) {
          gapTimeToggle.setChecked(false);
          showOrHideGapTimeRows(GONE, screenData);
        } else {
          gapTimeToggle.setChecked(true);
          showOrHideGapTimeRows(VISIBLE, screenData);
          GapTimeInfo gapTimeInfo =
              intermissionHelper.getGapTimeInfo(screenData.defaultVariation);
          initialDurationRow.setValue(gapTimeInfo.getInitialDuration());
          gapDurationRow.setValue(gapTimeInfo.getGapDuration());
          finalDurationRow.setValue(gapTimeInfo.getFinalDuration());
          initialDurationRow.setOnClickListener(view -> presenter.initialDurationChanged());
          gapDurationRow.setOnClickListener(view -> presenter.gapDurationChanged());
          finalDurationRow.setOnClickListener(view -> presenter.finalDurationChanged());
        }
      }

      // The toggle state and the after-appointment row both follow isTransitionTimeRequired. The
      // row's click listener passes the current transition time in milliseconds, converted to a
      // Duration.
      extraTimeToggle.setChecked(screenData.isTransitionTimeRequired());
      if (screenData.isTransitionTimeRequired()) {
        afterAppointmentRow.setValue(durationFormatter.format(
            Duration.ofMillis(screenData.defaultVariation.getTransitionTime()),
          false));
        setVisibleOrGone(afterAppointmentRow, true);
        afterAppointmentRow.setOnClickListener(
            view -> presenter.transitionTimeChanged(
                Duration.ofMillis(screenData.defaultVariation.getTransitionTime())));
      } else {
        setVisibleOrGone(afterAppointmentRow, false);
        // Clears the stale value when the row is hidden.
        afterAppointmentRow.setValue(null);
      }
    }
  }

  private void setResourceContent(EditItemMainScreenData screenData) {
    // A paywalled resource toggle is forced off and its row hidden. Otherwise the
    // assigned-resources row appears only when resources are required.
    if (!cannotShowExtraServiceOptions(screenData)) {
      if (screenData.isResourceManagementPaywalled) {
        resourcesRequiredToggle.setChecked(false);
        setVisibleOrGone(assignedResourcesRow, false);
        assignedResourcesRow.setValue(null);
      } else {
        resourcesRequiredToggle.setChecked(screenData.resourcesRequired);
        setVisibleOrGone(resourcesRequiredToggle, true);
        if (screenData.resourcesRequired) {
          assignedResourcesRow.setValue(screenData.requiredResourcesLabel);
          assignedResourcesRow.setOnClickListener(view -> presenter.resourcesRowClicked());
          setVisibleOrGone(assignedResourcesRow, true);
        } else {
          setVisibleOrGone(assignedResourcesRow, false);
          assignedResourcesRow.setValue(null);
        }
      }
    } else {
      setVisibleOrGone(resourcesRequiredToggle, false);
      setVisibleOrGone(assignedResourcesRow, false);
    }
  }

  /**
   * When the split rows are visible, the total duration row loses its click listener, so duration
   * is edited through the split rows. When they are hidden, tapping the row opens the editor with
   * the variation's current duration. The lambda captures this call's screenData, so each
   * showContent rebinds it.
   */
  private void showOrHideGapTimeRows(int visibility, EditItemMainScreenData screenData) {
    initialDurationRow.setVisibility(visibility);
    gapDurationRow.setVisibility(visibility);
    finalDurationRow.setVisibility(visibility);
    if (visibility == VISIBLE) {
      durationRow.setOnClickListener(null);
    } else {
      durationRow.setOnClickListener(view -> presenter.durationRowClicked(
          Duration.ofMillis(screenData.defaultVariation.getDuration())));
    }
  }

  private void setBookableContent(EditItemMainScreenData screenData) {
    if (cannotShowExtraServiceOptions(screenData)) {
      setVisibleOrGone(bookableByCustomerToggle, false);
      setVisibleOrGone(assignedEmployeesRow, false);
      setVisibleOrGone(displayPriceContainer, false);
    } else {
      // Employee assignment and the display price are shown only for variations available on the
      // online booking site.
      boolean isBookable = screenData.defaultVariation.getAvailableOnOnlineBookingSite();
      bookableByCustomerToggle.setChecked(isBookable);
      if (isBookable) {
        assignedEmployeesRow.setValue(screenData.employeeDescription);
        setVisibleOrGone(assignedEmployeesRow, true);

        setVisibleOrGone(displayPriceContainer, true);
        String description = screenData.defaultVariation.getPriceDescription();
        // For example, the stored value "call_us" is replaced by the localized call-for-price
        // string. Because setText fires the display price watcher, the presenter receives the
        // displayed text rather than the key.
        if (readableDisplayPrices.containsKey(description)) {
          description = readableDisplayPrices.get(description); // try to get a pretty value
        }
        displayPriceEditText.setText(description);
      } else {
        setVisibleOrGone(assignedEmployeesRow, false);
        setVisibleOrGone(displayPriceContainer, false);
        assignedEmployeesRow.setValue(null);
      }
    }
  }

  /**
   * Fills the rate-based price field. The field's scrubber and watcher depend on the unit
   * abbreviation, so both are rebuilt here on every call.
   */
  private void setRateBasedServicesPriceContent(EditItemMainScreenData screenData) {
    priceTypeRow.setVisibility(GONE);
    priceEditText.setVisibility(VISIBLE);
    Money priceAmount = screenData.defaultVariation.getPrice();
    CharSequence formattedPrice = moneyFormatter.format(priceAmount);
    // Only writes the formatted price when the current text differs from it.
    if (!Views.getValue(priceEditText).contentEquals(formattedPrice)) {
      priceEditText.setText(formattedPrice);
    }

    // Stays empty when the variation has no measurement unit, so the price field is configured
    // without a unit suffix.
    String placeholderUnitToken = "";
    String unitToken = screenData.defaultVariation.getCatalogMeasurementUnitToken();

    if (!unitToken.isEmpty()) {
      UnitDisplayData displayData = UnitDisplayData.fromCatalogMeasurementUnit(res,
          screenData.measurementUnits.get(unitToken));
      String unitAbbreviation = displayData.getUnitAbbreviation();
      unitTypeSelector.setValue(res.phrase(R.string.edit_item_unit_type_value)
          .put("unit_name", displayData.getUnitName())
          .put("precision", displayData.getQuantityPrecisionHint(res))
          .format()
      );
      placeholderUnitToken = unitAbbreviation;
    } else {
      unitTypeSelector.setValue(getResources().getText(R.string.edit_service_unit_type_default));
    }

    // The old scrubber is attached both as a selection watcher and as a text listener, so both
    // registrations are removed before configure attaches a new one.
    if (priceEditScrubbingWatcher != null) {
      priceEditText.removeSelectionWatcher(priceEditScrubbingWatcher);
      priceEditText.removeTextChangedListener(priceEditScrubbingWatcher);
    }
    priceEditScrubbingWatcher = priceLocaleHelper.configure(
        priceEditText,
        ZeroState.BLANK_ON_ZERO,
        placeholderUnitToken
    );

    if (priceEditTextWatcher != null) {
      priceEditText.removeTextChangedListener(priceEditTextWatcher);
    }
    // Copied into a final local because the anonymous watcher below captures it.
    final String finalUnitToken = placeholderUnitToken;
    priceEditTextWatcher = new EmptyTextWatcher() {
      @Override public void afterTextChanged(Editable editable) {
        if (priceEditText.getVisibility() == VISIBLE) {
          // Extracts money with the unit abbreviation stripped, matching the scrubber configured
          // with the same token.
          Money priceAmount = priceLocaleHelper.extractMoney(editable, finalUnitToken);
          presenter.onServicePriceChanged(priceAmount);
        }
      }
    };
    priceEditText.addTextChangedListener(priceEditTextWatcher);
    priceLocaleHelper.setHintToZeroMoney(priceEditText, placeholderUnitToken);

    // Variable pricing leaves the field empty. Otherwise the price is formatted with the unit
    // abbreviation, and the new watcher forwards it to the presenter.
    if (screenData.defaultVariation.isVariablePricing()) {
      priceEditText.setText(null);
    } else {
      priceEditText.setText(perUnitFormatter.format(screenData.defaultVariation.getPrice(),
          placeholderUnitToken));
    }
  }

  /**
   * True when catalog integration lacks extra service options, or the variation's measurement unit
   * token is not blank. For example, with options available and an empty token, the result is
   * false and the options are shown.
   */
  private boolean cannotShowExtraServiceOptions(EditItemMainScreenData screenData) {
    return !catalogIntegrationController.hasExtraServiceOptions()
        || !StringUtils.isBlank(screenData.defaultVariation.getCatalogMeasurementUnitToken());
  }

  /**
   * Legacy mode hides the unit selector and reconfigures the price field with a plain money
   * scrubber and no unit token.
   */
  private void setLegacyPriceContent(EditItemMainScreenData screenData) {
    unitTypeSelector.setVisibility(GONE);
    priceTypeRow.setVisibility(VISIBLE);

    if (priceEditScrubbingWatcher != null) {
      priceEditText.removeSelectionWatcher(priceEditScrubbingWatcher);
      priceEditText.removeTextChangedListener(priceEditScrubbingWatcher);
    }
    priceEditScrubbingWatcher =
        priceLocaleHelper.configure(priceEditText, ZeroState.BLANKABLE);

    if (priceEditTextWatcher != null) {
      priceEditText.removeTextChangedListener(priceEditTextWatcher);
    }
    priceEditTextWatcher = new EmptyTextWatcher() {
      @Override public void afterTextChanged(Editable editable) {
        if (priceEditText.getVisibility() == VISIBLE) {
          Money priceAmount = priceLocaleHelper.extractMoney(editable);
          presenter.onServicePriceChanged(priceAmount);
        }
      }
    };
    priceEditText.addTextChangedListener(priceEditTextWatcher);
    priceLocaleHelper.setHintToZeroMoney(priceEditText);

    // Variable pricing hides the price field and labels the price type row as variable. Fixed
    // pricing shows the formatted price, which the watcher forwards to the presenter. Each branch
    // also sets its own fee field border edges.
    if (screenData.defaultVariation.isVariablePricing()) {
      priceTypeRow.setValue(getContext().getString(R.string.edit_service_variable_price_type));
      priceEditText.setVisibility(GONE);
      cancellationFeeEditText.setBorderEdges(15);
    } else {
      priceTypeRow.setValue(getContext().getString(R.string.edit_service_fixed_price_type));
      priceEditText.setVisibility(VISIBLE);
      priceEditText.setText(moneyFormatter.format(screenData.defaultVariation.getPrice()));
      cancellationFeeEditText.setBorderEdges(13);
    }
  }
}
