/*
 * A card screen for picking the fee type of the tax being edited, and its Presenter, which edits
 * the TaxState builder. On load, the presenter adds one radio row per fee type from the account
 * settings in list order, so a row's index equals its list position, and clicks come back as that
 * index. Choosing a type writes its id, name and calculation phase into the builder. It also
 * renames the tax when the name is blank or still equals the previous type's name. updateView then
 * checks the rows whose id matches the builder's fee type id.
 */
package com.squareup.ui.settings.taxes.tax;

import com.squareup.api.items.CalculationPhase;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.container.layer.InSection;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.server.account.FeeTypes;
import com.squareup.server.account.status.FeeType;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settingsapplet.R;
import com.squareup.shared.catalog.models.CatalogTax;
import com.squareup.ui.WithComponent;
import com.squareup.ui.settings.taxes.TaxesSection;
import com.squareup.util.Res;
import com.squareup.util.Strings;

import dagger.Subcomponent;

import flow.Flow;

import java.util.Objects;

import javax.inject.Inject;

import mortar.ViewPresenter;

@WithComponent(TaxFeeTypeScreen.Component.class)
@CardScreen
public final class TaxFeeTypeScreen extends InTaxScope implements LayoutScreen, InSection {

  public static final Parcelable.Creator<TaxFeeTypeScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> new TaxFeeTypeScreen(parcel.readString()));

  @Subcomponent
  public interface Component {
    void inject(TaxFeeTypeView view);
  }

  /**
   * Package-private, so only code in this package pushes the screen; CREATOR rebuilds it from a
   * parcel.
   */
  TaxFeeTypeScreen(String cogsTaxId) {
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
    return R.layout.tax_fee_type_view;
  }

  static class Presenter extends ViewPresenter<TaxFeeTypeView> {
    private final Res res;
    private final AccountStatusSettings settings;
    private final TaxState taxState;
    private final Flow flow;

    /**
     * Null until onLoad runs, which is why setSelectedType guards against null before looking up
     * the current type.
     */
    private FeeTypes availableTypes;

    @Inject Presenter(Res res, AccountStatusSettings settings, TaxState taxState, Flow flow) {
      this.res = res;
      this.settings = settings;
      this.taxState = taxState;
      this.flow = flow;
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);

      getView().getActionBar().setConfig(new MarinActionBar.Config.Builder()
          .setUpButtonTextBackArrow(res.getString(com.squareup.settingsapplet.R.string.tax_applicable_items))
          .showUpButton(flow::goBack)
          .hidePrimaryButton()
          .build());

      // The rows are rebuilt from the settings on every load, in the order getTypes returns them.
      availableTypes = settings.getFeeTypes();
      CatalogTax.Builder builder = taxState.getBuilder();
      String id = builder.getFeeTypeId();
      FeeType existing = availableTypes.withId(id);

      for (FeeType type : availableTypes.getTypes()) {
        getView().createFeeTypeRow(type.name);
      }

      // A matching type is kept as is, and only a blank name is filled in, because old and new are
      // the same type. For example, a blank name with the type named VAT becomes VAT.
      if (existing != null) {
        updateTaxName(existing, existing, builder);
      } else {
        // When the builder's id matches no listed type, the default type is selected and written
        // into the builder; requireNonNull fails if there is no default.
        FeeType feeType = availableTypes.getDefault();
        setSelectedType(feeType);
      }
      updateView();
    }

    void setSelectedType(FeeType newType) {
      Objects.requireNonNull(newType, "newType");

      CatalogTax.Builder builder = taxState.getBuilder();
      String id = builder.getFeeTypeId();
      FeeType existing = availableTypes == null ? null
          : availableTypes.withId(id);
      // Compared by reference, so only a different FeeType object from withId rewrites the
      // builder's id, name and phase.
      if (newType != existing) {
        builder.setFeeTypeId(newType.id)
            .setFeeTypeName(newType.name)
            .setCalculationPhase(CalculationPhase.fromValue(newType.calculation_phase));
      }
      // Example: the old type is Sales Tax and the tax is still named Sales Tax, so choosing VAT
      // renames it to VAT; a tax the user named City Tax keeps its name.
      updateTaxName(existing, newType, builder);
    }

    void feeTypeRowClicked(int clickedViewIndex) {
      // The index is only valid if the fee type list is unchanged since onLoad created the rows.
      setSelectedType(availableTypes.getTypes().get(clickedViewIndex));
      updateView();
    }

    private void updateView() {
      // After onLoad the builder carries either the id it matched or the default type's id.
      String checkedFeeTypeId = taxState.getBuilder().getFeeTypeId();
      for (int i = 0, size = availableTypes.getTypes().size(); i < size; i++) {
        boolean checked = checkedFeeTypeId.equals(availableTypes.getTypes().get(i).id);
        getView().setFeeTypeRowChecked(i, checked);
      }
    }

    private static void updateTaxName(FeeType oldFeeType, FeeType newFeeType,
        CatalogTax.Builder builder) {
      String oldName = oldFeeType == null ? null : oldFeeType.name;
      String builderName = builder.getName();
      // A blank name, or one still equal to the old type's name, is replaced by the new type's
      // name; any other name is treated as the user's own and kept.
      if (Strings.isBlank(builderName) || builderName.equals(oldName)) {
        builder.setName(newFeeType.name);
      }
    }
  }
}
