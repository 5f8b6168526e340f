/*
 * Connects the settings applet to the container's navigation by supplying the title, the sections
 * list as the only home screen, the entry point's initial detail screen and a badge built from a
 * count stream. getEntryPoint returns the injected entry point only when a transition really
 * enters the settings scope, so coming back from pickers, dialogs or pairing screens is not
 * treated as an entry. Each activate method replaces the whole history with the applet's own
 * createHistory plus one target screen on top, and attaches the target section's permissions.
 */
package com.squareup.ui.settings;

import android.content.res.Resources;

import com.squareup.address.CityPickerScreen;
import com.squareup.address.CountryPickerScreen;
import com.squareup.address.StatePickerScreen;
import com.squareup.applet.Applet;
import com.squareup.applet.AppletEntryPoint;
import com.squareup.applet.AppletSection;
import com.squareup.applet.HistoryFactoryApplet;
import com.squareup.container.ContainerTreeKey;
import com.squareup.permissions.Permission;
import com.squareup.register.widgets.WarningDialogScreen;
import com.squareup.settingsapplet.R;
import com.squareup.ui.main.HistoryFactory;
import com.squareup.ui.main.Home;
import com.squareup.ui.main.PosContainer;
import com.squareup.ui.settings.bankaccount.BankAccountSection;
import com.squareup.ui.settings.bankaccount.BankAccountSettingsBootstrapScreen;
import com.squareup.ui.settings.instantdeposits.DepositSettingsScreen;
import com.squareup.ui.settings.instantdeposits.DepositsSection;
import com.squareup.ui.settings.paymentdevices.PairingConfirmationScreen;
import com.squareup.ui.settings.paymentdevices.pairing.PairingBootstrapScreen;
import com.squareup.ui.settings.paymentdevices.pairing.PairingHelpScreen;
import com.squareup.ui.settings.paymentdevices.pairing.R12PairingScreen;

import dagger.Lazy;

import flow.Direction;
import flow.History;
import flow.path.Path;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class SettingsApplet extends HistoryFactoryApplet {
  /**
   * Kept here as well as in the superclass so getInitialDetailScreen and getEntryPoint can return
   * it directly.
   */
  private final SettingsAppletEntryPoint settingsEntryPoint;
  private final BankAccountSection bankAccountSection;
  private final DepositsSection depositsSection;
  private final SettingsBadge settingsBadge;

  @Inject
  SettingsApplet(
      Lazy<PosContainer> container,
      SettingsAppletEntryPoint settingsEntryPoint,
      BankAccountSection bankAccountSection,
      DepositsSection depositsSection,
      SettingsBadge settingsBadge) {
    // The superclass keeps the lazy container, which resetHistory later reads through the
    // inherited container field; it is not resolved in this constructor.
    super(container, settingsEntryPoint);

    this.settingsEntryPoint = settingsEntryPoint;
    this.bankAccountSection = bankAccountSection;
    this.depositsSection = depositsSection;
    this.settingsBadge = settingsBadge;
  }

  @Override public String getText(Resources res) {
    return res.getString(R.string.titlecase_settings);
  }

  /**
   * currentHistory is ignored, so the home stack is always the single sections-list screen.
   */
  @Override protected List<ContainerTreeKey> getHomeScreens(History currentHistory) {
    return Collections.singletonList(SettingsSectionsScreen.INSTANCE);
  }

  @Override public Path getInitialDetailScreen() {
    return settingsEntryPoint.getInitialScreen();
  }

  @Override public AppletEntryPoint getEntryPoint(ContainerTreeKey from, ContainerTreeKey to) {
    if (isEnteringApplet(from, to)) {
      return settingsEntryPoint;
    }
    return null;
  }

  /**
   * The pairing check runs first and wins even when isEnteringScope would be true. For example,
   * from CityPickerScreen into a settings screen isEnteringScope may hold, but the negated group
   * makes the result false.
   */
  static boolean isEnteringApplet(ContainerTreeKey from, ContainerTreeKey to) {
    // Coming from one of the reader pairing screens never counts as entering the applet.
    if (from instanceof R12PairingScreen
        || from instanceof PairingHelpScreen
        || from instanceof PairingConfirmationScreen
        || from instanceof PairingBootstrapScreen) {
      return false;
    }

    return ContainerTreeKey.isEnteringScope(from, to, SettingsAppletScope.class)
        // Returning from an address picker or a warning dialog is not a new entry.
        && !(from instanceof CityPickerScreen
        || from instanceof StatePickerScreen
        || from instanceof CountryPickerScreen
        || from instanceof WarningDialogScreen);
  }

  public void activateBankAccountSettings() {
    // A new bootstrap screen object is made on every call, while the deposits variant reuses a
    // shared INSTANCE.
    resetHistory(getHistoryFactory(new BankAccountSettingsBootstrapScreen(), bankAccountSection));
  }

  public void activateDepositsSettings() {
    resetHistory(getHistoryFactory(DepositSettingsScreen.INSTANCE, depositsSection));
  }

  @Override public Observable<Applet.Badge> badge() {
    return settingsBadge.count().map(Applet.Badge::toBadge);
  }

  private void resetHistory(HistoryFactory historyFactory) {
    container.get().resetHistory(historyFactory, Direction.FORWARD);
  }

  /**
   * Nothing is built until createHistory is invoked. The anonymous factory captures screen and
   * section and uses whatever home and current history it is given at that point.
   */
  private HistoryFactory getHistoryFactory(final ContainerTreeKey screen,
      final AppletSection section) {
    return new HistoryFactory() {
      @Override public History createHistory(Home home, History currentHistory) {
        // SettingsApplet.this picks the applet's createHistory rather than this factory's own. An
        // unqualified call would recurse into this method; qualified, the target sits on top of
        // the applet's usual stack.
        return SettingsApplet.this.createHistory(home, currentHistory).buildUpon()
            .push(screen)
            .build();
      }

      @Override public Set<Permission> getPermissions() {
        // Permissions are read from the section's access control on every call, not cached.
        return section.getAccessControl().getPermissions();
      }
    };
  }

  @Override public String getAnalyticsName() {
    return "settings";
  }

  @Override public String getIntentScreenExtra() {
    return "SETTINGS";
  }
}
