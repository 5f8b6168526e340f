/*
 * A vertical container for tax breakdown rows whose layout is chosen by an injected presenter: the
 * EU VAT layout when that feature is enabled, otherwise the default. The single-argument addView
 * is overridden so that rows added by callers land in the inner container instead of directly in
 * this view.
 */
package com.squareup.ui.activity.billhistory;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.squareup.billhistoryui.R;
import com.squareup.dagger.Components;
import com.squareup.settings.server.Features;
import com.squareup.util.Views;

import javax.inject.Inject;

/**
 * A section container
 */
public class BillHistoryTaxBreakdownSection extends LinearLayout {
  private final LinearLayout container;

  @Inject Presenter presenter;

  BillHistoryTaxBreakdownSection(Context context) {
    super(context);
    setOrientation(VERTICAL);

    // Injection must come before inflate, because the presenter picks the layout. The context must
    // provide BillHistoryView.Component.
    Components.component(context, BillHistoryView.Component.class).inject(this);

    inflate(context, presenter.getLayout(), this);

    container = Views.findById(this, R.id.tender_section_tax_breakdown_container);
  }

  /**
   * Only this overload is redirected. Inflation attaches the layout through addView with layout
   * params, so the constructor works while container is still null.
   */
  @Override public void addView(View view) {
    container.addView(view);
  }

  public static class Presenter {
    private final Features features;

    @Inject
    Presenter(Features features) {
      this.features = features;
    }

    int getLayout() {
      if (features.isEnabled(Features.Feature.IS_EU_VAT_MARKET)) {
        return R.layout.bill_history_tax_breakdown_section_eu_vat;
      }

      return R.layout.bill_history_tax_breakdown_section;
    }
  }
}
