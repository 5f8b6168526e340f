/*
 * Builds the lower part of the edit-item screen: the description field, the create-variation
 * button with price help text, the modifier and tax lists, the delete button and the checkout link
 * section. Views are looked up and wired to the presenter once in onFinishInflate, which must run
 * before showContent. Each showContent call then fills the views from one screen data snapshot and
 * rebuilds the modifier and tax rows from scratch. User actions go back to the presenter through
 * click, toggle and text listeners. The one live subscription made here is gathered in a
 * disposable that the caller can fetch and dispose.
 */
package com.squareup.ui.items;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterTapName;
import com.squareup.api.items.Item;
import com.squareup.catalogapi.CatalogIntegrationController;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.debounce.Debouncers;
import com.squareup.edititem.R;
import com.squareup.money.MoneyFormatter;
import com.squareup.noho.NohoLabel;
import com.squareup.noho.NohoLinearLayout;
import com.squareup.noho.NohoMessageText;
import com.squareup.noho.NohoRow;
import com.squareup.phrase.Phrase;
import com.squareup.text.EmptyTextWatcher;
import com.squareup.text.Formatter;
import com.squareup.text.TripleDigitFractionalPercentage;
import com.squareup.ui.CheckBoxListRow;
import com.squareup.ui.ConfirmButton;
import com.squareup.ui.LinkSpan;
import com.squareup.util.Percentage;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.Views;
import com.squareup.widgets.ColumnLayout;
import com.squareup.widgets.MessageView;
import com.squareup.widgets.ResponsiveLinearLayout;
import com.squareup.widgets.list.ToggleButtonRow;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class EditItemMainViewStaticBottomView extends ResponsiveLinearLayout {
  @Inject EditItemMainPresenter presenter;
  @Inject Res res;
  @Inject CatalogIntegrationController catalogIntegrationController;
  @Inject Analytics analytics;
  /**
   * Qualified formatter that getDescription uses to render a tax percentage in the rows shown when
   * rbt is enabled.
   */
  @TripleDigitFractionalPercentage @Inject Formatter<Percentage> percentageFormatter;
  @Inject MoneyFormatter moneyFormatter;
  /**
   * Bound to this view in onFinishInflate and refreshed from the screen data in each showContent
   * call.
   */
  @Inject CheckoutLinkSectionUiHelper checkoutLinkSectionUiHelper;

  private ConfirmButton delete;
  private View createVariationButton;
  private EditText editableDescription;
  private NohoMessageText editableDescriptionRbt;
  private ViewGroup modifierListContainer;
  private View modifiersHeader;
  private MessageView priceHelpText;
  private NohoLabel taxesHeader;
  private NohoLabel salesTaxHint;
  private ColumnLayout taxesContainer;
  private NohoLinearLayout taxesList;
  /**
   * Created anew in each showContent call and returned by getAllSubscriptionsOnTheRow; null until
   * the first showContent.
   */
  private CompositeDisposable disposables;

  public EditItemMainViewStaticBottomView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection happens in the constructor so that checkoutLinkSectionUiHelper is already set when
    // onFinishInflate binds it.
    Components.component(getContext(), EditItemMainScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    createVariationButton = Views.findById(this, R.id.create_variation_button);
    // Debounced to drop repeated taps in quick succession. The tap is logged to analytics only for
    // services, but the presenter is told in every case.
    createVariationButton.setOnClickListener(
        Debouncers.debounce(view -> {
          if (presenter.isService()) {
            analytics.logTap(RegisterTapName.SERVICES_CREATE_VARIATION);
          }
          presenter.addVariationClicked();
        })
    );

    priceHelpText = findViewById(R.id.edit_item_price_help_text);
    modifiersHeader = Views.findById(this, R.id.modifier_list_header);
    modifierListContainer = Views.findById(this, R.id.modifier_list_container);
    taxesHeader = Views.findById(this, R.id.taxes_header);
    taxesContainer = Views.findById(this, R.id.taxes_container);
    taxesList = Views.findById(this, R.id.taxes_list);

    salesTaxHint = Views.findById(this, R.id.sales_tax_hint);
    // The pattern string's sales_taxes_link placeholder is replaced by clickable text that opens
    // the tax settings deep link.
    salesTaxHint.setText(new LinkSpan.Builder(getContext())
        .pattern(R.string.item_sales_tax_hint, "sales_taxes_link")
        .url(TAX_SETTINGS_DEEP_LINK)
        .clickableText(R.string.item_sales_taxes)
        .linkColor(com.squareup.noho.R.color.noho_text_help_link)
        .asCharSequence());

    // Keep the parent from intercepting touches while the description is touched, until the touch ends.
    editableDescription = Views.findById(this, R.id.edit_item_description);
    // Masking with ACTION_MASK strips the pointer index bits, so ACTION_UP is matched whatever the
    // pointer. Returning false lets the field still handle the touch itself.
    editableDescription.setOnTouchListener((view, event) -> {
      if (view.getId() == R.id.edit_item_description) {
        view.getParent().requestDisallowInterceptTouchEvent(true);
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
          view.getParent().requestDisallowInterceptTouchEvent(false);
        }
      }
      return false;
    });

    // Every edit reports the full text to the presenter, including the setText in
    // useEditableItemDetailsOnBottom.
    editableDescription.addTextChangedListener(new EmptyTextWatcher() {
      @Override public void afterTextChanged(Editable editable) {
        presenter.descriptionChanged(editable.toString());
      }
    });

    editableDescriptionRbt = Views.findById(this, R.id.edit_item_description_rbt);
    // Same touch handling as the plain description field. Only one of the two fields is visible,
    // chosen by rbtEnabled in useEditableItemDetailsOnBottom.
    editableDescriptionRbt.setOnTouchListener((view, event) -> {
      if (view.getId() == R.id.edit_item_description_rbt) {
        view.getParent().requestDisallowInterceptTouchEvent(true);
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
          view.getParent().requestDisallowInterceptTouchEvent(false);
        }
      }
      return false;
    });

    // Both fields report to the same presenter method, so the presenter sees one description
    // whichever field is shown.
    editableDescriptionRbt.addTextChangedListener(new EmptyTextWatcher() {
      @Override public void afterTextChanged(Editable editable) {
        presenter.descriptionChanged(editable.toString());
      }
    });

    delete = Views.findById(this, R.id.delete);
    checkoutLinkSectionUiHelper.bind(this);
  }

  void showContent(EditItemMainPresenter.EditItemMainScreenData data) {
    // The previous container is replaced, so subscriptions from an earlier call can be reached
    // only if the caller fetched that container before.
    disposables = new CompositeDisposable();

    // The description is filled only for regular items and appointment services; for other types
    // the description fields keep whatever visibility they had.
    if (data.itemType == Item.Type.REGULAR || data.itemType == Item.Type.APPOINTMENTS_SERVICE) {
      useEditableItemDetailsOnBottom(data.description, data.rbtEnabled);
    }

    setAlwaysEditableContentOnBottom(data.taxes,
        data.modifiers,
        data.deleteButtonText,
        data.isService,
        data.rbtEnabled);

    checkoutLinkSectionUiHelper.update(data.checkoutLinkSectionData);
  }

  /**
   * Returns the container filled by the latest showContent, so the caller can dispose the price
   * help subscription; returns null before the first call.
   */
  Disposable getAllSubscriptionsOnTheRow() {
    return disposables;
  }

  private void useEditableItemDetailsOnBottom(String description, boolean rbtEnabled) {
    if (rbtEnabled) {
      editableDescriptionRbt.setVisibility(View.VISIBLE);
      editableDescription.setVisibility(View.GONE);
      // A blank description leaves the field's existing text in place rather than clearing it.
      if (!Strings.isBlank(description)) {
        editableDescriptionRbt.setText(description);
      }
    } else {
      editableDescription.setVisibility(View.VISIBLE);
      editableDescriptionRbt.setVisibility(View.GONE);
      if (!Strings.isBlank(description)) {
        editableDescription.setText(description);
      }
    }
  }

  private void setAlwaysEditableContentOnBottom(List<EditItemState.Tax> taxes,
      List<EditItemState.Modifier> modifiers,
      String deleteButtonInitialText,
      boolean isService,
      boolean rbtEnabled) {
    // Services get no variation button, help text or subscription unless the catalog integration's
    // new feature is on. For example, isService true with shouldShowNewFeature false hides the
    // button, while isService false always shows it.
    if (isService && !catalogIntegrationController.shouldShowNewFeature()) {
      createVariationButton.setVisibility(View.GONE);
    } else {
      createVariationButton.setVisibility(View.VISIBLE);
      updateHelpText();
      // The help text is set now and again each time the presenter signals a possible inclusive
      // tax change; the subscription is tracked in disposables.
      disposables.add(presenter
          .inclusiveTaxPossiblyChanged()
          .subscribe(unit -> updateHelpText()));
    }

    // Rows are cleared before the rebuild so that repeated showContent calls don't duplicate them.
    modifierListContainer.removeAllViews();
    // Hidden when there are no modifiers, or for services under the same feature check as the
    // variation button.
    if (modifiers.isEmpty() || (isService && !catalogIntegrationController.shouldShowNewFeature())) {
      modifiersHeader.setVisibility(View.GONE);
      modifierListContainer.setVisibility(View.GONE);
    } else {
      modifiersHeader.setVisibility(View.VISIBLE);
      modifierListContainer.setVisibility(View.VISIBLE);
      for (int i = 0, count = modifiers.size(); i < count; i++) {
        final EditItemState.Modifier modifier = modifiers.get(i);
        final CheckBoxListRow row = new CheckBoxListRow(getContext());
        row.showItem(modifier.name, modifier.getOptionsCommaSeparatedList(res), modifier.enabled);
        row.setOnClickListener(new DebouncedOnClickListener() {
          @Override public void doClick(View v) {
            row.toggle(); // simulate default clickable behavior on the row
            // The presenter gets the state after the toggle, which matches what the row now shows.
            presenter.modifierCheckChanged(modifier.id, row.isChecked());
          }
        });
        modifierListContainer.addView(row);
      }
    }

    // Each enabled tax is shown either as a switch or, with rbt enabled, as a row with a description.
    taxesContainer.removeAllViews();
    taxesList.removeAllViews();

    // Example: taxes [A disabled, B enabled] give true, so the section is shown and only B gets a
    // row below. If every tax is disabled, the whole section is hidden.
    boolean anyTaxEnabled = false;
    for (int i = 0, count = taxes.size(); i < count; i++) {
      anyTaxEnabled = anyTaxEnabled || taxes.get(i).enabled;
    }
    if (taxes.isEmpty() || !anyTaxEnabled || (isService && !catalogIntegrationController
            .shouldShowNewFeature())) {
      taxesHeader.setVisibility(View.GONE);
      taxesContainer.setVisibility(View.GONE);
      taxesList.setVisibility(View.GONE);
    } else {
      taxesHeader.setVisibility(View.VISIBLE);

      // With rbt, taxes are read-only rows in taxesList under the sales-tax header; otherwise they
      // are switches in taxesContainer. Only one of the two containers is visible.
      if (rbtEnabled) {
        taxesHeader.setText(R.string.edit_item_taxes_header_sales_tax);
        taxesContainer.setVisibility(View.GONE);
        taxesList.setVisibility(View.VISIBLE);
      } else {
        taxesHeader.setText(R.string.edit_item_taxes_header);
        taxesContainer.setVisibility(View.VISIBLE);
        taxesList.setVisibility(View.GONE);
      }
      salesTaxHint.setVisibility(rbtEnabled && !taxes.isEmpty() ? View.VISIBLE : View.GONE);

      // create tax rows
      int paddingLeft = com.squareup.noho.R.dimen.noho_gap_16;
      // paddingLeft and paddingRight hold dimension resource ids passed to ToggleButtonRow, not
      // pixel values.
      int paddingRight = com.squareup.noho.R.dimen.noho_gap_0;
      int selectableBackgroundId =
          com.squareup.marin.R.drawable.marin_selector_ultra_light_gray_when_pressed;
      Context context = getContext();
      for (final EditItemState.Tax tax : taxes) {
        // Disabled taxes get no row in either mode.
        if (!tax.enabled) {
          continue;
        }
        if (rbtEnabled) {
          NohoRow taxRow = new NohoRow(taxesList.getContext());
          taxRow.setLabel(tax.name);
          // The description is the formatted percentage, plus the rule text when the tax has a
          // rule.
          taxRow.setDescription(getDescription(context, tax));
          taxRow.setHorizontalFadingEdgeEnabled(true);
          taxesList.addView(taxRow);
        } else {
          final ToggleButtonRow toggleButton;
          // The switch's second line is the raw percentage string placed into the percent pattern.
          toggleButton = ToggleButtonRow.switchRowPreservedLabel(taxesContainer.getContext(),
              tax.name, Phrase.from(getResources(), com.squareup.configure.item.R.string.percent)
                  .put("content", tax.percentage)
                  .format(),
              paddingLeft, paddingRight, selectableBackgroundId);

          toggleButton.setLayoutParams(new ViewGroup.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
          // The initial state is set before the listener is attached, so filling the row does not
          // call taxSwitchChanged.
          toggleButton.setChecked(tax.applied, false);
          toggleButton.setOnCheckedChangeListener((buttonView, isChecked) ->
              presenter.taxSwitchChanged(tax.id, isChecked)
          );
          taxesContainer.addView(toggleButton);
        }
      }
    }

    // A null text leaves the delete button untouched; otherwise the button is shown and a
    // confirmed tap calls deleteItemClicked.
    if (deleteButtonInitialText != null) {
      delete.setInitialText(deleteButtonInitialText);
      delete.setVisibility(View.VISIBLE);
      delete.setOnConfirmListener(presenter::deleteItemClicked);
    }
  }

  private CharSequence getDescription(Context context, EditItemState.Tax tax) {
    // Percentage.fromString parses the tax's stored percentage string before formatting. A tax
    // without a rule shows only the percentage; with a rule, the percentage and the formatted
    // money amount fill the rule's pattern.
    CharSequence formattedPercentage = percentageFormatter.format(Percentage.fromString(tax.percentage));
    if (tax.taxRule == null) {
      return formattedPercentage;
    }
    return Phrase.from(context, getTaxRuleStringResourceId(tax.taxRule))
        .put("percentage", formattedPercentage)
        .put("money", moneyFormatter.format(tax.money))
        .format()
        .toString();
  }

  private int getTaxRuleStringResourceId(EditItemState.Tax.TaxRule taxRule) {
    // Maps the three known rules to their pattern strings. Any other rule value throws, so a new
    // rule must be added here before it reaches getDescription.
    switch (taxRule) {
      case ITEM_PRICE_BELOW:
        return R.string.edit_item_price_below;
      case TOTAL_PRICE_BELOW:
        return R.string.edit_item_total_price_below;
      case ITEM_PRICE_ABOVE:
        return R.string.edit_item_price_above;
      default:
        throw new IllegalStateException("Tax rule enum not recognized: " + taxRule);
    }
  }

  private void updateHelpText() {
    String helpText = presenter.getPriceHelpText();
    // Shown only for non-service items with non-blank text. Otherwise it is hidden, which also
    // hides it when the text later becomes blank.
    if (!Strings.isBlank(helpText) && !presenter.isService()) {
      priceHelpText.setText(helpText);
      priceHelpText.setVisibility(VISIBLE);
    } else {
      priceHelpText.setVisibility(GONE);
    }
  }

  /**
   * Target of the clickable text in the sales-tax hint.
   */
  private final String
      TAX_SETTINGS_DEEP_LINK = "square-register://settings/navigate?navigationID=taxSettings";
}
