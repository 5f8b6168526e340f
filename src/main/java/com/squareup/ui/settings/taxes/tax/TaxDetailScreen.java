/*
 * A card screen in the taxes settings section that shows the detail and edit layout for one tax,
 * which is identified by the tax id held in its parent scope class. When parceled, the screen
 * appends that id after the parent's data, and CREATOR rebuilds the screen from it.
 * ComponentFactory looks up the tax scope component in the parent Mortar scope. It then asks that
 * component for a detail subcomponent built around an inner Module tied to this screen instance,
 * and the subcomponent injects TaxDetailView and supplies the applied-locations banner presenter.
 */
package com.squareup.ui.settings.taxes.tax;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.analytics.RegisterViewName;
import com.squareup.catalog.online.CatalogAppliedLocationCountFetcher;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.container.layer.InSection;
import com.squareup.dagger.Components;
import com.squareup.settingsapplet.R;
import com.squareup.ui.WithComponent;
import com.squareup.ui.items.AppliedLocationsBanner;
import com.squareup.ui.items.AppliedLocationsBannerPresenter;
import com.squareup.ui.items.ItemEditingStringIds;
import com.squareup.ui.settings.taxes.TaxesSection;
import com.squareup.util.Res;

import dagger.Provides;
import dagger.Subcomponent;

import mortar.MortarScope;

@WithComponent.FromFactory(TaxDetailScreen.ComponentFactory.class)
@CardScreen
public final class TaxDetailScreen extends InTaxScope implements LayoutScreen, InSection {

  /**
   * Reads a single string, which must match the one doWriteToParcel appends after calling super.
   */
  public static final Parcelable.Creator<TaxDetailScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> new TaxDetailScreen(parcel.readString()));

  public TaxDetailScreen(String cogsTaxId) {
    super(cogsTaxId);
  }

  @Override public Class<?> getSection() {
    return TaxesSection.class;
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    dest.writeString(cogsTaxId);
  }

  @Override public int screenLayout() {
    return R.layout.tax_detail_view;
  }

  /**
   * Module is an inner, non-static class so that its provider method can call isNewTax on the
   * screen that owns it.
   */
  @dagger.Module
  public class Module {
    @Provides
    AppliedLocationsBannerPresenter provideAppliedLocationsBannerPresenter(
        CatalogAppliedLocationCountFetcher appliedLocationCountFetcher, Res res) {
      // The new-tax check is passed as a method reference, so it is evaluated whenever the
      // presenter calls it, not once when the presenter is provided.
      return new AppliedLocationsBannerPresenter(appliedLocationCountFetcher, res,
          ItemEditingStringIds.TAX, TaxDetailScreen.this::isNewTax, false, false);
    }
  }

  @Subcomponent(modules = Module.class)
  public interface Component extends AppliedLocationsBanner.Component {
    void inject(TaxDetailView view);
  }

  public static class ComponentFactory implements WithComponent.Factory {
    @Override public Object create(MortarScope parentScope, ContainerTreeKey path) {
      TaxScope.Component taxScopeComponent =
          Components.component(parentScope, TaxScope.Component.class);
      TaxDetailScreen screen = (TaxDetailScreen) path;
      // Using screen.new Module() binds the module to the screen for this path, so each tax screen
      // gets a component that reads its own tax's state.
      return taxScopeComponent.taxDetail(screen.new Module());
    }
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.SETTINGS_TAX_EDIT;
  }
}
