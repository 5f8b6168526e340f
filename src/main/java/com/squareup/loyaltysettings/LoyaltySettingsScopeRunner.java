/*
 * Backs the loyalty settings screen by reading the loyalty, front-of-transaction and feature-flag
 * settings, folding them into one LoyaltySettingsScreenData snapshot and publishing it through a
 * relay that the screen observes. The first snapshot is pushed when the Mortar scope is entered.
 * After that, each setter writes its new value to the underlying setting and then rebuilds and
 * republishes the whole snapshot, so the view always redraws from stored values rather than from
 * the state of its own toggles.
 */
package com.squareup.loyaltysettings;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.loyalty.LoyaltySettings;
import com.squareup.loyaltycheckin.LoyaltyFrontOfTransactionSetting;
import com.squareup.settings.server.Features;
import com.squareup.settingsv2.legacy.SettingsBackHandler;

import io.reactivex.Observable;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;

public class LoyaltySettingsScopeRunner implements Scoped {
  private final LoyaltySettings loyaltyLoggedInSettings;
  private final LoyaltyFrontOfTransactionSetting loyaltyFrontOfTransactionSetting;
  private final SettingsBackHandler settingsBackHandler;

  /**
   * A BehaviorRelay replays the latest snapshot to each new subscriber and never terminates; until
   * onEnterScope runs it holds nothing, so observers see no state before then.
   */
  private BehaviorRelay<LoyaltySettingsScreenData> screenData = BehaviorRelay.create();
  private final Features features;

  @Inject LoyaltySettingsScopeRunner(
      LoyaltySettings loyaltyLoggedInSettings,
      LoyaltyFrontOfTransactionSetting loyaltyFrontOfTransactionSetting,
      SettingsBackHandler settingsBackHandler,
      Features features) {
    this.loyaltyLoggedInSettings = loyaltyLoggedInSettings;
    this.loyaltyFrontOfTransactionSetting = loyaltyFrontOfTransactionSetting;
    this.settingsBackHandler = settingsBackHandler;
    this.features = features;
  }

  @Override public void onEnterScope(MortarScope scope) {
    updateScreenData();
  }

  @Override public void onExitScope() {

  }

  /**
   * Picks one of three states: program inactive, program active with post-transaction screens off,
   * or screens on with the full set of flags. The stored timeout becomes three exact-match
   * booleans, so 60 gives false, true, false, while a stored value such as 45 leaves all three
   * false.
   */
  private void updateScreenData() {
    if (loyaltyLoggedInSettings.isLoyaltyProgramActive()) {

      if (loyaltyLoggedInSettings.isLoyaltyScreensEnabled()) {
        screenData.accept(
            new LoyaltySettingsScreenData.LoyaltyActive.PostTransactionLoyaltyEnabled(
                loyaltyLoggedInSettings.getShowNonQualifyingLoyaltyEvents(),
                loyaltyLoggedInSettings.getLoyaltyScreenTimeoutSeconds() == 30,
                loyaltyLoggedInSettings.getLoyaltyScreenTimeoutSeconds() == 60,
                loyaltyLoggedInSettings.getLoyaltyScreenTimeoutSeconds() == 90,
                loyaltyFrontOfTransactionSetting.featureFlagOn(),
                loyaltyFrontOfTransactionSetting.getValue(),
                features.isEnabled(Features.Feature.LOYALTY_CARD_LINKED_REDEMPTION),
                loyaltyLoggedInSettings.isLoyaltyCardLinkedRedemptionEnabled()));
      } else {
        screenData.accept(LoyaltySettingsScreenData.LoyaltyActive.PostTransactionLoyaltyDisabled.INSTANCE);
      }
    } else {
      screenData.accept(LoyaltySettingsScreenData.LoyaltyInactive.INSTANCE);
    }
  }

  Observable<LoyaltySettingsScreenData> getScreenData() {
    return screenData;
  }

  /**
   * Writes first and rebuilds second, so the emitted snapshot reads back the value just stored.
   */
  void setLoyaltyScreenEnabled(boolean newValue) {
    loyaltyLoggedInSettings.setLoyaltyScreensEnabled(newValue);
    updateScreenData();
  }

  void setShowNonQualifyingLoyaltyEvents(boolean newValue) {
    loyaltyLoggedInSettings.setShowNonQualifyingLoyaltyEvents(newValue);
    updateScreenData();
  }

  void setCardLinkedRedemptionEnabled(boolean newValue) {
    loyaltyLoggedInSettings.setLoyaltyCardLinkedRedemptionEnabled(newValue);
    updateScreenData();
  }

  void setLoyaltyTimeout(long newValue) {
    loyaltyLoggedInSettings.setLoyaltyScreenTimeoutSeconds(newValue);
    updateScreenData();
  }

  void setFrontOfTransaction(boolean newValue) {
    loyaltyFrontOfTransactionSetting.setValueLocally(newValue);
    updateScreenData();
  }

  void exitScreen() {
    settingsBackHandler.goBackPast(LoyaltySettingsScreen.class);
  }
}
