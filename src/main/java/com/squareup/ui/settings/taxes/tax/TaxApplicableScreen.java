/*
 * A card screen in the taxes section that lists catalog items for one tax and lets the user apply
 * or exempt the tax per row or for all rows. On load the Presenter titles the action bar by the
 * runner's service flag, then asks Cogs for the tax's item relations. The callback filters the
 * cursor to supported types, then to services or non-services, hands the rows to the view and
 * gives TaxState the ids of rows already related as the original set. Toggles go through TaxState,
 * whose known state for an item overrides the row's stored relation, and backing out cancels a
 * query still running.
 */
package com.squareup.ui.settings.taxes.tax;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.api.items.Item;
import com.squareup.cogs.Cogs;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.container.layer.InSection;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settingsapplet.R;
import com.squareup.shared.catalog.CatalogCallback;
import com.squareup.shared.catalog.CatalogResult;
import com.squareup.shared.catalog.Related;
import com.squareup.shared.catalog.TypedCursor;
import com.squareup.shared.catalog.models.CatalogItem;
import com.squareup.shared.catalog.models.CatalogItemFeeMembership;
import com.squareup.ui.WithComponent;
import com.squareup.ui.settings.taxes.TaxesSection;
import com.squareup.util.MaybeBoolean;
import com.squareup.util.Res;

import dagger.Lazy;
import dagger.Subcomponent;

import flow.Flow;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import mortar.ViewPresenter;

@CardScreen
@WithComponent(TaxApplicableScreen.Component.class)
public final class TaxApplicableScreen extends InTaxScope implements LayoutScreen, InSection {
  public final static Parcelable.Creator<TaxApplicableScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> {
        String cogsTaxId = in.readString();
        return new TaxApplicableScreen(cogsTaxId);
      });

  TaxApplicableScreen(String cogsTaxId) {
    super(cogsTaxId);
  }

  @Override public Class<?> getSection() {
    return TaxesSection.class;
  }

  @Override protected void doWriteToParcel(Parcel out, int flags) {
    super.doWriteToParcel(out, flags);
    out.writeString(cogsTaxId);
  }

  @Override public int screenLayout() {
    return R.layout.tax_applicable_items_view;
  }

  @Subcomponent
  public interface Component {
    void inject(TaxApplicableView view);
  }

  static class Presenter extends ViewPresenter<TaxApplicableView> {
    private final TaxState taxState;
    private final TaxScopeRunner taxScopeRunner;
    private final Lazy<Cogs> lazyCogs;
    private final Res res;
    private final AccountStatusSettings settings;
    private final Flow flow;
    private ItemRelationshipCallback itemRelationshipCallback;

    @Inject Presenter(TaxState taxState, Lazy<Cogs> lazyCogs, Res res,
        AccountStatusSettings settings, Flow flow, TaxScopeRunner taxScopeRunner) {
      this.taxState = taxState;
      this.lazyCogs = lazyCogs;
      this.res = res;
      this.settings = settings;
      this.flow = flow;
      this.taxScopeRunner = taxScopeRunner;
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);

      // This is the same flag filterScreenResult checks, so the title and the rows shown always
      // agree.
      String title = taxScopeRunner.isApplicableDisplayForService() ?
          res.getString(R.string.tax_applicable_services) :
          res.getString(R.string.tax_applicable_items);

      getView().getActionBar().setConfig(
          new MarinActionBar.Config.Builder()
              .setUpButtonTextBackArrow(title)
              .showUpButton(flow::goBack)
              .hidePrimaryButton()
              .build());

      // The query uses the id from the TaxState builder, not this screen's cogsTaxId field.
      String taxId = taxState.getBuilder().getId();

      // A new callback per load, kept in the field so onBackPressed can cancel it while the query
      // runs; the callback clears the field once results arrive.
      itemRelationshipCallback = new ItemRelationshipCallback();

      lazyCogs.get().execute(
          cogs -> cogs.findTaxItemRelations(taxId),
          itemRelationshipCallback);
    }

    void onProgressHidden() {
      getView().showContent();
    }

    String getTaxName(Related<CatalogItem, CatalogItemFeeMembership> rowData) {
      return rowData.object.getName();
    }

    /**
     * A state TaxState knows for this item wins; otherwise the stored relation decides. For
     * example, a related row that TaxState reports as not applied shows unchecked.
     */
    boolean isTaxApplied(Related<CatalogItem, CatalogItemFeeMembership> rowData) {
      MaybeBoolean appliedState = taxState.getAppliedState(rowData.object.getId(), rowData.related);
      if (appliedState.isKnown()) {
        return appliedState.booleanValue();
      }
      return rowData.related;
    }

    void onRowClicked(Related<CatalogItem, CatalogItemFeeMembership> row) {
      String itemId = row.object.getId();
      // The new state is the opposite of what isTaxApplied shows for this row.
      boolean newCheckedState = isNewCheckedState(itemId, row.related);
      if (newCheckedState) {
        taxState.apply(itemId, isService(row.object));
      } else {
        // Only a related row has a membership to pass; unrelated rows pass null.
        taxState.exempt(itemId, row.related ? row.relation : null, isService(row.object));
      }
      getView().refreshView();
    }

    /**
     * Applies only to rows not already shown as applied, so running it twice changes nothing the
     * second time; the view is refreshed once per row.
     */
    void applyTaxAll(List<Related<CatalogItem, CatalogItemFeeMembership>> allRows) {
      for (Related<CatalogItem, CatalogItemFeeMembership> row : allRows) {
        applyTax(row);
      }
    }

    void exemptTaxAll(List<Related<CatalogItem, CatalogItemFeeMembership>> allRows) {
      for (Related<CatalogItem, CatalogItemFeeMembership> row : allRows) {
        exemptTax(row);
      }
    }

    /**
     * Acts only when a click would check the row, that is when it is shown unchecked.
     */
    private void applyTax(Related<CatalogItem, CatalogItemFeeMembership> row) {
      String itemId = row.object.getId();
      if (isNewCheckedState(itemId, row.related)) {
        taxState.apply(itemId, isService(row.object));
      }
      getView().refreshView();
    }

    private void exemptTax(Related<CatalogItem, CatalogItemFeeMembership> row) {
      String itemId = row.object.getId();
      // Acts only when the row is shown checked, so already-exempt rows are left alone.
      if (!isNewCheckedState(itemId, row.related)) {
        taxState.exempt(itemId, row.related ? row.relation : null, isService(row.object));
      }
      getView().refreshView();
    }

    /**
     * Returns the inverse of the shown state: for a related row with no known TaxState value this
     * gives false, meaning a click would uncheck it.
     */
    private boolean isNewCheckedState(String itemId, boolean related) {
      MaybeBoolean appliedState = taxState.getAppliedState(itemId, related);
      return !(appliedState.isKnown() ? appliedState.booleanValue() : related);
    }

    boolean onBackPressed() {
      // Null means the results already arrived, so there is nothing left to cancel.
      if (itemRelationshipCallback != null) {
        itemRelationshipCallback.cancel();
      }
      // Returns false in every case, so this never reports the back press as handled.
      return false;
    }

    // Returns the list of CatalogItems from the given cursor that should be visible in this screen.
    private List<Related<CatalogItem, CatalogItemFeeMembership>> filterUnsupportedItems(
        TypedCursor<Related<CatalogItem, CatalogItemFeeMembership>> relatedCursor) {
      List<Related<CatalogItem, CatalogItemFeeMembership>> items = new ArrayList<>();

      // A null cursor gives an empty list.
      if (relatedCursor != null) {
        try {
          // Only supported items should appear on this list. This method of checking the supported
          // types means newly added types won't be supported without updating
          // AccountStatusSettings.
          List<Item.Type> supportedTypes =
              settings.supportedCatalogItemTypesExcluding(Item.Type.GIFT_CARD);
          // A "supported" item must have an Item.Type that's in this list.
          while (relatedCursor.moveToNext()) {
            Related<CatalogItem, CatalogItemFeeMembership> item = relatedCursor.get();
            if (supportedTypes.contains(item.object.getItemType())) {
              items.add(item);
            }
          }
        } finally {
          // The cursor is closed here even if reading throws, so callers must not use it after
          // this method.
          relatedCursor.close();
        }
      }

      return items;
    }

    private List<Related<CatalogItem, CatalogItemFeeMembership>> filterScreenResult(
        List<Related<CatalogItem, CatalogItemFeeMembership>> itemsPair) {
      List<Related<CatalogItem, CatalogItemFeeMembership>> filteredItems = new ArrayList<>(
          itemsPair.size());
      for (Related<CatalogItem, CatalogItemFeeMembership> item : itemsPair) {
        // The flag is read per item; each supported item falls on exactly one of the two screens,
        // services or the rest.
        if (taxScopeRunner.isApplicableDisplayForService()) {
          // Only show services when coming from Service Taxes screen.
          if (item.object.getItemType() == Item.Type.APPOINTMENTS_SERVICE) {
            filteredItems.add(item);
          }
        } else {
          // Show all but services when coming from Item Taxes screen.
          if (item.object.getItemType() != Item.Type.APPOINTMENTS_SERVICE) {
            filteredItems.add(item);
          }
        }
      }
      return filteredItems;
    }

    private Set<String> getRelatedIds(
        List<Related<CatalogItem, CatalogItemFeeMembership>> itemsPair) {
      // Only rows that already have a membership with the tax are collected; this set is what
      // setOriginalItems receives.
      HashSet<String> itemsRelatedToTax = new HashSet<>();
      for (Related<CatalogItem, CatalogItemFeeMembership> item : itemsPair) {
        if (item.related) {
          itemsRelatedToTax.add(item.object.getId());
        }
      }
      return itemsRelatedToTax;
    }

    private boolean isService(CatalogItem catalogItem) {
      return catalogItem.getItemType() == Item.Type.APPOINTMENTS_SERVICE;
    }

    private final class ItemRelationshipCallback
        implements CatalogCallback<TypedCursor<Related<CatalogItem, CatalogItemFeeMembership>>> {
      /**
       * Set from the back press on the main presenter and checked when the query's result arrives.
       */
      private boolean canceled;

      void cancel() {
        canceled = true;
      }

      @Override
      public void call(
          CatalogResult<TypedCursor<Related<CatalogItem, CatalogItemFeeMembership>>> cogsResult) {
        // On cancel the view is not touched, since the screen has gone; only the cursor is
        // released.
        if (canceled) {
          // This screen went away while the search was executing.  Close the cursor.
          cogsResult.get().close();
        } else {
          // Clearing the field first means a later back press finds nothing to cancel.
          itemRelationshipCallback = null;
          getView().hideProgressBar();

          // filterUnsupportedItems reads and closes the cursor, so the later steps work only on
          // the copied list.
          List<Related<CatalogItem, CatalogItemFeeMembership>> filteredItems = filterUnsupportedItems(
              cogsResult.get());

          List<Related<CatalogItem, CatalogItemFeeMembership>> filteredScreenItems =
              filterScreenResult(filteredItems);

          getView().setItems(filteredScreenItems);
          // The original ids come from the rows shown here, so items filtered off this screen are
          // never in the set.
          taxState.setOriginalItems(getRelatedIds(filteredScreenItems));
        }
      }
    }
  }
}
