/*
 * Renders the payment-method choice screen from a stream of screens, each of which carries a key,
 * data and a workflow. A primary key shows the totals, the split-tender button, the primary tender
 * rows plus a "More" row, the prompts, a scroll border and a payment-type icon. A secondary key
 * shows only a titled amount and the secondary tender rows. On every emission the options
 * container is emptied and rebuilt, and each row is a LineRow wrapped in a bordered layout. Taps,
 * cash amounts and card-on-file picks become events sent to that screen's workflow. Factory holds
 * the injected formatters, resources and tutorial core and builds one coordinator per screen
 * stream.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod;

import android.content.res.ColorStateList;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.Event;
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.Event.AddGiftCardSelected;
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.Event.CardOnFileSelected;
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.Event.CashSelected;
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.Event.ConfirmChargeCardOnFile;
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.Event.GiftCardSelected;
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.PaymentTypeIconState;
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.PaymentTypeIconState.NoPaymentTypeIcon;
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.PaymentTypeIconState.ShowPaymentTypeIcon;
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.PaymentTypeIconState.ShowPaymentTypeIcon.PaymentTypeIcon;
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.ScreenData;
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.TenderViewData;
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.TenderViewData.LegacyTenderViewData;
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.TenderViewData.PrimaryActionTenderViewData;
import com.squareup.checkoutflow.core.selectpaymentmethod.impl.R;
import com.squareup.coordinators.Coordinator;
import com.squareup.debounce.Debouncers;
import com.squareup.marin.widgets.BorderedLinearLayout;
import com.squareup.marin.widgets.ChevronVisibility;
import com.squareup.marketfont.MarketTextView;
import com.squareup.phrase.Phrase;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.account.view.LineRow;
import com.squareup.util.Res;
import com.squareup.widgets.InteractiveScrollView;
import com.squareup.widgets.PreservedLabelView;
import com.squareup.workflow.pos.legacy.Screen;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static com.squareup.marin.widgets.ChevronVisibility.VISIBLE;
import static com.squareup.marketfont.MarketFont.Weight.MEDIUM;
import static com.squareup.util.Views.findById;
import static com.squareup.util.Views.waitForMeasure;
import static com.squareup.util.rx2.Rx2Views.disposeOnDetach;
import static com.squareup.workflow.pos.ui.HandlesBack.Helper.setBackHandler;

public class SelectMethodCoordinator extends Coordinator {
  /**
   * Each emission re-renders the whole screen, and the events it produces go to that emission's
   * workflow.
   */
  private final Observable<Screen<ScreenData, Event>> screens;
  private final Formatter<Money> moneyFormatter;
  private final Formatter<Money> shortMoneyFormatter;
  private final Res res;
  private final TutorialCore tutorialCore;

  /**
   * Holds the bordered rows in display order and is emptied at the start of each render.
   */
  private ViewGroup selectPaymentContainer;
  private View upGlyph;
  private TextView transactionTotal;
  private Button splitTenderButton;
  /**
   * Captured once from the button's first state, so that NORMAL can restore the original colors
   * after DISABLED has replaced them with gray.
   */
  private ColorStateList splitTenderButtonTextColors;
  private TextView splitTenderTransactionTotal;

  private SelectMethodCoordinator(
      Observable<Screen<ScreenData, Event>> dataSnapshot,
      Formatter<Money> moneyFormatter,
      Formatter<Money> shortMoneyFormatter,
      Res res,
      TutorialCore tutorialCore) {
    this.screens = dataSnapshot;
    this.moneyFormatter = moneyFormatter;
    this.shortMoneyFormatter = shortMoneyFormatter;
    this.res = res;
    this.tutorialCore = tutorialCore;
  }

  @Override public void attach(View view) {
    super.attach(view);
    // Must run before the subscriptions below, because the render code reads upGlyph,
    // transactionTotal and selectPaymentContainer.
    bindViews(view);

    // Posts the primary tutorial string once, and only if the first screen shown is the primary one.
    disposeOnDetach(view, () -> screens
        .take(1)
        .filter(screen -> SelectMethodScreenKeys.isPrimaryScreenKey(screen.key))
        .subscribe(
            screen -> tutorialCore.post(screen.data.getPrimaryTutorialString())
        ));

    // The up button and the back handler are rebound on every emission, so back events always
    // reach the latest screen's workflow rather than an earlier one.
    disposeOnDetach(view, () -> screens.subscribe(screen -> {
      upGlyph.setOnClickListener(Debouncers.debounce(
          view1 -> screen.workflow.sendEvent(Event.BackPressed.INSTANCE)));

      setBackHandler(view, () -> screen.workflow.sendEvent(Event.BackPressed.INSTANCE));

      if (SelectMethodScreenKeys.isPrimaryScreenKey(screen.key)) {
        initializeSplitTenderButton(view, screen.data);
        splitTenderTransactionTotal =
            findById(view, R.id.split_tender_transaction_total);
        // The subtitle fills three placeholders: for example, the formatted overall total,
        // current_payment 2 and num_payments 3. The large title below shows only this payment's
        // amount due.
        if (screen.data.isSplitTenderPayment()) {
          String splitTenderTransactionTextWithPartialPayments = Phrase.from(
              view,
              R.string.split_tender_total_subtitle)
              .put("total", moneyFormatter.format(screen.data.getTotalAmountDue()))
              .put("current_payment",
                  String.valueOf(screen.data.getCurrentSplitNumber()))
              .put("num_payments", String.valueOf(screen.data.getTotalSplits()))
              .format()
              .toString();
          splitTenderTransactionTotal.setText(splitTenderTransactionTextWithPartialPayments);
          splitTenderTransactionTotal.setVisibility(View.VISIBLE);
        }
        transactionTotal.setText(moneyFormatter.format(screen.data.getAmountDue()));

        // Clearing first makes a re-render replace the rows instead of appending to the ones
        // already shown.
        clearPaymentMethodLineRows();
        for (TenderViewData option : screen.data.getPrimaryTenderViewData()) {
          View lineRow = getLineRowForData(view, option, screen);
          addLineRowToPaymentSelectionList(lineRow);
        }

        // The More row is appended after the primary rows, because rows are always added at the
        // end of the container.
        if (!screen.data.getSecondaryTenderViewData().isEmpty()) {
          addMoreOption(view, screen);
        }

        updateContactlessPrompt(view, screen.data);

        // Shows a top border only while the options list is scrolled away from the top.
        InteractiveScrollView paymentTypes = findById(view,
            R.id.payment_type_options_scroll_view);
        // The listener is replaced on each emission, so only the latest one stays active.
        paymentTypes.setListener(new InteractiveScrollView.ScrollViewListener() {
          @Override public void onScrollTopReached() {
            // Resource id 0 removes the border background.
            paymentTypes.setBackgroundResource(0);
            paymentTypes.invalidate();
          }

          @Override public void onScrollTopNotReached() {
            // The null check applies the border only on the first callback after leaving the top,
            // not on every scroll event.
            if (paymentTypes.getBackground() == null) {
              paymentTypes.setBackgroundResource(
                  com.squareup.noho.R.drawable.noho_border_light);
              paymentTypes.invalidate();
            }
          }
        });

        ImageView iconView = findById(view,
            R.id.payment_type_icon);
        PaymentTypeIconState paymentTypeIconState = screen.data.getPaymentTypeIconState();
        if (paymentTypeIconState instanceof ShowPaymentTypeIcon) {
          PaymentTypeIcon icon =
              ((ShowPaymentTypeIcon) paymentTypeIconState).getPaymentTypeIcon();
          int iconResId = icon.getId();
          iconView.setImageDrawable(view.getContext().getDrawable(iconResId));
          iconView.setVisibility(View.VISIBLE);

          // For animated icons the drawable resource must be an AnimationDrawable, or the cast
          // fails. Starting it is posted to the view's message queue instead of being run at once.
          if (icon instanceof PaymentTypeIcon.AnimatedPaymentTypeIcon) {
            AnimationDrawable animation = (AnimationDrawable) iconView.getDrawable();
            iconView.post(() -> animation.start());
          }
        } else if (screen.data.getPaymentTypeIconState()
            instanceof NoPaymentTypeIcon) {
          // The icon is hidden only for NoPaymentTypeIcon; any other state leaves the icon view as
          // it was.
          iconView.setVisibility(View.GONE);
        }
      } else if (SelectMethodScreenKeys.isSecondaryScreenKey(screen.key)) {
        // The secondary screen shows no split-tender subtitle, prompts or icon updates. Its title
        // is the phrase with the amount due filled in.
        transactionTotal.setText(res.phrase(R.string.secondary_payment_title_amount)
            .put("amount", moneyFormatter.format(screen.data.getAmountDue()))
            .format());
        clearPaymentMethodLineRows();

        for (TenderViewData tenderViewData : screen.data.getSecondaryTenderViewData()) {
          View lineRow = getLineRowForData(view, tenderViewData, screen);
          addLineRowToPaymentSelectionList(lineRow);
        }
      } else {
        // The throw happens inside the subscriber, so it surfaces as an error on this stream
        // rather than at the call site.
        throw new IllegalStateException("Unrecognized select method key.");
      }
    }));
  }

  /**
   * Returns true at the first enabled option and false for an empty list. addMoreOption uses it so
   * that More is disabled when every secondary tender is disabled.
   */
  private boolean hasEnabledTenders(List<TenderViewData> tenderViewDataList) {
    for (TenderViewData tenderOption : tenderViewDataList) {
      if (tenderOption.getEnabled()) {
        return true;
      }
    }
    return false;
  }

  /**
   * The button is looked up on each render, but its original colors are read only on the first
   * call.
   */
  @SuppressWarnings("ConstantConditions") private void initializeSplitTenderButton(View view,
      ScreenData data) {
    splitTenderButton = findById(view, R.id.split_tender_button);
    if (splitTenderButtonTextColors == null) {
      splitTenderButtonTextColors = splitTenderButton.getTextColors();
    }
    // Each of the three states sets visibility, and the two visible states also set enabled and
    // the text color.
    switch (data.getSplitTenderState()) {
      case HIDDEN:
        splitTenderButton.setVisibility(View.GONE);
        break;
      case DISABLED:
        splitTenderButton.setVisibility(View.VISIBLE);
        splitTenderButton.setEnabled(false);
        splitTenderButton.setTextColor(res.getColor(com.squareup.marin.R.color.marin_light_gray));
        break;
      case NORMAL:
        splitTenderButton.setVisibility(View.VISIBLE);
        splitTenderButton.setEnabled(true);
        splitTenderButton.setTextColor(splitTenderButtonTextColors);
        // A click listener is attached only when the label carries an action.
        if (data.getSplitTenderButtonLabel().getAction() != null) {
          splitTenderButton.setOnClickListener(Debouncers.debounce(view1 -> data
              .getSplitTenderButtonLabel()
              .getAction()
              .invoke()));
        }
        break;
    }
    // The label text is set in every state, including HIDDEN.
    splitTenderButton.setText(data.getSplitTenderButtonLabel().string(res));
  }

  /**
   * Two prompts are shown: a display-only payment prompt, and an actionable prompt that can be
   * enabled and clicked.
   */
  private void updateContactlessPrompt(View view, ScreenData data) {
    MarketTextView contactlessPrompt =
        findById(view, R.id.nfc_prompt);
    MarketTextView swipeTapInsertPrompt =
        findById(view, R.id.swipe_insert_tap_prompt);
    // When shown, visibility, text, color and weight are set here.
    if (data.getPaymentPromptText().getVisibility() == View.GONE) {
      swipeTapInsertPrompt.setVisibility(View.GONE);
    } else {
      swipeTapInsertPrompt.setVisibility(data.getPaymentPromptText().getVisibility());
      swipeTapInsertPrompt.setText(data.getPaymentPromptText().string(res));
      swipeTapInsertPrompt.setTextColor(res.getColor(data.getPaymentPromptText().getColor()));
      swipeTapInsertPrompt.setWeight(data.getPaymentPromptText().getWeight());
    }

    // Visibility is applied before the early return, so a GONE prompt is hidden while its text,
    // color and listener are left untouched.
    contactlessPrompt.setVisibility(data.getActionablePromptText().getVisibility());
    if (data.getActionablePromptText().getVisibility() == View.GONE) {
      return;
    }
    contactlessPrompt.setText(data.getActionablePromptText().string(res));
    contactlessPrompt.setTextColor(
        res.getColor(data.getActionablePromptText().getColor()));
    contactlessPrompt.setWeight(
        data.getActionablePromptText().getWeight());
    contactlessPrompt.setEnabled(data.getActionablePromptText().getEnabled());
    if (data.getActionablePromptText().getAction() != null) {
      contactlessPrompt.setOnClickListener(
          Debouncers.debounce(view1 -> data.getActionablePromptText().getAction().invoke()));
    }
  }

  private void clearPaymentMethodLineRows() {
    selectPaymentContainer.removeAllViews();
  }

  /**
   * Builds the common row (enabled state, title and title color) and then adds content by subtype.
   * LegacyTenderViewData can add a value, a click action, quick cash, credit cards on file and
   * gift cards on file. PrimaryActionTenderViewData gets an action button.
   */
  private View getLineRowForData(View parentView, TenderViewData tenderOption,
      Screen<ScreenData, Event> screen) {
    LineRow lineRow = createLineRow(parentView, tenderOption.getEnabled());
    lineRow.setTitle(tenderOption.getTitle().string(res));
    lineRow.setPreservedLabelTextColor(res.getColor(tenderOption.getTitle().getColor()));
    if (tenderOption instanceof LegacyTenderViewData) {
      LegacyTenderViewData legacyData = (LegacyTenderViewData) tenderOption;
      // The value text and its color are optional and are set only when present.
      if (legacyData.getValue() != null) {
        lineRow.setValue(legacyData.getValue().string(res));
        lineRow.setValueColor(res.getColor(legacyData.getValue().getColor()));
      }
      if (legacyData.getAction() != null) {
        lineRow.setOnClickListener(Debouncers.debounce(view -> legacyData.getAction().invoke()));
      }
      // Quick-cash rows replace the pressable background with a transparent selector and drop the
      // chevron, because the cash buttons inside handle the taps.
      if (legacyData.getQuickCashTender()) {
        lineRow.setBackgroundResource(com.squareup.noho.R.drawable.transparent_selector);
        lineRow.setChevronVisibility(ChevronVisibility.GONE);
        // The cash options need the row's measured width to lay themselves out.
        waitForMeasure(lineRow, (view, width, height) -> {
          LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(WRAP_CONTENT,
              MATCH_PARENT);
          lineRow.addView(initializeQuickCashRow(lineRow, screen), layoutParams);
        });
      }
      if (legacyData.getCreditCardOnFileTender()) {
        initializeQuickSelectCreditCardOnFile(parentView, screen, lineRow,
            tenderOption.getEnabled());
      }
      if (legacyData.getGiftCardsOnFileTender()) {
        initializeQuickSelectGiftCardOnFile(parentView, screen, lineRow,
            tenderOption.getEnabled());
      }
    } else if (tenderOption instanceof PrimaryActionTenderViewData) {
      PrimaryActionTenderViewData specialTenderOptions =
          (PrimaryActionTenderViewData) tenderOption;

      initializePrimaryActionRow(lineRow, specialTenderOptions);
    }

    // Padding is zeroed after the content is added, so the row's content sits flush with its
    // border wrapper.
    lineRow.setPadding(0, 0, 0, 0);
    return lineRow;
  }

  private void initializePrimaryActionRow(LineRow lineRow,
      PrimaryActionTenderViewData specialTenderOptions) {
    // The button runs the option's action. The callback returns Unit.INSTANCE because it
    // implements a Kotlin function type.
    TenderOptionsView tenderOptionsView = new TenderOptionsView(lineRow.getContext());
    tenderOptionsView.setActionButton(specialTenderOptions.getActionString(),
        specialTenderOptions.getEnabled(),
        () -> {
          specialTenderOptions.getAction().invoke();
          return Unit.INSTANCE;
        });
    lineRow.setChevronVisibility(ChevronVisibility.GONE);
    lineRow.addView(tenderOptionsView);
  }

  private View initializeQuickCashRow(LineRow lineRow, Screen<ScreenData, Event> screen) {
    CashOptionsView cashOptions = new CashOptionsView(lineRow.getContext());

    // The width left for cash options is the measured row width minus the title's drawn text
    // width. For example, a 600px row with a 150px title leaves 450px.
    CharSequence labelString = lineRow.getPreservedTitle();
    PreservedLabelView labelView =
        lineRow.findViewById(com.squareup.widgets.pos.R.id.preserved_label);
    MarketTextView titleText = labelView.getTitleView();
    int textWidth =
        (int) titleText.getPaint().measureText(labelString, 0, labelString.length());
    cashOptions.setCashOptions(lineRow.getWidth() - textWidth,
        screen.data.getQuickCashOptions(),
        shortMoneyFormatter, screen.data.getDisableQuickCashOptions(),
        screen.data.getAmountDue());
    // Both subscriptions are tied to the row's detach. A selected amount becomes
    // QuickCashTenderReceived, and the custom option becomes CashSelected.
    disposeOnDetach(lineRow, () -> cashOptions.onCashAmountSelected().subscribe(quickCash -> {
      screen.workflow.sendEvent(new Event.QuickCashTenderReceived(quickCash));
    }));
    disposeOnDetach(lineRow, () -> cashOptions.onCustomCashOptionClicked()
        .subscribe(nothing -> screen.workflow.sendEvent(CashSelected.INSTANCE)));
    return cashOptions;
  }

  private void initializeQuickSelectCreditCardOnFile(View parentView,
      Screen<ScreenData, Event> screen, LineRow lineRow, boolean enabled) {
    // The list is clickable only when the amount is within card range and the option is enabled.
    // The fifth argument is false here and true for gift cards.
    CardsOnFileView cardsOnFile = new CardsOnFileView(parentView.getContext(),
        screen.data.getCreditCardOptions(),
        getNumberOfCardsTitle(parentView, screen.data.getCreditCardOptions()),
        screen.data.isPaymentInCardRange() && enabled, false,
        screen.data.isTablet());

    // Outside the card range no subscriptions are made, so taps on the cards or on the count send
    // no events.
    if (screen.data.isPaymentInCardRange()) {
      disposeOnDetach(parentView, () -> cardsOnFile.onCardOnFileSelected().subscribe(
          cardOnFile -> screen.workflow.sendEvent(
              new ConfirmChargeCardOnFile(
                  screen.data.getAmountDue(),
                  cardOnFile.instrumentToken,
                  cardOnFile.cardNameAndNumber))));
      disposeOnDetach(parentView, () -> cardsOnFile.onNumberOfCardsClicked().subscribe(
          nothing -> screen.workflow.sendEvent(CardOnFileSelected.INSTANCE)));
    }

    LinearLayout.LayoutParams layoutParams =
        new LinearLayout.LayoutParams(WRAP_CONTENT,
            MATCH_PARENT);
    lineRow.addView(cardsOnFile, layoutParams);
    lineRow.setChevronVisibility(ChevronVisibility.GONE);
  }

  private void initializeQuickSelectGiftCardOnFile(View parentView,
      Screen<ScreenData, Event> screen, LineRow lineRow, boolean enabled) {
    CardsOnFileView cardsOnFile = new CardsOnFileView(parentView.getContext(),
        screen.data.getGiftCardOptions(),
        getNumberOfCardsTitle(parentView, screen.data.getGiftCardOptions()),
        screen.data.isPaymentInGiftCardRange() && enabled, true,
        screen.data.isTablet());
    // Unlike credit cards, gift-card events are subscribed without a range check; only the
    // clickable flag passed above depends on isPaymentInGiftCardRange. Adding a new card is also
    // wired here.
    disposeOnDetach(parentView, () -> cardsOnFile.onCardOnFileSelected().subscribe(
        cardOnFile -> screen.workflow.sendEvent(
            new ConfirmChargeCardOnFile(
                screen.data.getAmountDue(),
                cardOnFile.instrumentToken,
                cardOnFile.cardNameAndNumber))));
    disposeOnDetach(parentView, () -> cardsOnFile.onNumberOfCardsClicked().subscribe(
        nothing -> screen.workflow.sendEvent(GiftCardSelected.INSTANCE)));
    disposeOnDetach(parentView, () -> cardsOnFile.onAddNewCardClicked().subscribe(
        nothing -> screen.workflow.sendEvent(AddGiftCardSelected.INSTANCE)));

    LinearLayout.LayoutParams layoutParams =
        new LinearLayout.LayoutParams(WRAP_CONTENT,
            MATCH_PARENT);
    lineRow.addView(cardsOnFile, layoutParams);
    lineRow.setChevronVisibility(ChevronVisibility.GONE);
  }

  /**
   * More than one card picks the plural string, so 0 or 1 cards use the singular one. For example,
   * 3 cards gives the "many" text with number 3.
   */
  private String getNumberOfCardsTitle(View parentView, List<CardOnFileSummary> cardsOnFile) {
    int textRes = cardsOnFile.size() > 1 ? R.string.customer_number_of_cards_on_file_many
        : R.string.customer_number_of_cards_on_file_one;
    return Phrase.from(parentView, textRes)
        .put("number", cardsOnFile.size())
        .format()
        .toString();
  }

  /**
   * The More row is enabled when any secondary tender is enabled, and tapping it sends
   * SecondaryTendersSelected.
   */
  private void addMoreOption(View parentView, Screen<ScreenData, Event> screen) {
    boolean enabled = hasEnabledTenders(screen.data.getSecondaryTenderViewData());
    LineRow lineRow = createLineRow(parentView, enabled);
    lineRow.setTitle(res.getString(R.string.more));
    lineRow.setChevronVisibility(VISIBLE);
    lineRow.setPreservedLabelTextColor(res.getColor(com.squareup.noho.R.color.noho_text_body));

    // The disabled color overrides the body color that was just set.
    if (!enabled) {
      lineRow.setPreservedLabelTextColor(
          res.getColor(com.squareup.ui.buyercart.R.color.title_color_disabled));
    }

    lineRow.setPadding(0, 0, 0, 0);
    lineRow.setOnClickListener(
        Debouncers.debounce(view -> screen.workflow
            .sendEvent(Event.SecondaryTendersSelected.INSTANCE)));

    addLineRowToPaymentSelectionList(lineRow);
  }

  /**
   * Each row uses medium weight, body text size and the shared row minimum height. The chevron
   * shows only when the row is enabled.
   */
  private LineRow createLineRow(View parentView, boolean enabled) {
    LineRow lineRow = new LineRow.Builder(parentView.getContext()).setWeight(MEDIUM)
        .setChevronVisibility(ChevronVisibility.IF_ENABLED)
        .setTitleTextSize(com.squareup.noho.R.dimen.noho_text_size_body)
        .build();
    lineRow.setMinimumHeight(
        res.getDimensionPixelSize(com.squareup.checkout.R.dimen.payment_options_row_height));
    lineRow.setEnabled(enabled);
    // Only enabled rows get the selector background, so disabled rows give no press feedback.
    if (enabled) {
      lineRow.setBackgroundResource(
          com.squareup.noho.R.drawable.noho_selector_row_background);
    }
    return lineRow;
  }

  /**
   * Wraps the row with top and bottom borders and appends it at the end, because the index equals
   * the current child count.
   */
  private void addLineRowToPaymentSelectionList(View lineRow) {
    BorderedLinearLayout bordered = new BorderedLinearLayout(lineRow.getContext());
    bordered.setHorizontalBorders(true, true);
    bordered.addView(lineRow);
    LinearLayout.LayoutParams layoutParams =
        new LinearLayout.LayoutParams(
            MATCH_PARENT, WRAP_CONTENT);

    int index = selectPaymentContainer.getChildCount();
    bordered.setGravity(Gravity.CENTER_VERTICAL);
    selectPaymentContainer.addView(bordered, index, layoutParams);
  }

  private void bindViews(View view) {
    upGlyph = findById(view, R.id.select_payment_up_button);
    transactionTotal = findById(view,
        R.id.select_method_transaction_total);
    selectPaymentContainer = findById(view, R.id.select_payment_container);
  }

  /**
   * Holds the injected dependencies so that coordinators can be built later for a given screen
   * stream.
   */
  public static class Factory {
    private final Formatter<Money> moneyFormatter;
    private final Formatter<Money> shortMoneyFormatter;
    private final Res res;
    private final TutorialCore tutorialCore;

    @Inject public Factory(
        Formatter<Money> moneyFormatter,
        Formatter<Money> shortMoneyFormatter,
        Res res,
        TutorialCore tutorialCore
    ) {
      this.moneyFormatter = moneyFormatter;
      this.shortMoneyFormatter = shortMoneyFormatter;
      this.res = res;
      this.tutorialCore = tutorialCore;
    }

    /**
     * Each call builds a new coordinator around the given stream, sharing this factory's
     * formatters, resources and tutorial core.
     */
    SelectMethodCoordinator build(Observable<Screen<ScreenData, Event>> dataSnapshot) {
      return new SelectMethodCoordinator(dataSnapshot, moneyFormatter, shortMoneyFormatter, res,
          tutorialCore);
    }
  }
}
