/*
 * A full-sheet lock screen where an employee types a four-digit passcode, unlocks as a guest, or
 * opens clock in/out. The screen is a singleton whose CREATOR restores that same instance, and its
 * subcomponent injects EnterPasscodeToUnlockView. The nested Presenter keeps the typed digits and
 * an enabled flag, so the star count and pad state survive a view reload. The fourth key sends the
 * digits to PasscodeEmployeeManagement.unlock and disables input until a callback re-enables it. A
 * guest unlock can also open a dialog about legacy guest mode expiring, at most once per day span.
 */
package com.squareup.ui.permissions;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.Flows;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.FullSheet;
import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.merchantimages.CuratedImage;
import com.squareup.permissions.EmployeeManagementAuthId;
import com.squareup.permissions.PasscodeEmployeeManagement;
import com.squareup.permissions.PasscodesSettings;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.EmployeeManagementSettings;
import com.squareup.settings.server.Features;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.InMainActivityScope;
import com.squareup.ui.timecards.api.TimecardsLauncher;
import com.squareup.util.OptionalExtensionsKt;
import com.squareup.util.Times;
import com.squareup.util.rx2.Rx2Views;

import dagger.Subcomponent;

import flow.Direction;
import flow.Flow;

import io.reactivex.internal.functions.Functions;

import java.util.Date;

import javax.inject.Inject;

import mortar.ViewPresenter;

@WithComponent(EnterPasscodeToUnlockScreen.Component.class)
@FullSheet
public final class EnterPasscodeToUnlockScreen
    extends InMainActivityScope
    implements LayoutScreen, HasSpot {

  /**
   * Posted to TutorialCore when the presenter loads, and on a successful passcode or guest unlock.
   */
  public static final String SHOWN = "Shown EnterPasscodeToUnlockScreen";
  public static final String DISMISSED = "Dismissed EnterPasscodeToUnlockScreen";

  @Override public int screenLayout() {
    return R.layout.enter_passcode_to_unlock_view;
  }

  @Override public Spot getSpot(Context context) {
    return Spots.GROW_OVER;
  }

  public static final EnterPasscodeToUnlockScreen INSTANCE = new EnterPasscodeToUnlockScreen();
  /**
   * Parceling always restores INSTANCE, which fits the private constructor that permits no other
   * instance.
   */
  public static final Parcelable.Creator<EnterPasscodeToUnlockScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private EnterPasscodeToUnlockScreen() {
  }

  @Subcomponent
  public interface Component {
    void inject(EnterPasscodeToUnlockView view);
  }

  public interface ParentComponent {
    Component enterPasscodeToUnlockScreenComponent();
  }

  public static class Presenter extends ViewPresenter<EnterPasscodeToUnlockView> {
    /**
     * Held by the presenter rather than the view, so typed digits outlive a view reload. It never
     * holds more than PASSCODE_LENGTH digits, because it is cleared on the fourth key.
     */
    private final StringBuilder digits = new StringBuilder();
    /**
     * False while an unlock request is pending; key and clear presses are ignored until a callback
     * sets it back.
     */
    private boolean enabled = true;

    private static final int PASSCODE_LENGTH = 4;

    private final PasscodeEmployeeManagement passcodeEmployeeManagement;
    private final PasscodesSettings passcodesSettings;
    private final EmployeeManagementSettings employeeManagementSettings;
    private final AccountStatusSettings settings;
    private final Flow flow;
    private final CuratedImage curatedImage;
    private final Features features;
    private final TutorialCore tutorialCore;
    private final TimecardsLauncher timecardsLauncher;

    /**
     * Kept only in memory on this presenter. It stays null until the expiry dialog is first shown
     * and is then used to show the dialog at most once per day span.
     */
    private Date guestModeExpiryLastShownAt;

    @Inject public Presenter(PasscodeEmployeeManagement passcodeEmployeeManagement,
        PasscodesSettings passcodesSettings, EmployeeManagementSettings employeeManagementSettings,
        AccountStatusSettings settings, Flow flow, CuratedImage curatedImage, Features features,
        TutorialCore tutorialCore, TimecardsLauncher timecardsLauncher) {
      this.passcodeEmployeeManagement = passcodeEmployeeManagement;
      this.passcodesSettings = passcodesSettings;
      this.employeeManagementSettings = employeeManagementSettings;
      this.settings = settings;
      this.flow = flow;
      this.curatedImage = curatedImage;
      this.features = features;
      this.tutorialCore = tutorialCore;
      this.timecardsLauncher = timecardsLauncher;
    }

    @Override public void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      tutorialCore.post(SHOWN);

      EnterPasscodeToUnlockView view = getView();

      view.setExpectedStars(PASSCODE_LENGTH);

      // Reads digits kept from before the reload, so the star count and the clear button match
      // what was already typed.
      final int numStars = digits.length();

      view.setTitleText(settings.getMerchantLocationSettings().getBusinessName());
      subscribeToBackgroundImage();
      view.setStarCount(numStars);
      view.setPasscodePadEnabled(enabled);
      view.setClearEnabled(enabled && numStars > 0);
      view.setGuestButtonVisible(showGuestButton());
      view.setClockInOutButtonVisible(employeeManagementSettings.isTimecardEnabled());
      // The legacy header is shown only while the updated guest access feature is off.
      view.setLegacyHeaderVisible(!features.isEnabled(Features.Feature.USE_UPDATED_GUEST_ACCESS));
    }

    boolean showGuestButton() {
      // Guest unlock is offered only when guest mode is on and at least one of these holds: team
      // permissions are off, no team passcode is set, or the legacy expiration still yields a
      // positive day count. For example, team permissions on with a passcode set and 0 days left
      // hides the button.
      return employeeManagementSettings.isGuestModeEnabled() && (
          !passcodesSettings.isTeamPermissionsEnabled()
              || passcodesSettings.getLatestState().teamPasscode == null
              || getLegacyGuestModeExpirationDays(new Date()) > 0L
      );
    }

    long getLegacyGuestModeExpirationDays(Date today) {
      String expiration =
          settings.getMerchantRegisterSettings().getLegacyGuestModeExpiration();
      Date expirationDate = Times.tryParseIso8601Date(expiration);
      // An unparseable date yields 0. Otherwise the +1 counts the expiration day itself: a
      // countDaysBetween of 2 gives 3, and one of -1 gives 0.
      return expirationDate == null ? 0 : Times.countDaysBetween(today, expirationDate) + 1L;
    }

    void onKeyPressed(char key) {
      if (!enabled) {
        return;
      }

      digits.append(key);
      int numStars = digits.length();
      // Stars are updated before the attempt, so the fourth star is set before the pad is
      // disabled.
      updateStars();

      if (numStars == PASSCODE_LENGTH) {
        passcodeAttempt(digits.toString());
        // Cleared right after the request starts, so the next attempt begins from an empty buffer.
        digits.setLength(0);
      }
    }

    void onClearPressed() {
      if (!enabled) {
        return;
      }

      int numStars = digits.length();
      // Clear removes every typed digit at once, not just the last one.
      digits.delete(0, numStars);
      updateStars();
    }

    void passcodeAttempt(final String passcode) {
      // Set before subscribing, so further key and clear presses are dropped while the request is
      // pending.
      enabled = false;

      EnterPasscodeToUnlockView view = getView();
      view.setPasscodePadEnabled(false);
      view.setClearEnabled(false);

      // The success callback posts DISMISSED and re-enables input; the completion callback tells
      // the view the passcode was incorrect and also re-enables input.
      passcodeEmployeeManagement
          .unlock(new EmployeeManagementAuthId.Passcode(passcode))
          .subscribe(
              employee -> {
                tutorialCore.post(DISMISSED);
                enabled = true;
              },
              Functions.emptyConsumer(),
              () -> {
                EnterPasscodeToUnlockView view1 = getView();
                // The view may have been dropped while the request was pending, hence the null
                // check.
                if (view1 != null) {
                  view1.incorrectPasscode();
                }
                enabled = true;
              });
    }

    void onGuestUnlockClicked() {
      tutorialCore.post(DISMISSED);
      passcodeEmployeeManagement.unlockGuest();
      // Discards any partly typed passcode.
      digits.setLength(0);

      Date today = new Date();
      long legacyGuestModeExpirationDays = getLegacyGuestModeExpirationDays(today);
      // The expiry dialog applies only with team permissions on and a positive day count; the same
      // today is used for the count and is stored as the last showing.
      if (passcodesSettings.isTeamPermissionsEnabled() && legacyGuestModeExpirationDays > 0) {
        if (guestModeExpiryLastShownAt == null
            || Times.countDaysBetween(guestModeExpiryLastShownAt, today) > 0L) {
          guestModeExpiryLastShownAt = today;
          Flows.goToDialogScreen(flow,
              new LegacyGuestModeExpirationDialogScreen(legacyGuestModeExpirationDays),
              Direction.FORWARD);
        }
      }
    }

    private void updateStars() {
      final int numStars = digits.length();
      EnterPasscodeToUnlockView view = getView();
      view.setStarCount(numStars);
      // updateStars is reached only from the key and clear handlers, which return early while
      // input is disabled, so enabled need not be checked here.
      view.setClearEnabled(numStars != 0);
    }

    private void subscribeToBackgroundImage() {
      // Tied to the view's attachment, so a reloaded view subscribes again and the old
      // subscription is disposed on detach.
      Rx2Views.disposeOnDetach(getView(),
          () ->
              curatedImage.load()
                  .compose(OptionalExtensionsKt.mapIfPresentObservable())
                  .subscribe(
                      creator -> getView().setBackgroundImage(creator)
                  )
      );
    }

    void onClockInOutClicked() {
      timecardsLauncher.showClockInOutFromPasscode();
    }
  }
}
