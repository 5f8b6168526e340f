/*
 * Draws the passcode unlock screen and forwards the user's input to the injected presenter, which
 * drives the screen through the package-private setters below. The constructor injects presenter
 * and curatedImage from the screen's component. onFinishInflate then looks up the child views and
 * wires the clock-in/out, guest and keypad listeners to presenter calls. Attaching to the window
 * hands this view to the presenter, and detaching takes it back and cancels any pending merchant
 * image load. Two sets of header buttons exist, a legacy set and a current one, and each pair gets
 * the same listeners and the same visibility calls, so both sets behave the same way.
 */
package com.squareup.ui.permissions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.marketfont.MarketButton;
import com.squareup.marketfont.MarketFont;
import com.squareup.marketfont.MarketTypeface;
import com.squareup.merchantimages.CuratedImage;
import com.squareup.padlock.Padlock;
import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;
import com.squareup.ui.StarGroup;
import com.squareup.util.Views;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

import timber.log.Timber;

/** The view for {@link EnterPasscodeToUnlockScreen}. */
public class EnterPasscodeToUnlockView extends FrameLayout implements HandlesBack {
  /**
   * Both fields are filled during the constructor, before onFinishInflate, so the listeners bound
   * there can rely on them.
   */
  @Inject EnterPasscodeToUnlockScreen.Presenter presenter;
  @Inject CuratedImage curatedImage;

  private ImageView merchantImage;

  private MarketButton legacyClockInOutButton;
  private MarketButton legacyGuestUnlockButton;

  private MarketButton clockInOutButton;
  private SquareGlyphView guestUnlockButton;

  private TextView title;
  private StarGroup starGroup;
  private Padlock padlock;

  private FrameLayout header;
  private FrameLayout legacyHeader;

  /**
   * Kept in step with the padlock's digit state by setPasscodePadEnabled. Digit clicks are dropped
   * while it is false, even if the padlock still delivers them.
   */
  private boolean passcodeEnabled = true;

  public EnterPasscodeToUnlockView(Context context, AttributeSet attrs) {
    super(context, attrs);
    //noinspection ConstantConditions
    Components.component(context, EnterPasscodeToUnlockScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    merchantImage = Views.findById(this, R.id.passcode_unlock_merchant_image);

    legacyHeader = Views.findById(this, R.id.legacy_enter_passcode_to_unlock_header);
    legacyClockInOutButton = Views.findById(this, R.id.legacy_clock_in_out_button);
    legacyClockInOutButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.onClockInOutClicked();
      }
    });

    legacyGuestUnlockButton = Views.findById(this, R.id.legacy_guest_unlock);
    legacyGuestUnlockButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.onGuestUnlockClicked();
      }
    });

    header = Views.findById(this, R.id.enter_passcode_to_unlock_header);

    clockInOutButton = Views.findById(this, R.id.clock_in_out_button);
    clockInOutButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.onClockInOutClicked();
      }
    });

    guestUnlockButton = Views.findById(this, R.id.guest_unlock);
    guestUnlockButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.onGuestUnlockClicked();
      }
    });

    title = Views.findById(this, R.id.passcode_title);

    padlock = Views.findById(this, R.id.passcode_unlock_pad);
    padlock.setTypeface(
        MarketTypeface.getTypeface(getContext(), MarketFont.Weight.LIGHT, false, false));
    // Clear starts disabled because no digits are entered yet. The presenter turns it on through
    // setClearEnabled once there is something to clear.
    padlock.setClearEnabled(false);
    padlock.setOnKeyPressListener(new Padlock.OnKeyPressListenerAdapter() {
      @Override public void onDigitClicked(int digit) {
        if (!passcodeEnabled) {
          return;
        }
        // Turns the digit into a single character, for example 7 becomes "7" and then '7'. This
        // holds for digits 0 to 9, which is what a keypad reports.
        presenter.onKeyPressed(Integer.toString(digit).charAt(0));
      }

      @Override public void onClearClicked() {
        presenter.onClearPressed();
      }

      // A long press on clear does the same as a normal clear; both go to the presenter.
      @Override public void onClearLongpressed() {
        presenter.onClearPressed();
      }
    });

    starGroup = Views.findById(this, R.id.star_group);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    // Once the view is attached, the presenter can push state into it through the setters below.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // The view is dropped first and the image request cancelled before the super call, so a late
    // image callback cannot recolour a detached view.
    presenter.dropView(this);

    curatedImage.cancelRequest(merchantImage);
    super.onDetachedFromWindow();
  }

  /**
   * Called after a failed attempt. It turns input back on and lets the star group clear its stars
   * with a wiggle.
   */
  void incorrectPasscode() {
    setPasscodePadEnabled(true);
    starGroup.wiggleClear();
  }

  void setPasscodePadEnabled(boolean enabled) {
    passcodeEnabled = enabled;
    padlock.setDigitsEnabled(enabled);
  }

  void setGuestButtonVisible(boolean visible) {
    Views.setVisibleOrGone(legacyGuestUnlockButton, visible);
    Views.setVisibleOrGone(guestUnlockButton, visible);
  }

  void setClockInOutButtonVisible(boolean visible) {
    Views.setVisibleOrGone(legacyClockInOutButton, visible);
    Views.setVisibleOrGone(clockInOutButton, visible);
  }

  /**
   * Exactly one of the two headers is shown at a time: passing true shows the legacy one and hides
   * the current one.
   */
  void setLegacyHeaderVisible(boolean legacyHeaderVisible) {
    Views.setVisibleOrGone(legacyHeader, legacyHeaderVisible);
    Views.setVisibleOrGone(header, !legacyHeaderVisible);
  }

  void setExpectedStars(int number) {
    starGroup.setExpectedStarCount(number);
  }

  void setStarCount(int count) {
    starGroup.setStarCount(count);
  }

  void setClearEnabled(boolean enabled) {
    padlock.setClearEnabled(enabled);
  }

  void setTitleText(String text) {
    title.setText(text);
  }

  /**
   * Waits until the image view has been measured so the image request can be sized to it. On
   * success the image is shown faintly and the text, stars, keypad and buttons are switched to
   * white on a translucent bordered background so they stay readable. On error the image is only
   * logged and the default colours remain.
   */
  void setBackgroundImage(final RequestCreator request) {
    Views.waitForMeasure(merchantImage,
        (view, width, height) -> request.into(merchantImage, new Callback() {
          @Override public void onSuccess() {
            merchantImage.setVisibility(View.VISIBLE);
            // With an int argument this uses ImageView's 0–255 image alpha, so 26 gives about
            // 26/255, or roughly 10% opacity.
            merchantImage.setAlpha(26);

            int color = getResources().getColor(com.squareup.marin.R.color.marin_white);
            title.setTextColor(color);

            starGroup.setCorrectColor(color);
            padlock.setDigitColor(color);
            padlock.setLineColor(color);
            padlock.setDeleteColor(color);

            int background =
                com.squareup.marin.R.drawable.marin_selector_black_transparent_fifty_border_white_transparent_twenty;
            legacyGuestUnlockButton.setTextColor(color);
            Views.setBackgroundResourceCompat(legacyGuestUnlockButton, background);

            legacyClockInOutButton.setTextColor(color);
            Views.setBackgroundResourceCompat(legacyClockInOutButton, background);

            guestUnlockButton.setGlyphColor(color);
            Views.setBackgroundResourceCompat(guestUnlockButton, background);

            clockInOutButton.setTextColor(color);
            Views.setBackgroundResourceCompat(clockInOutButton, background);
          }

          @Override public void onError() {
            Timber.tag("EnterPasscodeToUnlockView").d("Failed to load curated image");
          }
        }));
  }

  /**
   * Back is consumed here and never passed on, so it cannot leave this screen.
   */
  @Override public boolean onBackPressed() {
    // Back presses are always consumed.
    return true;
  }
}
