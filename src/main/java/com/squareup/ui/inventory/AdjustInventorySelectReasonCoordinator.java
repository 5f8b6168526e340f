/*
 * Drives the Adjust Inventory reason-selection screen, taking all its data and decisions from the
 * scoped AdjustInventoryController. When attached, it binds the views and builds the action bar.
 * In one of two modes it shows a sold-out toggle with a Done button, and in the other only an up
 * button. It renders a help link, shows the scheduled-availability row only when the item is sold
 * out and scheduling is allowed, and then adds one row per adjustment reason from the controller's
 * first screen data. Taps on the toggle, reason rows and availability row, as well as back and up,
 * are all forwarded to the controller.
 */
package com.squareup.ui.inventory;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.common.strings.R;
import com.squareup.coordinators.Coordinator;
import com.squareup.debounce.Debouncers;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.ChevronVisibility;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.noho.NohoCheckableRow;
import com.squareup.noho.NohoLinearLayout;
import com.squareup.noho.NohoRow;
import com.squareup.noho.NohoRowTextsKt;
import com.squareup.ui.LinkSpan;
import com.squareup.ui.account.view.SmartLineRow;
import com.squareup.util.Res;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.widgets.MessageView;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * The coordinator keeps no inventory state of its own. The toggle's effect on the Done button is
 * recorded on the controller, so it survives when the action bar is rebuilt.
 */
public class AdjustInventorySelectReasonCoordinator extends Coordinator {

  /**
   * The fraction of the scheduled-availability row's width given to its value text, which is 35%.
   */
  private final Float SCHEDULE_AVAILABILITY_ROW_VALUE_PERCENT_WIDTH = 0.35f;

  private final Res res;
  private final AdjustInventoryController adjustInventoryController;
  private ViewGroup reasonList;
  private MessageView helpText;
  private NohoLinearLayout soldOutContainer;
  private NohoCheckableRow soldOutToggle;
  private MessageView soldOutHelpText;
  private NohoRow scheduledAvailabilityRow;
  private MarinActionBar actionBar;

  @Inject AdjustInventorySelectReasonCoordinator(
      Res res,
      AdjustInventoryController adjustInventoryController
  ) {
    this.res = res;
    this.adjustInventoryController = adjustInventoryController;
  }

  /**
   * bindViews must run first, because every step below touches the bound views. The action bar is
   * found and configured before the toggle listener is installed, since that listener enables the
   * action bar's primary button.
   */
  @Override public void attach(View view) {
    super.attach(view);

    bindViews(view);

    actionBar = ActionBarView.findIn(view);
    actionBar.setConfig(getActionBarConfig());

    // Builds help text in which the word matched by the "dashboard" pattern becomes a link to the
    // dashboard items URL.
    helpText.setText(new LinkSpan.Builder(view.getContext())
        .pattern(com.squareup.adjustinventory.R.string.adjust_stock_help_text, "dashboard")
        .url(com.squareup.common.strings.R.string.dashboard_items_library_url)
        .clickableText(com.squareup.common.strings.R.string.square_dashboard)
        .asCharSequence());

    if (adjustInventoryController.shouldShowSoldOutToggle()) {
      soldOutContainer.setVisibility(View.VISIBLE);
      soldOutHelpText.setVisibility(View.VISIBLE);
      soldOutToggle.setChecked(adjustInventoryController.isSoldOut());
      // When toggled, the listener enables Done at once and notifies the controller. It sets the
      // controller flag so that a later getActionBarConfig also starts with Done enabled, and it
      // shows or hides the scheduling row to match the new state.
      soldOutToggle.setOnCheckedChange((soldOutToggle, newState) -> {
        actionBar.setPrimaryButtonEnabled(true);

        adjustInventoryController.onSoldOutToggled(newState);

        adjustInventoryController.shouldEnableDoneButtonOnSelectReasonScreen = true;

        toggleScheduledAvailabilityRow(newState);
        return Unit.INSTANCE;
      });
    } else {
      soldOutContainer.setVisibility(View.GONE);
      soldOutHelpText.setVisibility(View.GONE);
    }
    // Runs whether or not the toggle is visible, so the scheduling row always starts in step with
    // the controller's current sold-out state.
    toggleScheduledAvailabilityRow(adjustInventoryController.isSoldOut());

    HandlesBack.Helper.setBackHandler(view,
        adjustInventoryController::onBackInAdjustInventorySelectReasonScreen);

    // Uses only the first emission to build the reason rows. The subscription is disposed when the
    // view detaches.
    Rx2Views.disposeOnDetach(view, () -> adjustInventoryController.adjustInventorySelectReasonScreenData()
        .firstOrError()
        .subscribe(selectReasonScreenData -> {
          populateReasonRows(selectReasonScreenData);
        }));
  }

  /**
   * The row shows only when both conditions hold. For example, if the item is sold out but
   * scheduling is not allowed, the row is hidden. Hiding it also removes the click listener, so a
   * hidden row holds no callback into the controller.
   */
  private void toggleScheduledAvailabilityRow(boolean isSoldOut) {
    if (isSoldOut && adjustInventoryController.shouldAllowScheduledAvailability()) {
      scheduledAvailabilityRow.setVisibility(View.VISIBLE);
      scheduledAvailabilityRow.setOnClickListener(Debouncers.debounce(
          ignored -> adjustInventoryController.onScheduledAvailabilityRowTapped()));
      scheduledAvailabilityRow.setValue(
          adjustInventoryController.getScheduledAvailabilityValue());
      NohoRowTextsKt.constrainValueSize(
          scheduledAvailabilityRow,
          SCHEDULE_AVAILABILITY_ROW_VALUE_PERCENT_WIDTH);
      NohoRowTextsKt.setHorizontalGravityForValue(scheduledAvailabilityRow, Gravity.END);
    } else {
      scheduledAvailabilityRow.setVisibility(View.GONE);
      scheduledAvailabilityRow.setOnClickListener(null);
    }
  }

  /**
   * Appends one row to reasonList per reason, in list order, and leaves any existing children in
   * place. An empty list adds nothing.
   */
  private void populateReasonRows(
      AdjustInventoryController.AdjustInventorySelectReasonScreenData selectReasonScreenData) {
    for (AdjustInventoryController.StockAdjustmentReason reason : selectReasonScreenData.reasons) {
      SmartLineRow row = SmartLineRow.inflateForLayout(reasonList);
      row.setTitleText(reason.labelResId);
      setInventoryReasonOnClickListener(row, reason);
      row.setChevronVisibility(ChevronVisibility.VISIBLE);
      reasonList.addView(row);
    }
  }

  private void setInventoryReasonOnClickListener(SmartLineRow row,
      AdjustInventoryController.StockAdjustmentReason reason) {
    // The tap is debounced, so rapid repeated taps do not report the same reason twice.
    row.setOnClickListener(Debouncers.debounce(
        ignored -> adjustInventoryController.adjustInventoryReasonRowClicked(reason)));
  }

  /**
   * The title is "manage stock" when the variation can be marked sold out, and "adjust stock"
   * otherwise. Only the sold-out toggle mode gets a Done button, and it starts disabled until the
   * controller flag is set.
   */
  private MarinActionBar.Config getActionBarConfig() {
    String title;

    if (adjustInventoryController.canMarkVariationAsSoldOut()) {
      title = res.getString(com.squareup.adjustinventory.R.string.manage_stock);
    } else {
      title = res.getString(com.squareup.adjustinventory.R.string.adjust_stock);
    }

    MarinActionBar.Config.Builder builder = new MarinActionBar.Config.Builder();

    if (adjustInventoryController.shouldShowSoldOutToggle()) {
      builder.setUpButtonGlyphAndText(GlyphTypeface.Glyph.BACK_ARROW, title)
          .showUpButton(adjustInventoryController::onBackInAdjustInventorySelectReasonScreen)
          .setPrimaryButtonEnabled(shouldEnableDoneButton())
          .setPrimaryButtonText(res.getString(R.string.done)
          ).showPrimaryButton(this::onDoneModifyingSoldOut);
    } else {
      builder.setUpButtonTextBackArrow(title)
          .setUpButtonEnabled(true)
          .showUpButton(adjustInventoryController::onBackInAdjustInventorySelectReasonScreen);
    }

    return builder.build();
  }

  private boolean shouldEnableDoneButton() {
    return adjustInventoryController.shouldEnableDoneButtonOnSelectReasonScreen;
  }

  private void onDoneModifyingSoldOut() {
    adjustInventoryController.onDoneModifyingSoldOut();
  }

  /**
   * Looks up every view this coordinator needs except the action bar, which attach finds
   * separately. It must run before any other method uses these fields.
   */
  private void bindViews(View view) {
    reasonList = Views.findById(view, com.squareup.adjustinventory.R.id.reason_list);
    helpText = Views.findById(view,
        com.squareup.adjustinventory.R.id.adjust_inventory_select_reason_help_text);
    soldOutContainer = Views.findById(view,
        com.squareup.adjustinventory.R.id.adjust_inventory_sold_out_container);
    soldOutToggle = Views.findById(view,
        com.squareup.adjustinventory.R.id.adjust_inventory_sold_out_toggle);
    soldOutHelpText = Views.findById(view,
        com.squareup.adjustinventory.R.id.adjust_inventory_sold_out_help_text);
    scheduledAvailabilityRow = Views.findById(view,
        com.squareup.adjustinventory.R.id.adjust_inventory_schedule_availability_row);
  }
}
