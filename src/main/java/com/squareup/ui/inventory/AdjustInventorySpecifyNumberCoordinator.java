/*
 * Runs the number-entry step of an inventory adjustment. On attach it binds the views, reads one
 * snapshot of screen data from AdjustInventoryController, and fills in the stock count field, the
 * optional unit cost field, the help text and the action bar. Edits to either field go back to the
 * controller as they happen. Each stock count edit also rebuilds the help line and re-checks
 * whether the primary button is enabled. A separate subscription to the controller's save status
 * replaces the form with a spinner while saving and shows the form again on error.
 */
package com.squareup.ui.inventory;

import android.text.Editable;
import android.view.View;

import com.squareup.common.strings.R;
import com.squareup.coordinators.Coordinator;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.marin.widgets.MarinActionBar.Config;
import com.squareup.marin.widgets.MarinActionBar.Config.Builder;
import com.squareup.money.PriceLocaleHelper;
import com.squareup.money.WholeUnitAmountScrubber;
import com.squareup.noho.LabelPlugin;
import com.squareup.noho.NohoEditRow;
import com.squareup.noho.NohoEditText;
import com.squareup.protos.client.InventoryAdjustmentReason;
import com.squareup.protos.common.Money;
import com.squareup.quantity.BigDecimalFormatter;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.text.DecimalScrubber;
import com.squareup.text.EmptyTextWatcher;
import com.squareup.text.ScrubbingTextWatcher;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.LinkSpan;
import com.squareup.ui.inventory.AdjustInventoryController.AdjustInventorySpecifyNumberScreenData;
import com.squareup.ui.inventory.AdjustInventoryController.InventoryAdjustmentSaveStatus;
import com.squareup.ui.inventory.AdjustInventoryController.StockAdjustmentReason;
import com.squareup.util.EditTexts;
import com.squareup.util.Numbers;
import com.squareup.util.Res;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;
import com.squareup.workflow.pos.ui.HandlesBack;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Provider;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static android.view.inputmethod.EditorInfo.IME_ACTION_DONE;
import static android.view.inputmethod.EditorInfo.IME_ACTION_NEXT;
import static com.squareup.glyph.GlyphTypeface.Glyph.BACK_ARROW;
import static com.squareup.quantity.BigDecimalFormatter.Format.ROUNDING_SCALE;
import static com.squareup.util.Strings.isBlank;
import static com.squareup.util.Strings.removePattern;
import static com.squareup.util.Views.findById;
import static com.squareup.util.rx2.Rx2Views.disposeOnDetach;
import static com.squareup.workflow.pos.ui.HandlesBack.Helper.setBackHandler;
import static java.math.BigDecimal.ZERO;

public class AdjustInventorySpecifyNumberCoordinator extends Coordinator {

  private final Res res;
  private final PriceLocaleHelper priceLocaleHelper;
  private final AdjustInventoryController adjustInventoryController;
  private final PerUnitFormatter moneyFormatter;
  private final Provider<Locale> localeProvider;
  private final TutorialCore tutorialCore;

  /**
   * Holds the editable form; it is hidden while the save spinner shows and shown again when the
   * spinner goes.
   */
  private View adjustStockContainer;
  private NohoEditRow stockCountEditRow;
  private NohoEditText unitCostEditText;
  private MarinActionBar actionBar;
  private View saveSpinnerContainer;
  private MessageView stockCountHelpText;
  private MessageView inventoryTrackingHelpText;
  /**
   * Fade duration in milliseconds for the spinner swap, read from the platform's short animation
   * time on each attach.
   */
  private int transitionTime;

  @Inject
  AdjustInventorySpecifyNumberCoordinator(
      Res res,
      PriceLocaleHelper priceLocaleHelper,
      AdjustInventoryController adjustInventoryController,
      PerUnitFormatter moneyFormatter,
      Provider<Locale> localeProvider,
      TutorialCore tutorialCore) {
    this.res = res;
    this.priceLocaleHelper = priceLocaleHelper;
    this.adjustInventoryController = adjustInventoryController;
    this.moneyFormatter = moneyFormatter;
    this.localeProvider = localeProvider;
    this.tutorialCore = tutorialCore;
  }

  @Override
  public void attach(View view) {
    super.attach(view);
    bindViews(view);

    actionBar = ActionBarView.findIn(view);

    transitionTime = view.getResources()
        .getInteger(android.R.integer.config_shortAnimTime);

    // The "dashboard" placeholder in the help string is replaced by the dashboard label, which is
    // made clickable and links to the library URL resource.
    inventoryTrackingHelpText.setText(new LinkSpan.Builder(view.getContext())
        .pattern(com.squareup.adjustinventory.R.string.adjust_stock_help_text, "dashboard")
        .url(R.string.dashboard_items_library_url)
        .clickableText(R.string.square_dashboard)
        .asCharSequence());

    // The controller is told first, then the keyboard is hidden so it does not stay open over the
    // next screen.
    setBackHandler(view, () -> {
      adjustInventoryController.onBackInAdjustInventorySpecifyNumberScreen();

      Views.hideSoftKeyboard(view);
    });
    // firstOrError takes only the first emission, so the fields are filled once per attach;
    // re-running displayScreenData would add a second label plugin and duplicate text watchers.
    disposeOnDetach(view, () -> adjustInventoryController.adjustInventorySpecifyNumberScreenData()
        .firstOrError()
        .subscribe(data -> {
          displayScreenData(view, data);
          // The config is built after the fields are filled, so shouldEnableSaveButton already
          // sees any restored stock count.
          actionBar.setConfig(getActionBarConfig(view, data));
        }));

    // Unlike the screen data, every save status emission is handled until detach.
    disposeOnDetach(view, () -> adjustInventoryController.inventoryAdjustmentSaveStatus()
            .subscribe(s -> toggleSaveSpinner(view, s)));

    tutorialCore.post("Adjust Inventory Screen Shown");
  }

  @Override
  public void detach(View view) {
    tutorialCore.post("Adjust Inventory Screen Dismissed");
  }

  /**
   * A recount asks for the total in stock; otherwise the label says add or remove, following the
   * controller's direction for the adjustment reason.
   */
  private int getCountLabel(StockAdjustmentReason reason) {
    if (reason.isRecount) {
      return com.squareup.adjustinventory.R.string.adjust_stock_specify_number_in_stock;
    }
    return adjustInventoryController.shouldIncreaseStockCount(reason.inventoryAdjustmentReason)
        ? com.squareup.adjustinventory.R.string.adjust_stock_specify_number_add_stock
        : com.squareup.adjustinventory.R.string.adjust_stock_specify_number_remove_stock;
  }

  private void displayScreenData(
      View view, AdjustInventorySpecifyNumberScreenData data) {
    boolean shouldShowUnitCost = data.shouldShowUnitCost;
    BigDecimal serverCount = data.serverCount;
    boolean isInitialReceive = data.isInitialReceive;

    // inputFormatter formats and scrubs what the user types at the item's precision, while
    // outputFormatter pads fraction digits up to that precision for counts shown in the help text.
    BigDecimalFormatter inputFormatter =
        new BigDecimalFormatter(localeProvider, ROUNDING_SCALE, data.precision);

    BigDecimalFormatter outputFormatter = new BigDecimalFormatter(localeProvider, ROUNDING_SCALE);
    outputFormatter.setMaxPaddedFractionDigits(data.precision);

    if (shouldShowUnitCost) {
      displayUnitCost(data);
    }

    displayStockCountNumber(view, data, inputFormatter, outputFormatter);

    // An initial receive has no previous count to show, so the help line is hidden and the text
    // watcher never fills it.
    if (isInitialReceive) {
      stockCountHelpText.setVisibility(GONE);
    } else {
      setHelpTextToPreviousStockCount(serverCount, outputFormatter);
    }
  }

  private void displayUnitCost(AdjustInventorySpecifyNumberScreenData data) {
    // An unsaved unit cost entered earlier wins over the server's value.
    Money price = data.userInputUnitCost != null ? data.userInputUnitCost : data.serverUnitCost;
    unitCostEditText.setVisibility(VISIBLE);
    unitCostEditText.setText(moneyFormatter.format(price, data.unitAbbreviation));
    priceLocaleHelper.setHintToZeroMoney(unitCostEditText, data.unitAbbreviation);
    priceLocaleHelper.configure(
        unitCostEditText,
        WholeUnitAmountScrubber.ZeroState.BLANK_ON_ZERO,
        data.unitAbbreviation
    );
    // Forwards the formatted text unparsed; reading the amount is left to the controller.
    unitCostEditText.addTextChangedListener(new EmptyTextWatcher() {
      @Override public void afterTextChanged(Editable s) {
        String newText = s.toString();
        adjustInventoryController.unitCostTextChanged(newText);
      }
    });
  }

  private void displayStockCountNumber(
      View view,
      AdjustInventorySpecifyNumberScreenData data,
      BigDecimalFormatter inputFormatter,
      BigDecimalFormatter outputFormatter) {
    StockAdjustmentReason reason = data.reason;
    boolean isInitialReceive = data.isInitialReceive;
    BigDecimal serverCount = data.serverCount;
    BigDecimal userInputCount = data.userInputCount;
    boolean shouldShowUnitCost = data.shouldShowUnitCost;

    stockCountEditRow.addPlugin(
        new LabelPlugin(
            view.getContext(),
            view.getResources().getString(getCountLabel(reason)),
            com.squareup.noho.R.style.TextAppearance_Widget_Noho_Edit_Label,
            0f
        )
    );

    DecimalScrubber bigDecimalScrubber = new DecimalScrubber(inputFormatter);
    stockCountEditRow.setHint(
        inputFormatter.format(ZERO)
    );

    // The scrubber rewrites input as it is typed, so the text seen by the watcher below is already
    // in the decimal formatter's shape.
    stockCountEditRow
        .setScrubber(new ScrubbingTextWatcher(bigDecimalScrubber, stockCountEditRow));

    stockCountEditRow.addTextChangedListener(new EmptyTextWatcher() {
      @Override public void afterTextChanged(Editable s) {
        String newText = s.toString();
        // Negated character class: removing its matches keeps digits and the locale's decimal
        // separator, so "1,234.5" with a '.' separator becomes "1234.5" before parsing.
        String allowedChars =
            "[^0-9^" + inputFormatter.getDecimalSeparator() + "]";
        BigDecimal newStockCount = Numbers
            .parseDecimal(removePattern(newText, Pattern.compile(allowedChars)));

        // The controller gets the parsed value before the help text and button state are rebuilt
        // from it.
        adjustInventoryController.stockCountUpdated(newStockCount);

        if (!isInitialReceive) {
          // Blank input or a recount shows only the previous count, since a recount replaces the
          // count instead of adding to it; otherwise the help line shows old count, operator,
          // change and the new count from the controller, such as 10 + 3 giving 13 when adding.
          if (isBlank(newText) || reason.isRecount) {
            setHelpTextToPreviousStockCount(serverCount, outputFormatter);
          } else {
            setHelpTextToUpdatedStockCount(serverCount, newStockCount, inputFormatter,
                outputFormatter, reason.inventoryAdjustmentReason);
          }
        }

        // Re-checked on every edit, so clearing the field disables the primary button.
        actionBar.setPrimaryButtonEnabled(shouldEnableSaveButton());
      }
    });
    // The watcher is added first so that restoring earlier input also updates the controller and
    // the help line.
    if (userInputCount != null) {
      stockCountEditRow.setText(inputFormatter.format(userInputCount));
    }

    // With a unit cost field present, the keyboard action moves on to it instead of finishing.
    if (shouldShowUnitCost) {
      stockCountEditRow.setImeOptions(IME_ACTION_NEXT);
    } else {
      stockCountEditRow.setImeOptions(IME_ACTION_DONE);
    }
    EditTexts.requestFocusAndShowKeyboard(stockCountEditRow);
  }

  /**
   * SAVING hides the form and keyboard and ERROR restores the form; NOT_REQUESTED changes nothing
   * and any other status throws.
   */
  private void toggleSaveSpinner(View view, InventoryAdjustmentSaveStatus inventoryAdjustmentSaveStatus) {
    switch (inventoryAdjustmentSaveStatus) {
      case SAVING:
        showSaveSpinner();
        Views.hideSoftKeyboard(view);
        break;
      case NOT_REQUESTED:
        break;
      case ERROR:
        dismissSaveSpinner();
        break;
      default:
        throw new IllegalStateException("Illegal InventoryAdjustmentSaveStatus:" + inventoryAdjustmentSaveStatus);
    }
  }

  /**
   * An initial receive gets a Done button that finishes receiving; any other reason gets Save,
   * which saves the adjustment.
   */
  private Config getActionBarConfig(
      final View view,
      final AdjustInventorySpecifyNumberScreenData data) {

    boolean isInitialReceive = data.isInitialReceive;
    String actionBarPrimaryButtonLabel = isInitialReceive ? res.getString(R.string.done) : res.getString(R.string.save);

    return new Builder()
        .setUpButtonGlyphAndText(BACK_ARROW, res.getString(data.reason.labelResId))
        .showUpButton(() -> HandlesBack.Helper.onBackPressed(view))
        .setPrimaryButtonEnabled(shouldEnableSaveButton())
        .setPrimaryButtonText(actionBarPrimaryButtonLabel)
        .showPrimaryButton(isInitialReceive
            ? adjustInventoryController::onDoneReceivingInitialStock
            : adjustInventoryController::saveInventoryAdjustment
        )
        .build();
  }

  private void bindViews(View view) {
    adjustStockContainer = findById(view, com.squareup.adjustinventory.R.id.adjust_stock_container);
    saveSpinnerContainer = findById(view, com.squareup.adjustinventory.R.id.save_spinner_container);
    stockCountEditRow = findById(view, com.squareup.adjustinventory.R.id.adjust_stock_specify_number_field);
    stockCountHelpText = findById(view, com.squareup.adjustinventory.R.id.adjust_stock_specify_number_help_text_stock_count);
    unitCostEditText = findById(view, com.squareup.adjustinventory.R.id.adjust_stock_unit_cost_field);
    inventoryTrackingHelpText = findById(view, com.squareup.adjustinventory.R.id.adjust_stock_specify_number_help_text_inventory_tracking);
  }

  private void setHelpTextToPreviousStockCount(BigDecimal oldStockCount,
      BigDecimalFormatter outputFormatter) {
    CharSequence helpText = res.phrase(com.squareup.adjustinventory.R.string.adjust_stock_specify_number_help_text_previous_stock)
        .put("count", outputFormatter.format(oldStockCount))
        .format();

    stockCountHelpText.setText(helpText);
  }

  /**
   * The change is formatted with the input formatter so it reads as typed, while the old and new
   * counts use the padded output formatter.
   */
  private void setHelpTextToUpdatedStockCount(BigDecimal oldStockCount,
      BigDecimal changeInStockCount, BigDecimalFormatter inputFormatter,
      BigDecimalFormatter outputFormatter, InventoryAdjustmentReason reason) {
    boolean shouldIncreaseStockCount =
        adjustInventoryController.shouldIncreaseStockCount(reason);
    CharSequence helpText =
        res.phrase(com.squareup.adjustinventory.R.string.adjust_stock_specify_number_help_text_new_stock)
            .put("old_count", outputFormatter.format(oldStockCount))
            .put("operator", shouldIncreaseStockCount ? "+" : "-")
            .put("change", inputFormatter.format(changeInStockCount))
            .put("new_count",
                outputFormatter.format(adjustInventoryController.getNewCount(
                    oldStockCount, changeInStockCount, reason)))
            .format().toString();

    stockCountHelpText.setText(helpText);
  }

  /**
   * The form is hidden at once and the spinner fades in, so the two never show together.
   */
  private void showSaveSpinner() {
    adjustStockContainer.setVisibility(GONE);
    Views.fadeIn(saveSpinnerContainer, transitionTime);
  }

  private void dismissSaveSpinner() {
    Views.fadeOutToGone(saveSpinnerContainer, transitionTime);
    adjustStockContainer.setVisibility(VISIBLE);
  }

  /**
   * Only the stock count decides this; the unit cost field has no effect on the button.
   */
  private boolean shouldEnableSaveButton() {
    return !isBlank(stockCountEditRow.getText().toString());
  }
}
