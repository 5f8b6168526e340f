/*
 * Builds the configure-item card for one sale item and keeps it in step with the item's state. The
 * screen itself only carries the item's scope path, parcels it and names the layout; the nested
 * Presenter does the work. On each load it reads the scope's ConfigureItemState and host to build
 * the variation, price, modifier, quantity, service, note, dining option, tax, discount and
 * action-button sections into the view. The view's callbacks then write each change back into that
 * state and set a changed flag, and commit, cancel, delete, uncomp, comp and void either leave
 * through the navigator or open the next screen for the same scope path.
 */
package com.squareup.configure.item;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.CompoundButton;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterViewName;
import com.squareup.analytics.event.PosEs2CdpLogger;
import com.squareup.barcodescanners.BarcodeScannerTracker;
import com.squareup.catalogapi.CatalogIntegrationController;
import com.squareup.checkout.DiningOption;
import com.squareup.checkout.Discount;
import com.squareup.checkout.OrderModifier;
import com.squareup.checkout.OrderModifierList;
import com.squareup.checkout.OrderVariation;
import com.squareup.checkout.Tax;
import com.squareup.cogs.Cogs;
import com.squareup.configure.item.resource.ConfigureItemResourceHelper;
import com.squareup.configure.item.employee.AssignEmployeeBootstrapScreen;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.connectivity.InternetState;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.flowlegacy.NoResultPopupPresenter;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.intermission.IntermissionHelper;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.marin.widgets.MarinActionBarModule;
import com.squareup.marin.widgets.MarinActionBarView;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.permissions.Permission;
import com.squareup.prices.RxPricingEngineServiceWrapper;
import com.squareup.prices.analytics.TaxEditAnalytics;
import com.squareup.protos.client.bills.Itemization;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.register.widgets.NohoDurationPickerRunner;
import com.squareup.resource.selection.ResourceAvailabilityFetcher;
import com.squareup.resource.selection.ResourceAvailabilityModels;
import com.squareup.resource.selection.SelectedResourceFetcher;
import com.squareup.rootcontainer.RootContainerConfiguration;
import com.squareup.scales.ScaleTracker;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.staff.assign.AssignStaffProps;
import com.squareup.staff.assign.StaffColorProvider;
import com.squareup.staff.assign.StaffIdentifier;
import com.squareup.subscription.SubscriptionIntegrationController;
import com.squareup.text.durationformatter.DurationFormatter;
import com.squareup.text.durationformatter.LongDuration;
import com.squareup.thread.Computation;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Res;
import com.squareup.widgets.warning.Warning;
import com.squareup.widgets.warning.WarningStrings;

import dagger.Subcomponent;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import java.lang.annotation.Retention;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Scope;

import mortar.ViewPresenter;

import org.threeten.bp.Duration;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * Card screen for an item's details in the sale: variation, modifiers, quantity, discounts, taxes
 * and notes of a new item or of an item of the order.
 */
@CardScreen @WithComponent(ConfigureItemDetailScreen.Component.class)
public final class ConfigureItemDetailScreen extends InConfigureItemScope implements LayoutScreen {
  /** Reads the single parcelable that {@code doWriteToParcel} writes after {@code super}. */
  public static final Parcelable.Creator<ConfigureItemDetailScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> {
        ConfigureItemScope parentScope =
            parcel.readParcelable(ConfigureItemScope.class.getClassLoader());
        return new ConfigureItemDetailScreen(parentScope);
      });

  /**
   * Used only by CREATOR, which hands back the scope read from the parcel so the restored screen
   * points at the same item as the one written.
   */
  private ConfigureItemDetailScreen(ConfigureItemScope parentScope) {
    super(parentScope);
  }

  /** Configures a new item before it goes in the order. */
  public ConfigureItemDetailScreen(RegisterTreeKey parent, WorkingItem workingItem) {
    // A new scope around the working item, so it is added to the order only when the seller
    // commits.
    super(new ConfigureItemScope(parent, workingItem));
  }

  /** Edits the order's item at {@code index}. */
  public ConfigureItemDetailScreen(RegisterTreeKey parent, int index) {
    // A scope for an item already in the order, which makes the presenter show Save instead of Add
    // and offer the delete, comp, uncomp and void buttons the state allows.
    super(new ConfigureItemScope(parent, index));
  }

  @Override public int screenLayout() {
    return R.layout.configure_item_detail_view;
  }

  @Override protected void doWriteToParcel(Parcel outParcel, int flags) {
    super.doWriteToParcel(outParcel, flags);
    // Must match the readParcelable in CREATOR.
    outParcel.writeParcelable(configureItemPath, flags);
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.SELLER_FLOW_CONFIGURE_ITEM_DETAIL;
  }

  /** Whether an amount typed for the item (a variable price) may be taken. */
  public interface ItemAmountValidator {
    boolean isValid(Money amount);
  }

  /**
   * The ItemAmountValidator the presenter is given comes from the invoice screen's validation
   * module listed here, shared with that screen.
   */
  @Presenter.SharedScope
  @Subcomponent(modules = {
      MarinActionBarModule.class,
      InvoiceConfigureItemDetailScreen.AtLeastZeroAmountValidationModule.class })
  public interface Component extends MarinActionBarView.Component, ConfigureItemDetailView.Component {
  }

  /**
   * Builds the item's sections into {@link ConfigureItemDetailView} from the scope's
   * {@link ConfigureItemState}, writes what the seller changes back to the state, and commits or
   * drops the item from the action bar.
   */
  @Presenter.SharedScope
  public static class Presenter extends ViewPresenter<ConfigureItemDetailView> {
    /** One presenter for the screen and the views it shows. */
    @Scope @Retention(RUNTIME) public @interface SharedScope {
    }

    /**
     * Shown by onCommitSelected when a variable-priced item has no acceptable price.
     */
    public final NoResultPopupPresenter<Warning> warningPopupPresenter =
        new NoResultPopupPresenter<>();

    private final ConfigureItemNavigator navigator;
    private final ConfigureItemScopeRunner scopeRunner;
    private final MarinActionBar actionBar;
    private final CurrencyCode currency;
    private final PerUnitFormatter perUnitFormatter;
    private final Res res;
    private final EmployeePermissionEnforcer employeePermissionEnforcer;
    private final ConfigureItemHost host;
    private final DurationFormatter durationFormatter;
    private final NohoDurationPickerRunner durationPickerRunner;
    private final ItemAmountValidator itemAmountValidator;
    private final ConnectivityMonitor connectivityMonitor;
    private final ConfigureItemResourceHelper resourceHelper;
    private final SelectedResourceFetcher selectedResourceFetcher;
    private final IntermissionHelper intermissionHelper;
    private final ConfigureItemScreenEventNotifier configureItemScreenEventNotifier;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /** This screen, or the invoice's form of it. */
    private InConfigureItemScope screen;
    /**
     * Snapshots taken in onLoad; the check-changed callbacks turn a row id back into an index into
     * these lists, so they must match the rows the view was built with.
     */
    private List<OrderVariation> variations = Collections.emptyList();
    private List<DiningOption> diningOptions = Collections.emptyList();
    private List<Tax> taxes = Collections.emptyList();
    private List<Discount> discounts = Collections.emptyList();
    /** Set while the rows of the modifiers already chosen are checked. */
    private boolean showingChosenModifiers;
    /** Whether the view holds the fixed price button, which it builds for a fixed-price variation. */
    private boolean fixedPriceButtonBuilt;
    /**
     * Set by every edit callback and handed to the host on a successful commit.
     */
    private boolean detailChanged;
    /**
     * Tokens of the picker dialogs opened from the initial, gap and final rows; each stays 0 until
     * its row opens a picker, so datePicked can tell which row a result belongs to.
     */
    private long initialDurationToken;
    private long gapDurationToken;
    private long finalDurationToken;

    @Inject Presenter(ConfigureItemNavigator navigator, ConfigureItemScopeRunner scopeRunner,
        MarinActionBar actionBar, CurrencyCode currency, PerUnitFormatter perUnitFormatter,
        Provider<Locale> localeProvider, Res res,
        EmployeePermissionEnforcer employeePermissionEnforcer, Analytics analytics,
        PosEs2CdpLogger posEs2CdpLogger, RootContainerConfiguration containerConfig,
        Features features, AccountStatusSettings accountStatusSettings, ConfigureItemHost host,
        BarcodeScannerTracker barcodeScannerTracker, @LongDuration DurationFormatter durationFormatter,
        NohoDurationPickerRunner durationPickerRunner, ItemAmountValidator itemAmountValidator,
        ConnectivityMonitor connectivityMonitor,
        CatalogIntegrationController catalogIntegrationController, Cogs cogs,
        ConfigureItemResourceHelper resourceHelper,
        ResourceAvailabilityFetcher resourceAvailabilityFetcher,
        SelectedResourceFetcher selectedResourceFetcher, ScaleTracker scaleTracker,
        IntermissionHelper intermissionHelper, EmployeeManagement employeeManagement,
        ConfigureItemScreenEventNotifier configureItemScreenEventNotifier,
        RxPricingEngineServiceWrapper rxPricingEngineServiceWrapper,
        TaxEditAnalytics taxEditAnalytics, @Computation Scheduler computationScheduler,
        TutorialCore tutorialCore, StaffColorProvider staffColorProvider,
        SubscriptionIntegrationController subscriptionIntegrationController) {
      this.navigator = navigator;
      this.scopeRunner = scopeRunner;
      this.actionBar = actionBar;
      this.currency = currency;
      this.perUnitFormatter = perUnitFormatter;
      this.res = res;
      this.employeePermissionEnforcer = employeePermissionEnforcer;
      this.host = host;
      this.durationFormatter = durationFormatter;
      this.durationPickerRunner = durationPickerRunner;
      this.itemAmountValidator = itemAmountValidator;
      this.connectivityMonitor = connectivityMonitor;
      this.resourceHelper = resourceHelper;
      this.selectedResourceFetcher = selectedResourceFetcher;
      this.intermissionHelper = intermissionHelper;
      this.configureItemScreenEventNotifier = configureItemScreenEventNotifier;
    }

    private ConfigureItemState state() {
      return scopeRunner.getState();
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      // Each load builds the sections again, with fresh subscriptions.
      disposables.clear();
      ConfigureItemDetailView view = getView();
      // The screen is read from the view's context rather than injected, so it can be this screen
      // or the invoice's form; every later navigation uses its path.
      screen = ContainerTreeKey.get(view.getContext());
      ConfigureItemState state = state();
      view.clearContents();

      boolean editing = screen.configureItemPath.isEditingOrderItem();
      // The up button closes without saving.
      actionBar.setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, state.getItemDescription());
      actionBar.showUpButton(this::onCancelSelected);
      actionBar.setPrimaryButtonText(res.getString(editing
          ? com.squareup.common.strings.R.string.save
          : R.string.add));
      actionBar.showPrimaryButton(this::onCommitSelected);

      variations = state.getVariations();
      OrderVariation selected = state.getSelectedVariation();
      // The variation row is built only when there is a choice; with one variation the price
      // section stands alone.
      if (variations.size() > 1) {
        view.buildVariationsRow(null, variations, perUnitFormatter, true);
        // Ids are VARIATION_GROUP_ID_ORIGIN plus the list index, the same mapping that
        // onVariationCheckChanged undoes.
        int index = variations.indexOf(selected);
        if (index >= 0) {
          view.setVariationSelected(ConfigureItemDetailView.VARIATION_GROUP_ID_ORIGIN + index);
        }
      }
      buildPriceSection(view, selected);
      buildModifierLists(view, selected);

      // Gift cards get no quantity rows and no sold-out label.
      if (!state.isGiftCard()) {
        view.buildQuantityAndUnitQuantityRows();
        if (state.isUnitPriced()) {
          view.showUnitQuantityRow(state.getUnitAbbreviation(), state.getQuantityPrecision(), false);
          // A weight that came from a scale is shown locked so it can't be typed over.
          if (state.isConfigurationLockedFromScale()) {
            view.disableUnitQuantityRowAndShowLockIcon();
          }
        } else {
          view.showQuantityRow();
        }
        view.setQuantity(state.getQuantity());
        view.setSoldOutStatusVisibility(selected != null && selected.isSoldOut());
      }

      if (state.isService()) buildServices(view);

      view.buildNotesRow();
      if (state.getNote() != null) view.setNoteText(state.getNote());

      // Dining options, like taxes, come from the host, not from the item.
      diningOptions = host.getDiningOptions();
      if (diningOptions != null && !diningOptions.isEmpty()) {
        view.buildDiningOptionsList(null, diningOptions);
        int index = diningOptions.indexOf(state.getSelectedDiningOption());
        if (index >= 0) {
          // Dining option rows reuse the variation id origin; they sit in their own group, so
          // their ids don't collide with the variation rows.
          view.setDiningOptionSelected(ConfigureItemDetailView.VARIATION_GROUP_ID_ORIGIN + index);
        }
      }

      // Every tax the host offers gets a row; its check mark shows whether the item has it
      // applied.
      taxes = host.getAvailableTaxes();
      if (taxes != null && !taxes.isEmpty()) {
        view.buildTaxRows(taxPairs(), TAX_ROWS_ID);
      }
      // Only discounts already applied are listed, so all rows start checked; the list is a copy,
      // so unchecking one leaves its row in place to be checked again.
      discounts = new ArrayList<>(state.getAppliedDiscounts().values());
      if (!discounts.isEmpty()) {
        view.buildDiscountRows(discountPairs(), DISCOUNT_ROWS_ID, perUnitFormatter);
      }

      view.buildButtonsContainer(false);
      if (editing && state.isDeletable()) view.configureDeleteButton();
      if (editing && state.isCompable()) view.configureCompButton();
      if (editing && state.isUncompable()) view.configureUncompButton();
      if (editing && state.isVoidable()) view.configureVoidButton();

      // The picked durations come back with the token of the row that asked for them.
      disposables.add(durationPickerRunner.datePicked().subscribe(picked -> {
        long token = picked.getToken();
        // The service duration row opens its picker with token 0, so a 0 result, or any token that
        // no intermission row issued, updates the whole service length; checking token != 0 also
        // keeps a 0 result from matching an intermission row that has not opened a picker yet.
        if (token != 0L && (token == initialDurationToken || token == gapDurationToken
            || token == finalDurationToken)) {
          onDurationPicked(token, picked.getDuration());
        } else {
          state().setDuration(picked.getDuration());
          if (hasView()) getView().setDuration(durationFormatter.format(picked.getDuration()));
        }
      }));
    }

    @Override protected void onExitScope() {
      // Drops the picker and connectivity subscriptions when the scope ends, so no callback
      // reaches a dead presenter.
      disposables.clear();
      super.onExitScope();
    }

    private void buildPriceSection(ConfigureItemDetailView view, OrderVariation selected) {
      // Reset on every build so onVariationCheckChanged never updates a button the view doesn't
      // have, for example after switching away from a variable-priced variation.
      fixedPriceButtonBuilt = false;
      if (selected == null) return;
      // A variable-priced variation shows the typed price or the "set price" prompt; a
      // fixed-priced one shows its price, which an override price takes the place of.
      if (selected.isVariablePriced()) {
        Money price = state().getCurrentVariablePrice();
        view.buildVariablePriceButton(price == null
            ? res.getString(R.string.set_price) : perUnitFormatter.format(price));
      } else {
        view.buildFixedPriceOverridePriceButton();
        fixedPriceButtonBuilt = true;
        // The override price wins over the variation's catalog price whenever one is set.
        Money price = state().getOverridePrice() != null
            ? state().getOverridePrice() : selected.getPrice();
        view.updateFixedPriceOverridePriceButton(
            perUnitFormatter.format(price, selected.getUnitAbbreviation()));
      }
    }

    private void buildModifierLists(ConfigureItemDetailView view, OrderVariation selected) {
      // A null variation leaves modifier prices without a unit.
      String abbreviation = selected == null ? null : selected.getUnitAbbreviation();
      SortedMap<Integer, SortedMap<Integer, OrderModifier>> chosen = state().getSelectedModifiers();
      for (Map.Entry<Integer, OrderModifierList> entry : state().getModifierLists().entrySet()) {
        int ordinal = entry.getKey();
        OrderModifierList list = entry.getValue();
        // Modifier rows of list ordinal n get ids from MODIFIER_GROUP_ID_ORIGIN + n*100 upward, so
        // list 2's modifier 5 gets origin + 205.
        int groupId = groupId(ordinal);
        if (list.isMultipleSelection()) {
          view.buildMultiChoiceModifierList(ordinal, list.modifiers, list.name, abbreviation,
              perUnitFormatter, groupId, null);
        } else {
          view.buildSingleChoiceModifierList(ordinal, list.modifiers, list.name, abbreviation,
              perUnitFormatter, groupId);
        }
        SortedMap<Integer, OrderModifier> selectedInList = chosen.get(ordinal);
        // A list with nothing chosen is left all unchecked.
        if (selectedInList == null) continue;
        // Checking a row calls onModifierSelected, which would toggle a chosen modifier off again.
        showingChosenModifiers = true;
        // Walks a copy of the chosen indexes rather than the state's live map.
        for (Integer index : new ArrayList<>(selectedInList.keySet())) {
          view.setModifierChecked(groupId, modifierId(groupId, index));
        }
        showingChosenModifiers = false;
      }
    }

    // The tax and discount columns' ids, past every modifier row's.
    private static final int TAX_ROWS_ID = 900_000;
    private static final int DISCOUNT_ROWS_ID = 900_001;

    /** Each modifier list's rows get ids apart from the others': 100 ids a list. */
    private static int groupId(int ordinal) {
      // Ids of two lists stay apart only while each list has fewer than 100 modifiers.
      return ordinal * 100;
    }

    private static int modifierId(int groupId, int index) {
      // onModifierSelected inverts this: index = checkedId - origin - groupId.
      return ConfigureItemDetailView.MODIFIER_GROUP_ID_ORIGIN + groupId + index;
    }

    private void buildServices(ConfigureItemDetailView view) {
      ConfigureItemState state = state();
      view.buildServicesSection();
      // Service items always show the duration, employee and gap rows.
      view.setDurationRowVisibility(true);
      view.setDuration(durationFormatter.format(state.getDuration()));
      // The picker starts from the current duration and carries token 0, which the datePicked
      // subscriber treats as the service length rather than a gap part.
      view.setDurationOnClickListener(v -> durationPickerRunner.showDurationPickerDialog(
          com.squareup.widgets.pos.R.string.duration_title,
          new NohoDurationPickerRunner.DurationAndToken(state().getDuration(), 0L), false));
      List<Itemization.EmployeeAttribution> attributions = state.getEmployeeAttributions();
      view.setEmployeeRowVisibility(true);
      view.setEmployeeRowClickEnabled(true);
      if (attributions == null || attributions.isEmpty()) {
        view.clearEmployees();
      } else {
        // Only the first attribution is shown; a missing employee shows a blank name.
        Itemization.EmployeeAttribution attribution = attributions.get(0);
        view.populateEmployees(attribution.employee == null ? null
            : attribution.employee.read_only_full_name);
      }
      view.setGapRowContainerVisibility(true);
      updateGapRow();
      // The resource container starts hidden.
      view.setResourceContainerVisibility(false);
      List<Itemization.FeatureDetails.AppointmentsServiceDetails.ResourceDetails> details =
          state.getResourceDetails();
      // Built once from the state's resource details; later connectivity changes redraw the rows
      // from this same list.
      List<ResourceAvailabilityModels.ResourceViewModel> selectedResources = new ArrayList<>();
      if (details != null) {
        for (Itemization.FeatureDetails.AppointmentsServiceDetails.ResourceDetails detail : details) {
          selectedResources.add(
              new ResourceAvailabilityModels.ResourceViewModel(detail.name, true, detail.resource_token));
        }
      }
      // Resource rows are redrawn on each internet state the monitor emits, and skipped while no
      // view is attached.
      disposables.add(connectivityMonitor.internetState().subscribe(internetState -> {
        if (!hasView()) return;
        getView().populateResources(internetState, resourceHelper.resourceRowData(internetState,
            selectedResources, new ResourceAvailabilityModels(selectedResources)));
      }));
    }

    private void updateGapRow() {
      // Safe to call before or after the view, since it does nothing without one.
      if (hasView()) {
        getView().setGapRowInfo(
            intermissionHelper.getGapTimeInfo(state().getIntermissions(), state().getDuration()));
      }
    }

    private List<AdjustmentPair> taxPairs() {
      Map<String, Tax> applied = state().getAppliedTaxes();
      List<AdjustmentPair> pairs = new ArrayList<>();
      for (Tax tax : taxes) {
        // Taxes carry no fixed amount, only a percentage string, or null when the tax has none.
        pairs.add(new AdjustmentPair(tax.id, tax.name, applied.containsKey(tax.id), true, null,
            tax.percentage == null ? null : tax.percentage.toString()));
      }
      return pairs;
    }

    private List<AdjustmentPair> discountPairs() {
      Map<String, Discount> applied = state().getAppliedDiscounts();
      List<AdjustmentPair> pairs = new ArrayList<>();
      for (Discount discount : discounts) {
        // A discount passes both its amount and its percentage; the row shows whichever it has.
        pairs.add(new AdjustmentPair(discount.id, discount.name, applied.containsKey(discount.id),
            true, discount.amount,
            discount.percentage == null ? null : discount.percentage.toString()));
      }
      return pairs;
    }

    private void onCommitSelected() {
      ConfigureItemState state = state();
      OrderVariation selected = state.getSelectedVariation();
      // A variable-priced item can't be committed without a price the validator takes; the null
      // check comes first so the validator is never handed null.
      if (selected != null && selected.isVariablePriced()) {
        Money price = state.getCurrentVariablePrice();
        if (price == null || !itemAmountValidator.isValid(price)) {
          warningPopupPresenter.show(new WarningStrings(
              res.getString(R.string.configure_item_price_required_dialog_title),
              res.getString(R.string.configure_item_price_required_dialog_message)));
          return;
        }
      }
      // A failed commit leaves the screen open with the state as it was.
      if (state.commit() != ConfigureItemState.CommitResult.SUCCESS) return;
      host.onCommit(RegisterViewName.SELLER_FLOW_CONFIGURE_ITEM_DETAIL, state);
      // The host decides whether the card closes after a commit, told whether anything was edited
      // here.
      if (host.onCommitSuccess(state, detailChanged)) navigator.exit();
    }

    public void onCancelSelected() {
      // The host may veto the cancel; true from it closes the card.
      if (host.onCancelSelected(true)) navigator.exit();
    }

    public void onEditingItemTitle(String title) {
      state().setName(title);
      detailChanged = true;
    }

    public void onVariablePriceButtonClicked() {
      host.onVariablePriceButtonClicked();
      // Caches the variation and price before the price screen opens, so that screen works from
      // the current choice.
      state().cacheCurrentVariationAndVariablePrice();
      navigator.goTo(new ConfigureItemPriceScreen(screen.configureItemPath));
    }

    public void onEditingPriceEditText(Money price) {
      state().setCurrentVariablePrice(price);
      detailChanged = true;
    }

    public void onFixedPriceOverrideButtonClicked() {
      state().cacheCurrentVariationAndVariablePrice();
      navigator.goTo(new ConfigureItemPriceScreen(screen.configureItemPath));
    }

    public void onVariationCheckChanged(int checkedId, int checkIntent) {
      // Ids outside the variation list are ignored, which also filters callbacks from rows of
      // other groups.
      int index = checkedId - ConfigureItemDetailView.VARIATION_GROUP_ID_ORIGIN;
      if (index < 0 || index >= variations.size()) return;
      OrderVariation variation = variations.get(index);
      // Re-checking the selected variation changes nothing and doesn't mark the item edited.
      if (variation.equals(state().getSelectedVariation())) return;
      state().setSelectedVariation(variation);
      detailChanged = true;
      host.onVariationCheckChanged();
      if (hasView()) {
        getView().setSoldOutStatusVisibility(variation.isSoldOut());
        getView().updateModifiers(perUnitFormatter, variation.getUnitAbbreviation());
        // Choosing a variable-priced variation goes straight to the price screen, since it has no
        // price of its own.
        if (variation.isVariablePriced()) {
          onVariablePriceButtonClicked();
        } else if (fixedPriceButtonBuilt) {
          getView().updateFixedPriceOverridePriceButton(
              perUnitFormatter.format(variation.getPrice(), variation.getUnitAbbreviation()));
        }
      }
    }

    public boolean onSelectedVariationClicked(int checkedId) {
      host.onSelectedVariationClicked();
      // Always false: a tap on the selected variation is reported to the host and nothing else
      // happens here.
      return false;
    }

    public void onModifierSelected(int modifierSetOrdinal, int checkedId) {
      // Ignores the checks buildModifierLists makes for modifiers already chosen.
      if (showingChosenModifiers) return;
      OrderModifierList list = state().getModifierLists().get(modifierSetOrdinal);
      if (list == null) return;
      int groupId = groupId(modifierSetOrdinal);
      int index = checkedId - ConfigureItemDetailView.MODIFIER_GROUP_ID_ORIGIN - groupId;
      OrderModifier modifier = list.modifiers.get(index);
      if (modifier == null) return;
      SortedMap<Integer, OrderModifier> chosen =
          state().getSelectedModifiers().get(modifierSetOrdinal);
      boolean wasSelected = chosen != null && chosen.containsKey(index);
      // Single choice: tapping the checked row does nothing; any other row first clears every
      // earlier pick of the list (walking a copy of the indexes), then becomes the one pick.
      if (!list.isMultipleSelection()) {
        if (wasSelected) return;
        if (chosen != null) {
          for (Integer other : new ArrayList<>(chosen.keySet())) {
            state().deselectModifier(modifierSetOrdinal, other);
          }
        }
        state().selectModifier(modifierSetOrdinal, index, modifier);
      } else if (wasSelected) {
        state().deselectModifier(modifierSetOrdinal, index);
      } else if (list.hasMaxRequiredSelection() && chosen != null
          && chosen.size() >= list.getMaxSelectedModifiers()) {
        // No more than the list's maximum: the row bumps and stays unchecked.
        if (hasView()) {
          getView().setModifierUnchecked(groupId, checkedId);
          getView().showShakeAnimationOnModifier(groupId, checkedId);
        }
        return;
      } else {
        state().selectModifier(modifierSetOrdinal, index, modifier);
      }
      detailChanged = true;
    }

    public boolean isZeroQuantityAllowed() {
      // Only an order item being edited may go to zero; a new item can't, and before the first
      // load (screen null) neither can.
      return screen != null && screen.configureItemPath.isEditingOrderItem();
    }

    public void onUnitQuantityChanged(BigDecimal quantity) {
      state().setQuantity(quantity);
      detailChanged = true;
    }

    public void onQuantityChanged(int quantity) {
      // Whole-number quantities are stored as BigDecimal, the same as unit quantities.
      state().setQuantity(BigDecimal.valueOf(quantity));
      detailChanged = true;
    }

    public void onNoteChanged(String note) {
      state().setNote(note);
      detailChanged = true;
    }

    /**
     * The resource list needs the appointment the item belongs to, which the sale's item screen
     * isn't handed: the resource row is hidden here and a click opens nothing.
     */
    public void onResourceRowClicked(String resourceToken) {
    }

    /**
     * Same id origin as the variation rows; out-of-range ids are ignored.
     */
    public void onDiningOptionSelected(int checkedId) {
      int index = checkedId - ConfigureItemDetailView.VARIATION_GROUP_ID_ORIGIN;
      if (index < 0 || index >= diningOptions.size()) return;
      state().setSelectedDiningOption(diningOptions.get(index));
      detailChanged = true;
    }

    public void onTaxRowChanged(CompoundButton button, String taxId, boolean isChecked) {
      // An id not among the listed taxes changes nothing and doesn't mark the item edited.
      for (Tax tax : taxes) {
        if (tax.id.equals(taxId)) {
          state().setTaxApplied(tax, isChecked);
          detailChanged = true;
          return;
        }
      }
    }

    public CharSequence getConditionalTaxesHelpText() {
      return res.phrase(R.string.conditional_taxes_help_text_for_cart)
          .put("dashboard", res.getString(R.string.dashboard))
          .format();
    }

    public void onDiscountRowChanged(String discountId, boolean isChecked) {
      // As with taxes, only discounts in the listed snapshot can be switched.
      for (Discount discount : discounts) {
        if (discount.id.equals(discountId)) {
          state().setDiscountApplied(discount, isChecked);
          detailChanged = true;
          return;
        }
      }
    }

    public void onDeleteButtonClicked() {
      // The host may refuse the delete; then the item and the card stay.
      if (!host.onDeleteSelected(state())) return;
      state().delete();
      navigator.exit();
    }

    public void onCompButtonClicked() {
      // Comp and void both need the open-ticket void permission; the screen opened is given the
      // token of the employee who granted it.
      employeePermissionEnforcer.runWhenAccessGranted(Permission.OPEN_TICKET_VOID,
          new EmployeePermissionEnforcer.When() {
            @Override public void success() {
              navigator.goTo(new ConfigureItemCompScreen(screen.configureItemPath,
                  getAuthorizedEmployeeToken()));
            }
          });
    }

    public void onUncompButtonClicked() {
      // Uncomp takes effect at once and closes the card, with no permission check and no further
      // screen.
      state().uncompItem();
      navigator.exit();
    }

    public void onVoidButtonClicked() {
      employeePermissionEnforcer.runWhenAccessGranted(Permission.OPEN_TICKET_VOID,
          new EmployeePermissionEnforcer.When() {
            @Override public void success() {
              navigator.goTo(new ConfigureItemVoidScreen(screen.configureItemPath,
                  getAuthorizedEmployeeToken()));
            }
          });
    }

    /** Opens the staff list for the item, with the attributed employee chosen. */
    public void onEmployeeRowClicked() {
      List<Itemization.EmployeeAttribution> attributions = state().getEmployeeAttributions();
      // With no attribution, or one without an employee, the staff list opens with no one chosen.
      StaffIdentifier current = StaffIdentifier.None.INSTANCE;
      if (attributions != null && !attributions.isEmpty() && attributions.get(0).employee != null) {
        current = new StaffIdentifier.ForEmployeeToken(
            attributions.get(0).employee.employee_token);
      }
      navigator.goTo(new AssignEmployeeBootstrapScreen(screen.configureItemPath,
          new AssignStaffProps(current, false)));
    }

    public void onGapRowCheckChanged(boolean checked) {
      ConfigureItemState state = state();
      // Unchecking drops every intermission. Checking keeps any already set; with none, it adds
      // one whose two values are each a third of the duration, so a 90-minute service gives
      // 1,800,000 ms for both.
      if (!checked) {
        state.setIntermissions(Collections.emptyList());
      } else if (state.getIntermissions().isEmpty()) {
        long third = state.getDuration().toMillis() / 3;
        state.setIntermissions(Collections.singletonList(
            new com.squareup.api.items.Intermission(third, third)));
      }
      detailChanged = true;
      updateGapRow();
    }

    private com.squareup.api.items.Intermission intermission() {
      List<com.squareup.api.items.Intermission> intermissions = state().getIntermissions();
      // With no intermission, all parts read from a zero-length one.
      return intermissions.isEmpty()
          ? new com.squareup.api.items.Intermission(0L, 0L) : intermissions.get(0);
    }

    public void onInitialDurationRowClicked() {
      // Keeps the returned token so the datePicked subscriber can route the result back to this
      // part.
      initialDurationToken = intermissionHelper.startDurationPicker(
          com.squareup.intermission.IntermissionHelperKt.getInitialDuration(intermission()), false);
    }

    public void onGapDurationRowClicked() {
      gapDurationToken = intermissionHelper.startDurationPicker(
          com.squareup.intermission.IntermissionHelperKt.getGapDuration(intermission()), false);
    }

    public void onFinalDurationRowClicked() {
      finalDurationToken = intermissionHelper.startDurationPicker(
          com.squareup.intermission.IntermissionHelperKt.getFinalDuration(intermission(),
              state().getDuration()), false);
    }

    /** The picked part replaces its old length; the service lasts the three parts' sum. */
    private void onDurationPicked(long token, Duration picked) {
      // All three parts are read from the current intermission before one is replaced, so the
      // other two keep their lengths. With initial 20, gap 10 and final 30 minutes, picking a
      // 15-minute gap stores 20 and 15 and sets the service to 65 minutes.
      com.squareup.api.items.Intermission intermission = intermission();
      Duration initial = com.squareup.intermission.IntermissionHelperKt.getInitialDuration(intermission);
      Duration gap = com.squareup.intermission.IntermissionHelperKt.getGapDuration(intermission);
      Duration last = com.squareup.intermission.IntermissionHelperKt.getFinalDuration(intermission,
          state().getDuration());
      if (token == initialDurationToken) initial = picked;
      if (token == gapDurationToken) gap = picked;
      if (token == finalDurationToken) last = picked;
      // Only the initial and gap lengths are stored; the final part is carried by the total
      // duration.
      state().setIntermissions(Collections.singletonList(
          new com.squareup.api.items.Intermission(initial.toMillis(), gap.toMillis())));
      Duration total = initial.plus(gap).plus(last);
      state().setDuration(total);
      detailChanged = true;
      if (hasView()) getView().setDuration(durationFormatter.format(total));
      updateGapRow();
    }

    public void onStartVisualTransition() {
      // Tells the host a transition has started, with this screen's analytics name and the item's
      // state.
      host.onStartVisualTransition(RegisterViewName.SELLER_FLOW_CONFIGURE_ITEM_DETAIL, state());
    }
  }
}
