/*
 * Loads the data needed to edit one category in a single catalog task: the category, the items it
 * may hold, a category-name map and whether it starts empty. It fills the shared EditCategoryState
 * with that data and publishes the state to screens through a relay. For an existing category on
 * an account with more than one active location, it also starts the applied-location count fetch.
 * It supplies label-screen data, falling back to default values. onEnterScope must run before any
 * other method, because it sets editCategoryScope.
 */
package com.squareup.ui.items;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.api.items.Item;
import com.squareup.catalog.online.CatalogAppliedLocationCountFetcher;
import com.squareup.catalogapi.CatalogIntegrationController;
import com.squareup.cogs.Cogs;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.shared.catalog.CatalogTask;
import com.squareup.shared.catalog.data.models.CatalogModelCategory;
import com.squareup.shared.catalog.synthetictables.LibraryCursor;
import com.squareup.shared.catalog.synthetictables.LibraryTableReader;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.settings.tiles.TileAppearanceSettings;
import com.squareup.util.Colors;
import com.squareup.util.Objects;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.widgets.pos.R;

import flow.Flow;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.Map;

import com.squareup.dagger.SingleIn;
import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;
import mortar.bundler.BundleService;

/**
 * Runner associated with an open {@link EditCategoryScope}.
 */
@SingleIn(EditCategoryScope.class)
public class EditCategoryScopeRunner implements Scoped {
  private final Cogs cogs;
  private final EditCategoryState editCategoryState;
  private final AccountStatusSettings settings;
  private final CatalogAppliedLocationCountFetcher appliedLocationCountFetcher;
  private final Flow flow;
  private final Res res;
  private final CatalogIntegrationController catalogIntegrationController;
  private final TileAppearanceSettings tileAppearanceSettings;
  /**
   * BehaviorRelay replays the latest state to each new subscriber, so a view that subscribes after
   * loading has finished still receives the loaded state.
   */
  private final BehaviorRelay<EditCategoryState> editCategoryStateRelay = BehaviorRelay.create();

  /**
   * Read from the scope in onEnterScope and null before then; isNewCategory and the tile click
   * both depend on it.
   */
  private EditCategoryScope editCategoryScope;
  private Disposable loadCategoryDataDisposable;

  @Inject public EditCategoryScopeRunner(final Cogs cogs,
      final EditCategoryState editCategoryState,
      AccountStatusSettings settings,
      CatalogAppliedLocationCountFetcher appliedLocationCountFetcher, final Flow flow,
      final Res res, CatalogIntegrationController catalogIntegrationController,
      TileAppearanceSettings tileAppearanceSettings) {
    this.cogs = cogs;
    this.editCategoryState = editCategoryState;
    this.settings = settings;
    this.appliedLocationCountFetcher = appliedLocationCountFetcher;
    this.flow = flow;
    this.res = res;
    this.catalogIntegrationController = catalogIntegrationController;
    this.tileAppearanceSettings = tileAppearanceSettings;
  }

  @Override public void onEnterScope(MortarScope scope) {
    editCategoryScope = (EditCategoryScope) RegisterTreeKey.get(scope);
    // Registered with the bundle service so that the state's edits take part in saving and
    // restoring the scope's bundle.
    BundleService.getBundleService(scope).register(editCategoryState);

    // The loaded data reaches the state only inside this callback, and it is applied together with
    // the catalog migration flags.
    loadCategoryDataDisposable = loadCategoryData().subscribe(libraryData -> {
      editCategoryState.loadCategoryDataFromLibrary(libraryData, cogs.getCogsMigrationFlags());

      // The relay emits only after the state has been filled, so subscribers never see a
      // half-loaded state.
      editCategoryStateRelay.accept(editCategoryState);
    });

    if (!isNewCategory() && appliedLocationCountFetcher.getActiveLocationCount() > 1) {
      // Only fetch the applied locations if the category isn't new and the account has more
      // than one active location. The fetcher is registered to the scope as well.
      scope.register(appliedLocationCountFetcher);
      appliedLocationCountFetcher.fetchAppliedLocationCount(editCategoryScope.categoryId);
    }
  }

  Observable<EditCategoryState> editCategoryState() {
    return editCategoryStateRelay;
  }

  /**
   * Single.just computes its value at call time, so each call snapshots the current name,
   * abbreviation and color rather than following later edits.
   */
  Single<EditCategoryLabelScreenData> editCategoryLabelScreenData() {
    return Single.just(new EditCategoryLabelScreenData(isTextTileMode(), getCategoryNameOrDefault(),
        getAbbreviationOrDefault(), getLabelColorOrDefault()));
  }

  void abbreviationChanged(String abbreviation) {
    editCategoryState.setAbbreviation(abbreviation);
  }

  void labelColorChanged(String newLabelColor) {
    editCategoryState.setColor(newLabelColor);
  }

  void goBack() {
    flow.goBack();
  }

  void onClickCategoryTile() {
    flow.set(new EditCategoryLabelScreen(editCategoryScope.categoryId));
  }

  boolean isTextTileMode() {
    return tileAppearanceSettings.isTextTileMode();
  }

  /**
   * If no abbreviation is set, the fallback is the abbreviation of the current name.
   */
  String getAbbreviationOrDefault() {
    return Strings.valueOrDefault(editCategoryState.getAbbreviation(),
        Strings.abbreviate(editCategoryState.getName()));
  }

  /**
   * If no color has been chosen, the label falls back to the edit_item_gray resource, converted to
   * a hex string.
   */
  private String getLabelColorOrDefault() {
    return Strings.valueOrDefault(editCategoryState.getColor(),
        Colors.toHex(res.getColor(R.color.edit_item_gray)));
  }

  /**
   * If there is no name yet, a new category shows the "new category" string and an existing one
   * shows an empty string.
   */
  private String getCategoryNameOrDefault() {
    return Strings.valueOrDefault(editCategoryState.getName(),
        editCategoryState.isNewCategory()
            ? res.getString(com.squareup.itemsapplet.impl.R.string.new_category) : "");
  }

  private boolean isNewCategory() {
    return Objects.equal(editCategoryScope.categoryId, EditCategoryScope.NEW_CATEGORY_ID);
  }

  private Single<EditCategoryState.CategoryDataFromLibrary> loadCategoryData() {
    // Runs against the local catalog. For a new category there is nothing to look up, so the
    // category is null.
    CatalogTask<EditCategoryState.CategoryDataFromLibrary> task = localCatalog -> {
      CatalogModelCategory category = isNewCategory()
          ? null
          : localCatalog.findByTypeAndId(CatalogModelCategory.class,
              editCategoryScope.categoryId);

      final LibraryTableReader reader =
          localCatalog.getSyntheticTableReader(LibraryTableReader.class);
      LibraryCursor objectCursor;
      // Gift cards are always left out of the selectable items; appointment services are listed
      // only when the integration controller enables the new feature.
      if (catalogIntegrationController.shouldShowNewFeature()) {
        objectCursor = reader
            .readItemsWithTypes(settings.supportedCatalogItemTypesExcluding(Item.Type.GIFT_CARD));
      } else {
        objectCursor = reader.readItemsWithTypes(
            settings.supportedCatalogItemTypesExcluding(Item.Type.GIFT_CARD,
                Item.Type.APPOINTMENTS_SERVICE));
      }

      // Short-circuits for a new category, so findCategoryItems is never called with a null id.
      boolean initiallyEmptyCategory =
          isNewCategory() || localCatalog.findCategoryItems(editCategoryScope.categoryId).size()
              == 0;

      Map<String, String> categoryNameMap = localCatalog.getCategoryNameMap();
      return new EditCategoryState.CategoryDataFromLibrary(category, objectCursor,
          categoryNameMap, initiallyEmptyCategory);
    };

    // The task runs only when the returned Single is subscribed to, which onEnterScope does.
    return cogs.asSingle(task);
  }

  @Override public void onExitScope() {
    // Disposing stops a load that is still running from writing into the state after the scope has
    // gone.
    loadCategoryDataDisposable.dispose();
  }

  /**
   * Immutable snapshot that editCategoryLabelScreenData passes to the label screen.
   */
  static class EditCategoryLabelScreenData {
    final boolean isTextTile;
    final String categoryName;
    final String abbreviation;
    final String labelColor;

    EditCategoryLabelScreenData(boolean isTextTile, String categoryName, String abbreviation,
        String labelColor) {
      this.isTextTile = isTextTile;
      this.categoryName = categoryName;
      this.abbreviation = abbreviation;
      this.labelColor = labelColor;
    }
  }
}
