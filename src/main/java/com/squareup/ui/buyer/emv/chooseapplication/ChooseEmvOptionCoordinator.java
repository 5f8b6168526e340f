/*
 * Drives the screen where the buyer picks one EMV option from a list. attach binds the three
 * views, wires the X glyph and the back key to cancel confirmation, shows the language button, and
 * subscribes to the buyer locale factory until the view detaches. Each emitted factory re-renders
 * everything through updateViews, which reads the ChooseEmvOptionScreen from the view's context,
 * sets the amounts and call-to-action text, and rebuilds one secondary button per option.
 * Resource-id options are resolved with the emitted Res first, so a language change relabels them;
 * plain string options are shown exactly as given.
 */
package com.squareup.ui.buyer.emv.chooseapplication;

import android.view.View;

import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.buyer.language.R;
import com.squareup.coordinators.Coordinator;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.locale.LocaleFormatter;
import com.squareup.locale.LocaleOverrideFactory;
import com.squareup.marketfont.MarketTextView;
import com.squareup.ui.buyer.BuyerActionContainer;
import com.squareup.ui.buyer.BuyerAmountTextProvider;
import com.squareup.ui.buyer.BuyerScopeRunner;
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.model.resources.FixedText;
import com.squareup.ui.model.resources.TextModel;
import com.squareup.util.Res;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.workflow.pos.ui.HandlesBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class ChooseEmvOptionCoordinator extends Coordinator {
  private final BuyerScopeRunner buyerScopeRunner;
  private final BuyerLocaleOverride buyerLocaleOverride;
  private final BuyerAmountTextProvider buyerAmountTextProvider;
  /**
   * These three views are set by bindViews at the start of attach and are null before that, so no
   * other method may run earlier.
   */
  private BuyerNohoActionBar buyerActionBar;
  private BuyerActionContainer emvOptionsContainer;
  private MarketTextView selectLocaleButton;

  @Inject public ChooseEmvOptionCoordinator(
      BuyerScopeRunner buyerScopeRunner,
      BuyerLocaleOverride buyerLocaleOverride,
      BuyerAmountTextProvider buyerAmountTextProvider
  ) {
    this.buyerScopeRunner = buyerScopeRunner;
    this.buyerLocaleOverride = buyerLocaleOverride;
    this.buyerAmountTextProvider = buyerAmountTextProvider;
  }

  @Override public void attach(View view) {
    bindViews(view);

    // The X glyph and the back key below both lead to the same confirmCancelPayment(false) call.
    buyerActionBar.setupUpGlyph(GlyphTypeface.Glyph.X, () -> {
      buyerScopeRunner.confirmCancelPayment(false);
      return Unit.INSTANCE;
    });

    HandlesBack.Helper.setBackHandler(view, () -> buyerScopeRunner.confirmCancelPayment(false));

    selectLocaleButton.setVisibility(View.VISIBLE);
    selectLocaleButton.setOnClickListener(v -> buyerScopeRunner.showSelectBuyerLanguageScreen());

    // The subscription is disposed when the view detaches, so a later locale emission cannot reach
    // views from a detached layout.
    Rx2Views.disposeOnDetach(view, () ->
        buyerLocaleOverride.localeOverrideFactory().subscribe(factory -> {
          updateViews(view, factory);
        }));
  }

  private void updateViews(View view, LocaleOverrideFactory localeFactory) {
    // The screen key is looked up again on every emission, and its valueType decides which of its
    // two option arrays is read.
    ChooseEmvOptionScreen appsScreen = (ChooseEmvOptionScreen) RegisterTreeKey.get(view.getContext());

    updateBuyerLayout(localeFactory.getRes());
    updateSelectLocaleButton(localeFactory.getLocaleFormatter(), localeFactory.getRes());

    // Primary actions are always an empty list, so every option becomes a secondary button; each
    // branch builds a fresh button list for setConfig.
    switch (appsScreen.valueType) {
      case STRING_RESOURCE_ID:
        List<BuyerActionContainer.SecondaryButtonInfo> resourceIdButtons = setSecondaryActionOptions(
            localeFactory.getRes(),
            appsScreen.stringResOptions,
            appsScreen.onOptionSelectedAtIndex
        );
        emvOptionsContainer.setConfig(
            new BuyerActionContainer.Config(Collections.emptyList(), resourceIdButtons));
        break;
      case STRING:
        List<BuyerActionContainer.SecondaryButtonInfo> stringButtons = setSecondaryActionOptions(
            appsScreen.stringOptions,
            appsScreen.onOptionSelectedAtIndex
        );
        emvOptionsContainer.setConfig(
            new BuyerActionContainer.Config(Collections.emptyList(), stringButtons));
        break;
      default:
        // Reached only if ValueType has a constant that this switch does not handle.
        throw new IllegalStateException("Unsupported value type: " + appsScreen.valueType);
    }
  }

  private void updateSelectLocaleButton(LocaleFormatter display, Res res) {
    selectLocaleButton.setText(display.displayLanguage());
    selectLocaleButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
        res.getDrawable(R.drawable.buyer_language_icon), null, null, null);
  }

  /**
   * Resolves each resource id with the emitted locale Res, keeping array order, then hands the
   * strings to the string overload; two ids give two localized labels in the same order.
   */
  private List<BuyerActionContainer.SecondaryButtonInfo> setSecondaryActionOptions(
      Res res,
      int[] options,
      Function1<Integer, Unit> onOptionSelectedAtIndex
  ) {
    String[] optionText = new String[options.length];
    for (int i = 0; i < options.length; i++) {
      optionText[i] = res.getString(options[i]);
    }
    return setSecondaryActionOptions(optionText, onOptionSelectedAtIndex);
  }

  /**
   * Buttons are built in array order, and the button at position i calls onOptionSelectedAtIndex
   * with i. For three options the callbacks pass 0, 1 and 2, so the index the caller receives
   * refers to the array it supplied. An empty array yields an empty list.
   */
  private List<BuyerActionContainer.SecondaryButtonInfo> setSecondaryActionOptions(
      String[] options,
      Function1<Integer, Unit> onOptionSelectedAtIndex
  ) {
    List<BuyerActionContainer.SecondaryButtonInfo> secondaryButtonInfos = new ArrayList<>();

    for (int i = 0; i < options.length; i++) {
      // Copy the index so the lambda captures an effectively final value.
      int index = i;

      // Bind the index to get a no-argument callback for this option.
      Function0<Unit> onSelected = () -> onOptionSelectedAtIndex.invoke(index);

      secondaryButtonInfos.add(
          new BuyerActionContainer.SecondaryButtonInfo(new FixedText<>(options[i]), onSelected));
    }

    return secondaryButtonInfos;
  }

  /**
   * Title and subtitle come from the amount provider, while only the call-to-action string is
   * resolved with the emitted Res.
   */
  private void updateBuyerLayout(Res res) {
    TextModel<CharSequence> formattedAmount =
        buyerAmountTextProvider.getBuyerFormattedTotalAmount();
    buyerActionBar.setTitle(formattedAmount);
    TextModel<CharSequence> autoGratuityText =
        buyerAmountTextProvider.getBuyerFormattedAmountDueAutoGratuityAndTip();
    buyerActionBar.setSubtitle(autoGratuityText);

    emvOptionsContainer.setCallToAction(new FixedText<>(
        res.getString(com.squareup.ui.buyerflow.R.string.emv_select_account)));
  }

  /**
   * The casts assume the layout holds these view types under these ids; a mismatch throws
   * ClassCastException during attach.
   */
  private void bindViews(View view) {
    buyerActionBar = (BuyerNohoActionBar) Views.findById(view,
        com.squareup.ui.buyerflow.R.id.buyer_action_bar);
    emvOptionsContainer = (BuyerActionContainer) Views.findById(view,
        com.squareup.ui.buyerflow.R.id.emv_options_container);
    selectLocaleButton = (MarketTextView) Views.findById(view,
        com.squareup.ui.buyerflow.R.id.switch_language_button);
  }
}
