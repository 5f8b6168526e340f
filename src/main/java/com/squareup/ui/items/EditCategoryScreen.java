/*
 * Card screen for creating a category or editing one, including which items belong to it; a null
 * categoryId means a new category. The Presenter takes the items cursor, the name map and the
 * empty flag from the scope runner's state relay. It tracks membership as added and removed id
 * sets, measured against each item's original category. On save it writes the category and the
 * changed items in one catalog task, asks for a sync once that finishes, and goes back. Delete
 * either runs at once or goes to a confirmation screen, depending on the active location count and
 * whether the category started empty.
 */
package com.squareup.ui.items;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.analytics.Analytics;
import com.squareup.catalog.event.CatalogFeature;
import com.squareup.catalog.online.CatalogAppliedLocationCountFetcher;
import com.squareup.cogs.Cogs;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.Flows;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.dagger.SingleIn;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.itemsapplet.impl.R;
import com.squareup.protos.items.merchant.CatalogObjectType;
import com.squareup.register.widgets.WarningDialogScreen;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.shared.catalog.CatalogTasks;
import com.squareup.shared.catalog.data.models.CatalogModelCategory;
import com.squareup.shared.catalog.models.CatalogItem;
import com.squareup.shared.catalog.synthetictables.LibraryCursor;
import com.squareup.shared.catalog.synthetictables.LibraryEntry;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.settings.tiles.TileAppearanceSettings;
import com.squareup.util.Colors;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.widgets.warning.WarningIds;

import flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

import mortar.MortarScope;

/**
 * Allows user to edit an existing category or add a new one.
 *
 * A null categoryId means a new category is being created; otherwise an existing category
 * is being edited. The action bar title differs between the two cases.
 */
@CardScreen @WithComponent(EditCategoryScreen.Component.class)
public final class EditCategoryScreen extends InEditCategoryScope implements LayoutScreen {
  /**
   * A null id is the marker that isNewObject and the parceling both rely on.
   */
  public static EditCategoryScreen forNewCategory() {
    return new EditCategoryScreen(null);
  }

  public static EditCategoryScreen toEditCategory(String categoryId) {
    // The id is checked with Preconditions.nonNull, because null is reserved for forNewCategory.
    return new EditCategoryScreen(Preconditions.nonNull(categoryId, "categoryId"));
  }

  private EditCategoryScreen(String categoryId) {
    super(categoryId);
  }

  public static final Parcelable.Creator<EditCategoryScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(
          inputParcel -> {
            final String categoryId = inputParcel.readString();
            // This builds through the private constructor, so a parceled null id comes back as a
            // new-category screen without passing the non-null check.
            return new EditCategoryScreen(categoryId);
          });

  @Override protected void doWriteToParcel(Parcel outputParcel, int flags) {
    outputParcel.writeString(categoryId);
  }

  @Override public int screenLayout() {
    return R.layout.edit_category_view;
  }

  @SingleIn(EditCategoryScreen.class)
  public static class Presenter extends BaseEditObjectViewPresenter<EditCategoryView> {
    private final Provider<Cogs> cogsProvider;
    private final Analytics analytics;
    private final LibraryDeleter libraryDeleter;
    private final CatalogAppliedLocationCountFetcher appliedLocationCountFetcher;
    private final Res res;
    private final Flow flow;
    private final TileAppearanceSettings tileAppearanceSettings;
    private final EditCategoryState state;
    private final EditCategoryScopeRunner scopeRunner;
    private EditCategoryScreen screen;

    // Only populated when EditCategoryState has loaded from disk
    private LibraryCursor itemsCursor;
    private Map<String, String> categoryNameMap;
    private boolean initiallyEmptyCategory;

    @Inject Presenter(Provider<Cogs> cogsProvider, Res res, final Analytics analytics,
        LibraryDeleter libraryDeleter, AccountStatusSettings accountStatusSettings,
        CatalogAppliedLocationCountFetcher appliedLocationCountFetcher, final Flow flow,
        TileAppearanceSettings tileAppearanceSettings, EditCategoryState state,
        EditCategoryScopeRunner scopeRunner) {
      super(appliedLocationCountFetcher, accountStatusSettings, analytics);
      this.cogsProvider = cogsProvider;
      this.analytics = analytics;
      this.libraryDeleter = libraryDeleter;
      this.appliedLocationCountFetcher = appliedLocationCountFetcher;
      this.res = res;
      this.flow = flow;
      this.tileAppearanceSettings = tileAppearanceSettings;
      this.state = state;
      this.scopeRunner = scopeRunner;
    }

    @Override protected void onEnterScope(MortarScope scope) {
      // Read on entering the scope, so screen is set before onLoad and every later call uses it.
      screen = (EditCategoryScreen) RegisterTreeKey.get(scope);
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);

      EditCategoryView view = getView();
      // The subscription is disposed when the view detaches. Because the relay replays its latest
      // value, a view that reattaches is filled again.
      Rx2Views.disposeOnDetach(view,
          () -> scopeRunner.editCategoryState().subscribe(editCategoryState -> {
            itemsCursor = editCategoryState.categoryDataFromLibrary.libraryCursor;
            categoryNameMap = editCategoryState.categoryDataFromLibrary.categoryNameMap;
            initiallyEmptyCategory =
                editCategoryState.categoryDataFromLibrary.initiallyEmptyCategory;
            showItemsLoaded();
          }));

      if (isNewObject()) {
        actionBar.setUpButtonGlyphAndText(GlyphTypeface.Glyph.X,
            res.getString(R.string.items_applet_create_category));
      } else {
        actionBar.setUpButtonGlyphAndText(GlyphTypeface.Glyph.X,
            res.getString(R.string.items_applet_edit_category));
      }

      // The first flag is true only when editing an existing category, so the adapter can set
      // itself up differently for new and existing categories.
      view.initializeAdapter(!isNewObject(), useMultiUnitEditingUI());

      updatePrimaryButtonState();
      actionBar.setPrimaryButtonText(res.getString(com.squareup.common.strings.R.string.save));
      actionBar.showUpButton(this::showConfirmDiscardDialogOrFinish);
      // The up button may ask before discarding, while the primary button saves straight away
      // after the blank-name check.
      actionBar.showPrimaryButton(this::saveCategoryAndAssignments);

      // If items loaded from disk before we attach this view, we need to call showItemsLoaded()
      // ourselves
      if (itemsCursor != null) {
        showItemsLoaded();
      }
    }

    @Override public boolean isNewObject() {
      // Tied to the id carried by the screen, not to whether the state has loaded.
      return screen.categoryId == null;
    }

    @Override public String getCurrentName() {
      // Until the state has loaded, the name reads as empty, which the save check treats as blank.
      return state.isDataLoaded() ? state.getName() : "";
    }

    void saveCategoryAndAssignments() {
      // A blank name blocks saving, shows a warning dialog and writes nothing.
      if (Strings.isBlank(getCategoryName())) {
        WarningIds warningIds = new WarningIds(R.string.category_name_required_warning_title,
            R.string.category_name_required_warning_message);
        flow.set(new WarningDialogScreen(warningIds));
        return;
      }

      logEditCatalogObjectEvent(CatalogObjectType.CATEGORY.name(), true);
      Cogs cogs = cogsProvider.get();
      cogs.execute(catalog -> {
        // Raw list because it holds both the category model and CatalogItem objects.
        List objectsToSave = new ArrayList<>();
        CatalogModelCategory category = state.getCategory();
        final String categoryId = category.getId();

        // A new category is always written. An existing one is logged as edited on every save but
        // written only if its own fields changed.
        if (isNewObject()) {
          objectsToSave.add(category);
        } else {
          CatalogFeature.CATEGORY_EDITED.log(analytics, categoryId);
          if (state.hasCategoryChanged()) {
            objectsToSave.add(category);
          }
        }

        // Added and removed ids are merged into one set so the items can be read in a single
        // readItems call.
        final Set<String> itemIds = new HashSet<>(state.getAddedItems());
        itemIds.addAll(state.getRemovedItems());
        Map<String, CatalogItem> catalogItems = catalog.readItems(itemIds);

        for (String addedItemId : state.getAddedItems()) {
          CatalogItem addedItem = catalogItems.get(addedItemId);
          // Ids that no longer resolve to an item in the catalog are skipped rather than saved.
          if (addedItem != null) {
            objectsToSave.add(new CatalogItem.Builder(addedItem)
                .setCategoryId(categoryId, cogs.getCogsMigrationFlags())
                .build());
          }
        }

        for (String removedItemId : state.getRemovedItems()) {
          CatalogItem removedItem = catalogItems.get(removedItemId);
          if (removedItem == null) {
            continue;
          }
          // Setting menu_category to null on a copy of the stored object takes the item out of
          // every category.
          CatalogItem updatedItem = removedItem.copy(removedItem.object()
              .newBuilder()
              .menu_category(null)
              .build());
          objectsToSave.add(updatedItem);
        }

        // All changes go out in one write with an empty deletion list; syncWhenFinished then
        // triggers a sync after the task.
        catalog.writeModelObjects(objectsToSave, Collections.emptyList());

        return null;
      }, CatalogTasks.syncWhenFinished(cogs));

      // The screen is left as soon as execute returns, not after the write callback.
      finish();
    }

    String getCategoryName() {
      return getCurrentName();
    }

    String getAbbreviation() {
      return state.isDataLoaded()
          ? Strings.valueOrDefault(state.getAbbreviation(),
              Strings.abbreviate(getCurrentName()))
          : "";
    }

    String getLabelColorOrDefault() {
      // Once the state has loaded, its color is used with gray as the fallback; before that, gray
      // is used directly.
      return Strings.valueOrDefault(state.isDataLoaded()
              ? state.getColor()
              : Colors.toHex(res.getColor(com.squareup.widgets.pos.R.color.edit_item_gray)),
          Colors.toHex(res.getColor(com.squareup.widgets.pos.R.color.edit_item_gray)));
    }

    String getAbbreviationOrDefault() {
      return Strings.valueOrDefault(getAbbreviation(), Strings.abbreviate(getCurrentName()));
    }

    String getCategoryNameOrDefault() {
      return Strings.valueOrDefault(getCategoryName(),
          isNewObject() ? res.getString(R.string.new_category) : "");
    }

    void updateCategoryNameAndAbbreviation(String categoryName) {
      // The abbreviation is compared with the old name before that name changes. For example, with
      // the name "Drinks" and an abbreviation still equal to abbreviate("Drinks"), renaming
      // recomputes the abbreviation, while a custom abbreviation is kept.
      if (isDefaultAbbreviation(getAbbreviation())) {
        updateAbbreviation(Strings.abbreviate(categoryName));
      }
      updateCategoryName(categoryName);
    }

    void updateCategoryName(String categoryName) {
      // Edits made before the state has loaded are dropped, so the view cannot write into an empty
      // state.
      if (state.isDataLoaded()) {
        state.setName(categoryName);
        updatePrimaryButtonState();
      }
    }

    void updateAbbreviation(String abbreviation) {
      if (state.isDataLoaded()) {
        state.setAbbreviation(abbreviation);
      }
    }

    boolean isTextTileMode() {
      return tileAppearanceSettings.isTextTileMode();
    }

    void editTileClicked() {
      scopeRunner.onClickCategoryTile();
    }

    private boolean isDefaultAbbreviation(String abbreviation) {
      // Before loading, getAbbreviation returns "" and getCategoryName also returns "", so the
      // result depends only on abbreviate("").
      return abbreviation.equals(Strings.abbreviate(getCategoryName()));
    }

    private void finish() {
      flow.goBack();
    }

    boolean itemInCurrentCategory(int position) {
      // Moves the shared cursor, so callers must not rely on its position staying where it was.
      itemsCursor.moveToPosition(position);
      return entryInCurrentCategory(itemsCursor.getLibraryEntry());
    }

    private boolean entryInCurrentCategory(LibraryEntry entry) {
      // An item that started in the category counts as a member unless it has been removed; any
      // other item counts only if it has been added.
      if (itemOriginallyInCategory(entry.getCategoryId())) {
        return !state.getRemovedItems().contains(entry.getObjectId());
      }
      return state.getAddedItems().contains(entry.getObjectId());
    }

    private boolean itemOriginallyInCategory(String categoryId) {
      // A blank id never matches. For a new category screen.categoryId is null, so every item
      // counts as originally outside it.
      return !Strings.isBlank(categoryId) && categoryId.equals(screen.categoryId);
    }

    void itemSelected(int position) {
      itemsCursor.moveToPosition(position);
      LibraryEntry entry = itemsCursor.getLibraryEntry();
      String objectId = entry.getObjectId();
      // Toggles membership. An original member that is tapped goes into the removed set, and a
      // second tap takes it back out. An outside item goes into the added set on the first tap and
      // back out on the second. A single item's id never sits in both sets.
      if (entryInCurrentCategory(entry)) {
        state.getAddedItems().remove(objectId);
        if (itemOriginallyInCategory(entry.getCategoryId())) {
          state.getRemovedItems().add(objectId);
        }
      } else {
        state.getRemovedItems().remove(objectId);
        if (!itemOriginallyInCategory(entry.getCategoryId())) {
          state.getAddedItems().add(objectId);
        }
      }
    }

    private void showItemsLoaded() {
      // The relay can emit while no view is attached; in that case the cursor is still stored, and
      // onLoad shows it later.
      if (getView() == null) {
        return;
      }
      getView().updateCursor(itemsCursor);
      updatePrimaryButtonState();
    }

    void deleteClicked() {
      // With fewer than two active locations the category is deleted at once, then flow goes back
      // past the edit scope and the detail screen. Otherwise a confirmation screen is shown, and
      // its message depends on whether the category started empty.
      if (appliedLocationCountFetcher.getActiveLocationCount() < 2) {
        CatalogFeature.CATEGORY_DELETED.log(analytics, screen.categoryId);
        libraryDeleter.deleteCategoryById(screen.categoryId, () -> {
          Flows.goBackPast(flow, InEditCategoryScope.class, CategoryDetailScreen.class);
        });
      } else if (initiallyEmptyCategory) {
        flow.set(new DeleteCategoryConfirmationScreen(screen.categoryId,
            com.squareup.editbasecatalogobject.R.string
                .item_editing_category_delete_confirmation_maybe_empty));
      } else {
        flow.set(new DeleteCategoryConfirmationScreen(screen.categoryId,
            com.squareup.editbasecatalogobject.R.string
                .item_editing_category_delete_confirmation_with_items));
      }
    }

    String getCategoryNameForId(String categoryId) {
      // Returns null until the state has loaded and for ids missing from the map.
      return categoryNameMap.get(categoryId);
    }

    void showConfirmDiscardDialogOrFinish() {
      // A confirmation dialog is shown only when the state reports changes; otherwise the screen
      // closes straight away.
      if (state.hasEditCategoryStateChanged()) {
        flow.set(new ConfirmDiscardCategoryChangesDialogScreen(screen.categoryId));
      } else {
        finish();
      }
    }
  }

  @SuppressWarnings("WeakerAccess")
  public interface ParentComponent<T extends Component> {
    T editCategoryScreen();
  }

  /**
   * Extends the banner component, so this screen's graph can also supply the applied-locations
   * banner.
   */
  public interface Component extends AppliedLocationsBanner.Component {
    void inject(EditCategoryView view);
  }
}
