/*
 * Android view for the payment types settings screen, which draws its state from the injected
 * presenter and sends user changes back to it. When attached it binds child views, sets each
 * toggle's checked state before adding its listener, shows or hides groups from presenter flags,
 * and fills a RecyclerView whose adapter reports tender drags to the presenter. A subscription to
 * presenter.tenderUpdates moves tenders in the adapter and is disposed on detach. takeView runs
 * last in attach and dropView first in detach, so the presenter only holds a fully built view.
 */
package com.squareup.ui.settings.paymenttypes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.dagger.Components;
import com.squareup.marketfont.MarketTextView;
import com.squareup.noho.NohoActionBar;
import com.squareup.protos.client.devicesettings.TenderSettings;
import com.squareup.settingsapplet.R;
import com.squareup.tenderpayment.TenderSettingsManager;
import com.squareup.ui.HasNohoActionBar;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.widgets.list.ToggleButtonRow;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

public class PaymentTypesSettingsView extends LinearLayout implements HandlesBack, HasNohoActionBar {
  /**
   * Set during the constructor by the screen's component, so it is non-null by the time
   * onAttachedToWindow runs.
   */
  @Inject PaymentTypesSettingsScreen.Presenter presenter;

  private MarketTextView instructions;
  private MarketTextView preview;
  private RecyclerView recyclerView;
  private ToggleButtonRow skipItemizedCart;
  private ToggleButtonRow skipPaymentTypeSelection;
  private ToggleButtonRow skipReviewSale;
  private View skipReviewSaleGroup;
  private View customerCheckoutSettings;
  private View togglesSectionDivider;
  private View tenderSettingsGroup;

  public PaymentTypesSettingsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The context must expose PaymentTypesSettingsScreen.Component; injection happens here rather
    // than on attach so the presenter is ready before any lifecycle callback.
    Components.component(context, PaymentTypesSettingsScreen.Component.class).inject(this);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Must run first, since every later step in this method uses the bound fields.
    bindViews();

    instructions.setText(R.string.payment_types_settings_instructions);

    preview.setOnClickListener(v -> presenter.showPreview());

    Views.setVisibleOrGone(customerCheckoutSettings, presenter.isCustomerCheckoutSettingsVisible());

    // The checked state is set before the listener is added, so restoring the saved value does not
    // write it back through setDefaultCustomerCheckoutEnabled.
    skipPaymentTypeSelection.setChecked(presenter.isDefaultCustomerCheckoutEnabled());
    skipPaymentTypeSelection.setOnCheckedChangeListener(
        (buttonView, isChecked) -> presenter.setDefaultCustomerCheckoutEnabled(isChecked));

    skipItemizedCart.setChecked(presenter.isSkipCartScreenEnabled());
    skipItemizedCart.setOnCheckedChangeListener(
        (buttonView, isChecked) -> presenter.setSkipCartScreenEnabled(isChecked));

    Views.setVisibleOrGone(skipReviewSaleGroup, presenter.isSkipReviewSaleVisible());
    skipReviewSale.setChecked(presenter.isSkipReviewSaleEnabled());
    skipReviewSale.setOnCheckedChangeListener(
        (buttonView, isChecked) -> presenter.setSkipReviewSaleEnabled(isChecked));

    // The divider only appears when the tender list and at least one toggle group above it are
    // shown; with tender settings visible but both customer checkout and skip review sale hidden,
    // it is gone.
    Views.setVisibleOrGone(togglesSectionDivider, presenter.isTenderSettingsVisible() &&
        (presenter.isCustomerCheckoutSettingsVisible() || presenter.isSkipReviewSaleVisible()));
    Views.setVisibleOrGone(tenderSettingsGroup, presenter.isTenderSettingsVisible());

    // The adapter gets the other-tenders map and the primary-type flag at creation, while the
    // tender settings themselves are set later, after the adapter is on the RecyclerView.
    PaymentTypesAdapter adapter = new PaymentTypesAdapter(
        getContext(),
        presenter.getOtherTendersMap(),
        presenter.atLeastOnePrimaryPaymentType());

    adapter.setListener(new PaymentTypesAdapter.Listener() {
      @Override public void onTenderMovedToCategory(TenderSettings.Tender tender,
          TenderSettingsManager.TenderSettingsCategory to,
          TenderSettingsManager.TenderSettingsCategory from) {
        presenter.moveTenderToCategory(tender, to, from);
      }

      @Override public void onTenderMovedToPosition(TenderSettings.Tender tender,
          TenderSettingsManager.TenderSettingsIndex to,
          TenderSettingsManager.TenderSettingsIndex from) {
        presenter.moveTenderToPosition(tender, to, from);
      }

      @Override
      public void onTenderDragFinished(int position, boolean isEnabled) {
        // The holder at that position may have no view, for example when the row is off screen, so
        // the cast result is checked for null before enabling.
        PaymentTypesAdapter.PaymentTypeViewHolder tenderViewHolder =
            (PaymentTypesAdapter.PaymentTypeViewHolder) recyclerView.findViewHolderForAdapterPosition(
                position);
        if (tenderViewHolder != null) {
          tenderViewHolder.setEnabled(isEnabled);
        }
      }
    });

    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    // Turning off nested scrolling leaves scroll handling to an enclosing scrolling parent, if
    // there is one, instead of the list.
    recyclerView.setNestedScrollingEnabled(false);
    recyclerView.setAdapter(adapter);

    // Data is supplied after the listener and adapter are in place.
    adapter.setTenderSettings(presenter.getTenderSettings());

    // Attaches the adapter's drag helper; without this, rows cannot be dragged between positions
    // or categories.
    adapter.itemTouchHelper.attachToRecyclerView(recyclerView);

    // The subscription is tied to this view's detach, so reattaching the view does not leave
    // earlier subscribers moving tenders in an old adapter.
    Rx2Views.disposeOnDetach(this, () -> presenter.tenderUpdates().subscribe(adapter::moveTender));

    // Called last so the presenter receives the view only after all listeners and data are set up.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // The presenter drops the view before the superclass detaches it.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  private void bindViews() {
    instructions = findViewById(R.id.payment_types_settings_instructions);
    preview = findViewById(R.id.payment_types_settings_preview);
    recyclerView = findViewById(R.id.payment_types_settings_recycler_view);
    skipItemizedCart = findViewById(R.id.skip_itemized_cart);
    skipPaymentTypeSelection = findViewById(R.id.skip_payment_type_selection);
    skipReviewSale = findViewById(R.id.skip_review_sale);
    skipReviewSaleGroup = findViewById(R.id.skip_review_sale_group);
    customerCheckoutSettings = findViewById(R.id.customer_checkout_settings_group);
    togglesSectionDivider = findViewById(R.id.toggles_section_divider);
    tenderSettingsGroup = findViewById(R.id.tender_settings_group);
  }

  @Override
  public NohoActionBar getActionBar() {
    return NohoActionBar.findIn(this);
  }

  @Override
  public boolean onBackPressed() {
    presenter.onBackPressed();
    // Always returns true, so the back press is consumed here and the presenter alone decides what
    // it does.
    return true;
  }
}
