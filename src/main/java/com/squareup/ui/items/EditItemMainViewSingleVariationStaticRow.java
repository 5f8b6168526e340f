/*
 * Android view that edits an item's default variation in place (name, price, unit type, SKU, GTIN
 * and stock count), or, when the variation is not shown inline, shows only a variations header
 * with an auto-SKU control. Dependencies are injected in the constructor, and child views are
 * looked up and given listeners in onFinishInflate, so showContent must come after inflation.
 * showContent fills the fields from the presenter's screen data and collects Rx subscriptions in a
 * CompositeDisposable that the caller reaches through getAllSubscriptionsOnTheRow. Edits flow back
 * to the presenter through text watchers; SKU and GTIN edits are debounced through shared
 * runnables that are cancelled on detach.
 */
package com.squareup.ui.items;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.squareup.dagger.Components;
import com.squareup.debounce.Debouncers;
import com.squareup.gtin.GtinUtils;
import com.squareup.gtin.GtinValidationResult;
import com.squareup.gtin.GtinValidator;
import com.squareup.inventory.componentinventory.AutoSkuState;
import com.squareup.marin.R;
import com.squareup.money.PriceLocaleHelper;
import com.squareup.money.WholeUnitAmountScrubber;
import com.squareup.noho.LabelPlugin;
import com.squareup.noho.NohoEditRow;
import com.squareup.noho.NohoEditText;
import com.squareup.noho.NohoLabel;
import com.squareup.noho.NohoRow;
import com.squareup.protos.common.Money;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.quantity.UnitDisplayData;
import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit;
import com.squareup.shared.catalog.models.CatalogItemVariation;
import com.squareup.text.EmptyTextWatcher;
import com.squareup.text.GtinScrubber;
import com.squareup.text.ScrubbingTextWatcher;
import com.squareup.ui.items.widgets.AutoSkuRow;
import com.squareup.ui.items.widgets.StockCountRow;
import com.squareup.ui.utils.fonts.SquareTextAppearance;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.Views;
import com.squareup.widgets.ResponsiveLinearLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Row for a single-variation item, rendered as a static layout.
 */
public class EditItemMainViewSingleVariationStaticRow extends ResponsiveLinearLayout {
  /* The Content of the Default Variation */
  private View defaultVariationContainer;
  private NohoLabel variationHeader;
  private NohoLabel generateSkusLabel;
  private AutoSkuRow autoSkuRow;
  /**
   * Shown beside the generate-SKUs label only while SKUs are loading; see showAutoSkuHeader.
   */
  private ProgressBar autoSkuProgressSpinner;

  private NohoEditText variationNameEditText;
  private NohoEditText priceEditText;
  private NohoRow notForSalePriceRow;
  private NohoEditRow gtinEditRow;
  private NohoEditRow skuEditRow;
  private NohoRow unitTypeSelector;

  /**
   * Its visibility gates the debounced SKU and GTIN reports to the presenter.
   */
  private View priceSkuContainer;
  private StockCountRow stockCountRowForDefaultVariation;

  @Inject EditItemMainPresenter presenter;
  @Inject PriceLocaleHelper priceLocaleHelper;
  @Inject PerUnitFormatter perUnitFormatter;
  @Inject Res res;

  /**
   * Both price watchers are kept so a later setAlwaysEditableContent call can remove them before
   * adding new ones, instead of stacking another listener on priceEditText with each showContent.
   */
  private ScrubbingTextWatcher priceEditScrubbingWatcher;
  private TextWatcher priceEditTextWatcher;

  private CompositeDisposable disposables;
  /**
   * Debounce delay shared by the SKU and GTIN runnables: keystrokes less than 200 ms apart lead to
   * a single presenter call 200 ms after the last one.
   */
  private static final long SKU_SEARCH_DELAY_MS = 200L;

  /**
   * Reads the SKU text when it runs, not when it is posted, so the presenter gets the value as it
   * stands after the delay.
   */
  private final Runnable skuValidationRunnable = () -> {
    if (priceSkuContainer.getVisibility() == VISIBLE) {
      presenter.defaultSkuChanged(skuEditRow.getText().toString());
    }
  };
  /**
   * Reports the GTIN to the presenter, then colours the field from GtinValidator's result; a
   * result type other than Empty, Valid or Invalid leaves the colour unchanged.
   */
  private final Runnable gtinValidationRunnable = () -> {
    if (priceSkuContainer.getVisibility() == VISIBLE) {
      presenter.onGtinChanged(gtinEditRow.getText().toString());
      GtinValidationResult result = GtinValidator.validate(gtinEditRow.getText().toString());

      // Empty gtin is still valid
      if (result instanceof GtinValidationResult.Empty
          || result instanceof GtinValidationResult.Valid) {

        gtinEditRow.setTextColor(res.getColor(R.color.marin_dark_gray));
      } else if (result instanceof GtinValidationResult.Invalid) {
        gtinEditRow.setTextColor(res.getColor(R.color.marin_red));
      }
    }
  };

  public EditItemMainViewSingleVariationStaticRow(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection runs here, before onFinishInflate, so presenter and res are set before any
    // listener added there can fire.
    Components.component(getContext(), EditItemMainScreen.Component.class).inject(this);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // Children exist only once inflation finishes, which is why the lookups happen here and not in
    // the constructor.
    variationHeader = Views.findById(this, com.squareup.edititem.R.id.variation_header);
    generateSkusLabel = Views.findById(this, com.squareup.edititem.R.id.variation_header_generate_skus);
    autoSkuProgressSpinner = Views.findById(this, com.squareup.edititem.R.id.variation_header_progress_spinner);
    defaultVariationContainer = Views.findById(this, com.squareup.edititem.R.id.edit_item_main_view_default_variation_container);
    priceSkuContainer = Views.findById(this, com.squareup.edititem.R.id.edit_item_main_view_price_sku_container);

    stockCountRowForDefaultVariation = Views.findById(this, com.squareup.edititem.R.id.edit_item_main_view_stock_count_row);

    variationNameEditText =
        Views.findById(this, com.squareup.edititem.R.id.edit_item_main_view_variation_name_input_field);
    // Name changes go to the presenter at once, without the debounce used for SKU and GTIN.
    variationNameEditText.addTextChangedListener(new EmptyTextWatcher() {
      @Override public void afterTextChanged(Editable editable) {
        presenter.onVariationNameChanged(variationNameEditText.getText().toString());
      }
    });

    priceEditText =
        Views.findById(this, com.squareup.edititem.R.id.edit_item_main_view_price_input_field);

    notForSalePriceRow = Views.findById(this, com.squareup.edititem.R.id.edit_item_main_view_not_for_sale_price_row);

    gtinEditRow = Views.findById(this, com.squareup.edititem.R.id.edit_item_main_view_gtin_input_field);
    gtinEditRow.addPlugin(new LabelPlugin(getContext(),
        getContext().getString(com.squareup.edititem.R.string.item_variation_gtin_label),
        com.squareup.noho.R.style.TextAppearance_Widget_Noho_Label_Label2, 0.5f));
    // super.afterTextChanged runs GtinScrubber first; removing the pending runnable before
    // reposting restarts the delay, so only the last edit in a burst reaches the presenter.
    gtinEditRow.addTextChangedListener(new ScrubbingTextWatcher(new GtinScrubber(), gtinEditRow) {
      @Override public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        removeCallbacks(gtinValidationRunnable);
        postDelayed(gtinValidationRunnable, SKU_SEARCH_DELAY_MS);
      }
    });

    skuEditRow =
        Views.findById(this, com.squareup.edititem.R.id.edit_item_main_view_sku_input_field);
    skuEditRow.addPlugin(new LabelPlugin(getContext(),
        getContext().getString(com.squareup.edititem.R.string.item_variation_sku_field_label),
        com.squareup.noho.R.style.TextAppearance_Widget_Noho_Label_Label2, 0.5f));
    // Unlike the GTIN field, SKU text is not scrubbed and reaches the presenter as typed.
    skuEditRow.addTextChangedListener(new EmptyTextWatcher() {
      @Override public void afterTextChanged(Editable s) {
        removeCallbacks(skuValidationRunnable);
        postDelayed(skuValidationRunnable, SKU_SEARCH_DELAY_MS);
      }
    });

    autoSkuRow = Views.findById(this, com.squareup.edititem.R.id.edit_item_main_view_auto_sku_row);

    unitTypeSelector = Views.findById(this, com.squareup.edititem.R.id.edit_item_main_view_unit_type);
    // Debounced so quick repeated taps reach the presenter once.
    unitTypeSelector.setOnClickListener(Debouncers.debounce(view -> presenter.unitPriceTypeButtonClicked()));
  }

  /**
   * Creates a new CompositeDisposable on each call, then fills the editable fields; the stock
   * count, red-SKU and scanned-barcode subscriptions and the auto-SKU row are set up only for an
   * inline variation, otherwise the disposable stays empty.
   */
  void showContent(EditItemMainPresenter.EditItemMainScreenData screenData) {
    disposables = new CompositeDisposable();
    setAlwaysEditableContent(screenData);

    if (screenData.shouldShowInlineVariation) {
      CatalogItemVariation stockedItemDefaultVariation =
              screenData.getStockByVariationForVariation(screenData.defaultVariation.build());
      // The stock-by variation supplies the precision and unit for the stock count, so its absence
      // is treated as an invalid state.
      if (stockedItemDefaultVariation == null) {
        throw new IllegalStateException(
                "Default variation with token:"
                        + screenData.defaultVariation.build().getMerchantCatalogObjectToken()
                        + " doesn't have a corresponding stock-by variation.");
      }
      int precision = screenData.getPrecision(stockedItemDefaultVariation);
      CatalogMeasurementUnit measurementUnit = screenData.getMeasurementUnit(stockedItemDefaultVariation);
      // With no measurement unit, the stock count is shown with an empty abbreviation.
      String quantityUnitAbbreviation = measurementUnit != null ?
              UnitDisplayData.fromCatalogMeasurementUnit(res, measurementUnit).getUnitAbbreviation() : "";
      disposables.add(showStockCountForDefaultVariation(screenData.defaultVariation, precision, quantityUnitAbbreviation));
      // Recolours the SKU field whenever the presenter's red-SKU flag for the default variation's
      // id changes.
      disposables.add(presenter.shouldShowRedSkuForVariation(screenData.defaultVariation.getId())
          .subscribe(shouldShowRedSku -> this.setSkuTextRed(shouldShowRedSku)));
      disposables.add(presenter.scannedBarcode()
          .subscribe(sku -> this.setScannedBarcode(sku)));

      // Runs after setAlwaysEditableContent: when auto-SKU is not applicable, hideAutoSkuRow
      // rewrites the SKU text set there; otherwise the SKU field is hidden in favour of the
      // auto-SKU row.
      updateAutoSkuRow(screenData.autoSkuState, screenData.defaultVariation.getSku());
    }
  }

  /**
   * The caller owns disposal; this returns null if showContent has not run yet.
   */
  Disposable getAllSubscriptionsOnTheRow() {
    return disposables;
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Drops any pending debounced runnables so they do not run after the view has left the window.
    removeCallbacks(skuValidationRunnable);
    removeCallbacks(gtinValidationRunnable);
  }

  private void setSkuTextRed(boolean shouldShowRedSku) {
    skuEditRow.setTextColor(getResources()
        .getColor(shouldShowRedSku ? R.color.marin_red : R.color.marin_dark_gray));
  }

  /**
   * Chooses the field a scanned code fills. With GTIN off, it always goes to SKU. With GTIN on, a
   * focused SKU field wins, then a focused GTIN field if the presenter says the code is fillable,
   * and otherwise a valid GTIN goes to GTIN and anything else to SKU. Example: with GTIN focused
   * but not fillable, the code falls to the last branch and lands in SKU unless isGtinValid
   * accepts it.
   */
  private void setScannedBarcode(String sku) {
    if (!presenter.isGtinEnabled()) {
      skuEditRow.setText(sku);
      return;
    }

    if (skuEditRow.hasFocus()) {
      skuEditRow.setText(sku);
    } else if (gtinEditRow.hasFocus() && presenter.isGtinFillable(sku)) {
      gtinEditRow.setText(sku);
    } else {
      if (presenter.isGtinValid(sku)) {
        gtinEditRow.setText(sku);
      } else {
        skuEditRow.setText(sku);
      }
    }
  }

  // Fills the default variation's editable fields when the variation is shown inline;
  // otherwise shows the variations header and the auto sku header.
  private void setAlwaysEditableContent(EditItemMainPresenter.EditItemMainScreenData screenData) {
    if (screenData.shouldShowInlineVariation) {
      // Inline variation's header is always "Price & Inventory"
      variationHeader.setText(com.squareup.edititem.R.string.edit_item_price_and_inventory_header);
      defaultVariationContainer.setVisibility(VISIBLE);
      variationNameEditText.setText(screenData.defaultVariation.getName());
      // The name field is filled either way but shown only once the presenter stops defaulting the
      // variation name.
      Views.setVisibleOrGone(variationNameEditText, screenData.shouldStopDefaultingVariationName);
      skuEditRow.setText(screenData.defaultVariation.getSku());
      Views.setVisibleOrGone(gtinEditRow, screenData.gtinEnabled);

      if (screenData.gtinEnabled) {
        final String gtin = screenData.defaultVariation.getGtin();
        // Restrict the input to digits only when the existing gtin is blank or numeric.
        if (Strings.isBlank(gtin) || GtinUtils.isNumeric(gtin)) {
          gtinEditRow.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_CLASS_NUMBER);
          // Accepts digits and spaces only; a stored GTIN with other characters keeps the default
          // input type so it can still be edited.
          gtinEditRow.setKeyListener(DigitsKeyListener.getInstance("0123456789 "));
        }

        // Set after the input type is configured; it also fires the GTIN watcher, which schedules
        // validation and colouring.
        gtinEditRow.setText(gtin);
      }

      final String currencyUnitAbbreviation;
      final String unitToken = screenData.defaultVariation.getCatalogMeasurementUnitToken();
      // A non-empty unit token means a per-unit price: its abbreviation goes to the price
      // scrubber, formatter and hint, and the selector shows the unit name with its precision
      // hint.
      if (!unitToken.isEmpty()) {
        UnitDisplayData unitDisplayData =
            UnitDisplayData.fromCatalogMeasurementUnit(res, screenData.measurementUnits.get(unitToken));
        currencyUnitAbbreviation = unitDisplayData.getUnitAbbreviation();
        unitTypeSelector.setValue(res.phrase(com.squareup.edititem.R.string.edit_item_unit_type_value)
            .put("unit_name", unitDisplayData.getUnitName())
            .put("precision", unitDisplayData.getQuantityPrecisionHint(res))
            .format());
      } else {
        unitTypeSelector.setValue(getResources().getText(com.squareup.edititem.R.string.edit_item_unit_type_default));
        currencyUnitAbbreviation = "";
      }

      // Removes the previous scrubber from both listener lists, so an old scrubber with a stale
      // unit abbreviation does not stay attached when configure sets up a new one.
      if (priceEditScrubbingWatcher != null) {
        priceEditText.removeSelectionWatcher(priceEditScrubbingWatcher);
        priceEditText.removeTextChangedListener(priceEditScrubbingWatcher);
      }

      priceEditScrubbingWatcher =
          priceLocaleHelper.configure(priceEditText, WholeUnitAmountScrubber.ZeroState.BLANK_ON_ZERO,
              currencyUnitAbbreviation);

      if (priceEditTextWatcher != null) {
        priceEditText.removeTextChangedListener(priceEditTextWatcher);
      }
      // Captures currencyUnitAbbreviation, so it is replaced on every call; it reports prices only
      // while the price field is visible, which in this method depends on the variation being
      // sellable.
      priceEditTextWatcher = new EmptyTextWatcher() {
        @Override public void afterTextChanged(Editable s) {
          if (priceEditText.getVisibility() == VISIBLE) {
            Money price = priceLocaleHelper.extractMoney(s, currencyUnitAbbreviation);
            presenter.onPriceChanged(price);
          }
        }
      };
      priceEditText.addTextChangedListener(priceEditTextWatcher);

      priceLocaleHelper.setHintToZeroMoney(priceEditText, currencyUnitAbbreviation);

      if (screenData.defaultVariation.isVariablePricing()) {
        // Leave the price blank to indicate variable pricing.
        priceEditText.setText(null);
      } else {
        priceEditText.setText(perUnitFormatter.format(screenData.defaultVariation.getPrice(),
            currencyUnitAbbreviation));
      }

      // Non-sellable variations hide the price and unit selector and show the not-for-sale row
      // instead; the visibility check in the price watcher then stops price reports.
      if (screenData.defaultVariation.isSellable()) {
        unitTypeSelector.setVisibility(VISIBLE);
        priceEditText.setVisibility(VISIBLE);
        notForSalePriceRow.setVisibility(GONE);
      } else {
        unitTypeSelector.setVisibility(GONE);
        priceEditText.setVisibility(GONE);
        notForSalePriceRow.setVisibility(VISIBLE);
      }

      // The inline layout never shows the generate-SKUs header; showContent drives the auto-SKU
      // row instead.
      hideAutoSkuHeader();
    } else {
      variationHeader.setText(com.squareup.edititem.R.string.edit_item_variations_header);
      defaultVariationContainer.setVisibility(GONE);
      // Without an inline variation the SKU field is hidden with its container, so auto-SKU
      // appears only as this header.
      updateAutoSkuHeader(screenData.autoSkuState);
    }
  }

  private Disposable showStockCountForDefaultVariation(CatalogItemVariation.Builder defaultVariation,
                                                       int precision, String unitAbbreviation) {
    // Returns the presenter's subscription so showContent can add it to the row's disposables.
    return  presenter.attachStockCountCellActionToStockCountCell(stockCountRowForDefaultVariation,
        defaultVariation.build(), precision,unitAbbreviation, false
    );
  }

  /**
   * Update the "generate skus" header for the given auto sku state.
   */
  private void updateAutoSkuHeader(AutoSkuState autoSkuState) {
    if (autoSkuState instanceof AutoSkuState.NotApplicable) {
      hideAutoSkuHeader();
    } else {
      showAutoSkuHeader(autoSkuState);
    }
  }

  private void hideAutoSkuHeader() {
    generateSkusLabel.setVisibility(GONE);
    autoSkuProgressSpinner.setVisibility(GONE);
  }

  /**
   * The spinner is hidden first, so only the loading states show it. ToLoadSku makes the label
   * clickable, the loading states disable it, and any other state keeps the label visible with its
   * earlier style and listener.
   */
  private void showAutoSkuHeader(AutoSkuState autoSkuState) {
    generateSkusLabel.setVisibility(VISIBLE);
    autoSkuProgressSpinner.setVisibility(GONE);

    if (autoSkuState instanceof AutoSkuState.ToLoadSku) {
      enableGenerateSkusLabel();
    } else if (autoSkuState instanceof AutoSkuState.LoadingSkuByUser
        || autoSkuState instanceof AutoSkuState.LoadingSkuAutomatically) {
      disableGenerateSkusLabel();
      autoSkuProgressSpinner.setVisibility(VISIBLE);
    }
  }

  private void disableGenerateSkusLabel() {
    // Removing the listener stops taps from requesting another generation while one is loading.
    generateSkusLabel.setOnClickListener(null);

    applyStyleToGenerateSkusLabel(com.squareup.edititem.R.style.Widget_Noho_NohoLabel_SectionHeader_Disabled);
  }

  private void enableGenerateSkusLabel() {
    generateSkusLabel.setOnClickListener(Debouncers.debounce(view -> presenter.generateSkusByUser()));

    applyStyleToGenerateSkusLabel(com.squareup.edititem.R.style.Widget_Noho_NohoLabel_SectionHeader_Clickable);
  }

  /**
   * Loads the text appearance from a style resource and applies it to the label, so enabled and
   * disabled states differ only in style.
   */
  private void applyStyleToGenerateSkusLabel(int textAppearance) {
    SquareTextAppearance appearance = SquareTextAppearance.Companion
        .loadFromStyle(generateSkusLabel.getContext(), textAppearance);
    generateSkusLabel.apply(appearance);
  }

  /**
   * Counterpart of updateAutoSkuHeader for the inline layout; the SKU field and the auto-SKU row
   * are never both visible.
   */
  private void updateAutoSkuRow(AutoSkuState autoSkuState, String sku) {
    if (autoSkuState instanceof AutoSkuState.NotApplicable) {
      hideAutoSkuRow(sku);
    } else {
      showAutoSkuRow(autoSkuState);
    }
  }

  private void hideAutoSkuRow(String sku) {
    autoSkuRow.setVisibility(GONE);
    skuEditRow.setVisibility(VISIBLE);

    // Setting the SKU text again triggers the SKU watcher, which schedules another debounced
    // report.
    skuEditRow.setText(sku);
  }

  private void showAutoSkuRow(AutoSkuState autoSkuState) {
    autoSkuRow.setVisibility(VISIBLE);
    skuEditRow.setVisibility(GONE);
    if (autoSkuState instanceof AutoSkuState.ToLoadSku) {
      autoSkuRow.showGenerateSkuButton();
      // Same debounced action as the header label, so either control requests generation through
      // the presenter.
      autoSkuRow.setOnClickListener(Debouncers.debounce(view -> presenter.generateSkusByUser()));
    } else if (autoSkuState instanceof AutoSkuState.LoadingSkuByUser
        || autoSkuState instanceof AutoSkuState.LoadingSkuAutomatically) {
      // While loading, the listener is cleared so the row cannot trigger a second request.
      autoSkuRow.showLoadingSpinner();
      autoSkuRow.setOnClickListener(null);
    }
  }
}
