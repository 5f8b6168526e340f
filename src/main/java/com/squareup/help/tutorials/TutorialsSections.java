/*
 * Decides which tutorial entries the help applet lists. The activation list is an Observable that
 * is recomputed whenever account settings become available or bank account state changes; it picks
 * at most one of three injected entries, based on onboarding flags. The general list is a one-shot
 * Single that copies the configured tutorials and refreshes the badge of each entry currently
 * displayed.
 */
package com.squareup.help.tutorials;

import com.squareup.banklinking.BankAccountSettings;
import com.squareup.help.tutorials.content.AcceptCreditCards;
import com.squareup.help.tutorials.content.FinalizeAccountSetup;
import com.squareup.help.tutorials.content.LinkBankAccount;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.OnboardingSettings;
import com.squareup.ui.help.HelpAppletContent;
import com.squareup.ui.help.api.HelpAppletSettings;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Provides the sections for the Tutorial module
 */
public class TutorialsSections {

    private final HelpAppletSettings helpAppletSettings;
    private final AccountStatusSettings accountStatusSettings;
    private final BankAccountSettings bankAccountSettings;
    private final AcceptCreditCards acceptCreditCards;
    private final FinalizeAccountSetup finalizeAccountSetup;
    private final LinkBankAccount linkBankAccount;

    @Inject
    public TutorialsSections(HelpAppletSettings helpAppletSettings, AccountStatusSettings accountStatusSettings,
                             BankAccountSettings bankAccountSettings,
                             AcceptCreditCards acceptCreditCards, FinalizeAccountSetup finalizeAccountSetup,
                             LinkBankAccount linkBankAccount) {
        this.helpAppletSettings = helpAppletSettings;
        this.accountStatusSettings = accountStatusSettings;
        this.bankAccountSettings = bankAccountSettings;
        this.acceptCreditCards = acceptCreditCards;
        this.finalizeAccountSetup = finalizeAccountSetup;
        this.linkBankAccount = linkBankAccount;
    }

    /**
     * Tutorials activation additional screens
     *
     * @return Screens that should currently be displayed for activation tutorials
     */
    public Observable<List<HelpAppletContent>> tutorialsActivationScreens() {

        // This is read once, when the method is called, not on each emission, so every later
        // emission checks this same settings object.
        OnboardingSettings onboardingSettings = accountStatusSettings.getOnboardingSettings();

        // The settingsAvailable value itself is ignored and only triggers a recompute. Nothing is
        // emitted until both sources have emitted at least once.
        return Observable.combineLatest(accountStatusSettings.settingsAvailable(),
                bankAccountSettings.state(), (unit, state) -> state.showLinkBankAccount())
                .map(showLinkBankAccount -> {
                    List<HelpAppletContent> tutorials = new ArrayList<>();
                    // Post-signup activation takes priority: eligibility for card payments gives
                    // AcceptCreditCards, and otherwise FinalizeAccountSetup. LinkBankAccount can
                    // appear only outside post-signup, and only when cards are accepted and the
                    // bank state asks for it. For example, if the account is not post-signup,
                    // acceptsCards is true and showLinkBankAccount is false, the result is an
                    // empty list.
                    if (onboardingSettings.showInAppActivationPostSignup()) {
                        if (onboardingSettings.isEligibleForSquareCardPayments()) {
                            tutorials.add(acceptCreditCards);
                        } else {
                            tutorials.add(finalizeAccountSetup);
                        }
                    } else if (onboardingSettings.acceptsCards() && showLinkBankAccount) {
                        tutorials.add(linkBankAccount);
                    }
                    return tutorials;
                });
    }

    /**
     * Tutorial screens
     *
     * @return Screens that should currently be displayed for tutorials
     */
    public Single<List<HelpAppletContent>> tutorialsScreens() {
        // The list is copied into a new ArrayList, so later changes to the settings' list do not
        // alter what this Single emits; the entries themselves are shared.
        List<HelpAppletContent> tutorials = new ArrayList<>(helpAppletSettings.helpAppletTutorials());
        for (HelpAppletContent tutorial : tutorials) {
            // updateBadge runs only for entries whose shouldDisplay is true at this moment, and it
            // runs before any subscriber sees the list.
            if (tutorial.shouldDisplay()) {
                tutorial.updateBadge();
            }
        }
        // The work above runs eagerly on each call to this method, not when the Single is
        // subscribed.
        return Single.just(tutorials);
    }

}
