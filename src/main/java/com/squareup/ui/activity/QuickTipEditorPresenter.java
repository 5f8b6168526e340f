/*
 * Holds the tip state behind one QuickTipEditor. It works out quick tip options and a custom tip
 * limit from a TenderHistory, picks which of the editor's two modes to show, and reports amount
 * changes and the Next action to a single TipAmountListener. takeView adds a maximum-amount
 * scrubber to the amount field and renders. setTenderHistory renders again unless a listener
 * callback is running. The option lists, flags and scrubber maximum change only in updateView,
 * which needs both a view and a tender, so the getters return null or false until both are set.
 */
package com.squareup.ui.activity;

import com.squareup.billhistory.model.TenderHistory;
import com.squareup.billhistory.model.TenderHistoryTippingCalculator;
import com.squareup.money.MaxMoneyScrubber;
import com.squareup.money.MoneyBuilder;
import com.squareup.money.PriceLocaleHelper;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.protos.common.tipping.TipOption;
import com.squareup.text.Formatter;
import com.squareup.text.ScrubbingTextWatcher;
import com.squareup.tipping.TipOptions;
import com.squareup.util.Views;

import java.util.List;

import javax.inject.Inject;

public class QuickTipEditorPresenter {

    public interface TipAmountListener {
        void onTipAmountChanged(Long amount);

        void onKeyboardActionNextClicked();
    }

    private final PriceLocaleHelper priceLocaleHelper;
    private final TipOptions tipOptions;
    private final TenderHistoryTippingCalculator tippingCalculator;
    private final MaxMoneyScrubber maxMoneyScrubber;
    private QuickTipEditor view;
    private TipAmountListener tipAmountListener;

    /**
     * These four values are cached by updateView and hold null or false until it has run once with
     * a view and a tender.
     */
    private List<String> tipOptionLabels;
    private List<Long> tipOptionAmounts;
    private boolean isDisplayingPercentages;
    private boolean isQuickTipOptionUsed;
    private boolean isQuickTipOptionsEnabled;

    private TenderHistory tender;

    /** Prevents reacting to model change while handling a text change that will cause it. */
    private boolean skipUpdate;

    @Inject QuickTipEditorPresenter(
            CurrencyCode currencyCode,
            Formatter<Money> formatter,
            PriceLocaleHelper priceLocaleHelper,
            TipOptions tipOptions,
            TenderHistoryTippingCalculator tippingCalculator) {
        this.priceLocaleHelper = priceLocaleHelper;
        this.tipOptions = tipOptions;
        this.tippingCalculator = tippingCalculator;
        // The scrubber starts with a zero maximum in the given currency; updateView sets the
        // tender's custom tip maximum.
        this.maxMoneyScrubber =
                new MaxMoneyScrubber(priceLocaleHelper, formatter, MoneyBuilder.of(0L, currencyCode));
    }

    public void takeView(QuickTipEditor quickTipEditor) {
        // Only one view at a time is allowed; dropView must run before another view can be taken.
        if (view != null) throw new IllegalStateException("Should not already have a view " + view);
        view = quickTipEditor;
        // The watcher returned for the field gets the max scrubber, so typed amounts above the
        // tender's custom tip maximum are scrubbed.
        ScrubbingTextWatcher scrubbingTextWatcher = priceLocaleHelper.configure(view.tipAmountView);
        priceLocaleHelper.setHintToZeroMoney(view.tipAmountView);
        scrubbingTextWatcher.addScrubber(maxMoneyScrubber);
        updateView();
    }

    public void dropView() {
        priceLocaleHelper.removeScrubbingTextWatcher(view.tipAmountView);
        view = null;
    }

    public void setTenderHistory(TenderHistory tender) {
        this.tender = tender;

        // The tender is still stored while a listener callback is running; only the render is
        // skipped, so the text the user is typing is not replaced, and the next updateView uses
        // the new tender.
        if (skipUpdate) return;

        updateView();
    }

    public List<String> getTipOptionLabels() {
        return tipOptionLabels;
    }

    public List<Long> getTipOptionAmounts() {
        return tipOptionAmounts;
    }

    public boolean isDisplayingPercentages() {
        return isDisplayingPercentages;
    }

    public boolean isQuickTipOptionUsed() {
        return isQuickTipOptionUsed;
    }

    Money getTipAmount() {
        // A hidden field means the options are showing, so no tip is read, even if text remains in
        // the field.
        if (view.isTipAmountVisible()) {
            return priceLocaleHelper.extractMoney(view.tipAmountView.getText().toString());
        } else {
            return null;
        }
    }

    boolean isQuickTipOptionsEnabled() {
        return isQuickTipOptionsEnabled;
    }

    // LISTENER

    void onTipOptionSelected(Long amount) {
        view.showTipAmount(amount);
        view.focusOnTipAmount();
        // A null option amount shows an empty field and reports the change with the quick-option
        // flag set to false.
        onTipAmountChanged(amount != null);
    }

    void onTipAmountChanged(boolean isQuickTipOptionUsed) {
        // Text watcher callbacks can arrive when no view is held; they are ignored.
        if (view == null) return;

        this.isQuickTipOptionUsed = isQuickTipOptionUsed;
        Money money = priceLocaleHelper.extractMoney(view.tipAmountView.getText());
        // A null amount goes to the listener when no money can be read from the text.
        fireTipAmountChanged(money == null ? null : money.amount);
    }

    void onActionNextPressed() {
        if (view == null) return;

        // The listener is told about Next in every case; the options come back only when the field
        // is empty and quick options are enabled.
        if (view.isTipAmountEmpty() && isQuickTipOptionsEnabled) {
            view.showTipOptions();
        }
        fireActionNextPressed();
    }

    void onDeleteKey() {
        // With quick options disabled the field stays visible and the keyboard stays open.
        if (isQuickTipOptionsEnabled) {
            view.showTipOptions();
            Views.hideSoftKeyboard(view.tipAmountView);
        }
    }

    void onFocusChange(boolean hasFocus) {
        if (view == null) return;

        // Leaving an empty field returns to the options; leaving a filled field keeps it showing.
        if (!hasFocus && view.isTipAmountEmpty() && isQuickTipOptionsEnabled) {
            view.showTipOptions();
        }
    }

    // LISTENER WRANGLING

    void setOnTipAmountListener(TipAmountListener tipAmountListener) {
        this.tipAmountListener = tipAmountListener;
    }

    // HELPERS

    private void updateView() {
        // A render needs both the view to draw into and the tender to compute from; otherwise the
        // cached values stay as they were.
        if (view == null || tender == null) return;

        List<TipOption> options = tippingCalculator.calculateTipOptions(tender);
        tipOptionLabels = tipOptions.getTipOptionLabels(options);
        tipOptionAmounts = TipOptions.getTipOptionAmounts(options);
        isDisplayingPercentages = TipOptions.isDisplayingPercentages(options);
        isQuickTipOptionsEnabled = tippingCalculator.shouldDisplayQuickTipOptions(tender);

        view.setTipOptions(tipOptionLabels, tipOptionAmounts);
        maxMoneyScrubber.setMax(tippingCalculator.getCustomTipMaxMoney(tender));

        // An existing tip wins over the options, so a tip of 0 still shows the field with "0";
        // with no tip and options disabled the field shows empty.
        final Money tipAmount = tender.tip();
        if (tipAmount != null) {
            view.showTipAmount(tipAmount.amount);
        } else if (isQuickTipOptionsEnabled) {
            view.showTipOptions();
        } else {
            view.showTipAmount(null);
        }
    }

    private void fireActionNextPressed() {
        if (tipAmountListener != null) tipAmountListener.onKeyboardActionNextClicked();
    }

    private void fireTipAmountChanged(Long amount) {
        if (tipAmountListener != null) {
            // A listener may call setTenderHistory, which would trigger
            // a logic loop here. Setting this flag to true cuts the loop.
            skipUpdate = true;
            tipAmountListener.onTipAmountChanged(amount);
            skipUpdate = false;
        }
    }
}
