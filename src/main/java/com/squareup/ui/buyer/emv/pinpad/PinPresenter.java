/*
 * Drives a PIN-entry pad through a small state machine. onEnterScope reads the screen's params to
 * choose the first state: a first attempt, a retry, or a final retry. onLoad subscribes to the
 * resource stream, and every emitted Res re-renders the pad. Digit, clear, submit, cancel, skip
 * and focus events from the view are first forwarded to the PinListener and then update state and
 * the count of entered digits. updateKeypadStatus then maps that state onto the title, the
 * message, the star group and the left and right button modes. Digit values never pass through
 * here, only button indexes, and the presenter only counts them.
 */
package com.squareup.ui.buyer.emv.pinpad;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.squareup.cardreader.CardInfo;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.padlock.Padlock;
import com.squareup.pinpad.R;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.widgets.dialog.ThemedAlertDialog;
import com.squareup.workflow.pos.DialogFactory;

import io.reactivex.Observable;
import io.reactivex.Single;

import mortar.MortarScope;
import mortar.ViewPresenter;

public class PinPresenter extends ViewPresenter<PinView> {

  /**
   * These limits are enforced only through updateKeypadStatus: the check button becomes valid at 4
   * digits, and the digit keys turn off at 12.
   */
  public static final int MIN_PIN_LENGTH = 4;
  public static final int MAX_PIN_LENGTH = 12;

  enum State {
    /** Waiting for the buyer to enter digits. */
    AWAITING_INPUT,
    /** PIN was submitted, or entry was cancelled or skipped. */
    SUBMITTED,
    /** Previous PIN was incorrect, buyer must re-enter. */
    INCORRECT,
    /** Previous PIN was incorrect and this is the last try. */
    INCORRECT_FINAL
  }

  public interface PinListener {
    void onClear();

    void onPinEntered(int pinDigit);

    void onSubmit();

    void onCancel();

    void onSkip();

    void onFocusLost();
  }

  public interface PinScreen {
    Params params();
  }

  public interface Component extends StarGroupMessageView.Component {
    void inject(PinView view);
  }

  /**
   * Read once in onEnterScope. If isFinalRetry and isRetry are both true, isFinalRetry wins.
   */
  public static class Params {
    final CardInfo cardInfo;
    final boolean canSkip;
    final boolean isFinalRetry;
    final boolean isRetry;

    public Params(CardInfo cardInfo, boolean canSkip, boolean isFinalRetry, boolean isRetry) {
      this.cardInfo = cardInfo;
      this.canSkip = canSkip;
      this.isFinalRetry = isFinalRetry;
      this.isRetry = isRetry;
    }
  }

  private final StarGroupMessagePresenter starPresenter;
  private final Observable<Res> resStream;
  private PinListener listener;

  public static class Factory implements DialogFactory {
    @Override public Single<Dialog> create(Context context) {
      PinView pinView = (PinView) View.inflate(context, R.layout.pinpad, null);
      // The dialog cannot be cancelled, so touching outside it or pressing back does not dismiss
      // it. Leaving the PIN pad has to go through the pad's own cancel or skip paths.
      AlertDialog dialog = new ThemedAlertDialog.Builder(context).setTitle(null)
          .setCancelable(false)
          .setView(pinView)
          .clearWindowBackground()
          .create();

      // Makes the pin pad flag secure.
      dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
      // The dialog already exists, so the Single emits it to each subscriber at once.
      return Single.just(dialog);
    }
  }


  private State state;
  private boolean canSkip;
  /**
   * Counts how many digits have been typed since the last reset. It drives the stars and the
   * button modes but holds no digit values.
   */
  private int starCount;
  private CardInfo cardInfo;
  /**
   * Assigned only by the resStream subscription in onLoad. The rendering methods use it, so they
   * depend on a Res having been delivered first.
   */
  private Res res;

  public PinPresenter(
      StarGroupMessagePresenter starPresenter, Observable<Res> resStream, PinListener listener) {
    this.starPresenter = starPresenter;
    this.resStream = resStream;
    this.listener = listener;
  }

  @Override protected void onEnterScope(MortarScope scope) {
    PinScreen screen = RegisterTreeKey.get(scope);
    cardInfo = screen.params().cardInfo;
    canSkip = screen.params().canSkip;
    if (screen.params().isFinalRetry) {
      state = State.INCORRECT_FINAL;
    } else if (screen.params().isRetry) {
      state = State.INCORRECT;
    } else {
      state = State.AWAITING_INPUT;
    }
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    // The subscription is disposed when the view detaches. Each emission, including the first,
    // stores the new Res and re-renders the whole pad.
    Rx2Views.disposeOnDetach(getView(),
        () -> resStream.subscribe(res -> {
          this.res = res;
          updateKeypadStatus();
        }));
    // The error message is shown only once, at load. Later state changes do not hide it here.
    if (state == State.INCORRECT || state == State.INCORRECT_FINAL) {
      starPresenter.showErrorMessage(true);
    }
  }

  /**
   * Called when the view's window loses focus.
   */
  void windowFocusLost() {
    // After a submit, cancel or skip the state is SUBMITTED, so losing focus from then on is not
    // reported to the listener.
    if (state != State.SUBMITTED) {
      listener.onFocusLost();
    }
  }

  void pinDigitEntered(int buttonIndex) {
    listener.onPinEntered(buttonIndex);
    // Any digit typed after an error or a submit starts a fresh PIN. For example, if the state is
    // INCORRECT with 0 stars, the first digit resets and then counts, leaving starCount at 1 and
    // the state at AWAITING_INPUT.
    if (state == State.INCORRECT || state == State.INCORRECT_FINAL || state == State.SUBMITTED) {
      state = State.AWAITING_INPUT;
      starCount = 0;
    }
    ++starCount;
    updateKeypadStatus();
  }

  void clearPinSelected() {
    listener.onClear();
    state = State.AWAITING_INPUT;
    starCount = 0;
    updateKeypadStatus();
  }

  void onSubmit() {
    state = State.SUBMITTED;
    // All buttons are disabled before the listener is told, so no further key can arrive while the
    // submit is being handled. The pad is not re-rendered here.
    getView().setAllButtonsEnabled(false);
    listener.onSubmit();
  }

  private void setCardInformation() {
    if (!hasView()) {
      return;
    }
    // If no card is known, the line is hidden rather than showing an empty brand or last four
    // digits.
    if (cardInfo == null) {
      getView().hideCardInfo();
      return;
    }

    final GlyphTypeface.Glyph glyph = GlyphTypeface.Glyph.pinCard(cardInfo.getBrand());
    getView().showCardInfo();
    // Fills the card_brand and last_four placeholders of the localized phrase using the card's
    // brand name and last four digits.
    getView().setCardInfo(glyph, res.phrase(R.string.emv_pin_card_info)
        .put("card_brand", cardInfo.getBrand().getHumanName())
        .put("last_four", cardInfo.getLast4())
        .format()
        .toString());
  }

  void pinCancelClicked() {
    state = State.SUBMITTED;
    listener.onCancel();
  }

  void pinSkipClicked() {
    state = State.SUBMITTED;
    listener.onSkip();
  }

  /**
   * Worked example with canSkip false: at 0 stars the left button is CANCEL and the right is
   * CHECK_INVALID, at 3 stars the left is CLEAR and the right is still CHECK_INVALID, and at 4
   * stars the right becomes CHECK_VALID.
   */
  private void updateKeypadStatus() {
    PinView view = getView();
    if (view == null) {
      return;
    }
    view.updatePadlock(res);

    starPresenter.setStarCount(starCount);
    // True for AWAITING_INPUT and SUBMITTED alike, so a submitted pad keeps the normal title until
    // the next digit or clear.
    boolean enterPin = state != State.INCORRECT && state != State.INCORRECT_FINAL;
    if (enterPin) {
      starPresenter.showStarGroup();
      starPresenter.setStarGroupCorrect(true);
      view.setTitle(R.string.enter_your_pin, res);
    } else { // state == INCORRECT or INCORRECT_FINAL
      starPresenter.setStarGroupCorrect(false);
      view.setTitle(R.string.incorrect_pin, res);
      if (state == State.INCORRECT) {
        view.setMessage(R.string.please_try_again, res);
      } else { // state == INCORRECT_FINAL
        Preconditions.checkState(state == State.INCORRECT_FINAL, "PinPresenter::updateKeypadStatus state is not "
            + "incorrect final");
        view.setMessage(R.string.emv_pin_final_retry, res);
      }
    }

    // Left button clears the PIN once digits are entered in the PIN entry state,
    // otherwise it cancels.
    boolean allowPinClear = starCount != 0 && enterPin;
    view.setPinPadLeftButtonState(allowPinClear ? Padlock.PinPadLeftButtonState.CLEAR
        : Padlock.PinPadLeftButtonState.CANCEL);

    // Digits stay enabled until the PIN reaches its maximum length.
    boolean allowDigits = !allowPinClear || starCount < MAX_PIN_LENGTH;
    // At 12 stars in an entry state, allowPinClear is true and starCount is not below 12, so the
    // digit keys turn off. In INCORRECT states they stay enabled, because allowPinClear is false.
    view.setDigitsEnabled(allowDigits);

    // Right button offers skip (when allowed) while no PIN is being entered,
    // otherwise it becomes valid once enough digits are typed.
    Padlock.PinPadRightButtonState rightButtonState;
    // In INCORRECT states allowPinClear is always false, so the right button shows skip or invalid
    // no matter how many stars remain.
    if (!allowPinClear) {
      rightButtonState = canSkip ? Padlock.PinPadRightButtonState.SKIP_ENABLED
          : Padlock.PinPadRightButtonState.CHECK_INVALID;
    } else if (starCount < MIN_PIN_LENGTH) {
      rightButtonState = Padlock.PinPadRightButtonState.CHECK_INVALID;
    } else {
      rightButtonState = Padlock.PinPadRightButtonState.CHECK_VALID;
    }
    view.setPinPadRightButtonState(rightButtonState);

    setCardInformation();
  }
}
