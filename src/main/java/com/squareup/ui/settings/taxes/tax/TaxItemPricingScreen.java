/*
 * Lets the user choose whether the tax being edited is added on top of item prices or included in
 * them. The screen is a card in the Taxes section that inflates tax_item_pricing_view, and its
 * Presenter writes the choice into the TaxState builder shared across the tax scope. The view's
 * row clicks call the Presenter, which updates the builder and then re-reads it to set both rows'
 * checked state, so the rows always show what the builder holds.
 */
package com.squareup.ui.settings.taxes.tax;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.api.items.Fee;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.container.layer.InSection;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.settingsapplet.R;
import com.squareup.ui.WithComponent;
import com.squareup.ui.settings.taxes.TaxesSection;
import com.squareup.util.Res;

import dagger.Subcomponent;

import flow.Flow;

import javax.inject.Inject;

import mortar.ViewPresenter;

@CardScreen @WithComponent(TaxItemPricingScreen.Component.class)
public final class TaxItemPricingScreen extends InTaxScope implements LayoutScreen, InSection {
  /**
   * Rebuilds the screen from the one string that doWriteToParcel writes last, the tax id, which is
   * null when the tax is new.
   */
  public static final Parcelable.Creator<TaxItemPricingScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> new TaxItemPricingScreen(parcel.readString()));

  TaxItemPricingScreen(String cogsTaxId) {
    super(cogsTaxId);
  }

  @Override public Class<?> getSection() {
    return TaxesSection.class;
  }

  /**
   * The id is written after the superclass data, matching the single readString in CREATOR.
   */
  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    dest.writeString(cogsTaxId);
  }

  @Override public int screenLayout() {
    return R.layout.tax_item_pricing_view;
  }

  /**
   * The TaxState injected here is the scope's single instance, so an inclusion change is seen by
   * the other tax screens through the shared builder; it is not pushed through the runner's relay.
   */
  static class Presenter extends ViewPresenter<TaxItemPricingView> {
    private final Res res;
    private final TaxState taxState;
    private final Flow flow;

    @Inject Presenter(Res res, TaxState taxState, Flow flow) {
      this.res = res;
      this.taxState = taxState;
      this.flow = flow;
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);

      // Titles the up button with the screen name, goes back on tap and hides the primary button,
      // so leaving is the only action and nothing needs saving here.
      getView().getActionBar().setConfig(new MarinActionBar.Config.Builder()
          .setUpButtonTextBackArrow(res.getString(R.string.tax_item_pricing))
          .showUpButton(flow::goBack)
          .hidePrimaryButton()
          .build());

      // Sets the rows from whatever inclusion type the builder already has, for example one filled
      // from the fee type's default.
      refresh();
    }

    /**
     * ADDITIVE means the tax is charged on top of the price; refresh then unchecks the include
     * row.
     */
    void excludeRowClicked() {
      taxState.getBuilder().setInclusionType(Fee.InclusionType.ADDITIVE);
      refresh();
    }

    void includeRowClicked() {
      taxState.getBuilder().setInclusionType(Fee.InclusionType.INCLUSIVE);
      refresh();
    }

    /**
     * Checks at most one row: if the builder's inclusion type is neither ADDITIVE nor INCLUSIVE,
     * both rows end up unchecked. Needs a view to be attached, since it reads both rows through
     * getView().
     */
    private void refresh() {
      Fee.InclusionType inclusionType = taxState.getBuilder().getInclusionType();
      getView().setExcludeRowChecked(inclusionType == Fee.InclusionType.ADDITIVE);
      getView().setIncludeRowChecked(inclusionType == Fee.InclusionType.INCLUSIVE);
    }
  }

  @Subcomponent
  public interface Component {
    void inject(TaxItemPricingView view);
  }
}
