/*
 * Builds a card entry form from a number field and a details group that holds the expiration, CVV
 * and postal fields, and animates between the two once the number is valid. Edits to the detail
 * fields and validity callbacks from the number field all go through checkInput, which builds a
 * Card with the shared PanValidationStrategy and reports it to the OnCardListener. setStrategy
 * pushes one strategy into every subeditor, and onBrandChanged keeps the CVV length, CVV width and
 * glyph in step with the detected brand. A permissive strategy is installed in the constructor
 * until init replaces it with the real one along with the country and postal settings. Focus
 * changes on the four fields are combined into one callback for the whole editor.
 */
package com.squareup.register.widgets.card;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.Editable;
import android.text.Selection;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.squareup.Card;
import com.squareup.CountryCode;
import com.squareup.Pan;
import com.squareup.accessibility.AccessibilityScrubber;
import com.squareup.address.AddressConfigurations;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.debounce.DebouncedOnEditorActionListener;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.noho.EdgePainter;
import com.squareup.noho.NohoLinearLayout;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.text.AutoAdvanceTextWatcher;
import com.squareup.text.CardNumberScrubber;
import com.squareup.text.EmptyTextWatcher;
import com.squareup.util.Preconditions;
import com.squareup.util.ProtoGlyphs;
import com.squareup.util.Strings;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.widgets.PersistentViewAnimator;
import com.squareup.widgets.pos.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.Callable;

import javax.inject.Inject;

/** A card number, expiration, CVV, and postal code editor. */
public class CardEditor extends NohoLinearLayout implements OnBrandListener {

  /**
   * Measured with the postal field's paint to get a minimum width; onPostalMeasured hides the last
   * digits, and possibly the glyph, when the postal field is narrower than this.
   */
  private static final String ENOUGH_POSTAL_FOR_LAST4 = "00000";
  /**
   * Only used to decide whether the CVV's initial hint is long enough to be swapped for the short
   * placeholder while text is present.
   */
  private static final int CVV_MAX_LENGTH = 4;
  /** Hint shown once CVV input starts, replacing an initial hint longer than the CVV. */
  private static final String CVV_HINT_SHORT_PLACEHOLDER = "####";

  private final CardNumberScrubber cardNumberScrubber = new CardNumberScrubber();

  /**
   * Found through Components.componentInParent in the constructor; inject must fill currency
   * before getDefaultGlyph reads it.
   */
  public interface ParentComponent {
    void inject(CardEditor view);
  }

  /**
   * Moves focus from CVV to postal. Its length starts at the UNKNOWN brand's CVV length, follows
   * the brand in onBrandChanged, and init clears its next view when the postal field is hidden.
   */
  private final AutoAdvanceTextWatcher cvvWatcher;
  /**
   * Read from a resource before the animations are built; overTime() fails its state check unless
   * this is positive.
   */
  private final long animDuration;
  /**
   * Holds the number field and the details group and switches between them through animateTo with
   * an incoming and an outgoing animation.
   */
  private final PersistentViewAnimator animator;

  private final SquareGlyphView cardGlyph;
  private final PanEditor number;
  private final ViewGroup details;
  private final ExpirationEditor expiration;
  private final CvvEditor cvv;
  private final AccessibilityScrubber postalPiiScrubber;
  private final PostalEditText postal;
  /**
   * Shown in the details view with the card's last digits; tapping it flips back to the number.
   */
  private final TextView numberLastDigits;
  /**
   * INVISIBLE rather than GONE while postal lacks focus, so it keeps its space; GONE when init
   * hides the postal field.
   */
  private final SquareGlyphView postalKeyboardSwitch;

  /**
   * Details animations only fade, number animations also slide, and the Immediate variants have
   * zero duration.
   */
  private final Animation detailsInAnimOverTime;
  private final Animation detailsOutAnimOverTime;
  private final Animation detailsOutAnimImmediate;
  private final Animation numberInAnimOverTime;
  private final Animation numberOutAnimOverTime;
  private final Animation numberInAnimImmediate;

  /**
   * Draws inner shadow edges in onDraw before the children are drawn.
   */
  private final EdgePainter shadowPainter;

  /**
   * Never null once the constructor returns, because it calls setStrategy with a permissive
   * default.
   */
  private PanValidationStrategy strategy;
  private OnCardListener onCardListener;
  private View.OnFocusChangeListener onFocusChangeListener;

  /** Card brand used to configure {@link #cvv} and {@link #cardGlyph}. */
  private Card.Brand cardBrand = Card.Brand.UNKNOWN;

  /**
   * Whether {@link #cardGlyph} follows {@link #cardBrand}.
   * Changed to {@code false} by {@link #setCardGlyph(GlyphTypeface.Glyph)}.
   */
  private boolean syncCardGlyphToBrand = true;

  private boolean showPostalCode;

  /**
   * When true, onPostalMeasured also hides the glyph if the postal hint cannot fit; set through
   * hideGlyphBasedOnHint.
   */
  private boolean hideGlyphBasedOnHint = true;

  /**
   * Injected in the constructor and used to choose the default and per-brand glyphs.
   */
  @Inject CurrencyCode currency;

  /**
   * A dimension resource id, or -1 when the attribute is absent, in which case the number field
   * keeps its own size.
   */
  private int textSize;
  /**
   * Hides CVV and postal, swaps the number hint on focus, and is passed to every auto-advance
   * call.
   */
  private boolean compact;

  /**
   * Hint of the card number field before it gained focus, restored when it loses focus in
   * compact mode.
   */
  private CharSequence numberHintBeforeFocused;

  /**
   * Order matters: the layout is inflated before findById, inject runs before currency is read,
   * and animDuration is read before the animations are built.
   */
  public CardEditor(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflate(context, R.layout.card_editor, this);

    ParentComponent parentComponent =
        (ParentComponent) Components.componentInParent(context, ParentComponent.class);
    parentComponent.inject(this);

    TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CardEditor);
    final boolean hideGlyph =
        attributes.getBoolean(R.styleable.CardEditor_hideGlyph, /* defaultValue= */ false);
    compact =
        attributes.getBoolean(R.styleable.CardEditor_compact, /* defaultValue= */ false);
    int shadowHeight =
        attributes //
            .getDimensionPixelSize(R.styleable.CardEditor_sqInnerShadowHeight, -1);
    int shadowColor = attributes.getColor(R.styleable.CardEditor_sqInnerShadowColor, -1);
    // Missing shadow height or color arrives as -1 and is handed to EdgePainter unchanged.
    shadowPainter = new EdgePainter(this, shadowHeight, shadowColor);
    shadowPainter.addEdges(2);
    textSize = attributes.getResourceId(R.styleable.CardEditor_android_textSize, -1);
    attributes.recycle();

    // Flip back when the user taps the numbers.
    final DebouncedOnClickListener flipBackListener = new DebouncedOnClickListener() {
      @Override
      public void doClick(View ignored) {
        flipBackToNumberOverTime();
      }
    };

    animator = Views.findById(this, R.id.animator);

    cardGlyph = Views.findById(this, R.id.card_glyph);
    cardGlyph.setGlyph(getDefaultGlyph());
    // A hidden glyph also gets no flip-back click listener.
    if (hideGlyph) {
      cardGlyph.setVisibility(GONE);
    }
    else {
      cardGlyph.setOnClickListener(flipBackListener);
    }

    number = Views.findById(this, R.id.number);

    numberLastDigits = Views.findById(this, R.id.number_last_digits);
    numberLastDigits.setOnClickListener(flipBackListener);

    details = Views.findById(this, R.id.details);

    expiration = Views.findById(this, R.id.expiration_editor);
    cvv = Views.findById(this, R.id.cvv_editor);
    // Default strategy, replaced by setStrategy during init()
    setStrategy(new PermissiveCardPanValidationStrategy());
    // Captured before any watcher changes the hint, so it can be restored when the CVV is cleared.
    final CharSequence initialHint = cvv.getHint(); // keep a record of the original hint
    cvv.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Hints no longer than CVV_MAX_LENGTH are left alone; a longer hint is replaced by the
        // placeholder as soon as a digit is typed and restored when the text becomes empty.
        if (initialHint.length() <= CVV_MAX_LENGTH) {
          return;
        }
        if (s.length() == 0) {
          cvv.setHint(initialHint);
        } else {
          cvv.setHint(CVV_HINT_SHORT_PLACEHOLDER);
        }
      }

      @Override public void afterTextChanged(Editable s) {}
    });
    postalPiiScrubber = Views.findById(this, R.id.postal_pii_scrubber);
    postal = Views.findById(this, R.id.postal);

    number.setOnBrandListener(this);
    number.setOnPanListener(new OnPanListener() {
      @Override public void onNext(Card card) {
        // Only gift cards are charged directly from the number field's next action.
        if (card.getBrand() == Card.Brand.SQUARE_GIFT_CARD_V2) {
          onCardListener.onChargeCard(getCard());
        }
      }

      @Override public void onPanValid(Card card) {
        // Details are needed unless the card is a gift card or the strategy validates only the
        // PAN.
        final boolean shouldRequireMoreInput =
            card.getBrand() != Card.Brand.SQUARE_GIFT_CARD_V2 && !strategy.validateOnlyPan();
        // A listener returning true consumes the event, so neither the flip to details nor
        // checkInput runs.
        if (onCardListener != null
            && onCardListener.onPanValid(card, shouldRequireMoreInput)) {
          return;  // Consumed.
        }
        if (shouldRequireMoreInput) {
          // The last digits are set before the animation so the details view shows them as it
          // slides in.
          numberLastDigits.setText(readCardNumberLastDigits());
          animator.animateTo(details, detailsInAnimOverTime, numberOutAnimOverTime);
        }
        checkInput(null);
      }

      @Override public void onPanInvalid(Card.PanWarning warning) {
        checkInput(warning);
      }
    });
    number.setOnFocusChangeListener((v, hasFocus) -> {
      // In compact mode the number hint is saved on gaining focus and restored on losing it.
      if (compact) {
        if (hasFocus) {
          numberHintBeforeFocused = number.getHint();
          number.setHint(R.string.ce_card_number_hint_focused);
        }
        else {
          number.setHint(numberHintBeforeFocused);
        }
      }
      sendOnFocusChanged();
    });

    number.addTextChangedListener(new EmptyTextWatcher() {
      // Every number edit reports the partial card and replaces the glyph through setCardGlyph,
      // which also turns off brand syncing, so onBrandChanged stops flipping the glyph after the
      // first edit.
      @Override public void afterTextChanged(Editable s) {
        if (onCardListener != null) {
          onCardListener.onCardChanged(getPartialCard());
        }
        setCardGlyph(strategy.getGlyph(getPartialCard().brand, currency));
      }
    });

    // if not the default CardEditor textSize, set requested textSize to PanEditor
    if (textSize != -1) {
      // The resource id is resolved to pixels before being applied.
      number.setTextSize(TypedValue.COMPLEX_UNIT_PX,
          getResources().getDimensionPixelSize(textSize));
    }
    // Used to watch edits and see if all the fields are valid.
    final CardTextWatcher tw = new CardTextWatcher();

    // Compact mode only changes visibility here; the fields still take part in validation.
    if (compact) {
      cvv.setVisibility(GONE);
      postal.setVisibility(GONE);
    }

    AutoAdvanceTextWatcher expWatcher =
        new AutoAdvanceTextWatcher(compact, expiration, cvv, 5);
    expiration.addTextChangedListener(expWatcher);
    expiration.addTextChangedListener(tw);

    // Pressing delete in the expiration flips back to the number.
    expiration.setOnDeleteKeyListener(v -> {
      flipBackToNumberOverTime();
    });
    // The subscription is tied to this view and disposed on detach.
    Rx2Views.disposeOnDetach(this, ()->
        expiration.onFocusChange().subscribe(ignored -> sendOnFocusChanged())
    );

    Rx2Views.disposeOnDetach(this, ()->
      expiration.onExpirationValid().subscribe(ignored -> {
        AutoAdvanceTextWatcher.focusNextView(expiration, cvv, compact);
      })
    );

    // Starts at the UNKNOWN brand's CVV length until onBrandChanged supplies the real one.
    cvvWatcher = new AutoAdvanceTextWatcher(compact, cvv, postal, Card.Brand.UNKNOWN.cvvLength());
    cvv.addTextChangedListener(cvvWatcher);
    cvv.addTextChangedListener(tw);

    // Pressing delete brings the focus back.
    cvv.setOnDeleteKeyListener(v -> {
      AutoAdvanceTextWatcher.focusNextView(cvv, expiration, compact);
    });

    Rx2Views.disposeOnDetach(this, ()->
        cvv.onFocusChange().subscribe(ignored -> sendOnFocusChanged())
    );
    Rx2Views.disposeOnDetach(this, ()->
        cvv.onCvvValid().subscribe(ignored -> {
          // Advances to postal only when init enabled it.
          if (showPostalCode) {
            AutoAdvanceTextWatcher.focusNextView(cvv, postal, compact);
          }
        })
    );

    postal.addTextChangedListener(tw);
    postal.setOnDeleteKeyListener(v -> {
      AutoAdvanceTextWatcher.focusNextView(postal, cvv, compact);
    });

    postal.setOnEditorActionListener(new DebouncedOnEditorActionListener() {
      @Override public boolean doOnEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the send action charges, and only when getCard returns a complete card; every
        // action is reported as handled.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
          final Card card = getCard();
          if (card != null) {
            onCardListener.onChargeCard(card);
          }
        }
        return true;
      }
    });
    postal.setOnFocusChangeListener(new OnFocusChangeListener() {
      @Override public void onFocusChange(View ignored, boolean hasFocus) {
        postalKeyboardSwitch.setVisibility(hasFocus ? VISIBLE : INVISIBLE);
        sendOnFocusChanged();
      }
    });
    postalKeyboardSwitch = Views.findById(this, R.id.postal_keyboard_switch);
    postalKeyboardSwitch.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        onKeyboardSwitchClicked();
      }
    });

    // Must be assigned before the builders below run, because overTime reads it.
    animDuration = getResources().getInteger(R.integer.card_slide_time);

    detailsInAnimOverTime = detailsInAnimOverTime();
    detailsOutAnimOverTime = detailsOutAnimOverTime();
    detailsOutAnimImmediate = detailsOutAnimImmediate();
    numberInAnimOverTime = numberInAnimOverTime();
    numberOutAnimOverTime = numberOutAnimOverTime();
    numberInAnimImmediate = numberInAnimImmediate();

    // Reapplying the current flag runs the override below, pushing it to the four child editors.
    setSaveEnabled(isSaveEnabled());
  }

  @Override public void onDraw(Canvas canvas) {
    shadowPainter.drawEdges(canvas);
    super.onDraw(canvas);
  }

  private GlyphTypeface.Glyph getDefaultGlyph() {
    return ProtoGlyphs.card(null, currency);
  }

  /**
   * Reports whether any of the four fields holds focus, so the listener sees the editor as one
   * focus unit.
   */
  private void sendOnFocusChanged() {
    if (onFocusChangeListener != null) {
      onFocusChangeListener.onFocusChange(this, fieldsAreFocused());
    }
  }

  /** @return {@code true} if any are focused, {@code false} if none are. */
  public boolean fieldsAreFocused() {
    return number.isFocused()
        || expiration.isFocused()
        || cvv.isFocused()
        || postal.isFocused();
  }

  /**
   * Only expiration and CVV are told to ignore focus changes.
   */
  public void ignoreFocusChange() {
    expiration.setIgnoreFocusChange();
    cvv.setIgnoreFocusChange();
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // An empty number always starts on the number view.
    if (Strings.isEmpty(number.getText())) {
      flipBackToNumberOverTime();
    }

    // Waits until the postal field has a measured height, then sizes the layout from its width.
    Views.waitForHeightMeasure(postal, (v, width, height) -> onPostalMeasured(width));
  }

  /**
   * Based on measurements, determines whether there's enough room to show the postal hint,
   * the last 4 digits and the card glyph.
   */
  private void onPostalMeasured(int postalWidth) {
    // Example: postal width 40, hint width 80, minimum width 50, last digits 30. The last digits
    // are hidden; the freed width is 70, which is below 80, so the glyph is hidden only if
    // hideGlyphBasedOnHint is set, since 70 is not below 50.
    TextPaint postalPaint = postal.getPaint();

    CharSequence postalHint = postal.getHint();
    float postalHintWidth;
    if (postalHint != null) {
      postalHintWidth = postalPaint.measureText(postalHint, 0, postalHint.length());
    } else {
      postalHintWidth = 0;
    }

    float minWidth = postalPaint.measureText(ENOUGH_POSTAL_FOR_LAST4);
    if (postalWidth < postalHintWidth || postalWidth < minWidth) {
      numberLastDigits.setVisibility(GONE);

      CharSequence last4 = numberLastDigits.getText();
      TextPaint last4Paint = numberLastDigits.getPaint();
      // The width of the hidden last digits is added back as room the postal field can use; the
      // cast truncates to whole pixels.
      float width = (int) (postalWidth + last4Paint.measureText(last4, 0, last4.length()));

      boolean hintDoesNotFit = width < postalHintWidth;

      // Hide the glyph when the hint or the last digits still don't fit.
      if ((hideGlyphBasedOnHint && hintDoesNotFit) || width < minWidth) {
        cardGlyph.setVisibility(GONE);
      }
    }
  }

  private void flipBackToNumberOverTime() {
    flipBackToNumber(true);
  }

  private void flipBackToNumberImmediately() {
    flipBackToNumber(false);
  }

  /**
   * The number view comes in and the details go out, either animated or with zero-duration
   * animations.
   */
  private void flipBackToNumber(boolean animateOverTime) {
    Animation in = animateOverTime ? numberInAnimOverTime : numberInAnimImmediate;
    Animation out = animateOverTime ? detailsOutAnimOverTime : detailsOutAnimImmediate;
    animator.animateTo(number, in, out);
  }

  public void focusAndShowKeyboard() {
    number.focusAndShowKeyboard();
  }

  public void setOnCardListener(OnCardListener listener) {
    onCardListener = listener;
  }

  /** @return the current {@link Card}, or {@code null} if it is invalid. */
  public Card getCard() {
    // A null card from the number field ends validation before expiration, CVV or postal are
    // looked at.
    Card partialCard = number.getCard();
    if (partialCard == null) {
      return null;
    }

    // A hidden postal field, whether from compact mode or init, is reported to the strategy as
    // disabled.
    final boolean clientDisabledPostalCode = postal.getVisibility() == GONE;
    Preconditions.checkState(strategy != null, "strategy must be set!");
    return strategy.validateAndContinueBuildingCard(
        partialCard,
        number.giftCards,
        cvv.extractCvv(),
        extractPostal(),
        expiration.extractCardExpiration(),
        clientDisabledPostalCode);
  }

  /** @return {@link PartialCard} with whatever fields were entered. */
  public PartialCard getPartialCard() {
    // Uses the stored cardBrand rather than detecting the brand again, and raw text from each
    // field.
    return new PartialCard(cardBrand, number.getText().toString(), cvv.getText().toString(),
        expiration.getText().toString(), postal.getText().toString());
  }

  public void setPartialCard(PartialCard partialCard) {
    // Null is treated as an UNKNOWN card with every field empty.
    if (partialCard == null) {
      partialCard = new PartialCard(Card.Brand.UNKNOWN, null, null, null, null);
    }

    // Disable our change listener for the programmatic modifications, restore it when we're done.
    final OnCardListener listener = onCardListener;
    // The listener is detached so the watchers' onCardChanged and checkInput calls stay silent
    // during these programmatic edits; it is restored at the end.
    onCardListener = null;

    cardBrand = partialCard.brand;
    if (syncCardGlyphToBrand) {
      cardGlyph.setGlyph(ProtoGlyphs.card(cardBrand, currency));
    }
    // Update the view from the partialCard
    onBrandChanged(partialCard.brand);
    setTextIfChanged(number::getText, number::setText, partialCard.pan);
    setTextIfChanged(expiration::getText, expiration::setText,
        partialCard.expiration);
    setTextIfChanged(cvv::getText, cvv::setText, partialCard.verification);
    setTextIfChanged(postal::getText, postal::setText, partialCard.postalCode);
    // Immediately update visibility of views if necessary
    Card realCard = number.getCard();
    // With no valid card, or a gift card, the details view is not needed, so the number view is
    // shown.
    if (realCard == null || realCard.getBrand() == Card.Brand.SQUARE_GIFT_CARD_V2) {
      flipBackToNumberOverTime();
    }

    onCardListener = listener;
  }

  /**
   * Sets the card glyph and stops syncing it to the detected brand.
   */
  public void setCardGlyph(GlyphTypeface.Glyph glyph) {
    // Nothing in this class sets the flag back to true.
    syncCardGlyphToBrand = false;
    cardGlyph.setGlyph(glyph);
  }

  /**
   * Resets the glyph directly without touching the sync flag, restores full opacity on the number
   * field, and shows the number view without animation.
   */
  public void clear() {
    cardGlyph.setGlyph(getDefaultGlyph());
    number.setText("");
    numberLastDigits.setText("");
    number.setAlpha(1.0F);
    expiration.setText("");
    cvv.setText("");
    postal.setText("");
    flipBackToNumberImmediately();
  }

  /**
   * Writes only when the text differs, so unchanged fields fire no watchers; null becomes empty
   * text, the cursor moves to the end, and checked exceptions from the getter are rethrown as
   * RuntimeException.
   */
  private void setTextIfChanged(
      Callable<Editable> getText,
      Consumer<CharSequence> setText,
      String newText) {

    if (newText == null) {
      newText = "";
    }
    try {
      if (!newText.equals(getText.call().toString())) {
        setText.accept(newText);
        Selection.setSelection(getText.call(), newText.length());
      }
    } catch (Exception callableException) {
      throw new RuntimeException(callableException);
    }
  }

  private String extractPostal() {
    return postal.getText().toString();
  }

  private Pan readCardNumber() {
    return number.getCard().getPan();
  }

  private String readCardNumberLastDigits() {
    // Assumes number.getCard() is not null; its caller runs only after the PAN is reported valid.
    return readCardNumber().unsafeUnmasked(4);
  }

  public boolean hasCard() {
    return getCard() != null;
  }

  /**
   * The glyph flips only while syncing is on and the brand really changed, but cardBrand, the CVV
   * brand and the CVV length are always updated.
   */
  @Override public void onBrandChanged(Card.Brand brand) {
    // Flip to new glyph only when the brand is actually changed.
    if (syncCardGlyphToBrand && brand != cardBrand) {
      cardGlyph.flipTo(ProtoGlyphs.card(brand, currency));
    }
    cardBrand = brand;
    cvv.setBrand(brand);
    int cvvLength = cardBrand.cvvLength();
    cvvWatcher.setLength(cvvLength);

    // Room for 4 digits for longer CVVs, otherwise 3.
    if (cvvLength >= 4) {
      int cvvMinWidth = (int) cvv.getPaint().measureText("0000", 0, 4);
      cvv.setMinWidth(cvvMinWidth);
    } else {
      int cvvMinWidth = (int) cvv.getPaint().measureText("000", 0, 3);
      cvv.setMinWidth(cvvMinWidth);
    }
  }

  /**
   * Shows the postal code hint and keyboard based on the {@code countryCode}. Also shows or hides
   * the postal code field, and sets up auto advance. Also sets the pan validation strategy.
   */
  public void init(CountryCode countryCode, boolean showPostalCode,
      PanValidationStrategy strategy) {
    // Read later by the CVV-valid subscription to decide whether to advance into postal.
    this.showPostalCode = showPostalCode;

    // The hint and accessibility description both come from the country's address configuration.
    int postalHintResId = AddressConfigurations.getAddressConfiguration(countryCode)
        .getPostalCardHintId();
    postalPiiScrubber.setContentDescription(postalHintResId);
    postal.setHint(postalHintResId);

    if (showPostalCode) {
      if (!compact) {
        // compact mode keeps the postal field hidden
        postal.setVisibility(VISIBLE);
      }
      postal.showHintForCountry(countryCode);
      postal.showDefaultKeyboardForCountry(countryCode);
      postalKeyboardSwitch.setVisibility(INVISIBLE);
      postalKeyboardSwitch.setGlyph(postal.getToggleKeyboardGlyph());
    } else {
      // Clearing the next view stops the CVV from auto-advancing into the hidden postal field.
      cvvWatcher.setNextView(null);
      postal.setVisibility(GONE);
      postalKeyboardSwitch.setVisibility(GONE);
    }

    setStrategy(strategy);
    // Runs after setStrategy so the strategy's default glyph is shown; this also turns off brand
    // syncing.
    setCardGlyph(strategy.getGlyph(null, currency));
  }

  /**
   * Fans one strategy out to the number, expiration, CVV and scrubber; the CVV also gets a
   * callback that guesses the brand from the number field's current card.
   */
  public void setStrategy(PanValidationStrategy strategy) {
    this.strategy = strategy;
    number.setStrategy(strategy);
    expiration.setStrategy(strategy);
    cvv.setStrategyAndBrandGuesser(strategy, this::guessBrand);
    cardNumberScrubber.setStrategy(strategy);
  }

  private Card.Brand guessBrand() {
    return Card.guessBrand(readCardNumber());
  }

  private void onKeyboardSwitchClicked() {
    postal.toggleKeyboard();
    postalKeyboardSwitch.setGlyph(postal.getToggleKeyboardGlyph());
  }

  /**
   * Stores the listener instead of registering it on the layout; it receives this view and the
   * combined focus of the four fields.
   */
  @Override public void setOnFocusChangeListener(View.OnFocusChangeListener listener) {
    onFocusChangeListener = listener;
  }

  public void setCardInputHint(CharSequence hint) {
    number.setHint(hint);
  }

  public void setCardInputHint(int resId) {
    number.setHint(resId);
  }

  /**
   * Only updates the flag read by the number focus listener; the watchers and visibility set in
   * the constructor keep their earlier value.
   */
  void setCompact(boolean compact) {
    this.compact = compact;
  }

  /**
   * Does nothing without a listener; the warning is forwarded only on the invalid path.
   */
  private void checkInput(Card.PanWarning maybeWarning) {
    if (onCardListener == null) {
      return;
    }

    Card card = getCard();

    if (card != null) {
      onCardListener.onCardValid(card);
    } else {
      onCardListener.onCardInvalid(maybeWarning);
    }
  }

  @Override public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    // Enabling restores touch-mode focus, which disabling removed.
    if (enabled) {
      number.setEnabled(true);
      // Restores the focusability removed when disabled.
      number.setFocusableInTouchMode(true);
    } else {
      // Disabling returns to the number view, clears its text and focus, and hides the soft
      // keyboard.
      flipBackToNumberOverTime();
      number.setText("");
      number.clearFocus();
      number.setEnabled(false);
      number.setFocusable(false);
      Views.hideSoftKeyboard(number);
    }
  }

  public void hideGlyphBasedOnHint(boolean hideGlyphBasedOnHint) {
    this.hideGlyphBasedOnHint = hideGlyphBasedOnHint;
  }

  /**
   * Propagates the save flag to the four fields so their state is saved or skipped together.
   */
  @Override public void setSaveEnabled(boolean enabled) {
    super.setSaveEnabled(enabled);
    number.setSaveEnabled(enabled);
    cvv.setSaveEnabled(enabled);
    expiration.setSaveEnabled(enabled);
    postal.setSaveEnabled(enabled);
  }

  /**
   * Returns the scrubbed PAN with all but the last 4 characters replaced by bullets, or an empty
   * string if there is no valid card.
   */
  String obfuscatedPan() {
    // Example: a scrubbed value of "1234 5678 9012 3456" becomes "•••• •••• •••• 3456"; spaces are
    // kept and the last four characters by position are shown.
    if (getCard() == null) {
      return "";
    }

    cardNumberScrubber.setBrand(getCard().getBrand());
    String maskedValue = cardNumberScrubber.scrub(new String(getCard().getPan().getArray()));

    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < maskedValue.length(); i++) {
      char c = maskedValue.charAt(i);

      if (c == ' ') {
        sb.append(' ');
        continue;
      }

      // last 4 digits are displayed
      if (i >= maskedValue.length() - 4) {
        sb.append(c);
        continue;
      }

      // bullet point '•'
      sb.append('\u2022');
    }

    return sb.toString();
  }

  /**
   * Each factory below builds one of the six animations kept in fields by the constructor.
   */
  private Animation detailsInAnimOverTime() {
    return new PanAnimationSetBuilder().in().doNotTranslate().overTime().build();
  }

  private Animation detailsOutAnimOverTime() {
    return new PanAnimationSetBuilder().out().doNotTranslate().overTime().build();
  }

  private Animation detailsOutAnimImmediate() {
    return new PanAnimationSetBuilder().out().doNotTranslate().immediate().build();
  }

  private Animation numberInAnimOverTime() {
    return new PanAnimationSetBuilder().in().translate().overTime().build();
  }

  private Animation numberOutAnimOverTime() {
    return new PanAnimationSetBuilder().out().translate().overTime().build();
  }

  private Animation numberInAnimImmediate() {
    return new PanAnimationSetBuilder().in().translate().immediate().build();
  }

  /**
   * Fluent builder; unset flags mean fade out, no slide and zero duration, and overTime can be
   * chosen only once animDuration is positive.
   */
  private class PanAnimationSetBuilder {
    private boolean in;
    private long duration;
    private boolean translate;

    public Animation build() {
      // true makes the children share the set's interpolator.
      AnimationSet set = new AnimationSet(true);
      set.setInterpolator(new AccelerateInterpolator());

      // Full alpha fade in or out.
      set.addAnimation(new AlphaAnimation(in ? 0.0f : 1.0f, in ? 1.0f : 0.0f));
      // The set's duration applies to all its children, including the slide added after this call.
      set.setDuration(duration);

      if (translate) {
        // Slide horizontally by the view's own width.
        set.addAnimation(new TranslateAnimation(
            Animation.RELATIVE_TO_SELF, in ? -1 : 0,
            Animation.RELATIVE_TO_SELF, in ? 0 : -1,
            Animation.ABSOLUTE, 0,
            Animation.ABSOLUTE, 0));
      }

      return set;
    }

    public PanAnimationSetBuilder in() {
      this.in = true;
      return this;
    }

    public PanAnimationSetBuilder out() {
      this.in = false;
      return this;
    }

    public PanAnimationSetBuilder overTime() {
      Preconditions.checkState(animDuration > 0, "invalid animation duration");
      this.duration = animDuration;
      return this;
    }

    public PanAnimationSetBuilder immediate() {
      this.duration = 0;
      return this;
    }

    public PanAnimationSetBuilder translate() {
      this.translate = true;
      return this;
    }

    public PanAnimationSetBuilder doNotTranslate() {
      this.translate = false;
      return this;
    }
  }

  /**
   * Reruns full validation after each edit of expiration, CVV or postal.
   */
  private class CardTextWatcher extends EmptyTextWatcher {
    @Override public void afterTextChanged(Editable s) {
      checkInput(null);
    }
  }
}
