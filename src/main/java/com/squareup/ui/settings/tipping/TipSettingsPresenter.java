/*
 * Drives the tip settings section. On load it reads the account's tip settings and several
 * signature-related checks into a TipSettingsView.Rendering and pushes it to the view. The view
 * reports edits through two callbacks: onChanged replaces the rendering, saves it and redraws, and
 * onCustomTipClicked opens a percentage popup whose result is written into customTips. customTips
 * is shared state: the rendering is built from it, the popup writes into it by index, and
 * saveSettings persists it. The Bundle carries it across restores.
 */
package com.squareup.ui.settings.tipping;

import android.os.Bundle;

import com.squareup.analytics.Analytics;
import com.squareup.checkoutflow.settings.signaturereceipt.SignatureSettings;
import com.squareup.checkoutflow.settings.signaturereceipt.SignatureSettingsProvider;
import com.squareup.flowlegacy.EditTextDialogPopup;
import com.squareup.log.fastcheckout.CollectTipsToggleEvent;
import com.squareup.money.MoneyFormatter;
import com.squareup.money.TaxRateStrings;
import com.squareup.mortar.PopupPresenter;
import com.squareup.papersignature.PaperSignatureSettings;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.settings.server.TipSettings;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.model.resources.FixedText;
import com.squareup.ui.model.resources.PhraseModel;
import com.squareup.ui.model.resources.ResourceString;
import com.squareup.ui.model.resources.TextModel;
import com.squareup.ui.settings.SettingsSectionPresenter;
import com.squareup.ui.settings.SidebarRefresher;
import com.squareup.util.Numbers;
import com.squareup.util.Percentage;
import com.squareup.x2.BadMaybeSquareDeviceCheck;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TipSettingsPresenter extends SettingsSectionPresenter<TipSettingsView> {
    private final Analytics analytics;
    private final BadMaybeSquareDeviceCheck badMaybeSquareDeviceCheck;
    /**
     * Three slots, one per custom tip amount, with null meaning unset; the popup result goes into
     * the slot named by lastEditedTipIndex.
     */
    List<Percentage> customTips;
    private final PopupPresenter<EditTextDialogPopup.Params, String> customTipEntryPopupPresenter = new PopupPresenter<EditTextDialogPopup.Params, String>() {
        @Override
        protected void onPopupResult(String result) {
            // A null result means the popup closed without a value, so nothing is saved or
            // redrawn.
            if (result == null) {
                return;
            }
            Percentage percentage = Numbers.parsePercentage(result, null);
            // When parsing yields null, no slot changes and nothing is saved, but the view is
            // still redrawn from the current rendering, which puts the previous value back on
            // screen.
            if (percentage != null) {
                TipSettingsPresenter.this.customTips.set(TipSettingsPresenter.this.lastEditedTipIndex, percentage);
                TipSettingsPresenter.this.saveSettings();
            }
            ((TipSettingsView) TipSettingsPresenter.this.getView()).update(TipSettingsPresenter.this.rendering);
        }
    };
    private final Features features;
    /**
     * Starts at -1 and gets a real index only from onCustomTipClicked, which has to run before any
     * popup result arrives.
     */
    private int lastEditedTipIndex = -1;
    private final MoneyFormatter moneyFormatter;
    private final PaperSignatureSettings paperSignatureSettings;
    private TipSettingsView.Rendering rendering;
    private final AccountStatusSettings settings;
    private final SignatureSettingsProvider signatureSettingsProvider;
    private final SidebarRefresher sidebarRefresher;

    @Inject
    TipSettingsPresenter(SettingsSectionPresenter.CoreParameters coreParameters, AccountStatusSettings settings, SidebarRefresher sidebarRefresher, Features features, PaperSignatureSettings paperSignatureSettings, Analytics analytics, BadMaybeSquareDeviceCheck badMaybeSquareDeviceCheck, MoneyFormatter moneyFormatter, SignatureSettingsProvider signatureSettingsProvider) {
        super(coreParameters);
        this.customTips = new ArrayList<>(Arrays.<Percentage>asList(null, null, null));
        this.settings = settings;
        this.sidebarRefresher = sidebarRefresher;
        this.features = features;
        this.paperSignatureSettings = paperSignatureSettings;
        this.analytics = analytics;
        this.badMaybeSquareDeviceCheck = badMaybeSquareDeviceCheck;
        this.moneyFormatter = moneyFormatter;
        this.signatureSettingsProvider = signatureSettingsProvider;
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
        super.onLoad(savedInstanceState);
        TipSettings tipSettings = this.settings.getTipSettings();
        SignatureSettings signatureSettings = this.signatureSettingsProvider.getSettings().getValue();
        // A saved Bundle wins over the stored settings: the list is rebuilt from the snapshots in
        // order, and null entries stay unset slots.
        if (savedInstanceState != null) {
            this.customTips.clear();
            Iterator<String> it = savedInstanceState.getStringArrayList(TipSettingsScreen.CUSTOM_TIPS_KEY).iterator();
            while (it.hasNext()) {
                String snapshot = it.next();
                this.customTips.add(snapshot == null ? null : Percentage.fromString(snapshot));
            }
        } else {
            // Copies stored percentages into the slots by position; if fewer than three are
            // stored, the remaining slots keep null.
            List<Percentage> persistentTips = tipSettings.getCustomPercentages();
            for (int i = 0; i < persistentTips.size(); i++) {
                this.customTips.set(i, persistentTips.get(i));
            }
        }
        // showAfterAuth is true only when all four checks pass: the before-auth feature is off,
        // the merchant does not always skip signatures, signing on printed receipts is off, and
        // badIsHodorCheck returns false.
        boolean showAfterAuth = !this.features.isEnabled(Features.Feature.COLLECT_TIP_BEFORE_AUTH_REQUIRED) && !signatureSettings.getMerchantAlwaysSkipSignature() && !this.paperSignatureSettings.isSignOnPrintedReceiptEnabled() && !this.badMaybeSquareDeviceCheck.badIsHodorCheck();
        // The smart tip hint fills its "amount" placeholder with the formatted smart tipping
        // threshold.
        PhraseModel smartTipDescriptionRes = new PhraseModel(R.string.tip_hint_smart).with("amount", new FixedText(this.moneyFormatter.format(this.settings.getTipping().smart_tipping_threshold_money)));
        // Smart tipping is passed as the inverse of isUsingCustomPercentages, and saveSettings
        // inverts it back. So a stored true for custom percentages shows as smart tipping off.
        this.rendering = new TipSettingsView.Rendering(smartTipDescriptionRes, tipSettings.isEnabled(), this.customTips, !tipSettings.isUsingCustomPercentages(), tipSettings.isUsingCustomAmounts(), tipSettings.isUsingSeparateTippingScreen(), showAfterAuth, tipSettings.isUsingTipPreTax(), new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return TipSettingsPresenter.this.onChanged((TipSettingsView.Rendering) obj);
            }
        }, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return TipSettingsPresenter.this.onCustomTipClicked(((Integer) obj).intValue());
            }
        });
        TipSettingsView view = getView();
        view.update(this.rendering);
        // The popup presenter takes the view's popup only after the first update; dropView
        // releases it again.
        this.customTipEntryPopupPresenter.takeView(view.getEnterCustomTipAmountPopup());
    }

    @Override
    protected void onSave(Bundle outState) {
        // Each slot is written as its string snapshot or as null, keeping positions so onLoad
        // restores every value to the same slot.
        ArrayList<String> serialCustomTips = new ArrayList<>(this.customTips.size());
        for (Percentage percentage : this.customTips) {
            serialCustomTips.add(percentage == null ? null : percentage.stringSnapshot());
        }
        outState.putStringArrayList(TipSettingsScreen.CUSTOM_TIPS_KEY, serialCustomTips);
        super.onSave(outState);
    }

    @Override
    public Class<? extends RegisterTreeKey> screenForAssertion() {
        return TipSettingsScreen.class;
    }

    @Override
    public TextModel getActionbarText() {
        return new ResourceString(TippingSection.TITLE_ID);
    }

    @Override
    protected void saveSettings() {
        // Example: with smart tipping on in the rendering, false is stored as the custom
        // percentages flag. The tax toggle maps true to pre-tax calculation and false to post-tax.
        this.settings.setTipSettings(this.rendering.getTipsEnabled(), !this.rendering.getSmartTippingEnabled(), this.rendering.getCustomAmounts(), this.rendering.getSeparateTippingScreen(), this.rendering.getTipPreTax() ? TipSettings.TippingCalculationPhase.PRE_TAX_TIP_CALCULATION : TipSettings.TippingCalculationPhase.POST_TAX_TIP_CALCULATION, this.customTips);
        this.sidebarRefresher.refresh();
    }

    @Override
    public void dropView(TipSettingsView view) {
        // Releases the popup before the superclass drops the view, the reverse of the order in
        // onLoad.
        this.customTipEntryPopupPresenter.dropView(view.getEnterCustomTipAmountPopup());
        super.dropView(view);
    }

    private Unit onChanged(TipSettingsView.Rendering newRendering) {
        // The analytics event fires only when the collect tips toggle actually flips. For example,
        // going from enabled to disabled logs an event with false, while other edits log nothing.
        if (this.rendering.getTipsEnabled() != newRendering.getTipsEnabled()) {
            this.analytics.logEvent(new CollectTipsToggleEvent(newRendering.getTipsEnabled()));
        }
        this.rendering = newRendering;
        saveSettings();
        getView().update(this.rendering);
        return Unit.INSTANCE;
    }

    Unit onCustomTipClicked(final int index) {
        this.lastEditedTipIndex = index;
        // The dialog opens prefilled with the current percentage for that slot, formatted by
        // TaxRateStrings.
        EditTextDialogPopup.Params popupParams = new EditTextDialogPopup.Params(TaxRateStrings.format(this.customTips.get(index)), "0", R.string.tip_amount, 2);
        this.customTipEntryPopupPresenter.show(popupParams);
        return Unit.INSTANCE;
    }

    void onBackPressed() {
        onUpPressedAction();
    }
}
