/*
 * Card-number text field that scrubs and formats input, tracks the card brand and reports results.
 * Every text change runs through the scrubbing watcher: the brand is guessed, the text is
 * scrubbed, and the brand and CardNumberState are recomputed. The field shakes on invalid input,
 * and fireCardChanged sends onPanValid or onPanInvalid to the OnPanListener. Pressing Next
 * validates again and sends onNext with a built card. The strategy starts as
 * PermissiveCardPanValidationStrategy, and setStrategy swaps it while also updating the scrubber's
 * strategy, the input type and the watcher's IME-restart flag.
 */
package com.squareup.register.widgets.card;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.widget.TextView;

import com.squareup.Card;
import com.squareup.Pan;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnEditorActionListener;
import com.squareup.giftcard.GiftCards;
import com.squareup.glyph.SquareGlyphDrawable;
import com.squareup.marin.R;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.register.widgets.validation.ShakeAnimation;
import com.squareup.register.widgets.validation.ShakeAnimationListener;
import com.squareup.settings.server.Features;
import com.squareup.text.CardNumberScrubber;
import com.squareup.text.ScrubbingTextWatcher;
import com.squareup.text.SimplePasswordTransformationMethod;
import com.squareup.util.Preconditions;
import com.squareup.util.Strings;
import com.squareup.widgets.SensitiveEditText;

import javax.inject.Inject;

import static android.view.inputmethod.EditorInfo.IME_ACTION_NEXT;

/**
 * Text field for manual card number entry with formatting and brand detection.
 *
 * - Reports validation results to the {@link OnPanListener}.
 * - brand is reported to the {@link OnBrandListener}.
 */
public class PanEditor extends SensitiveEditText {
  /**
   * A number whose first character is this pad character counts as VALID in
   * CardPanValidationStrategy.determineCardNumberState.
   */
  public static final char OBFUSCATION_PAD_CHAR = '\u2022';

  private final CardNumberScrubber cardNumberScrubber = new CardNumberScrubber();
  private final Animation shakeAnim;

  private OnPanListener onPanListener;
  private OnBrandListener onBrandListener;

  /**
   * The last brand reported; updateBrand notifies the brand listener and the scrubber only when it
   * changes.
   */
  private Card.Brand currentBrand = Card.Brand.UNKNOWN;
  private PanValidationStrategy strategy;

  private ScrubbingTextWatcher watcher;

  /**
   * These fields are filled by the inject call in the constructor and are null before it.
   */
  @Inject public Features features;
  @Inject public CurrencyCode currency;
  @Inject public GiftCards giftCards;

  public PanEditor(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.componentInParent(context, Component.class).inject(this);

    this.shakeAnim = new ShakeAnimation();
    final ShakeAnimationListener shakeAnimationListener =
        new ShakeAnimationListener(this, false);
    shakeAnim.setAnimationListener(shakeAnimationListener);

    setOnEditorActionListener(new DebouncedOnEditorActionListener() {
      @Override public boolean doOnEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == IME_ACTION_NEXT) {
          // Brand and state are recomputed from the text here, not taken from currentBrand, and
          // onFocusChange is false, so any valid length for the brand counts as complete.
          Pan pan = Pan.fromUnmaskedDigits(Strings.removeSpaces(getText()));
          Card.Brand brand = strategy.getBrand(pan);
          CardNumberState state = strategy.determineCardNumberState(pan, brand, false);
          if (state == CardNumberState.VALID) {
            if (PanEditor.this.onPanListener != null) {
              // getCard validates again through validateAndBuildCard and can return null; in that
              // case no onNext is sent and no shake runs.
              Card card = getCard();
              if (card != null) PanEditor.this.onPanListener.onNext(card);
            }
          } else {
            startAnimation(shakeAnim);
          }
        }
        return true;
      }
    });

    // Assigned before setStrategy below, which passes the strategy's IME-restart flag to this
    // watcher.
    watcher = new ScrubbingTextWatcher(cardNumberScrubber, this) {
      @Override public void afterTextChanged(Editable s) {
        // The brand is updated before the scrubber runs, so it formats with the new brand; brand
        // and state then come from the formatted text.
        updateBrand(strategy.getBrand(Pan.fromUnmaskedDigits(Strings.removeSpaces(s))));
        super.afterTextChanged(s);

        // Recomputed from the scrubbed text; the second updateBrand notifies only if this brand
        // differs from the one set before scrubbing.
        Pan pan = Pan.fromUnmaskedDigits(Strings.removeSpaces(s));
        Card.Brand brand = strategy.getBrand(pan);
        updateBrand(brand);
        CardNumberState state = strategy.determineCardNumberState(pan, brand, true);
        // a PAN warning is treated like invalid input
        boolean hasWarning = (brand.checkForPanWarning(pan) != null);
        if (state == CardNumberState.INVALID || hasWarning) {
          startAnimation(shakeAnim);
        } else {
          shakeAnimationListener.restoreOriginalTextColor();
        }
        fireCardChanged();
      }
    };

    // Must follow the watcher assignment, since setStrategy calls setRestartImeAfterScrubChange on
    // it.
    setStrategy(new PermissiveCardPanValidationStrategy());
    SimplePasswordTransformationMethod.install(this);
    // The watcher is added last, so text changes before this point are neither scrubbed nor
    // reported.
    addTextChangedListener(watcher);
  }

  @Override public Parcelable onSaveInstanceState() {
    // The brand is saved as its enum ordinal, so restoring depends on Card.Brand keeping the same
    // order.
    return new SavedState(super.onSaveInstanceState(), currentBrand.ordinal());
  }

  @Override public void onRestoreInstanceState(Parcelable state) {
    SavedState savedState = (SavedState) state;
    // The saved brand is applied before the superclass restores the text, so the scrubber already
    // has that brand when the text comes back; an empty restored field resets it to UNKNOWN.
    updateBrand(Card.Brand.values()[savedState.brandOrdinal]);
    super.onRestoreInstanceState(savedState.getSuperState());
    if (Strings.isEmpty(getText())) {
      updateBrand(Card.Brand.UNKNOWN);
    }
  }

  /**
   * Controls whether a glyph representing the card is shown at the ready or not.
   */
  public void setShowCard(boolean showCard) {
    if (showCard) {
      setCompoundDrawablesWithIntrinsicBounds(
          new SquareGlyphDrawable.Builder(getResources())
              .glyph(strategy.getDefaultGlyph(currency))
              .colorId(R.color.marin_dark_gray)
              .build(),
          null,
          null,
          null);
    } else {
      setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }
  }

  public void setOnPanListener(OnPanListener onPanListener) {
    this.onPanListener = onPanListener;
  }

  public void setOnBrandListener(OnBrandListener onBrandListener) {
    this.onBrandListener = onBrandListener;
  }

  public Card getCard() {
    // The card is rebuilt from the current text with spaces removed; the strategy guesses the
    // brand anew rather than reading currentBrand.
    Preconditions.checkState(strategy != null, "setStrategy needs to be called");
    return strategy.validateAndBuildCard(Pan.fromUnmaskedDigits(getCardNumber()), giftCards);
  }

  public boolean hasCard() {
    return getCard() != null;
  }

  public void setStrategy(PanValidationStrategy strategy) {
    this.strategy = strategy;
    cardNumberScrubber.setStrategy(strategy);

    int inputType = strategy.getInputType();
    if (inputType != getInputType()) {
      setInputType(inputType);
    }

    setRestartImeAfterScrubChange(strategy.getRestartImeAfterScrubChange());
  }

  private String getCardNumber() {
    return Strings.removeSpaces(getText());
  }

  private void updateBrand(Card.Brand brand) {
    // Repeated reports of the same brand are dropped, so the listener and the scrubber see each
    // change once.
    if (brand == currentBrand) return;
    currentBrand = brand;
    if (onBrandListener != null) {
      onBrandListener.onBrandChanged(brand);
    }
    cardNumberScrubber.setBrand(brand);
  }

  /**
   * Returns a {@link Card} instance reflecting the supplied string, or null.
   */
  public static Card getCard(String rawPan, GiftCards giftCards) {
    Pan pan = Pan.fromUnmaskedDigits(rawPan);
    Card.Brand brand;
    if (giftCards.isSquareGiftCard(pan)) {
      brand = Card.Brand.SQUARE_GIFT_CARD_V2;
    } else {
      brand = Card.guessBrand(pan);
    }

    if (!brand.isValidNumberLength(pan.length()) || !brand.validateLuhnIfRequired(pan)) {
      return null;
    }

    return new Card.Builder()
        .pan(pan)
        .brand(brand)
        .inputType(Card.InputType.MANUAL)
        .build();
  }

  private void fireCardChanged() {
    if (onPanListener == null) return;

    Card card = getCard();
    if (card != null) {
      onPanListener.onPanValid(card);
    } else {
      // The warning is looked up for currentBrand and may be null; onPanInvalid receives it either
      // way.
      Card.PanWarning warning = currentBrand.checkForPanWarning(getCardNumber());
      onPanListener.onPanInvalid(warning);
    }
  }

  private void setRestartImeAfterScrubChange(boolean restartImeAfterScrubChange) {
    watcher.setRestartImeAfterScrubChange(restartImeAfterScrubChange);
  }

  private static class SavedState extends BaseSavedState {
    private final int brandOrdinal;

    private SavedState(Parcelable superState, int brandOrdinal) {
      super(superState);
      this.brandOrdinal = brandOrdinal;
    }

    private SavedState(Parcel source) {
      super(source);
      brandOrdinal = source.readInt();
    }

    /**
     * The int is written after the superclass state and read back in the same order by the Parcel
     * constructor.
     */
    @Override public void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);
      out.writeInt(brandOrdinal);
    }

    public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
      @Override public SavedState createFromParcel(Parcel in) {
        return new SavedState(in);
      }

      @Override public SavedState[] newArray(int size) {
        return new SavedState[size];
      }
    };
  }

  public interface Component {
    void inject(PanEditor panEditor);
  }
}
