/*
 * Builds and drives the on-screen form for configuring one cart line: title, price, variations,
 * modifiers, quantity, notes, appointment details, dining options, taxes, discounts and action
 * buttons. The presenter takes the view once inflation finishes, calls the protected build methods
 * to add sections through ConfigureItemViewFactoryKt into the shared content container, and later
 * calls the setters to push state back in. Most listeners created here only forward user input to
 * the presenter, so the view keeps little logic of its own. Setters depend on their build method
 * having run first, because the row fields stay null until then.
 */
package com.squareup.configure.item;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.squareup.checkout.DiningOption;
import com.squareup.checkout.OrderModifier;
import com.squareup.checkout.OrderVariation;
import com.squareup.configure.item.resource.ConfigureItemResourceHelper;
import com.squareup.connectivity.InternetState;
import com.squareup.container.VisualTransitionListener;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.flowlegacy.WarningPopup;
import com.squareup.intermission.GapTimeInfo;
import com.squareup.marketfont.MarketButton;
import com.squareup.marketfont.MarketEditText;
import com.squareup.marketfont.MarketTextView;
import com.squareup.money.MoneyBuilder;
import com.squareup.money.PriceLocaleHelper;
import com.squareup.noho.AccessoryType;
import com.squareup.noho.HideablePlugin;
import com.squareup.noho.IconPlugin;
import com.squareup.noho.NohoCheckableRow;
import com.squareup.noho.NohoCheckableRowKt;
import com.squareup.noho.NohoEditRow;
import com.squareup.noho.NohoLinearLayout;
import com.squareup.noho.NohoRow;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.quantity.BigDecimalFormatter;
import com.squareup.quantity.ItemQuantities;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.register.widgets.list.EditQuantityRow;
import com.squareup.register.widgets.validation.ReboundAnimation;
import com.squareup.staff.assign.StaffRowHelperKt;
import com.squareup.text.DecimalScrubber;
import com.squareup.text.EmptyTextWatcher;
import com.squareup.text.ScrubbingTextWatcher;
import com.squareup.text.SelectableTextScrubber;
import com.squareup.ui.ConfirmButton;
import com.squareup.ui.ConfirmableButton;
import com.squareup.ui.SuffixPlugin;
import com.squareup.ui.model.resources.ColorModel;
import com.squareup.util.BigDecimals;
import com.squareup.util.Numbers;
import com.squareup.util.Optional;
import com.squareup.util.Strings;
import com.squareup.util.Views;
import com.squareup.widgets.CheckableGroup;
import com.squareup.widgets.OnScreenRectangleEditText;
import com.squareup.widgets.list.ToggleButtonRow;
import com.squareup.workflow.pos.ui.HandlesBack;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.Unit;

@SuppressWarnings("checkstyle:OverloadMethodsDeclarationOrder")
public class ConfigureItemDetailView extends LinearLayout implements HandlesBack, VisualTransitionListener {

  /**
   * Turns unit-quantity text into a BigDecimal and reports it to the presenter after each edit, so
   * fractional quantities can be entered for unit-priced items.
   */
  private static class UnitQuantityTextWatcher extends EmptyTextWatcher {
    private final OnUnitQuantityChangedListener quantityListener;
    /**
     * Built once per watcher from the locale's decimal separator, so that separator and digits
     * survive the strip step while other typed characters are dropped before parsing.
     */
    private final Pattern invalidCharacters;
    private final int quantityPrecision;

    private interface OnUnitQuantityChangedListener {
      void onUnitQuantityChanged(BigDecimal unitQuantity);
    }

    /**
     * A new instance is made whenever the precision or separator can change, because both are
     * fixed at construction.
     */
    UnitQuantityTextWatcher(char decimalSeparator, int quantityPrecision,
        OnUnitQuantityChangedListener quantityListener) {
      this.invalidCharacters = Pattern.compile("[^0-9^" + decimalSeparator +"]");
      this.quantityPrecision = quantityPrecision;
      this.quantityListener = quantityListener;
    }

    /**
     * The parsed value is rounded to quantityPrecision before reporting, so the presenter never
     * sees more decimal places than the unit allows.
     */
    @Override public void afterTextChanged(Editable editable) {
      BigDecimal unitQuantity = toBigDecimal(editable);
      unitQuantity = ItemQuantities.applyQuantityPrecision(unitQuantity, quantityPrecision);
      quantityListener.onUnitQuantityChanged(unitQuantity);
    }

    /**
     * When parsing yields null, zero is returned, so the listener always receives a non-null
     * value, even for text it cannot read.
     */
    private BigDecimal toBigDecimal(Editable editable) {
      String parsedEditable = Strings.removePattern(editable.toString(), invalidCharacters);
      BigDecimal unitQuantity = Numbers.parseDecimal(parsedEditable);

      return Optional.ofNullable(unitQuantity)
          .orElse(BigDecimal.ZERO);
    }
  }

  /**
   * Offset added to row ids in the variation and dining-option groups; both groups are built from
   * the same origin.
   */
  public static final int VARIATION_GROUP_ID_ORIGIN = 999;
  /**
   * Modifier groups get ids of this origin plus their modifierGroupId, for example group 2 becomes
   * 1002; tax and discount groups add their verticalMargin argument to the same origin.
   */
  public static final int MODIFIER_GROUP_ID_ORIGIN = 1000;

  @Inject CurrencyCode currencyCode;
  @Inject Provider<Locale> localeProvider;
  @Inject PriceLocaleHelper priceLocaleHelper;
  @Inject ConfigureItemDetailScreen.Presenter presenter;
  @Inject ConfigureItemScopeRunner scopeRunner;

  private OnScreenRectangleEditText variableAmountEditText;
  private Button variableAmountButton;
  private EditQuantityRow quantityRow;
  private NohoEditRow unitQuantityRow;
  /**
   * True only while restoreHierarchyState runs super, so code reacting to restored text can tell
   * it apart from user edits.
   */
  protected boolean isRestoringState;
  /**
   * Held so the previous watcher can be removed before a new one is attached; otherwise each
   * showUnitQuantityRow call would add another listener.
   */
  private UnitQuantityTextWatcher unitQuantityTextWatcher;
  private WarningPopup warningPopup;
  private ReboundAnimation modifierReboundAnimation;
  /**
   * Created in showUnitQuantityRow with the current precision; setQuantity reads it for
   * unit-priced items, so that call must come first.
   */
  private BigDecimalFormatter bigDecimalFormatter;
  private Button fixedPriceOverrideButton;

  /**
   * Returned by the discount factory and keyed by the discount id that each switch also carries as
   * its tag.
   */
  private Map<String, ToggleButtonRow> discountRowsByDiscountId;
  private CheckableGroup diningOptionsGroup;
  /**
   * Keyed by the caller's modifierGroupId, not by the offset id used inside the group; a second
   * build with the same id replaces the earlier entry.
   */
  private final Map<Integer, CheckableGroup> modifierGroups = new HashMap<>();
  /**
   * Passed into the modifier factories, which fill it with each row and its modifier;
   * updateModifiers walks it to refresh prices.
   */
  private final Map<ConfigureItemCheckableRow, OrderModifier> modifierViews = new HashMap<>();
  private CheckableGroup variationGroup;
  private MarketEditText noteRow;
  private NohoRow employeeRow;
  private NohoRow durationRow;
  private NohoLinearLayout gapTimeRowContainer;
  private NohoRow initialDurationRow;
  private NohoRow gapDurationRow;
  private NohoRow finalDurationRow;
  private NohoCheckableRow gapTimeToggle;
  private View resourceContainer;
  private NohoRow resourcesRow;
  private ViewGroup content;
  private MarketTextView quantityFooter;
  private MarketTextView quantitySectionHeader;
  private MarketTextView soldOutStatusLabel;
  private SuffixPlugin unitSuffix;
  private HideablePlugin hideablePlugin;
  private ViewGroup fixedPriceOverrideContainer;

  public ConfigureItemDetailView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection runs in the constructor, so the injected presenter and helpers are set before
    // onFinishInflate uses them.
    Components.component(context, ConfigureItemDetailView.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    // Content and the rebound animation are set before presenter.takeView, so they already exist
    // if the presenter starts building sections when it takes the view.
    content = Views.findById(this, R.id.content);

    float gapSmall = getResources().getDimension(com.squareup.marin.R.dimen.marin_gap_small);
    // The negative small gap gives the shake its offset distance.
    modifierReboundAnimation = new ReboundAnimation(-gapSmall);

    warningPopup = new WarningPopup(getContext());

    presenter.takeView(this);
    presenter.warningPopupPresenter.takeView(warningPopup);
  }

  @Override protected void onDetachedFromWindow() {
    // Both the view and the popup are dropped before super, mirroring the two takeView calls in
    // onFinishInflate.
    presenter.dropView(this);
    presenter.warningPopupPresenter.dropView(warningPopup);
    super.onDetachedFromWindow();
  }

  /**
   * Back always cancels through the presenter and returns true, so the event is consumed here.
   */
  @Override public boolean onBackPressed() {
    presenter.onCancelSelected();
    return true;
  }

  protected void clearContents() {
    // Clears every built section; the row fields still point at the removed views until the next
    // build replaces them.
    content.removeAllViews();
  }

  protected void buildTitleForCustomAmount(CharSequence hint) {
    EmptyTextWatcher titleWatcher = new EmptyTextWatcher() {
      @Override public void afterTextChanged(Editable editable) {
        // The title is trimmed before reporting, so leading or trailing spaces never reach the
        // presenter.
        presenter.onEditingItemTitle(editable.toString().trim());
      }
    };
    ConfigureItemViewFactoryKt.createTitle(getContext(), content, titleWatcher, hint);
  }

  protected void buildVariablePriceButton(CharSequence hint) {
    DebouncedOnClickListener priceButtonClickListener = new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.onVariablePriceButtonClicked();
      }
    };

    // Kept so setVariableAmountButton can update its text later.
    variableAmountButton =
        ConfigureItemViewFactoryKt.createVariablePriceOnlySection(getContext(), content, hint,
            priceButtonClickListener);
  }

  protected void buildVariablePriceEditText(CharSequence currencyHint) {
    EmptyTextWatcher priceWatcher = new EmptyTextWatcher() {
      @Override public void afterTextChanged(Editable editable) {
        // Text that yields no money is reported as zero in the injected currency, so the presenter
        // always gets a non-null amount.
        Money extractedMoney = priceLocaleHelper.extractMoney(editable);
        if (extractedMoney == null) {
          extractedMoney = MoneyBuilder.of(0L, currencyCode).newBuilder().build();
        }
        presenter.onEditingPriceEditText(extractedMoney);
      }
    };

    variableAmountEditText =
        ConfigureItemViewFactoryKt.createVariablePriceOnlySectionCustomItemVariation(getContext(),
            content, currencyHint, priceWatcher, priceLocaleHelper);
  }

  protected void buildFixedPriceOverridePriceButton() {
    DebouncedOnClickListener priceButtonClickListener = new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.onFixedPriceOverrideButtonClicked();
      }
    };

    fixedPriceOverrideButton =
        ConfigureItemViewFactoryKt.createFixedPriceOverrideSection(getContext(), content, priceButtonClickListener);
    // Looked up from the whole view, not from the returned button, so the section must already be
    // attached under this view.
    fixedPriceOverrideContainer = Views.findById(this, R.id.fixed_price_override_container);
  }

  protected void updateFixedPriceOverridePriceButton(CharSequence newText) {
    fixedPriceOverrideButton.setText(newText);
  }

  protected void hideOrShowFixedPriceOverridePrice(boolean show) {
    // Hidden uses GONE, so the section takes no space while hidden.
    Views.setVisibleOrGone(fixedPriceOverrideContainer, show);
  }

  protected void buildConfigurationDisplayRow(CharSequence hint) {
    ConfigureItemViewFactoryKt.createConfigurationRow(getContext(), content, hint);
  }

  protected void buildVariationsRow(
      String headerText,
      List<OrderVariation> variations,
      PerUnitFormatter amountFormatter,
      boolean markSoldOutVariationsSeparately) {
    // Change events forward both the checked id and the check intent; clicks forward only the
    // checked id.
    CheckableGroup.OnCheckedChangeListener variationCheckChangeListener =
        (group, checkedId, checkIntent) ->
            presenter.onVariationCheckChanged(checkedId, checkIntent);
    CheckableGroup.OnCheckedClickListener variationClickListener =
        (group, checkedId) -> presenter.onSelectedVariationClicked(checkedId);

    // Row ids start at VARIATION_GROUP_ID_ORIGIN; setVariation and setVariationSelected expect ids
    // from that range.
    variationGroup = ConfigureItemViewFactoryKt.createVariationsGroup(
        getContext(), content,
        amountFormatter,
        markSoldOutVariationsSeparately,
        headerText,
        variations,
        VARIATION_GROUP_ID_ORIGIN
    );
    variationGroup.setOnCheckedChangeListener(variationCheckChangeListener);
    variationGroup.setOnCheckedClickListener(variationClickListener);
  }

  protected void buildSingleChoiceModifierList(int modifierSetOrdinal,
      SortedMap<Integer, OrderModifier> modifiers,
      CharSequence headerName,
      String selectedVariationAbbreviation, PerUnitFormatter amountFormatter,
      int modifierGroupId) {
    CheckableGroup.OnCheckedChangeListener modifierListener =
        (checkedGroup, checkedId, checkIntention) -> {
          // The ordinal is read from the group's tag, not captured, so the lambda reports whatever
          // tag the group holds when the event fires.
          int currentModifierSetOrdinal = (int) checkedGroup.getTag();
          // When an intent is present (anything but -1), the presenter first gets the intended id
          // and then the checked id; for example intent 5 and checked 3 give calls with 5 then 3.
          if (checkIntention != -1) {
            presenter.onModifierSelected(currentModifierSetOrdinal, checkIntention);
          }
          presenter.onModifierSelected(currentModifierSetOrdinal, checkedId);
        };

    CheckableGroup modifierGroup = ConfigureItemViewFactoryKt.createSingleChoiceGroup(getContext(),
        content, amountFormatter, headerName, modifiers,
        selectedVariationAbbreviation, MODIFIER_GROUP_ID_ORIGIN + modifierGroupId,
        modifierViews
    );
    // The tag must be set before the listener fires, since the listener unboxes it as an int.
    modifierGroup.setTag(modifierSetOrdinal);
    modifierGroup.setOnCheckedChangeListener(modifierListener);
    modifierGroups.put(modifierGroupId, modifierGroup);
  }

  protected void buildMultiChoiceModifierList(int modifierSetOrdinal,
      SortedMap<Integer, OrderModifier> modifiers,
      CharSequence headerName,
      String selectedVariationAbbreviation,
      PerUnitFormatter amountFormatter,
      int modifierGroupId, CharSequence selectText) {
    // Unlike the single-choice listener, check intent is ignored here; only the checked id is
    // forwarded.
    CheckableGroup.OnCheckedChangeListener modifierListener =
        (checkedGroup, checkedId, checkIntention) -> {
          int currentModifierSetOrdinal = (int) checkedGroup.getTag();
          presenter.onModifierSelected(currentModifierSetOrdinal, checkedId);
        };

    CheckableGroup modifierGroup = ConfigureItemViewFactoryKt.createMultiChoiceGroup(getContext(),
        content, amountFormatter, headerName, modifiers, selectedVariationAbbreviation,
        MODIFIER_GROUP_ID_ORIGIN + modifierGroupId, selectText,
        modifierViews
    );
    modifierGroup.setTag(modifierSetOrdinal);
    modifierGroup.setOnCheckedChangeListener(modifierListener);
    modifierGroups.put(modifierGroupId, modifierGroup);
  }

  private void buildQuantityRow(View quantitySection) {
    quantityRow = Views.findById(quantitySection, R.id.edit_quantity_row);
    quantityRow.setVisibility(VISIBLE);
    // Whether zero is allowed is read once from the presenter when the row is built; later changes
    // need a rebuild.
    quantityRow.setAllowZero(presenter.isZeroQuantityAllowed());
    quantityRow.setOnQuantityChangedListener(this::qtyChanged);
    // The sold-out label is found from the whole view, not the quantity section.
    soldOutStatusLabel = Views.findById(this, R.id.configure_item_sold_out_status_label);
  }

  protected void buildQuantityAndUnitQuantityRows() {
    View quantitySection = ConfigureItemViewFactoryKt.createQuantitySection(getContext(), content);
    quantitySectionHeader = Views.findById(this, R.id.quantity_section_header);

    // The plain quantity row is wired first; the unit row below shares the same section.
    buildQuantityRow(quantitySection);

    unitQuantityRow = Views.findById(quantitySection, R.id.edit_unit_quantity_row);
    unitQuantityRow.setImeOptions(
        EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_NEXT);
    // Next on the keyboard moves focus to the note field if it has been built; returning false
    // otherwise leaves the action to default handling.
    unitQuantityRow.setOnEditorActionListener((v, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_NEXT && noteRow != null) {
        return noteRow.requestFocus();
      }

      return false;
    });

    unitSuffix = new SuffixPlugin(getContext(), R.style.TextAppearance_ConfigureItem_EditTextSuffix,
        R.style.TextAppearance_ConfigureItem_EditTextSuffix_Hint);

    unitQuantityRow.addPlugin(unitSuffix);
    // The lock plugin tints itself from unitQuantityRow's text colors, so it can only be made
    // after the row is found above.
    hideablePlugin = createLockIconHideablePlugin();
    unitQuantityRow.addPlugin(hideablePlugin);

    quantityFooter = Views.findById(quantitySection, R.id.quantity_footer_text);
  }

  /**
   * Requires buildQuantityAndUnitQuantityRows to have run, since it uses unitSuffix,
   * unitQuantityRow and quantityRow.
   */
  public void showUnitQuantityRow(String unitAbbreviation,
      int quantityPrecision,
      boolean showKeyboard) {
    unitSuffix.setText(unitAbbreviation);

    // A new formatter is made on each call so the scrubber, hint and setQuantity all use the
    // current precision.
    bigDecimalFormatter = new BigDecimalFormatter(localeProvider,
        BigDecimalFormatter.Format.ROUNDING_SCALE, quantityPrecision);
    DecimalScrubber decimalScrubber = new DecimalScrubber(bigDecimalFormatter);

    unitQuantityRow.setScrubber(new ScrubbingTextWatcher(decimalScrubber, unitQuantityRow));
    // The earlier watcher is removed first so only one watcher reports per edit.
    if (unitQuantityTextWatcher != null) {
      unitQuantityRow.removeTextChangedListener(unitQuantityTextWatcher);
    }

    unitQuantityTextWatcher = new UnitQuantityTextWatcher(bigDecimalFormatter.getDecimalSeparator(),
        quantityPrecision, presenter::onUnitQuantityChanged);
    unitQuantityRow.addTextChangedListener(unitQuantityTextWatcher);

    // The hint shows zero formatted with the current precision and separator.
    unitQuantityRow.setHint(bigDecimalFormatter.format(BigDecimal.ZERO));
    // The text is cleared after the new watcher is attached, so the clear also runs the watcher
    // and reports the resulting quantity to the presenter.
    unitQuantityRow.setText("");
    // Only one of the two quantity rows is visible at a time; showQuantityRow reverses this.
    quantityRow.setVisibility(View.GONE);
    quantityRow.clearFocus();
    unitQuantityRow.setVisibility(VISIBLE);

    if (showKeyboard) {
      unitQuantityRow.focusAndShowKeyboard();
    }
  }

  public void clearUnitQuantityRowContent() {
    unitQuantityRow.clearFocus();
    unitQuantityRow.setText("");
  }

  public void showQuantityRow() {
    // The keyboard is hidden before the unit row goes away, so it does not stay open for a field
    // that is no longer visible.
    hideKeyboard();
    unitQuantityRow.setVisibility(GONE);
    unitQuantityRow.clearFocus();
    quantityRow.setVisibility(View.VISIBLE);
    quantityRow.clearFocus();
  }

  /**
   * Adapts the row's int callback to the presenter; used as a method reference in
   * buildQuantityRow.
   */
  private void qtyChanged(int qty) {
    presenter.onQuantityChanged(qty);
  }

  public void setQuantitySectionHeader(int resourceID) {
    quantitySectionHeader.setVisibility(View.VISIBLE);

    quantitySectionHeader.setText(resourceID);
  }

  public void hideQuantitySectionHeader() {
    quantitySectionHeader.setVisibility(View.GONE);
  }

  public void hideAllQuantityRows() {
    hideKeyboard();

    unitQuantityRow.setVisibility(GONE);
    unitQuantityRow.clearFocus();
    quantityRow.setVisibility(GONE);
    quantityRow.clearFocus();
  }

  protected void buildNotesRow() {
    EmptyTextWatcher noteListener = new EmptyTextWatcher() {
      @Override public void afterTextChanged(Editable editable) {
        // The untrimmed text is forwarded, unlike the title watcher.
        presenter.onNoteChanged(editable.toString());
      }
    };

    View notesRow = ConfigureItemViewFactoryKt.createNotesRow(getContext(), content, noteListener);
    noteRow = Views.findById(notesRow, R.id.configure_item_note);
    // Without the extract UI flag, landscape keyboards could cover the form with a full-screen
    // editor.
    noteRow.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
    noteRow.setOnTouchListener((v, event) -> {
      // Allows this child to scroll, even if the parent ScrollView is trying to scroll
      if (noteRow.hasFocus()) {
        v.getParent().requestDisallowInterceptTouchEvent(true);
        // While focused, the parent is kept from intercepting so the note can scroll itself.
        // Lifting the finger hands interception back; every touch still reaches the EditText.
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
          v.getParent().requestDisallowInterceptTouchEvent(false);
          // Returning false in both branches lets the EditText still handle the touch itself.
          return false;
        }
      }
      return false;
    });
  }


  /**
   * Add appointment section.
   */
  protected void buildServicesSection() {
    // Every field below is filled from this section; the service setters need this method to have
    // run first.
    View servicesSection = ConfigureItemViewFactoryKt
        .createServicesSection(getContext(), content);

    employeeRow = Views.findById(servicesSection, R.id.configure_item_assigned_employee);
    durationRow = Views.findById(servicesSection, R.id.configure_item_duration);
    gapTimeRowContainer =
        Views.findById(servicesSection, R.id.configure_item_gap_time_container);
    gapTimeToggle = Views.findById(servicesSection, R.id.configure_item_gap_time_toggle);

    initialDurationRow = Views.findById(servicesSection, R.id.configure_item_initial_duration);
    gapDurationRow = Views.findById(servicesSection, R.id.configure_item_gap_duration);
    finalDurationRow = Views.findById(servicesSection, R.id.configure_item_final_duration);
    resourceContainer = Views.findById(servicesSection, R.id.configure_item_resources_container);
    resourcesRow = Views.findById(servicesSection, R.id.configure_item_assigned_resources);
  }

  /**
   * The value and its appearance are always updated, while the click handler depends on
   * connectivity.
   */
  @SuppressWarnings("Convert2Lambda")
  protected void populateResources(
      InternetState internetState,
      ConfigureItemResourceHelper.ResourceRowViewModel resourceRowViewModel) {
    resourcesRow.setValue(resourceRowViewModel.getRowValue());
    resourcesRow.setValueAppearanceId(resourceRowViewModel.getRowValueAppearance());
    // Only when connected does tapping open resources; any other state removes the handler, so the
    // row does nothing on tap.
    if (internetState == InternetState.CONNECTED) {
      resourcesRow.setOnClickListener(new DebouncedOnClickListener() {
        @Override public void doClick(View v) {
          // The token is read from the model passed in, so a later call with a new model replaces
          // the handler.
          presenter.onResourceRowClicked(resourceRowViewModel.getResourceToken());
        }
      });
    } else {
      resourcesRow.setOnClickListener(null);
    }
  }

  protected void clearEmployees() {
    // Null clears the shown value.
    employeeRow.setValue(null);
  }

  protected void populateEmployees(String employeeName) {
    employeeRow.setValue(employeeName);
  }

  protected void populateEmployeeColor(ColorModel color) {
    // The icon style is applied before the color.
    StaffRowHelperKt.useStaffIconStyle(employeeRow);
    StaffRowHelperKt.setStaffColor(employeeRow, color);
  }

  protected void buildDiningOptionsList(String headerName,
      List<DiningOption> diningOptions) {
    CheckableGroup.OnCheckedChangeListener diningOptionListener =
        (group, checkedId, checkIntent) -> presenter.onDiningOptionSelected(checkedId);

    diningOptionsGroup = ConfigureItemViewFactoryKt.createDiningOptionsGroup(getContext(),
        content, headerName, diningOptions, VARIATION_GROUP_ID_ORIGIN
    );
    diningOptionsGroup.setOnCheckedChangeListener(diningOptionListener);
  }

  protected void buildTaxRows(final List<AdjustmentPair> taxes, int verticalMargin) {
    // Each switch carries its tax id as a String tag; the presenter also gets the button itself.
    CompoundButton.OnCheckedChangeListener taxCheckChangeListener =
        (buttonView, isChecked) -> presenter.onTaxRowChanged(buttonView,
            (String) buttonView.getTag(),
            isChecked);

    ConfigureItemViewFactoryKt.createTaxSwitchGroup(getContext(),
        content,
        taxes,
        taxCheckChangeListener,
        MODIFIER_GROUP_ID_ORIGIN + verticalMargin,
        presenter.getConditionalTaxesHelpText()
    );
  }

  protected void updateTaxRows(final List<AdjustmentPair> taxes, int verticalMargin) {
    // The same offset as in buildTaxRows is computed here from verticalMargin.
    ConfigureItemViewFactoryKt.updateTaxesSwitchGroup(content, taxes,
        MODIFIER_GROUP_ID_ORIGIN + verticalMargin);
  }

  protected void buildDiscountRows(final List<AdjustmentPair> discounts,
      int verticalMargin,
      PerUnitFormatter amountFormatter) {
    CompoundButton.OnCheckedChangeListener discountCheckChangeListener =
        (buttonView, isChecked) ->
            presenter.onDiscountRowChanged((String) buttonView.getTag(),
                isChecked);

    // The returned map is what updateDiscountCheckedState reads, so discount ids passed there must
    // come from this list.
    discountRowsByDiscountId = ConfigureItemViewFactoryKt.createDiscountSwitchGroup(getContext(),
        content,
        discounts,
        discountCheckChangeListener,
        MODIFIER_GROUP_ID_ORIGIN + verticalMargin, amountFormatter
    );
  }

  protected void buildItemDescriptionSection(String fullDescription) {
    ConfigureItemViewFactoryKt.createItemDescriptionSection(getContext(), content, fullDescription);
  }

  /**
   * Requires buildDiscountRows to have run and the id to be one of its discounts, since the lookup
   * result is used without a null check.
   */
  public void updateDiscountCheckedState(String discountId, boolean isChecked) {
    ToggleButtonRow discountSwitch = discountRowsByDiscountId.get(discountId);
    // The switch is only written when its state differs, so repeated calls with the same value do
    // nothing.
    if (discountSwitch.isChecked() != isChecked) {
      discountSwitch.setChecked(isChecked, false);
    }
  }

  protected void buildButtonsContainer(final boolean shouldAnimate) {
    ConfigureItemViewFactoryKt.createButtonsContainer(getContext(), content, shouldAnimate);
  }

  protected void configureDeleteButton() {

    final ConfirmableButton.OnConfirmListener deleteListener =
        () -> presenter.onDeleteButtonClicked();

    final ConfirmButton deleteButton =
        Views.findById(ConfigureItemDetailView.this, R.id.item_remove_button_row);

    // Service and item lines get different remove and confirm labels; in both cases deletion needs
    // the button's confirm step.
    if (scopeRunner.isService()) {
      deleteButton.setInitialText(getContext().getString(R.string.cart_remove_service));
      deleteButton.setConfirmText(getContext().getString(R.string.cart_remove_service_confirm));
    } else {
      deleteButton.setInitialText(getContext().getString(R.string.cart_remove_item));
      deleteButton.setConfirmText(getContext().getString(R.string.cart_remove_item_confirm));
    }

    // Buttons are looked up inside the container built by buildButtonsContainer, so that must run
    // first.
    deleteButton.setVisibility(View.VISIBLE);
    deleteButton.setOnConfirmListener(deleteListener);
  }

  @SuppressWarnings("Convert2Lambda")
  protected void configureCompButton() {
    final View.OnClickListener compListener = new DebouncedOnClickListener() {
      @Override public void doClick(View unused) {
        presenter.onCompButtonClicked();
      }
    };

    final MarketButton compButton =
        Views.findById(ConfigureItemDetailView.this, R.id.item_comp_button_row);

    // Comp uses a plain debounced click, while uncomp and delete need confirmation.
    compButton.setVisibility(View.VISIBLE);

    compButton.setOnClickListener(compListener);
  }

  protected void configureUncompButton() {
    final ConfirmableButton.OnConfirmListener uncompListener =
        () -> presenter.onUncompButtonClicked();

    final ConfirmButton uncompButton =
        Views.findById(ConfigureItemDetailView.this, R.id.item_uncomp_button_row);

    // Uncomp needs the same confirm step as delete before the presenter is called.
    uncompButton.setVisibility(View.VISIBLE);

    uncompButton.setOnConfirmListener(uncompListener);
  }

  @SuppressWarnings("Convert2Lambda")
  protected void configureVoidButton() {
    final View.OnClickListener voidListener = new DebouncedOnClickListener() {
      @Override public void doClick(View unused) {
        presenter.onVoidButtonClicked();
      }
    };

    final MarketButton voidButton =
        Views.findById(ConfigureItemDetailView.this, R.id.item_void_button_row);

    // Void takes a single debounced click, like comp.
    voidButton.setVisibility(View.VISIBLE);

    voidButton.setOnClickListener(voidListener);
  }

  protected void setVariation(int id, CharSequence newPrice) {
    // The id must be a row of variationGroup, in the range that starts at
    // VARIATION_GROUP_ID_ORIGIN.
    ConfigureItemCheckableRow rowToUpdate = variationGroup.findViewById(id);
    rowToUpdate.setValue(newPrice.toString());
  }

  protected void setNoteText(String noteText) {
    noteRow.setText(noteText);
  }

  protected void setNoteText(SelectableTextScrubber.SelectableText selectableNoteText) {
    // The text and selection are restored together, for example after text has been scrubbed.
    noteRow.setText(selectableNoteText.text);
    noteRow.setSelection(selectableNoteText.selectionStart, selectableNoteText.selectionEnd);
  }

  protected SelectableTextScrubber.SelectableText getSelectableNoteText() {
    // Captures the text and selection as one snapshot for the overload above.
    return new SelectableTextScrubber.SelectableText(noteRow.getText().toString(),
        noteRow.getSelectionStart(),
        noteRow.getSelectionEnd());
  }

  protected void setQuantity(BigDecimal quantity) {
    // Unit-priced items show the formatted decimal and need bigDecimalFormatter from
    // showUnitQuantityRow; setting the text also runs the unit watcher.
    if (scopeRunner.getState().isUnitPriced()) {
      String formattedQuantity = bigDecimalFormatter.format(quantity);
      unitQuantityRow.setText(formattedQuantity);
      unitQuantityRow.clearFocus();
    } else {
      // intValue drops the fraction, so 2.75 shows as 2 on the plain quantity row.
      quantityRow.setValue(quantity.intValue());
      quantityRow.clearFocus();
    }
  }

  protected void setDuration(String duration) {
    durationRow.setValue(duration);
  }

  protected void setDurationOnClickListener(OnClickListener listener) {
    durationRow.setOnClickListener(listener);
  }

  protected void setEmployeeRowVisibility(boolean visible) {
    Views.setVisibleOrGone(employeeRow, visible);
  }

  protected void setEmployeeRowClickEnabled(boolean enabled) {
    // The listener, clickability and disclosure accessory are switched together, so the row never
    // shows a chevron without a handler.
    if (enabled) {
      employeeRow.setOnClickListener(v -> presenter.onEmployeeRowClicked());
      employeeRow.setClickable(true);
      employeeRow.setAccessory(AccessoryType.DISCLOSURE);
    } else {
      employeeRow.setOnClickListener(null);
      employeeRow.setClickable(false);
      employeeRow.setAccessory(AccessoryType.NONE);
    }
  }

  protected void setDurationRowVisibility(boolean visible) {
    Views.setVisibleOrGone(durationRow, visible);
  }

  protected void setGapRowContainerVisibility(boolean visible) {
    Views.setVisibleOrGone(gapTimeRowContainer, visible);
    // Listeners are only attached when showing; hiding leaves any earlier ones in place.
    if (visible) {
      // The Kotlin callback must return Unit, hence Unit.INSTANCE.
      gapTimeToggle.setOnCheckedChange((row, checked) -> {
        presenter.onGapRowCheckChanged(checked);
        return Unit.INSTANCE;
      });
      initialDurationRow
          .setOnClickListener(v -> presenter.onInitialDurationRowClicked());
      gapDurationRow
          .setOnClickListener(v -> presenter.onGapDurationRowClicked());
      finalDurationRow
          .setOnClickListener(v -> presenter.onFinalDurationRowClicked());
    }
  }

  protected void setGapRowContainerAsGrandfathered() {
    // Shows the toggle checked and disabled while the three duration rows stay hidden.
    Views.setVisibleOrGone(gapTimeRowContainer, true);
    gapTimeToggle.setChecked(true);
    initialDurationRow.setVisibility(GONE);
    gapDurationRow.setVisibility(GONE);
    finalDurationRow.setVisibility(GONE);
    // Tapping the disabled toggle still reports checked as true to the presenter.
    NohoCheckableRowKt.setClickableAndDisabled(gapTimeToggle, true, () -> {
      presenter.onGapRowCheckChanged(true);
      return Unit.INSTANCE;
    });
  }

  public void setGapRowInfo(GapTimeInfo gapTimeInfo) {
    // Null means no gap time: the toggle is unchecked and all three duration rows are hidden.
    if (gapTimeInfo == null) {
      gapTimeToggle.setChecked(false);
      initialDurationRow.setVisibility(GONE);
      gapDurationRow.setVisibility(GONE);
      finalDurationRow.setVisibility(GONE);
    } else {
      // With info, all three rows show and take their durations from it.
      gapTimeToggle.setChecked(true);
      initialDurationRow.setVisibility(VISIBLE);
      gapDurationRow.setVisibility(VISIBLE);
      finalDurationRow.setVisibility(VISIBLE);
      initialDurationRow.setValue(gapTimeInfo.getInitialDuration());
      gapDurationRow.setValue(gapTimeInfo.getGapDuration());
      finalDurationRow.setValue(gapTimeInfo.getFinalDuration());
    }
  }

  protected void setResourceContainerVisibility(boolean visible) {
    Views.setVisibleOrGone(resourceContainer, visible);
  }

  public void setVariationSelected(int variationSelection) {
    variationGroup.check(variationSelection);
  }

  public void setDiningOptionSelected(int diningOptionsSelection) {
    diningOptionsGroup.check(diningOptionsSelection);
  }

  public void clearDiningOptionSelected() {
    diningOptionsGroup.clearChecked();
  }

  public void setModifierChecked(int groupId, int id) {
    // Looked up by the plain modifierGroupId used when building, not the offset id.
    CheckableGroup group = modifierGroups.get(groupId);
    group.check(id);
  }

  public void setModifierUnchecked(int groupId, int id) {
    CheckableGroup group = modifierGroups.get(groupId);
    group.uncheck(id);
  }

  public void updateModifiers(PerUnitFormatter amountFormatter,
      String abbreviation) {
    // Map order is unspecified, but each row is updated on its own, so order does not matter.
    for (Map.Entry<ConfigureItemCheckableRow, OrderModifier> viewAndModifier : modifierViews.entrySet()) {
      OrderModifier orderModifier = viewAndModifier.getValue();
      // Free modifiers are skipped, so their rows keep the value they were built with.
      if (!orderModifier.isFreeModifier()) {
        ConfigureItemCheckableRow modifierRow = viewAndModifier.getKey();
        CharSequence formatted =
            amountFormatter.format(
                orderModifier.getBasePriceTimesModifierQuantityOrNull(), abbreviation);
        modifierRow.setValue(formatted.toString());
        // Redraws the row after its value changes.
        modifierRow.invalidate();
      }
    }
  }

  public void showShakeAnimationOnModifier(int groupId, int id) {
    CheckableGroup group = modifierGroups.get(groupId);

    // Runs the shared rebound animation on one row; group ids follow the same rule as
    // setModifierChecked.
    group.startAnimationOnCheckable(id, modifierReboundAnimation);
  }

  public void setVariableAmountEditText(CharSequence priceValue) {
    variableAmountEditText.setText(priceValue);
  }

  public void setVariableAmountButton(CharSequence formattedPrice) {
    variableAmountButton.setText(formattedPrice);
  }

  protected void hideKeyboard() {
    Views.hideSoftKeyboard(this);
  }

  public void disableUnitQuantityRowAndShowLockIcon() {
    // Unlike the enable method, this has no null check, so the quantity rows must already be
    // built.
    unitQuantityRow.setEnabled(false);
    hideablePlugin.setVisible(true);
  }

  public void enableUnitQuantityRowAndHideLockIcon() {
    // With no unit row built this does nothing, so it can be called before building.
    if (unitQuantityRow != null) {
      unitQuantityRow.setEnabled(true);
      hideablePlugin.setVisible(false);
    }
  }

  public void showQuantityFooterText(int bundleLocationTextResourceId) {
    // The footer only exists after the quantity section is built; until then both footer methods
    // do nothing.
    if (quantityFooter != null) {
      quantityFooter.setVisibility(View.VISIBLE);
      quantityFooter.setText(bundleLocationTextResourceId);
    }
  }

  public void hideQuantityFooter() {
    if (quantityFooter != null) {
      quantityFooter.setVisibility(View.GONE);
    }
  }

  public void setSoldOutStatusVisibility(boolean isSoldOut) {
    // Invisible rather than gone, so the label keeps its space and the layout does not shift.
    Views.setVisibleOrInvisible(soldOutStatusLabel, isSoldOut);
  }

  private HideablePlugin createLockIconHideablePlugin() {
    // The Noho theme wrapper makes the drawable resolve theme attributes the same way for every
    // caller.
    ContextThemeWrapper themedContext =
        new ContextThemeWrapper(getContext(), com.squareup.noho.R.style.Theme_Noho);
    Drawable icon = themedContext.getDrawable(R.drawable.ui_lock_24_with_inset);
    // The tint follows the row's text color states, so the icon matches the row when it is
    // disabled.
    icon.setTintList(unitQuantityRow.getTextColors());
    icon.setTintMode(PorterDuff.Mode.SRC_ATOP);
    IconPlugin wrapped = new IconPlugin(NohoEditRow.Side.START, icon, 0);
    BaselineAlignmentPlugin aligning = new BaselineAlignmentPlugin(wrapped);
    // The plugin starts hidden; disableUnitQuantityRowAndShowLockIcon shows it.
    return new HideablePlugin(aligning, false);
  }

  @Override public void onStartVisualTransition() {
    presenter.onStartVisualTransition();
  }

  @Override public void restoreHierarchyState(SparseArray<Parcelable> container) {
    // The flag wraps only the super call, so it is false again before the zero check below.
    isRestoringState = true;
    super.restoreHierarchyState(container);
    isRestoringState = false;

    // Restored text could show an old unit quantity; when the state quantity is zero the row is
    // cleared instead.
    if (unitQuantityRow != null
        && BigDecimals.isZero(scopeRunner.getState().getQuantity())) {
      clearUnitQuantityRowContent();
    }
  }

  /**
   * Lets the constructor's Components lookup inject this view's fields.
   */
  public interface Component {
    void inject(ConfigureItemDetailView view);
  }
}
