/*
 * Routing key and dependency scope for editing one tax, identified by its catalog id, or null for
 * a new tax. Its Component builds the detail, fee type, item pricing and applicable screens plus
 * the TaxScopeRunner, all sharing one TaxState. When the scope is created, register hands the
 * runner to Mortar, whose onEnterScope then loads the tax. The id is written to a Parcel and read
 * back so the scope survives being saved and restored.
 */
package com.squareup.ui.settings.taxes.tax;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.squareup.catalog.online.CatalogAppliedLocationCountFetcher;
import com.squareup.catalog.online.CatalogOnlineModule;
import com.squareup.catalogapi.CatalogIntegrationController;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.RegistersInScope;
import com.squareup.dagger.Components;
import com.squareup.gson.SimpleGson;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.ui.WithComponent;
import com.squareup.ui.settings.InSettingsAppletScope;

import dagger.Provides;
import dagger.Subcomponent;

import mortar.MortarScope;

@WithComponent(TaxScope.Component.class)
public final class TaxScope extends InSettingsAppletScope implements RegistersInScope {
  /**
   * The id value for a tax not yet in the catalog; isNewTax and the runner compare against it.
   */
  public static final String NEW_TAX = null;

  public static final Parcelable.Creator<TaxScope> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> new TaxScope(parcel.readString()));

  /**
   * Kept package-visible so TaxScopeRunner can read it from the scope's key.
   */
  final String cogsTaxId;

  TaxScope(String cogsTaxId) {
    super();
    this.cogsTaxId = cogsTaxId;
  }

  /**
   * Registering the runner makes Mortar call its onEnterScope, which starts loading the tax for
   * this scope.
   */
  @Override public void register(MortarScope scope) {
    Component component = Components.component(scope, Component.class);
    scope.register(component.taxScopeRunner());
  }

  /**
   * Reference comparison works here because NEW_TAX is null, so this is simply a null check on the
   * id.
   */
  public boolean isNewTax() {
    return cogsTaxId == NEW_TAX;
  }

  /**
   * Adding the id gives each tax its own scope name, for example "<parent>:abc" for id abc, or
   * "<parent>:null" for a new tax.
   */
  @Override public String getName() {
    return super.getName() + ":" + cogsTaxId;
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    dest.writeString(cogsTaxId);
  }

  /**
   * The SharedScope annotation makes the TaxState and runner provided here single instances for
   * the lifetime of this component.
   */
  @CatalogAppliedLocationCountFetcher.SharedScope
  @Subcomponent(modules = { CatalogOnlineModule.class, Module.class })
  public interface Component {
    TaxDetailScreen.Component taxDetail(TaxDetailScreen.Module taxDetailModule);
    TaxFeeTypeScreen.Component taxFeeType();
    TaxItemPricingScreen.Component taxItemPricing();
    TaxApplicableScreen.Component taxApplicableItems();

    TaxScopeRunner taxScopeRunner();
  }

  @dagger.Module
  public static class Module {
    /**
     * One TaxState for the scope: the runner, the screens and the dialogs edit the same tax.
     */
    @Provides @CatalogAppliedLocationCountFetcher.SharedScope static TaxState provideTaxState(@SimpleGson Gson gson,
        AccountStatusSettings settings, CatalogIntegrationController catalogIntegrationController) {
      return new TaxState(gson, settings, catalogIntegrationController);
    }
  }
}
