/*
 * The Android view for the tax detail screen. The constructor injects presenter, res and analytics
 * from the TaxDetailScreen component, so they exist before onFinishInflate wires the listeners.
 * After inflation the view looks up its rows, forwards each tap and toggle to TaxDetailPresenter,
 * and only then hands itself over with takeView. The presenter then pushes values back through the
 * package-private setters. The view starts with the progress bar shown and the presenter hears
 * when it has been hidden. Detaching drops the view so the presenter stops touching it.
 */
package com.squareup.ui.settings.taxes.tax;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterTapName;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.settingsapplet.R;
import com.squareup.ui.ConfirmButton;
import com.squareup.ui.DelayedLoadingProgressBar;
import com.squareup.ui.account.view.LineRow;
import com.squareup.ui.items.AppliedLocationsBanner;
import com.squareup.ui.items.BaseEditObjectView;
import com.squareup.util.Res;
import com.squareup.util.Views;
import com.squareup.widgets.list.ToggleButtonRow;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

public class TaxDetailView extends LinearLayout implements HandlesBack, BaseEditObjectView {

  @Inject TaxDetailPresenter presenter;
  @Inject Res res;
  @Inject Analytics analytics;

  private DelayedLoadingProgressBar progressBar;
  private View content;
  private ToggleButtonRow taxEnabledRow;
  private LineRow typeRow;
  private LineRow nameRow;
  private LineRow percentageRow;
  private ToggleButtonRow customCheck;
  private LineRow applicableItemsRow;
  private LineRow applicableServicesRow;
  private LineRow itemPricingRow;
  private ConfirmButton removeView;
  private AppliedLocationsBanner banner;

  public TaxDetailView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The component is resolved from the context, so this view must be inflated inside the scope
    // built by TaxDetailScreen.ComponentFactory.
    TaxDetailScreen.Component component =
        Components.component(context, TaxDetailScreen.Component.class);
    component.inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    progressBar = Views.findById(this, R.id.tax_detail_progress_bar);
    // Routes the end of the progress bar's hide back to the presenter.
    progressBar.setCallback(() -> presenter.onProgressHidden());
    // Shown from the start so loading is visible until the presenter calls hideProgressBar.
    progressBar.show();

    content = Views.findById(this, R.id.tax_detail_content);
    taxEnabledRow = Views.findById(this, R.id.tax_enabled_row);
    taxEnabledRow.setOnCheckedChangeListener(
        (buttonView, isChecked) -> presenter.onTaxEnabledClicked(isChecked));
    typeRow = Views.findById(this, R.id.tax_type_row);
    typeRow.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        presenter.onEditFeeTypeClicked();
      }
    });
    nameRow = Views.findById(this, R.id.tax_name_row);
    nameRow.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        presenter.onNameClicked();
      }
    });
    percentageRow = Views.findById(this, R.id.tax_percentage_row);
    percentageRow.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        presenter.onPercentageRowClicked();
      }
    });
    customCheck = Views.findById(this, R.id.custom_tax_enabled_row);
    customCheck.setOnCheckedChangeListener(
        (buttonView, isCustom) -> presenter.onCustomAmountRowClicked(isCustom));
    applicableItemsRow = Views.findById(this, R.id.tax_applicable_items_row);
    applicableItemsRow.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        presenter.onApplicableItemsClicked();
      }
    });
    applicableServicesRow = Views.findById(this, R.id.tax_applicable_services_row);
    // The services row's visibility is decided once, at inflation, from
    // presenter.supportsServices; nothing in this class changes it later.
    Views.setVisibleOrGone(applicableServicesRow, presenter.supportsServices());
    applicableServicesRow.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        // This is the only row that logs an analytics tap before forwarding to the presenter.
        analytics.logTap(RegisterTapName.TAXES_SERVICES);
        presenter.onApplicableServiceClicked();
      }
    });
    itemPricingRow = Views.findById(this, R.id.tax_item_pricing_row);
    itemPricingRow.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        presenter.onItemPricingClicked();
      }
    });

    removeView = Views.findById(this, R.id.delete_tax_button);
    // deleteTax runs from the confirm listener of the ConfirmButton rather than from a plain click
    // listener.
    removeView.setOnConfirmListener(presenter::deleteTax);
    banner = Views.findById(this, R.id.banner);
    // takeView comes last, after every field has been assigned, so any setter the presenter calls
    // while loading finds its row already set.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // The view is dropped before super so the presenter lets go while the view is still attached.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public boolean onBackPressed() {
    return presenter.onBackPressed();
  }

  void hideProgressBar() {
    progressBar.hide();
  }

  void showContent() {
    content.setVisibility(VISIBLE);
  }

  void showFeeTypes() {
    typeRow.setVisibility(VISIBLE);
  }

  void hideRemoveTax() {
    removeView.setVisibility(GONE);
  }

  void setCustomTaxEnabled(boolean checked) {
    customCheck.setChecked(checked);
  }

  void setApplicableItemsRowValue(CharSequence value) {
    applicableItemsRow.setValue(value);
  }

  void setApplicableServicesRowValue(CharSequence value) {
    applicableServicesRow.setValue(value);
  }

  void setTaxEnabledRowChecked(boolean enabled) {
    this.taxEnabledRow.setChecked(enabled, false);
  }

  void setTypeRowValue(CharSequence value) {
    typeRow.setValue(value);
  }

  void setNameRowValue(CharSequence value) {
    nameRow.setValue(value);
  }

  void setPercentageRowValue(CharSequence value) {
    percentageRow.setValue(value);
  }

  void setItemPricingRowValue(CharSequence value) {
    itemPricingRow.setValue(value);
  }

  /**
   * For multi-unit content, the delete button switches to the location-specific text and the
   * banner is shown; nothing in this class reverts either change.
   */
  @Override public void showMultiUnitContent() {
    removeView.setInitialText(res.getString(R.string.item_editing_delete_from_location_tax));
    banner.setVisibility(VISIBLE);
  }
}
