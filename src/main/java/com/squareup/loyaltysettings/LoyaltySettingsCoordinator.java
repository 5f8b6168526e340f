/*
 * Drives the loyalty settings screen. attach binds the rows, forwards user toggles to
 * LoyaltySettingsScopeRunner, and redraws the rows from each LoyaltySettingsScreenData the runner
 * emits. The two subscriptions, to the back-button setting and to screen data, end when the view
 * detaches, while the add-on helper is started in attach and stopped in detach. bindViews has to
 * run first because every listener and subscription uses the bound fields.
 */
package com.squareup.loyaltysettings;

import android.view.View;
import android.view.ViewGroup;

import com.squareup.addons.model.AddOnIdentifier;
import com.squareup.addons.model.SquareAddOn;
import com.squareup.addons.ui.managerwidget.legacy.ManageAddOnHelper;
import com.squareup.coordinators.Coordinator;
import com.squareup.noho.NohoActionBar;
import com.squareup.noho.UpIcon;
import com.squareup.settingsv2.legacy.SettingsActionBarConfig;
import com.squareup.ui.model.resources.ResourceString;
import com.squareup.util.Res;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.widgets.list.ToggleButtonRow;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

import kotlin.Unit;

public class LoyaltySettingsCoordinator extends Coordinator {
    private final LoyaltySettingsScopeRunner runner;
    private final Res res;
    private final SettingsActionBarConfig settingsActionBarConfig;
    private final ManageAddOnHelper manageAddOnHelper;

    /**
     * These view fields stay null until attach calls bindViews, and they are reassigned on each
     * attach.
     */
    private NohoActionBar actionBar;

    private ToggleButtonRow loyaltyScreenEnabledToggle;
    private View loyaltyScreenEnabledToggleSubtitle;
    private View enabledOptionsContainer;
    private ToggleButtonRow showNonQualifyingToggle;
    private ViewGroup cardLinkedRedemptionContainer;
    private ToggleButtonRow cardLinkedRedemptionToggle;
    /**
     * The three timeout rows are set one by one from separate screen-data flags. Nothing in this
     * class unchecks the other rows when one is picked.
     */
    private ToggleButtonRow timeout30;
    private ToggleButtonRow timeout60;
    private ToggleButtonRow timeout90;
    private View frontOfTransactionsContainer;
    private ToggleButtonRow frontOfTransactionsToggle;

    @Inject
    public LoyaltySettingsCoordinator(LoyaltySettingsScopeRunner runner, Res res, SettingsActionBarConfig settingsActionBarConfig, ManageAddOnHelper manageAddOnHelper) {
        this.runner = runner;
        this.res = res;
        this.settingsActionBarConfig = settingsActionBarConfig;
        this.manageAddOnHelper = manageAddOnHelper;
    }

    @Override
    public void attach(View view) {
        bindViews(view);

        // Creating the subscription inside the lambda given to disposeOnDetach ties its lifetime
        // to the view, so the action bar stops updating after detach.
        Rx2Views.disposeOnDetach(view, () ->
            settingsActionBarConfig.getShouldShowBackButtonForCategory().subscribe(this::onShowBackButton));

        Rx2Views.disposeOnDetach(view, () ->
                runner.getScreenData().subscribe(this::onScreenData));

        // Toggle listeners pass the new checked value straight to the runner. The coordinator
        // keeps no copy of any setting, so the rows only learn the result from the next screen
        // data.
        loyaltyScreenEnabledToggle.setOnCheckedChangeListener((button, isChecked) -> runner.setLoyaltyScreenEnabled(isChecked));

        showNonQualifyingToggle.setOnCheckedChangeListener((button, isChecked) -> runner.setShowNonQualifyingLoyaltyEvents(isChecked));

        cardLinkedRedemptionToggle.setOnCheckedChangeListener((button, isChecked) -> runner.setCardLinkedRedemptionEnabled(isChecked));

        // Each timeout row passes its own fixed value (30, 60 or 90), and only when it becomes
        // checked.
        timeout30.setOnCheckedChangeListener((button, isChecked) -> { if (isChecked) runner.setLoyaltyTimeout(30L); });
        timeout60.setOnCheckedChangeListener((button, isChecked) -> { if (isChecked) runner.setLoyaltyTimeout(60L); });
        timeout90.setOnCheckedChangeListener((button, isChecked) -> { if (isChecked) runner.setLoyaltyTimeout(90L); });

        frontOfTransactionsToggle.setOnCheckedChangeListener((button, isChecked) -> runner.setFrontOfTransaction(isChecked));

        // Hardware back and the action-bar up arrow both end in runner.exitScreen.
        HandlesBack.Helper.setBackHandler(view, runner::exitScreen);

        manageAddOnHelper.startHelping(new AddOnIdentifier.FirstParty(SquareAddOn.Loyalty), view);
    }

    @Override
    public void detach(View view) {
        // Only the add-on helper needs explicit cleanup here, because the Rx subscriptions were
        // registered with disposeOnDetach.
        manageAddOnHelper.stopHelping();
    }

    /**
     * Rebuilds the whole action bar config on each emission. The centred title is set every time,
     * and the up button is either a back arrow that exits the screen or hidden.
     */
    private void onShowBackButton(boolean showBackButton) {
        NohoActionBar.Config.Builder builder = new NohoActionBar.Config.Builder();
        builder.setTitle(new ResourceString(R.string.loyalty_settings_title));
        builder.setTitleCentered(true);
        if (showBackButton) {
            builder.setUpButton(UpIcon.BACK_ARROW, () -> {
                runner.exitScreen();
                // The up-button callback is a Kotlin function returning Unit, so the Java lambda
                // returns Unit.INSTANCE explicitly.
                return Unit.INSTANCE;
            });
        } else {
            builder.hideUpButton();
        }
        this.actionBar.setConfig(builder.build());
    }

    /**
     * Three cases are handled. Data that is not LoyaltyActive hides the enable toggle, its
     * subtitle and the options. LoyaltyActive that is not PostTransactionLoyaltyEnabled shows the
     * toggle unchecked and hides the options. PostTransactionLoyaltyEnabled checks the toggle,
     * shows the options and copies each field into its row; for example, getTimeout60 true with
     * the others false leaves only the 60 row checked.
     */
    private void onScreenData(LoyaltySettingsScreenData screenData) {
        if (screenData instanceof LoyaltySettingsScreenData.LoyaltyActive) {
            Views.setVisibleOrGone(loyaltyScreenEnabledToggle, true);
            Views.setVisibleOrGone(loyaltyScreenEnabledToggleSubtitle, true);
            if (screenData instanceof LoyaltySettingsScreenData.LoyaltyActive.PostTransactionLoyaltyEnabled) {
                LoyaltySettingsScreenData.LoyaltyActive.PostTransactionLoyaltyEnabled s = (LoyaltySettingsScreenData.LoyaltyActive.PostTransactionLoyaltyEnabled) screenData;
                loyaltyScreenEnabledToggle.setChecked(true);
                Views.setVisibleOrGone(enabledOptionsContainer, true);
                showNonQualifyingToggle.setChecked(s.getShowNonQualifyingEvents());
                // The card-linked redemption row's visibility follows its own flag, but its
                // checked state is written even while the row is hidden.
                Views.setVisibleOrGone(cardLinkedRedemptionContainer, s.getShouldShowCardLinkedRedemptionToggle());
                cardLinkedRedemptionToggle.setChecked(s.isCardLinkedRedemptionEnabled());
                timeout30.setChecked(s.getTimeout30());
                timeout60.setChecked(s.getTimeout60());
                timeout90.setChecked(s.getTimeout90());
                Views.setVisibleOrGone(frontOfTransactionsContainer, s.getFrontOfTransactionToggleDisplayed());
                frontOfTransactionsToggle.setChecked(s.getFrontOfTransactionEnabled());
            } else {
                loyaltyScreenEnabledToggle.setChecked(false);
                Views.setVisibleOrGone(enabledOptionsContainer, false);
            }
        } else {
            Views.setVisibleOrGone(loyaltyScreenEnabledToggle, false);
            Views.setVisibleOrGone(loyaltyScreenEnabledToggleSubtitle, false);
            Views.setVisibleOrGone(enabledOptionsContainer, false);
        }
    }

    /**
     * Each lookup assumes the layout contains that id. The action bar is located by
     * NohoActionBar.findIn instead of by an id.
     */
    private void bindViews(View view) {
        actionBar = NohoActionBar.findIn(view);
        loyaltyScreenEnabledToggle = Views.findById(view, R.id.loyalty_settings_enable_loyalty);
        loyaltyScreenEnabledToggleSubtitle = Views.findById(view, R.id.loyalty_settings_enable_loyalty_subtitle);
        enabledOptionsContainer = Views.findById(view, R.id.loyalty_settings_enabled_content);
        showNonQualifyingToggle = Views.findById(view, R.id.loyalty_settings_show_nonqualifying);
        cardLinkedRedemptionContainer = Views.findById(view, R.id.loyalty_settings_card_linked_redemption_container);
        cardLinkedRedemptionToggle = Views.findById(view, R.id.loyalty_settings_card_linked_redemption_toggle);
        timeout30 = Views.findById(view, R.id.loyalty_settings_timeout_30);
        timeout60 = Views.findById(view, R.id.loyalty_settings_timeout_60);
        timeout90 = Views.findById(view, R.id.loyalty_settings_timeout_90);
        frontOfTransactionsContainer = Views.findById(view, R.id.loyalty_settings_front_of_transaction_section);
        frontOfTransactionsToggle= Views.findById(view, R.id.loyalty_settings_front_of_transaction_toggle);
    }

}
