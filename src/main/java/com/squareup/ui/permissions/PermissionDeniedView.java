/*
 * Shows either a passcode pad or an access-denied message inside a dialog card, chosen by what the
 * injected presenter reports when the view attaches. The view gets its presenter from the
 * PermissionDeniedScreen component reached through its context. It registers with the presenter on
 * attach and unregisters on detach. While the pad is shown, digit and clear presses go to the
 * presenter. The presenter in turn drives the view through the package-private methods that set
 * star counts, clear availability and pad enablement.
 */
package com.squareup.ui.permissions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinGlyphMessage;
import com.squareup.marketfont.MarketFont;
import com.squareup.marketfont.MarketTypeface;
import com.squareup.padlock.Padlock;
import com.squareup.ui.DialogCardView;
import com.squareup.ui.StarGroup;
import com.squareup.util.Views;

import javax.inject.Inject;

public class PermissionDeniedView extends DialogCardView {
  @Inject PermissionDeniedScreen.Presenter presenter;

  private Padlock passcodePad;
  private ActionBarView actionBar;
  private MarinGlyphMessage accessDeniedGlyphMessage;
  /**
   * Gates digit forwarding separately from the pad's own digit state. It starts true so the first
   * press is accepted.
   */
  private boolean passcodeEnabled = true;
  private StarGroup starGroup;

  public PermissionDeniedView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection happens in the constructor, so presenter is set before any attach callback uses
    // it.
    Components.component(context, PermissionDeniedScreen.Component.class).inject(this);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Must run first, because both show methods and the presenter-driven setters dereference these
    // bound fields.
    bindViews();
    presenter.takeView(this);
    if (presenter.shouldAskForPasscode()) {
      showPasscodePad();
      // Runs only after the pad's key listener is installed and the pad is visible.
      presenter.initPasscodePad();
    } else {
      showAccessDenied();
    }
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  private void showAccessDenied() {
    actionBar.getPresenter().setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, null);
    actionBar.getPresenter().showUpButton(() -> presenter.cancel());
    accessDeniedGlyphMessage.setButtonOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View clickedView) {
        presenter.cancel();
      }
    });
    accessDeniedGlyphMessage.setVisibility(VISIBLE);
  }

  private void showPasscodePad() {
    int messageId;
    // Owner-only is checked before owner-or-admin, so when both report true the owner-only prompt
    // wins. If neither is true, the generic prompt is used.
    if (presenter.allowAccountOwnerPasscodeOnly()) {
      messageId = R.string.enter_passcode_account_owner;
    } else if (presenter.allowAccountOwnerOrAdminPasscodeOnly()) {
      messageId = R.string.enter_passcode_account_owner_or_admin;
    } else {
      messageId = R.string.enter_passcode;
    }

    actionBar.getPresenter().setUpButtonGlyphAndText(GlyphTypeface.Glyph.X,
        getContext().getText(messageId));
    actionBar.getPresenter().showUpButton(() -> presenter.cancel());

    passcodePad.setTypeface(
        MarketTypeface.getTypeface(getContext(), MarketFont.Weight.LIGHT, false, false));
    // Clear starts disabled, and the presenter can re-enable it through setClearEnabled.
    passcodePad.setClearEnabled(false);
    passcodePad.setOnKeyPressListener(
        new Padlock.OnKeyPressListenerAdapter() {
          @Override public void onDigitClicked(int buttonNumber) {
            // Drops presses while setPasscodePadEnabled(false) is in effect.
            if (!passcodeEnabled) {
              return;
            }
            // Passes the first decimal character of the button number. For example, 7 becomes "7"
            // and then '7'.
            presenter.onKeyPressed(Integer.toString(buttonNumber).charAt(0));
          }

          @Override public void onClearClicked() {
            presenter.onClearPressed();
          }

          @Override public void onClearLongpressed() {
            // A long press on clear is handled the same as a tap.
            presenter.onClearPressed();
          }
        });
    passcodePad.setVisibility(VISIBLE);
    starGroup.setVisibility(VISIBLE);
  }

  void incorrectPasscode() {
    // Re-enables entry so another passcode can be typed, then calls wiggleClear on the star row.
    setPasscodePadEnabled(true);
    starGroup.wiggleClear();
  }

  void setPasscodePadEnabled(boolean enabled) {
    this.passcodeEnabled = enabled;
    this.passcodePad.setDigitsEnabled(enabled);
  }

  void setExpectedStars(int expectedStars) {
    starGroup.setExpectedStarCount(expectedStars);
  }

  void setStarCount(int presses) {
    starGroup.setStarCount(presses);
  }

  void setClearEnabled(boolean clearEnabled) {
    passcodePad.setClearEnabled(clearEnabled);
  }

  private void bindViews() {
    actionBar = (ActionBarView) Views.findById(this, R.id.permission_actionbar);
    passcodePad = (Padlock) Views.findById(this, R.id.permission_passcode_pad);
    starGroup = (StarGroup) Views.findById(this, R.id.star_group);
    accessDeniedGlyphMessage =
        (MarinGlyphMessage) Views.findById(this, R.id.access_denied_glyph_message);
  }
}
