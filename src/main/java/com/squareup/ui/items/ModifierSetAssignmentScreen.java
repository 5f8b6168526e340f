/*
 * Shows a card listing catalog items so the user can toggle which of them the modifier set being
 * edited applies to. When its scope is entered, the presenter loads a library cursor and a
 * category name map through Cogs, and it hands the cursor to the view once both exist, whichever
 * arrives last. Toggles are kept as two pending sets, additions and removals relative to the
 * assignments already held in ModifierSetEditState, and they survive view re-creation through the
 * saved bundle. Saving or pressing back folds those sets into the edit state and leaves, while the
 * up button leaves without applying them. Nothing is written to the catalog here.
 */
package com.squareup.ui.items;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.api.items.Item;
import com.squareup.catalogapi.CatalogIntegrationController;
import com.squareup.cogs.Cogs;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.itemsapplet.impl.R;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.shared.catalog.synthetictables.LibraryCursor;
import com.squareup.shared.catalog.synthetictables.LibraryTableReader;
import com.squareup.ui.WithComponent;
import com.squareup.util.Res;

import dagger.Subcomponent;

import flow.Flow;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

import mortar.MortarScope;
import mortar.ViewPresenter;

/**
 * Screen for assigning the ModifierSet to visible Items.
 */
@CardScreen
@WithComponent(ModifierSetAssignmentScreen.Component.class)
public final class ModifierSetAssignmentScreen extends InEditModifierSetScope
    implements LayoutScreen {
  public ModifierSetAssignmentScreen(String id) {
    super(id);
  }

  /**
   * Lets the inflated view receive its dependencies, including this screen's presenter, by
   * injection.
   */
  @Subcomponent
  public interface Component {
    void inject(ModifierSetAssignmentView view);
  }

  /**
   * CREATOR rebuilds the screen from one string read from the parcel, so the id written here must
   * stay the value it expects.
   */
  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    dest.writeString(modifierSetId);
  }

  @Override public int screenLayout() {
    return R.layout.modifier_assignment;
  }

  static class Presenter extends ViewPresenter<ModifierSetAssignmentView> {
    /**
     * Bundle keys under which onSave stores the pending add and remove sets and onLoad reads them
     * back.
     */
    private static final String NEW_ITEMS_KEY = "assignment_new_items";
    private static final String REMOVED_ITEMS_KEY = "assignment_removed_items";

    private final ModifierSetEditState data;
    private final Provider<Cogs> cogsProvider;
    private final Flow flow;
    private final AccountStatusSettings settings;
    private final Res res;
    /**
     * Set after the first onLoad so saved ids are merged only once; a later onLoad for a
     * re-created view keeps the sets already in memory.
     */
    private boolean stateAlreadyLoaded;

    private final CatalogIntegrationController catalogIntegrationController;

    private Map<String, String> categoryNameMap;
    private LibraryCursor itemsCursor;
    /**
     * Ids toggled on that were not originally assigned, while removedItems holds ids toggled off
     * that were. The two sets never share an id, because itemSelected removes an id from one set
     * before it adds it to the other.
     */
    private final Set<String> newItems;
    private final Set<String> removedItems;

    @Inject Presenter(
        ModifierSetEditState data,
        Provider<Cogs> cogsProvider,
        Flow flow,
        AccountStatusSettings settings,
        Res res,
        CatalogIntegrationController catalogIntegrationController) {
      this.data = data;
      this.cogsProvider = cogsProvider;
      this.flow = flow;
      this.settings = settings;
      this.res = res;
      this.catalogIntegrationController = catalogIntegrationController;
      this.newItems = new HashSet<>();
      this.removedItems = new HashSet<>();
    }

    @Override protected void onEnterScope(MortarScope scope) {
      // Loading here rather than in onLoad makes it run once per scope instead of on every view
      // re-creation.
      loadCursorAndCategoryMap();
    }

    @Override protected void onExitScope() {
      // The presenter owns the cursor and closes it when the scope ends; it is still null if
      // loading never completed.
      if (itemsCursor != null) {
        itemsCursor.close();
      }
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);

      final CharSequence title;
      // With no name yet, a fixed title replaces the phrase that would otherwise embed the
      // modifier name.
      if (data.getName() != null) {
        title = res.phrase(R.string.modifier_assignment_title)
            .put("modifier_name", data.getName())
            .format();
      } else {
        title = res.getString(R.string.modifier_assignment_title_no_name);
      }

      MarinActionBar actionBar = ActionBarView.findIn(getView());
      actionBar.setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, title);
      actionBar.setPrimaryButtonEnabled(true);
      actionBar.setPrimaryButtonText(res.getString(com.squareup.common.strings.R.string.save));

      actionBar.showUpButton(() -> flow.goBack());
      actionBar.showPrimaryButton(() -> saveAndFinish());

      // Restored ids are added into sets, so an id saved twice still counts once.
      if (savedInstanceState != null && !stateAlreadyLoaded) {
        Collections.addAll(newItems, savedInstanceState.getStringArray(NEW_ITEMS_KEY));
        Collections.addAll(removedItems, savedInstanceState.getStringArray(REMOVED_ITEMS_KEY));
      }
      stateAlreadyLoaded = true;
      // If the cursor has not arrived yet, the load callback calls showItemsLoaded later instead.
      if (itemsCursor != null) {
        showItemsLoaded();
      }
    }

    @Override protected void onSave(Bundle outState) {
      super.onSave(outState);

      // Bundle holds string arrays rather than sets; order is irrelevant because onLoad puts the
      // ids back into sets.
      String[] newItemArray = new String[newItems.size()];
      String[] removedItemArray = new String[removedItems.size()];

      int i = 0;
      for (String itemId: newItems) {
        newItemArray[i++] = itemId;
      }
      i = 0;
      for (String itemId: removedItems) {
        removedItemArray[i++] = itemId;
      }

      outState.putStringArray(NEW_ITEMS_KEY, newItemArray);
      outState.putStringArray(REMOVED_ITEMS_KEY, removedItemArray);
    }

    private void saveAndFinish() {
      // update the mod data with assignment information. Don't write it to database yet.
      ModifierSetEditState.ModifierSetData modifierSetData = data.getModifierSetData();
      // Adds run before removes, but the two sets are disjoint, so the order does not change the
      // result.
      for (String itemId: newItems) {
        modifierSetData.addAssignedItemId(itemId);
      }
      for (String itemId: removedItems) {
        modifierSetData.removeAssignedItem(itemId);
      }
      flow.goBack();
    }

    private void loadCursorAndCategoryMap() {
      cogsProvider.get().execute(localCatalog -> {
        LibraryTableReader reader = localCatalog.getSyntheticTableReader(LibraryTableReader.class);

        final LibraryCursor libraryCursor;
        if (catalogIntegrationController.shouldShowNewFeature()) {
            // Services can be assigned as well; only gift cards are excluded.
           libraryCursor =
               reader.readItemsWithTypes(settings.supportedCatalogItemTypesExcluding(Item.Type.GIFT_CARD));
        } else {
          // Modifier sets can apply to anything but gift cards and services.
          libraryCursor = reader.readItemsWithTypes(settings.supportedCatalogItemTypesExcluding(
              Item.Type.GIFT_CARD, Item.Type.APPOINTMENTS_SERVICE));

        }
        // Category names are read in the same task, so the rows can be labelled without a second
        // catalog query.
        Map<String, String> categories = localCatalog.getCategoryNameMap();
        return new LoadedData(libraryCursor, categories);
      }, result -> {
          LoadedData data = result.get();
          // Both fields are set before showItemsLoaded, so the category map is in place by the
          // time the cursor reaches the view.
          itemsCursor = data.libraryCursor;
          categoryNameMap = data.categoryNameMap;
          showItemsLoaded();
      });
    }

    private void showItemsLoaded() {
      if (getView() == null) {
        // No view attached yet; onLoad pushes the cursor once the view arrives.
        return;
      }
      getView().updateCursor(itemsCursor);
    }

    public boolean itemAssignedToModifier(String itemId) {
      // The effective state is the original assignment flipped by the pending sets. For example,
      // item A that is assigned and in removedItems gives false, item B that is unassigned and in
      // newItems gives true, and an item in neither set keeps its original state.
      Set<String> modifierSetItems = data.getModifierSetData().getAssignedItemIds();
      return modifierSetItems.contains(itemId)
          ? !removedItems.contains(itemId)
          : newItems.contains(itemId);
    }

    public void itemSelected(String itemId) {
      // Flips one item's effective state. For example, toggling assigned item A off puts it in
      // removedItems, and toggling it back on only takes it out again, leaving both sets empty for
      // A.
      Set<String> modifierSetItems = data.getModifierSetData().getAssignedItemIds();
      boolean originallyAssigned = modifierSetItems.contains(itemId);
      if (itemAssignedToModifier(itemId)) {
        newItems.remove(itemId);
        // Only record a removal if the assignment already exists in the database
        if (originallyAssigned) {
          removedItems.add(itemId);
        }
      } else {
        removedItems.remove(itemId);
        // Only add an assignment if it does not already exist in the database
        if (!originallyAssigned) {
          newItems.add(itemId);
        }
      }
    }

    /**
     * Get the category name for a category id.
     */
    public String getCategoryNameForId(String categoryId) {
      // Reads the map loaded along with the cursor; any id missing from it gives null.
      return categoryNameMap.get(categoryId);
    }

    // Back button clicked is the same as up button clicked.
    public boolean onBackPressed() {
      // Applies the pending toggles, then leaves; returning true marks the press as handled.
      saveAndFinish();
      return true;
    }

    /**
     * Carries both query results out of the catalog task as one value, since the task returns a
     * single result.
     */
    private static class LoadedData {
      final LibraryCursor libraryCursor;
      final Map<String, String> categoryNameMap;

      LoadedData(LibraryCursor libraryCursor,
          Map<String, String> categoryNameMap) {
        this.libraryCursor = libraryCursor;
        this.categoryNameMap = categoryNameMap;
      }
    }
  }

  public static final Parcelable.Creator<ModifierSetAssignmentScreen> CREATOR =
        ContainerTreeKey.PathCreator.fromParcel(
            parcel -> new ModifierSetAssignmentScreen(parcel.readString()));
}
