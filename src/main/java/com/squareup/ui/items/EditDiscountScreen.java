/*
 * Drives the card screen where a merchant creates a new discount or edits an existing one, and
 * carries the Dagger component and module that wire its presenter and applied-locations banner.
 * The screen key holds only the discount id, which is parceled so the screen can be rebuilt. On
 * entering scope, the Presenter either builds a default variable-percentage discount or loads the
 * stored one from the local catalog, along with its first pricing rule and the hydrated products
 * when the pricing-engine feature is on. The view may attach before or after that load, so both
 * onLoad and the load callback can populate it. Saving reads the view back into a CatalogDiscount,
 * checks name and value rules, writes only when something changed, notifies listeners and pops the
 * screen.
 */
package com.squareup.ui.items;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterViewName;
import com.squareup.api.items.Discount;
import com.squareup.api.sync.ObjectId;
import com.squareup.catalog.CatalogLocalizer;
import com.squareup.catalog.event.CatalogFeature;
import com.squareup.catalog.online.CatalogAppliedLocationCountFetcher;
import com.squareup.catalog.online.CatalogOnlineModule;
import com.squareup.cogs.Cogs;
import com.squareup.cogs.CogsTasks;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.dagger.SingleIn;
import com.squareup.editdiscount.R;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.money.MoneyBuilder;
import com.squareup.mortar.MortarScopes;
import com.squareup.orderentry.FavoritesTileItemSelectionEvents;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.protos.items.merchant.CatalogObjectType;
import com.squareup.register.widgets.WarningDialogScreen;
import com.squareup.rootcontainer.RootContainerConfiguration;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.shared.catalog.Catalog;
import com.squareup.shared.catalog.CatalogTasks;
import com.squareup.shared.catalog.data.models.CatalogModelCategory;
import com.squareup.shared.catalog.models.CatalogDiscount;
import com.squareup.shared.catalog.models.CatalogItem;
import com.squareup.shared.catalog.models.CatalogItemVariation;
import com.squareup.shared.catalog.models.CatalogObject;
import com.squareup.shared.catalog.utils.DiscountBundle;
import com.squareup.shared.catalog.utils.InflatedPricingRule;
import com.squareup.shared.i18n.Localizer;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.WithComponent;
import com.squareup.ui.items.edititemgateway.EditItemGatewayEventNotifier;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.settings.tiles.TileAppearanceSettings;
import com.squareup.util.Clock;
import com.squareup.util.Numbers;
import com.squareup.util.Percentage;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.widgets.warning.WarningIds;

import dagger.Provides;
import dagger.Subcomponent;

import flow.Flow;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;

import javax.inject.Inject;

import mortar.MortarScope;

/**
 * Screen for creating or editing a discount.
 */
@CardScreen
@WithComponent(EditDiscountScreen.Component.class)
public class EditDiscountScreen extends InEditDiscountScope implements LayoutScreen {

    /**
     * Per-screen subgraph: the Presenter and everything it pulls in live once per
     * EditDiscountScreen scope, and the online module supplies the applied-location count fetcher
     * that both the banner and the presenter share.
     */
    @SingleIn(EditDiscountScreen.class)
    @CatalogAppliedLocationCountFetcher.SharedScope @Subcomponent(modules = { CatalogOnlineModule.class, Module.class })
    public interface Component extends AppliedLocationsBanner.Component {
        // Lets the layout's view receive the screen-scoped Presenter, so the view and this
        // presenter are the same instance the scope created.
        void inject(EditDiscountView view);
    }

    /**
     * Implemented by the enclosing scope's component so it can create this screen's subcomponent.
     */
    public interface ParentComponent {
        Component editDiscountScreenComponent();
    }

    /** The type of discount rule. */
    public enum RuleType {
        /**
         * Each constant names the view section that updateDiscountRule fills with rows;
         * showDiscountLoaded passes the section explicitly, so rows from one model list can land
         * in another section.
         */
        PRODUCT,
        DISCOUNTED_PRODUCT,
        SCHEDULE,
        DATE_RANGE,
    }

    /**
     * Binds the banner presenter for this screen, built from the shared location-count fetcher and
     * the discount string ids.
     */
    @dagger.Module
    public static class Module {

        @Provides
        AppliedLocationsBannerPresenter provideAppliedLocationsBannerPresenter(
                CatalogAppliedLocationCountFetcher appliedLocationCountFetcher, Res res,
                EditDiscountScreen.Presenter editDiscountScreenPresenter) {
            // Passes this screen's Presenter into the banner presenter, so the banner is tied to
            // the same screen-scoped presenter that edits the discount.
            return new AppliedLocationsBannerPresenter(appliedLocationCountFetcher, res,
                    ItemEditingStringIds.DISCOUNT, editDiscountScreenPresenter, true, false);
        }
    }

    /**
     * Sentinel id meaning "no stored discount yet"; isNewObject compares the screen id against it,
     * so any other id is treated as an existing catalog object to look up.
     */
    private static final String NEW_DISCOUNT = "";

    /**
     * Rebuilds the key from the single string written by doWriteToParcel; read and write must stay
     * in the same order.
     */
    public static final Parcelable.Creator<EditDiscountScreen> CREATOR = ContainerTreeKey.PathCreator.fromParcel(source -> {
        String id = source.readString();
        return new EditDiscountScreen(id);
    });

    /**
     * Catalog id of the discount being edited, or the NEW_DISCOUNT sentinel for a create flow.
     */
    final String id;

    /**
     * Create flow: no id is known yet, so the sentinel marks the screen as new.
     */
    public EditDiscountScreen() {
        this(NEW_DISCOUNT);
    }

    public EditDiscountScreen(String id) {
        this.id = id;
    }

    @Override public int screenLayout() {
        return R.layout.edit_discount_view;
    }

    /**
     * Only the id is persisted; the loaded model is refetched after restoration.
     */
    @Override public void doWriteToParcel(Parcel dest, int flags) {
        dest.writeString(id);
    }

    @Override public RegisterViewName getAnalyticsName() {
        return RegisterViewName.ITEMS_APPLET_EDIT_DISCOUNT;
    }

    /**
     * One instance per screen scope; screen, screenModel and currentName are filled in during
     * onEnterScope and the load callback, and the view-facing methods assume onEnterScope has run.
     */
    @SingleIn(EditDiscountScreen.class)
    static class Presenter extends BaseEditObjectViewPresenter<EditDiscountView> {
        /**
         * Name the primary button state is computed from; updated from the loaded discount and
         * from every onNameChanged, and exposed through getCurrentName.
         */
        private String currentName;

        /**
         * True only for a fresh view (no saved instance state) until focus has been requested
         * once.
         */
        private boolean requestInitialFocus;
        private EditDiscountScreen screen;
        /**
         * Null until the default discount is built or the existing one finishes loading; save,
         * discard and delete all branch on or check for this.
         */
        private EditDiscountScreenModel screenModel;

        private final Res res;
        private final Cogs cogs;
        private final CurrencyCode currencyCode;
        private final Analytics analytics;
        private final CatalogAppliedLocationCountFetcher appliedLocationCountFetcher;
        private final TileAppearanceSettings tileAppearanceSettings;
        private final LibraryDeleter libraryDeleter;
        private final Flow flow;
        private final FavoritesTileItemSelectionEvents favoritesTileItemSelectionEvents;
        private final EditItemGatewayEventNotifier editItemGatewayEventNotifier;
        /**
         * Injected builder shared across the load; fetchExistingDiscount sets fields on it in
         * steps before calling build.
         */
        private final EditDiscountScreenModel.Builder screenModelBuilder;
        private final RootContainerConfiguration containerConfig;
        private final TimeZone timeZone;
        private final DiscountBundle.Factory discountBundleFactory;
        private final Features features;
        private final Localizer catalogLocalizer;
        private TutorialCore tutorialCore;

        @Inject Presenter(
                Res res,
                Cogs cogs,
                CurrencyCode currencyCode,
                LibraryDeleter libraryDeleter,
                final Analytics analytics,
                TileAppearanceSettings tileAppearanceSettings,
                AccountStatusSettings accountStatusSettings,
                CatalogAppliedLocationCountFetcher appliedLocationCountFetcher,
                Flow flow,
                FavoritesTileItemSelectionEvents favoritesTileItemSelectionEvents,
                Clock clock,
                EditDiscountScreenModel.Builder screenModelBuilder,
                DiscountBundle.Factory discountBundleFactory,
                Features features,
                @CatalogLocalizer Localizer catalogLocalizer, TutorialCore tutorialCore,
                EditItemGatewayEventNotifier editItemGatewayEventNotifier,
                RootContainerConfiguration containerConfig) {
            super(appliedLocationCountFetcher, accountStatusSettings, analytics);
            this.res = res;
            this.cogs = cogs;
            this.currencyCode = currencyCode;
            this.libraryDeleter = libraryDeleter;
            this.analytics = analytics;
            this.tileAppearanceSettings = tileAppearanceSettings;
            this.appliedLocationCountFetcher = appliedLocationCountFetcher;
            this.flow = flow;
            this.favoritesTileItemSelectionEvents = favoritesTileItemSelectionEvents;
            // The clock's time zone is captured once and used when the discount bundle resolves
            // its pricing rules.
            this.timeZone = clock.getTimeZone();
            this.screenModelBuilder = screenModelBuilder;
            this.discountBundleFactory = discountBundleFactory;
            this.features = features;
            this.catalogLocalizer = catalogLocalizer;
            this.tutorialCore = tutorialCore;
            this.editItemGatewayEventNotifier = editItemGatewayEventNotifier;
            this.containerConfig = containerConfig;
        }

        /**
         * Reads this screen's key from the scope, so the id used for the fetch and the
         * new-versus-existing decision comes from the navigation key rather than a constructor
         * argument.
         */
        @Override protected void onEnterScope(MortarScope scope) {
            screen = (EditDiscountScreen) RegisterTreeKey.get(scope);
            // The applied-location count is only fetched for the multi-unit editing UI, and the
            // fetcher is registered with the scope so it follows the scope's lifetime.
            if (useMultiUnitEditingUI()) {
                scope.register(appliedLocationCountFetcher);
                appliedLocationCountFetcher.fetchAppliedLocationCount(screen.id);
            }

            if (isNewObject()) {
                // A new discount starts as a variable percentage at zero that modifies the tax
                // basis; createCatalogDiscountFromView later compares against this to decide
                // whether anything changed.
                CatalogDiscount newDiscount = new CatalogDiscount.Builder()
                        .setName("")
                        .setDiscountType(Discount.DiscountType.VARIABLE_PERCENTAGE)
                        .setPercentage(Percentage.ZERO.toString())
                        .setModifyTaxBasis(Discount.ModifyTaxBasis.MODIFY_TAX_BASIS)
                        .build();
                screenModel = new EditDiscountScreenModel.Builder(newDiscount).build();
            } else {
                // Loading runs through the catalog; when it arrives the model is stored and the
                // view is filled only if one is attached, otherwise onLoad fills it later from the
                // stored model.
                Disposable pricingRuleDisposable = fetchExistingDiscount()
                        .subscribe(pricingRuleModel ->{
                            screenModel = pricingRuleModel;
                            showDiscountLoaded();
                        });
                // Ties the subscription to the scope so a load finishing after the screen is gone
                // does not touch the presenter.
                MortarScopes.disposeOnExit(scope, pricingRuleDisposable);
            }
        }

        /**
         * Builds the screen model inside a local catalog read: always the discount itself, then,
         * only when the pricing-engine feature is on and the discount has a pricing rule, the rule
         * plus its hydrated product lists. Either early return yields a model with only the
         * discount set.
         */
        private Single<EditDiscountScreenModel> fetchExistingDiscount() {
            return cogs.asSingle(local -> {
                CatalogDiscount existingDiscount = local.findById(CatalogDiscount.class, screen.id);
                screenModelBuilder.setDiscount(existingDiscount);
                // Return earlier if pricing engine is not enabled.
                if (!features.isEnabled(Features.Feature.USE_PRICING_ENGINE)) {
                    return screenModelBuilder.build();
                }

                InflatedPricingRule inflatedPricingRule = fetchFirstPricingRule(local,
                        existingDiscount);
                if (inflatedPricingRule == null) {
                    return screenModelBuilder.build();
                }
                // Logged only when an automatic pricing rule was found for this discount.
                CatalogFeature.AUTOMATIC_DISCOUNT_VIEWED.log(analytics, existingDiscount.getId());

                screenModelBuilder.setPricingRule(inflatedPricingRule);

                // Fetch all products to which the pricing rule applies.
                Map<String, CatalogObject> allProducts = fetchAllCatalogProducts(local,
                        inflatedPricingRule);
                // Fetch all discounted products to which the pricing rule applies.
                Map<String, CatalogObject> allDiscountedProducts =
                        fetchAllCatalogDiscountedProducts(local, inflatedPricingRule);
                return screenModelBuilder
                        .setPricingRuleProducts(hydrateProducts(local, allProducts))
                        .setPricingRuleDiscountedProducts(
                                hydrateProducts(local, allDiscountedProducts))
                        .build();
            });
        }

        /**
         * Resolves the discount's bundle synchronously in the same local read and returns the
         * first rule the bundle's map yields, or null when there are none; with several rules,
         * which one is chosen depends on that map's iteration order.
         */
        private InflatedPricingRule fetchFirstPricingRule(Catalog.Local local,
                CatalogDiscount existingDiscount) {
            DiscountBundle discountBundle =
                    discountBundleFactory.forDiscountSynchronous(existingDiscount.getId(), timeZone,
                            local, catalogLocalizer);
            return discountBundle.getRules().values().isEmpty()
                    ? null :
                    discountBundle.getRules().values().iterator().next();
        }

        private Map<String, CatalogObject> fetchAllCatalogProducts(Catalog.Local local,
                InflatedPricingRule pricingRule) {
            Set<ObjectId> flattenedExcludedIds = pricingRule.getFlattenedExcludeProducts();
            return flattenedExcludedIds.isEmpty() ? new LinkedHashMap<>()
                    : local
                    .findObjectsByIds(mapToDefaultIds(flattenedExcludedIds));
        }

        private Map<String, CatalogObject> fetchAllCatalogDiscountedProducts(
                Catalog.Local local,
                InflatedPricingRule pricingRule) {
            Set<ObjectId> flattenedMatchProducts =
                    pricingRule.getFlattenedMatchProductsWithoutExcludes();
            return flattenedMatchProducts.isEmpty() ? new LinkedHashMap<>()
                    : local
                            .findObjectsByIds(mapToDefaultIds(flattenedMatchProducts));
        }

        /**
         * Reduces ObjectIds to their raw id strings for findObjectsByIds; the TreeSet drops
         * duplicate ids and keeps them sorted.
         */
        private Set<String> mapToDefaultIds(Set<ObjectId> productRulesObjectIds) {
            Set<String> productRulesIds = new TreeSet<>();
            for (ObjectId objectId : productRulesObjectIds) {
                productRulesIds.add(objectId.id);
            }
            return productRulesIds;
        }

        /**
         * Turns each found catalog object into a display product, then sorts with the product
         * comparator, so the final order does not depend on lookup order.
         */
        private List<EditDiscountHydratedProduct> hydrateProducts(Catalog.Local local,
                Map<String, CatalogObject> cogsProducts) {
            List<EditDiscountHydratedProduct> editDiscountHydratedProducts = new ArrayList<>();
            for (CatalogObject productRef : cogsProducts.values()) {
                editDiscountHydratedProducts.add(hydrateProduct(local, productRef));
            }
            Collections.sort(editDiscountHydratedProducts,
                    EditDiscountHydratedProduct.COMPARATOR);
            return editDiscountHydratedProducts;
        }

        /**
         * Each supported type pulls the related rows it needs for display: a category its items,
         * an item its variations, a variation its parent item. Any other catalog type throws,
         * which fails the whole load.
         */
        private EditDiscountHydratedProduct hydrateProduct(Catalog.Local local,
                CatalogObject cogsProduct) {
            if (cogsProduct instanceof CatalogModelCategory) {
                CatalogModelCategory category = (CatalogModelCategory) cogsProduct;
                List<CatalogItem> categoryItems = local.findCategoryItems(category.getId());
                return new CategoryWithItemCount(category, categoryItems);
            } else if (cogsProduct instanceof CatalogItem) {
                CatalogItem item = (CatalogItem) cogsProduct;
                List<CatalogItemVariation> itemVariations =
                        local.findItemVariations(item.getId());
                return new ItemWithVariation(item, itemVariations);
            } else if (cogsProduct instanceof CatalogItemVariation) {
                CatalogItemVariation variation = (CatalogItemVariation) cogsProduct;
                CatalogItem parentItem = local.findById(CatalogItem.class,
                        variation.getItemId());
                return new VariationWithParentItem(variation, parentItem);
            } else {
                throw new IllegalArgumentException("Unsupported type");
            }
        }

        /**
         * Fills an attached view from screenModel; it returns quietly when no view is attached,
         * since onLoad calls it again once a view exists.
         */
        private void showDiscountLoaded() {
            if (getView() == null) {
                return;
            }
            if (features.isEnabled(Features.Feature.USE_PRICING_ENGINE)) {
                // We have both "Product(s)" and "Discounted products" categories.
                if (!screenModel.getProductRuleRows().isEmpty() && !screenModel
                        .getDiscountedProductRuleRows().isEmpty()) {
                    // Both lists present: each list goes to its own section under its own title.
                    getView().updateHeaders(screenModel.getProductsTitle(),
                            screenModel.getDiscountedProductsTitle());
                    getView().updateDiscountRule(screenModel.getProductRuleRows(),
                            RuleType.PRODUCT);
                    getView().updateDiscountRule(screenModel.getDiscountedProductRuleRows(),
                            RuleType.DISCOUNTED_PRODUCT);
                }
                // We have a "Discounted product(s)" category but no "Products" category.
                // We move discountedProduct rules to the "Product(s)" category and add a default
                // row in the "Discounted product(s)" category.
                else if (!screenModel
                            .getDiscountedProductRuleRows().isEmpty()) {
                    // Only discounted products exist: those rows are shown in the PRODUCT section,
                    // and when a discounted-products title is present a single "evenly across
                    // items" row fills the DISCOUNTED_PRODUCT section. With both lists empty,
                    // neither product section is updated.
                    String discountedProductsTitle =
                            screenModel.getDiscountedProductsTitle();
                    getView().updateHeaders(screenModel.getProductsTitle(),
                            discountedProductsTitle);
                    getView().updateDiscountRule(screenModel.getDiscountedProductRuleRows(),
                            RuleType.PRODUCT);
                    if (discountedProductsTitle != null) {
                        RuleRowItem defaultRule = new RuleRowItem(
                                res.getString(R.string.edit_discount_evenly_across_items), "");
                        getView().updateDiscountRule(Collections.singletonList(defaultRule),
                                RuleType.DISCOUNTED_PRODUCT);
                    }
                }
                // Schedule and date-range sections are always refreshed when the pricing engine is
                // on, even if their lists are empty.
                getView().updateDiscountRule(screenModel.getScheduleRuleRows(),
                        RuleType.SCHEDULE);
                getView().updateDiscountRule(screenModel.getDateRangeRuleRows(),
                        RuleType.DATE_RANGE);
            }

            // Populate the views.
            CatalogDiscount discount = screenModel.getDiscount();
            currentName = discount.getName();
            boolean isPercentage = discount.isPercentageDiscount();
            Percentage percentage = null;
            Money amount = null;

            // Only fixed discounts have a value to show.
            if (discount.getDiscountType() == Discount.DiscountType.FIXED) {
                if (isPercentage) {
                    // A stored percentage outside 0 to 100 is shown as blank: for example "150"
                    // parses to a value above ONE_HUNDRED and is dropped, while "15" is kept; an
                    // unparseable string also leaves it null.
                    percentage = Numbers.parsePercentage(discount.getPercentage(), null);
                    if (percentage != null && (percentage.compareTo(Percentage.ZERO) < 0 || percentage.compareTo(Percentage.ONE_HUNDRED) > 0)) {
                        // Off-range; discard it.
                        percentage = null;
                    }
                } else {
                    amount = discount.getAmount();
                }
            }

            // The view's checkbox is the inverse sense of the stored enum, so the value is
            // converted to a "do not modify" flag.
            boolean doNotModifyTax = discount.getModifyTaxBasis()
                    .equals(Discount.ModifyTaxBasis.DO_NOT_MODIFY_TAX_BASIS);

            // Button state is refreshed after currentName is set from the loaded discount so it
            // reflects the loaded name.
            updatePrimaryButtonState();
            getView().showDiscountLoaded(currentName, percentage, amount, isPercentage,
                    doNotModifyTax);
            // Focus is requested only after fields are filled, and at most once per fresh view.
            maybeRequestInitialFocus();
        }

        /**
         * Compares against the sentinel; requires onEnterScope to have set screen.
         */
        @Override public boolean isNewObject() {
            return screen.id.equals(NEW_DISCOUNT);
        }

        @Override public String getCurrentName() {
            return currentName;
        }

        /**
         * Called each time a view attaches; it configures the action bar, then shows the new form,
         * the loaded model, or a loading state depending on what onEnterScope has produced so far.
         */
        @Override protected void onLoad(Bundle savedInstanceState) {
            super.onLoad(savedInstanceState);

            actionBar.showUpButton(this::showConfirmDiscardDialogOrFinish);
            actionBar.setUpButtonGlyphAndText(
                    GlyphTypeface.Glyph.X,
                    res.getString(isNewObject() ? com.squareup.common.strings.R.string.create_discount
                            : R.string.edit_discount)
            );
            // Save starts disabled and is enabled later through updatePrimaryButtonState.
            actionBar.setPrimaryButtonEnabled(false);
            actionBar.setPrimaryButtonText(res.getString(com.squareup.common.strings.R.string.save));
            actionBar.showPrimaryButton(this::saveDiscount);

            // A restored view keeps its own focus, so only a first-time view gets initial focus.
            requestInitialFocus = savedInstanceState == null;

            getView().setTextTile(tileAppearanceSettings.isTextTileMode());

            if (isNewObject()) {
                getView().showNewDiscount();
                maybeRequestInitialFocus();
            } else if (screenModel != null) {
                showDiscountLoaded();
            } else {
                getView().showDiscountLoading();
            }

            tutorialCore.post("Edit Discount Shown");
        }

        private void maybeRequestInitialFocus() {
            if (requestInitialFocus) {
                getView().requestInitialFocus();
                requestInitialFocus = false;
            }
        }

        /**
         * Reads the form into a discount based on the model's discount: a blank, unparseable or
         * zero value makes it variable with a zero value, anything else makes it FIXED. For
         * example "0%" becomes VARIABLE_PERCENTAGE at ZERO and "10%" becomes FIXED at 10; an
         * amount of 0 becomes VARIABLE_AMOUNT with zero money in the account currency.
         */
        private CatalogDiscount createCatalogDiscountFromView() {
            EditDiscountView view = getView();

            String name = view.getName();
            Discount.DiscountType discountType;
            Percentage percentage = null;
            Money amount = null;

            // A missing or zero value makes the discount variable.
            if (view.isPercentage()) {
                // Formatted parsing accepts the text as typed in the view, unlike the plain parse
                // used when loading the stored value.
                percentage = Numbers.parseFormattedPercentage(view.getPercentageText(), null);
                if (percentage != null && percentage.equals(Percentage.ZERO)) {
                    percentage = null;
                }
                if (percentage == null) {
                    discountType = Discount.DiscountType.VARIABLE_PERCENTAGE;
                    percentage = Percentage.ZERO;
                } else {
                    discountType = Discount.DiscountType.FIXED;
                }
            } else {
                amount = view.getAmount();
                if (amount != null && amount.amount == 0) {
                    amount = null;
                }
                if (amount == null) {
                    discountType = Discount.DiscountType.VARIABLE_AMOUNT;
                    amount = MoneyBuilder.of(0, currencyCode);
                } else {
                    discountType = Discount.DiscountType.FIXED;
                }
            }

            Discount.ModifyTaxBasis modifyTaxBasis = view.getDoNotModifyTaxBasis()
                    ? Discount.ModifyTaxBasis.DO_NOT_MODIFY_TAX_BASIS : Discount.ModifyTaxBasis.MODIFY_TAX_BASIS;

            // In the amount branch percentage is still null, so no percentage string is passed;
            // updateOrSame receives every field so the result can be compared with the model's
            // discount.
            return screenModel.getDiscount().updateOrSame(name, discountType,
                    percentage == null ? null : percentage.toString(),
                    amount, modifyTaxBasis);
        }

        /**
         * Order matters: missing model exits, then the name check, then the variable-with-rule
         * check, and only after both pass is anything logged, written or announced.
         */
        void saveDiscount() {
            if (screenModel == null) {
                // User tapped Save without the data loaded.  Just exit gracefully.
                cancel();
                return;
            }

            CatalogDiscount currentDiscount = createCatalogDiscountFromView();

           // Block save and display the Name Required warning dialog
           // if the discount has no name.
            if (Strings.isBlank(currentDiscount.getName())) {
                // Shows the warning as a new screen and returns without writing, leaving the edit
                // screen beneath it.
                flow.set(new WarningDialogScreen(new WarningIds(
                        R.string.discount_name_required_warning_title,
                        R.string.discount_name_required_warning_message)));
                return;
            }
            EditDiscountView view = getView();
            String percentageText = view.getPercentageText();
            Money amount = view.getAmount();
            // Operator precedence groups this as (percentage mode and no text) or (amount mode and
            // amount missing or zero); for example amount mode with 0 is empty, while percentage
            // mode with "0" is not, since only empty text counts here.
            boolean isEmptyAmountOrPercentage =
                    view.isPercentage() && view
                            .getPercentageText().length() == 0 || (!view
                            .isPercentage() && (amount == null
                            || amount.amount == 0));

            // Block save and display the discount that apply to variable amount warning dialog
            // if the user is creating a variable discount with auto apply rules.
            if (screenModel.getPricingRule() != null && isEmptyAmountOrPercentage) {
                flow.set(new WarningDialogScreen(new WarningIds(R.string
                        .discount_variable_auto_apply_warning_title, R.string
                        .discount_variable_auto_apply_warning_text)));
                return;
            }

            CatalogDiscount existingDiscount = screenModel.getDiscount();
            if (isNewObject()) {
                // Analytics use the id of the model's discount, the one built or loaded earlier,
                // not the one just read from the view.
                CatalogFeature.DISCOUNT_CREATED.log(analytics, existingDiscount.getId());
            } else {
                CatalogFeature.DISCOUNT_EDITED.log(analytics, existingDiscount.getId());
            }
            logEditCatalogObjectEvent(CatalogObjectType.DISCOUNT.name(),
                    true);

            // Unchanged existing discounts skip the write; a new discount is always written,
            // followed by a catalog sync once the write task finishes.
            if (isNewObject() || !existingDiscount.equals(currentDiscount)) {
                cogs.execute(CogsTasks.write().update(currentDiscount), CatalogTasks.syncWhenFinished(cogs));
            }

            if (isNewObject()) {
                // With app refresh enabled only the gateway learns the new id; otherwise the
                // favorites tile flow is told to create a tile for it and the gateway gets a plain
                // created event.
                if (containerConfig.isAppRefreshEnabled()) {
                    editItemGatewayEventNotifier.discountCreatedWithId(existingDiscount.getId());
                } else {
                    favoritesTileItemSelectionEvents.createCatalogItem(
                            com.squareup.shared.catalog.models.CatalogObjectType.DISCOUNT, existingDiscount.getId());
                    editItemGatewayEventNotifier.discountCreated();
                }
            }


            finish();
        }

        /**
         * Leaving without saving tells the gateway it was cancelled before popping the screen.
         */
        private void cancel() {
            editItemGatewayEventNotifier.cancelled();
            finish();
        }

        /**
         * Shared exit path for save, cancel and delete: pops the screen and posts the dismissal
         * event for tutorials.
         */
        private void finish() {
            flow.goBack();
            tutorialCore.post("Edit Discount Dismissed");
        }

        /**
         * Logs first, then requires a loaded model before deleting its discount; finish runs as
         * the deleter's callback rather than immediately.
         */
        public void delete() {
            CatalogFeature.DISCOUNT_DELETED.log(analytics, screen.id);

            Preconditions.nonNull(screenModel, "model");
            libraryDeleter.delete(screenModel.getDiscount(), this::finish);
        }

        /**
         * Compares the form with the model's discount using the same conversion as save, so a
         * value the view shows differently but that converts to the same discount does not trigger
         * the discard dialog.
         */
        void showConfirmDiscardDialogOrFinish() {
            if (screenModel == null) {
                // User has cancelled before the data loaded.  Just exit gracefully.
                cancel();
                return;
            }

            CatalogDiscount currentDiscount = createCatalogDiscountFromView();
            if (!screenModel.getDiscount().equals(currentDiscount)) {
                flow.set(new ConfirmDiscardDiscountChangesDialogScreen());
            } else {
                cancel();
            }
        }

        /**
         * Called as the name field changes so the Save button can track the typed name without
         * rereading the view.
         */
        void onNameChanged(String name) {
            currentName = name;
            updatePrimaryButtonState();
        }
    }
}
