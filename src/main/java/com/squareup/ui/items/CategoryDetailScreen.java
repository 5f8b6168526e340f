/*
 * Defines the items-applet screen that lists the items of one category, identified by the category
 * id and name stored in the screen key and written to its parcel. When its scope is entered, the
 * Presenter subscribes to catalog update events, copies the id and name from the key, and asks the
 * local catalog for the category's current name. The list is built in the background from the
 * library table, filtered by category, by item types supported by the account minus gift cards,
 * and by the search text. A row of one or two buttons edits the category and, unless the
 * integration controller flag hides it, creates a new item in this category. Catalog updates
 * either refresh the list or replace the shown name, which the presenter pushes to the action bar
 * and to the view.
 */
package com.squareup.ui.items;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterTapName;
import com.squareup.analytics.RegisterViewName;
import com.squareup.api.items.Item;
import com.squareup.badbus.BadBus;
import com.squareup.catalogapi.CatalogIntegrationController;
import com.squareup.cogs.CatalogUpdateEvent;
import com.squareup.cogs.Cogs;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.InSection;
import com.squareup.itemsapplet.impl.R;
import com.squareup.mortar.MortarScopes;
import com.squareup.orderentry.LegacyOrderEntryAppletGateway;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.rootcontainer.RootContainerConfiguration;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.shared.catalog.Catalog;
import com.squareup.shared.catalog.data.models.CatalogModelCategory;
import com.squareup.shared.catalog.data.models.CatalogModelObject;
import com.squareup.shared.catalog.data.models.CatalogModelObjectType;
import com.squareup.shared.catalog.synthetictables.LibraryCursor;
import com.squareup.shared.catalog.synthetictables.LibraryEntry;
import com.squareup.shared.catalog.synthetictables.LibraryTableReader;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Device;
import com.squareup.util.Res;
import com.squareup.util.Strings;

import dagger.Subcomponent;

import flow.Flow;

import java.util.List;

import javax.inject.Inject;

import mortar.MortarScope;

/**
 * Screen key for a single category. Its Component injects CategoryDetailView, which in turn
 * receives the Presenter below. The category id and name are the key's only state, and both travel
 * through the parcel.
 */
@WithComponent(CategoryDetailScreen.Component.class)
public final class CategoryDetailScreen extends InItemsAppletScope implements LayoutScreen, InSection {

    /**
     * These positions index the button row built from getButtonCount and getButtonText. Position 0
     * means create item when both buttons show, but it means edit category when
     * shouldHideCreateItem leaves a single button.
     */
    public static final int CREATE_ITEM_BUTTON_POSITION = 0;
    public static final int EDIT_CATEGORY_BUTTON_POSITION = 1;

    public CategoryDetailScreen(String categoryId, String categoryName) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    @Override public Class<?> getSection() {
        return ItemsAppletSection.Categories.class;
    }

    @Override public RegisterViewName getAnalyticsName() {
        return RegisterViewName.ITEMS_APPLET_EDIT_CATEGORY;
    }

    /**
     * Both fields are set only by the constructor. The name is the one the screen was opened with;
     * the presenter may later display a newer one without changing this field.
     */
    final String categoryId;
    final String categoryName;
    /**
     * Reads the two strings in the same order doWriteToParcel writes them, id first and then name.
     * Reordering either side would swap id and name when the screen is restored.
     */
    public static final Parcelable.Creator<CategoryDetailScreen> CREATOR = ContainerTreeKey.PathCreator.fromParcel(
            in -> new CategoryDetailScreen(in.readString(), in.readString()));

    @Override protected void doWriteToParcel(Parcel out, int flags) {
        out.writeString(categoryId);
        out.writeString(categoryName);
    }

    @Override public int screenLayout() {
        return R.layout.category_detail_view;
    }

    @Subcomponent
    public interface Component {

        void inject(CategoryDetailView view);
    }

    /**
     * Presenter for the category list. categoryId and categoryName are copied from the screen key
     * in onEnterScope, so every method that reads them depends on the scope having been entered
     * first.
     */
    public static class Presenter extends DetailSearchableListPresenter<CategoryDetailView> {

        private final BadBus badBus;

        private final AccountStatusSettings settings;
        private final CatalogIntegrationController catalogIntegrationController;

        private String categoryName;
        private String categoryId;
        /**
         * Stays null until updateCategoryName receives a name different from categoryName.
         * getCategoryName prefers it once it is set.
         */
        private String latestCategoryName;

        @Inject Presenter(
                Res res,
                BadBus badBus,
                Cogs cogs,
                Device device,
                Flow flow,
                Analytics analytics,
                EmployeePermissionEnforcer employeePermissionEnforcer,
                AccountStatusSettings settings,
                RealItemsAppletScopeRunner itemsAppletScopeRunner,
                EditItemGateway editItemGateway,
                LegacyOrderEntryAppletGateway orderEntryAppletGateway,
                CatalogIntegrationController catalogIntegrationController,
                RootContainerConfiguration rootContainerConfiguration
        ) {
            super(res, cogs, device, flow, analytics, employeePermissionEnforcer, itemsAppletScopeRunner,
                    editItemGateway, orderEntryAppletGateway, rootContainerConfiguration);
            this.badBus = badBus;
            this.settings = settings;
            this.catalogIntegrationController = catalogIntegrationController;
        }

        @Override protected void onEnterScope(MortarScope scope) {
            super.onEnterScope(scope);
            // The subscription is disposed when the scope exits, so catalog events stop reaching
            // this presenter once its scope is gone.
            MortarScopes.disposeOnExit(scope, badBus.events(CatalogUpdateEvent.class)
                    .subscribe(this::onCatalogUpdate));

            // The tree key of this scope is this screen, so the cast recovers the id and name the
            // screen was built with.
            CategoryDetailScreen screen = (CategoryDetailScreen) RegisterTreeKey.get(scope);
            categoryName = screen.categoryName;
            categoryId = screen.categoryId;

            // Try to use the latest category name.
            //noinspection ConstantConditions
            cogs.execute(
                    local -> local.findByTypeAndId(CatalogModelCategory.class, categoryId)
                            .getName(), result -> {
                        // Receives the name found by the local catalog lookup. updateCategoryName
                        // ignores it when it matches the name the screen was opened with.
                        updateCategoryName(result.get());
                    });
        }

        @Override protected void onLoad(Bundle savedInstanceState) {
            super.onLoad(savedInstanceState);

            // Pushes the current name into the view on every load. This covers any name that
            // arrived while no view was attached.
            getView().updateCategoryName(getCategoryName());
        }

        @Override protected CharSequence getActionBarTitle() {
            return getCategoryName();
        }

        private String getCategoryName() {
            // Falls back to the screen's category name until a newer one is known.
            return latestCategoryName == null ? categoryName : latestCategoryName;
        }

        @Override protected boolean isNested() {
            return true;
        }

        @Override public boolean rowsHaveThumbnails() {
            return true;
        }

        @Override void onRowClicked(int position) {
            // Positions the shared cursor on the clicked row before reading its entry. The entry's
            // object id, item type and image URL then start the edit flow.
            itemCursor.moveToPosition(position);

            LibraryEntry libraryEntry = itemCursor.getLibraryEntry();

            editItemGateway.startEditItemFlow(libraryEntry.getObjectId(), libraryEntry.getItemType(),
                    libraryEntry.getImageUrl());
        }

        @Override protected LibraryCursor buildLibraryCursorInBackground(Catalog.Local cogs,
                ItemsQueryCallback queryCallback) {
            // Gift cards are removed from the supported types, so they never appear in this list,
            // with or without a search.
            List<Item.Type> types = settings.supportedCatalogItemTypesExcluding(Item.Type.GIFT_CARD);
            LibraryTableReader reader = cogs.getSyntheticTableReader(LibraryTableReader.class);
            // Blank search text, including empty or whitespace only, lists every item in the
            // category. Otherwise the text goes to the word prefix search, limited to this
            // category and to the same types.
            if (Strings.isBlank(queryCallback.searchText)) {
                return reader.findCatalogItemsForCategoryId(categoryId, types);
            }

            return reader.wordPrefixSearchForItemsInCategory(categoryId, queryCallback.searchText,
                    types, false);
        }

        @Override void onButtonClicked(int position) {
            // When create item is hidden there is only one button, so position 0 opens the
            // category editor. With two buttons, 0 creates a regular item in this category and
            // logs a tap, and 1 edits the category. Any other position does nothing.
            if (shouldHideCreateItem()) {
                if (position == CREATE_ITEM_BUTTON_POSITION) {
                    itemsAppletScopeRunner.startEditCategoryFlow(categoryId);
                }
            } else {
                if (position == CREATE_ITEM_BUTTON_POSITION) {
                    // Passes categoryName, the name from the screen key, not latestCategoryName.
                    editItemGateway.startEditNewItemFlowInCategory(Item.Type.REGULAR, categoryId,
                            categoryName);
                    analytics.logTap(RegisterTapName.ITEMS_APPLET_CREATE_ITEM_IN_CATEGORY);
                } else if (position == EDIT_CATEGORY_BUTTON_POSITION) {
                    itemsAppletScopeRunner.startEditCategoryFlow(categoryId);
                }
            }
        }

        @Override String getButtonText(int position) {
            if (shouldHideCreateItem()) {
                return res.getString(R.string.items_applet_edit_category);
            }

            // With two buttons, position 0 is labelled create item and every other position is
            // labelled edit category.
            return (position == CREATE_ITEM_BUTTON_POSITION)
                    ? res.getString(com.squareup.common.strings.R.string.create_item)
                    : res.getString(R.string.items_applet_edit_category);
        }

        @Override int getButtonCount() {
            // Must agree with onButtonClicked and getButtonText: 1 button when the controller flag
            // hides create item, otherwise 2.
            return shouldHideCreateItem() ? 1 : 2;
        }

        @Override List<Item.Type> getItemTypes() {
            return null;
        }

        @Override CatalogModelObjectType getCatalogModelObjectType() {
            return null;
        }

        private void onCatalogUpdate(CatalogUpdateEvent event) {
            // A multiple-batch update is rejected with an exception rather than handled, because
            // this presenter expects only single events or batches.
            if (event == CatalogUpdateEvent.MultipleBatches.INSTANCE) {
                throw new IllegalStateException(
                        "CategoryDetailScreen should never see multiple-batch update.");
            }

            // Any change to items, item images or item variations rebuilds the list through
            // forceRefresh.
            if (event.hasOneOf(CatalogModelObjectType.ITEM, CatalogModelObjectType.ITEM_IMAGE,
                    CatalogModelObjectType.ITEM_VARIATION)) {
                forceRefresh();
            }

            // Category changes are only inspected in batch events, because only a batch exposes
            // the list of updated objects to search for this category.
            if (event.hasOneOf(CatalogModelObjectType.CATEGORY) && event instanceof CatalogUpdateEvent.Batch) {
                CatalogUpdateEvent.Batch batch = (CatalogUpdateEvent.Batch) event;
                // Only an update to the category shown here matters.
                for (CatalogModelObject obj : batch.getUpdated()) {
                    if (obj.getModelObjectType() == CatalogModelObjectType.CATEGORY) {
                        CatalogModelCategory category = (CatalogModelCategory) obj;
                        if (category.getId().equals(categoryId)) {
                            updateCategoryName(category.getName());
                            // Stops at the first updated category whose id matches.
                            break;
                        }
                    }
                }
            }
        }

        private void updateCategoryName(String newCategoryName) {
            // Example: a screen opened as "Drinks" that receives "Drinks" returns here and changes
            // nothing. Receiving "Beverages" instead stores it as latestCategoryName, retitles the
            // action bar and updates the view if one is attached.
            if (newCategoryName.equals(categoryName)) {
                return;
            }

            latestCategoryName = newCategoryName;
            updateActionBarTitle();
            // Without a view, onLoad shows the latest name.
            if (hasView()) getView().updateCategoryName(newCategoryName);
        }

        /**
         * Reads the controller on every call, so the button count, labels and click handling all
         * follow its current answer. When it returns true, create item is hidden.
         */
        private boolean shouldHideCreateItem() {
            return catalogIntegrationController.shouldShowPartiallyRolledOutFeature();
        }
    }
}
