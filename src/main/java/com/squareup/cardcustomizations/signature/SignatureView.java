/*
 * Captures a handwritten signature from touch input, or from hover input while touch exploration
 * is on, and draws it as a tinted bitmap. Events feed a Signature that is created on first need
 * and rebuilt through Signature.convertIfNecessary when the size, stroke width or a provider
 * changes. A small CLEAR, STARTED_SIGNING, SIGNED state machine tracks progress and reports each
 * transition to an optional listener. The bitmap provider must be set before the first touch or
 * the first call to getSignature, since each of those asks it for a bitmap. Instance state is
 * saved by encoding the signature to a Gson string inside a parcel.
 */
package com.squareup.cardcustomizations.signature;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.google.gson.Gson;
import com.squareup.card.customization.R;
import com.squareup.cardcustomizations.signature.Signature.BitmapProvider;
import com.squareup.cardcustomizations.signature.Signature.PainterProvider;
import com.squareup.cardcustomizations.signature.Signature.SignatureState;

import timber.log.Timber;

public class SignatureView extends View {
  /**
   * Draws the signature bitmap in onDraw, and its color filter from setSignatureColor tints the
   * bitmap's pixels.
   */
  private Paint signaturePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private Signature signature;
  /**
   * Starts as CLEAR, and only updateState writes it, so each change also reaches the listener.
   */
  private Signature.SignatureState signatureState = SignatureState.CLEAR;
  private SignatureStateListener listener;
  /**
   * Compared against the raw screen coordinates of a down event, and null lets a stroke begin
   * anywhere.
   */
  private RectF signatureStartBounds;
  private BitmapProvider bitmapProvider;
  private PainterProvider painterProvider;
  private AccessibilityManager accessibilityManager;
  /**
   * Starts from the dimension resource and is passed to each Signature created or converted later.
   */
  private float strokeWidth;
  /**
   * Kept apart from the paint so that newly created or converted signatures get the same color.
   */
  private int color = Color.BLACK;

  public SignatureView(Context context, AttributeSet attrs) {
    super(context, attrs);

    strokeWidth = context.getResources()
        .getDimension(R.dimen.card_customizations_signature_stroke_width);

    accessibilityManager =
        (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
  }

  public void setSignatureColor(int color) {
    this.signaturePaint.setColor(color);
    // SRC_ATOP paints the color only where the bitmap already has pixels, so strokes take that
    // color while transparent areas stay transparent.
    this.signaturePaint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
    this.color = color;
  }

  public void setStrokeWidth(float strokeWidth) {
    this.strokeWidth = strokeWidth;
    // An existing signature is rebuilt at its current width and height so the new width takes
    // effect, and with none yet the value is used when one is created.
    if (this.signature != null) {
      this.signature = Signature.convertIfNecessary(this.signature, signature.width,
          signature.height, strokeWidth, color, bitmapProvider, painterProvider);
    }
  }

  public void clear() {
    // The state changes first so the listener hears onClearedSignature, then the glyphs are
    // dropped and a fresh bitmap sized to the view replaces the old one.
    updateState(SignatureState.CLEAR);
    this.signature.clear();
    this.signature.setBitmap(this.bitmapProvider.createSignatureBitmap(getWidth(), getHeight()));
    invalidate();

    Timber.d("%s.clear()", getClass().getSimpleName());
  }

  public void setSignatureStartBounds(RectF signatureStartBounds) {
    this.signatureStartBounds = signatureStartBounds;
  }

  public void setListener(SignatureStateListener listener) {
    this.listener = listener;
  }

  public void setBitmapProvider(BitmapProvider provider) {
    this.bitmapProvider = provider;
    // Converting the existing signature makes it use the new provider, and if there is none yet
    // the provider is used at creation.
    if (this.signature != null) {
      this.signature = Signature.convertIfNecessary(this.signature, signature.width,
          signature.height, strokeWidth, color, bitmapProvider, painterProvider);
    }
  }

  public PainterProvider getPainterProvider() {
    return painterProvider;
  }

  public void setPainterProvider(PainterProvider painterProvider) {
    this.painterProvider = painterProvider;
    // As with setBitmapProvider, an existing signature is converted so that it uses the new
    // painter provider.
    if (this.signature != null) {
      this.signature = Signature.convertIfNecessary(this.signature, signature.width,
          signature.height, strokeWidth, color, bitmapProvider, painterProvider);
    }
  }

  @Override protected void onDraw(Canvas canvas) {
    // Nothing is drawn until a signature exists, and the bitmap is drawn unscaled at the view's
    // origin.
    if (signature != null) {
      canvas.drawBitmap(signature.getBitmap(), 0, 0, signaturePaint);
    }
  }

  public Signature getSignature() {
    // The signature is created on first call at the view's current size, so a call before layout
    // passes zero width and height.
    if (this.signature == null) {
      this.signature = new Signature(getWidth(), getHeight(), strokeWidth, color, painterProvider);
      this.signature.setBitmap(this.bitmapProvider.createSignatureBitmap(getWidth(), getHeight()));
    }

    return this.signature;
  }

  private void setSignature(Signature signature) {
    this.signature = signature;

    // Passing through STARTED_SIGNING before SIGNED gives listeners the same sequence as a stroke
    // drawn by hand, while a null or empty signature resets to CLEAR.
    if (signature != null && signature.hasGlyphs()) {
      updateState(SignatureState.STARTED_SIGNING);
      updateState(SignatureState.SIGNED);
    } else {
      updateState(SignatureState.CLEAR);
    }

    Timber.d(
        "%s.setSignature() - state = %s",
        getClass().getSimpleName(),
        signatureState
    );

    invalidate();
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    // The signature is rebuilt to fit the new size, and before one exists there is nothing to
    // convert.
    if (signature != null) {
      signature = Signature
          .convertIfNecessary(signature, w, h, strokeWidth, color, bitmapProvider, painterProvider);
    }
  }

  @Override public boolean onHoverEvent(MotionEvent event) {
    // With touch exploration on, finger input arrives as hover events, so they go to onTouchEvent,
    // which treats hover enter, move and exit like down, move and up.
    if (accessibilityManager.isTouchExplorationEnabled()) {
      return onTouchEvent(event);
    }

    return super.onHoverEvent(event);
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    if (!isEnabled()) {
      return false;
    }

    // The first touch creates the signature, so it matches the view size at that moment.
    if (signature == null) {
      signature = new Signature(getWidth(), getHeight(), strokeWidth, color, painterProvider);
      signature.setBitmap(this.bitmapProvider.createSignatureBitmap(getWidth(), getHeight()));
    }

    float x = event.getX();
    float y = event.getY();
    long eventTime = event.getEventTime();

    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_HOVER_ENTER:
        // Raw coordinates are screen-relative, so signatureStartBounds must be in screen space,
        // and a down outside it returns false so the gesture is not tracked.
        if (this.signatureStartBounds != null && !this.signatureStartBounds
            .contains(event.getRawX(), event.getRawY())) {
          return false;
        }

        signature.startGlyph();
        signature.extendGlyph(x, y, eventTime);
        updateState(SignatureState.STARTED_SIGNING);
        return true;

      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_MOVE:
      case MotionEvent.ACTION_HOVER_MOVE:
      case MotionEvent.ACTION_HOVER_EXIT:
        // This also drops the moves of a gesture whose down was rejected, because the state never
        // became STARTED_SIGNING.
        if (signatureState != SignatureState.STARTED_SIGNING) {
          return false;
        }
        // Batched samples are replayed oldest first before the current point, so fast strokes keep
        // every sampled position.
        for (int i = 0, count = event.getHistorySize(); i < count; ++i) {
          float xHistorical = event.getHistoricalX(i);
          float yHistorical = event.getHistoricalY(i);
          long timeHistorical = event.getHistoricalEventTime(i);

          signature.extendGlyph(xHistorical, yHistorical, timeHistorical);
        }
        // When the finger lifts or hover exits, the listener hears onGlyphAdded before finishGlyph
        // runs.
        if (event.getAction() == MotionEvent.ACTION_UP
            || event.getAction() == MotionEvent.ACTION_HOVER_EXIT) {
          if (listener != null) {
            listener.onGlyphAdded();
          }
          signature.finishGlyph();
        }
        signature.extendGlyph(x, y, eventTime);
        // Only the end of a stroke marks the signature SIGNED, and moves leave it at
        // STARTED_SIGNING.
        if (event.getAction() == MotionEvent.ACTION_UP
            || event.getAction() == MotionEvent.ACTION_HOVER_EXIT) {
          updateState(SignatureState.SIGNED);
        }
        // Only invalidate the small portion of this view that was touched to redraw a path.
        signature.invalidateCurrentGlyph(this);
        return true;

      default:
        // Returning false for other actions, such as cancel, leaves them unconsumed.
        Timber.d("Ignored touch event: %s", event.toString());
        return false;
    }
  }

  public void restore(String encoded) {
    // Decodes the string form that SavedState writes, using this view's providers, and sets the
    // state from whether it has glyphs.
    setSignature(Signature.decode(SavedState.gson, encoded, bitmapProvider, painterProvider));
  }

  public void undo() {
    signature.undo();

    // After the last glyph is removed the state falls back to CLEAR, and otherwise STARTED_SIGNING
    // then SIGNED are replayed as in setSignature.
    if (!signature.hasGlyphs()) {
      updateState(SignatureState.CLEAR);
    } else {
      updateState(SignatureState.STARTED_SIGNING);
      updateState(SignatureState.SIGNED);
    }

    Timber.d(
        "%s.undo() - state = %s",
        getClass().getSimpleName(),
        signatureState
    );
  }

  @Override protected void onRestoreInstanceState(Parcelable state) {
    if (state instanceof SavedState) {
      SavedState savedState = (SavedState) state;
      super.onRestoreInstanceState(savedState.getSuperState());
      // This signature was decoded with null providers, as SavedState(Parcel) shows.
      setSignature(savedState.signature);
    } else {
      super.onRestoreInstanceState(state);
    }
  }

  @Override protected Parcelable onSaveInstanceState() {
    Parcelable superState = super.onSaveInstanceState();

    // Without a signature only the superclass state is saved, which onRestoreInstanceState handles
    // in its else branch.
    if (signature != null) {
      return new SavedState(superState, signature);
    }

    return superState;
  }

  private static class SavedState extends BaseSavedState {
    private static final Gson gson = new Gson();
    private final Signature signature;

    SavedState(Parcelable superState, Signature signature) {
      super(superState);

      this.signature = signature;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      // The superclass state is written first and then the Gson-encoded signature string, and
      // SavedState(Parcel) reads them back in the same order.
      super.writeToParcel(out, flags);

      String encoded = signature.encode(gson);
      out.writeString(encoded);
    }

    public static final Parcelable.Creator<SavedState> CREATOR =
        new Parcelable.Creator<SavedState>() {
          @Override public SavedState createFromParcel(Parcel in) {
            return new SavedState(in);
          }

          @Override public SavedState[] newArray(int size) {
            return new SavedState[size];
          }
        };

    SavedState(Parcel in) {
      super(in);

      String encoded = in.readString();
      // Decoded with null bitmap and painter providers.
      this.signature = Signature.decode(gson, encoded, null, null);
    }
  }

  public interface SignatureStateListener {
    void onClearedSignature();
    void onGlyphAdded();
    void onStartedSigning();
    void onSigned();
  }

  public boolean canBeCleared() {
    // True as soon as a stroke has started, even before it is finished.
    return this.signatureState != SignatureState.CLEAR;
  }

  public boolean hasSigned() {
    return this.signatureState == SignatureState.SIGNED;
  }

  private void updateState(Signature.SignatureState state) {
    // The field is set before the callback, so a listener calling canBeCleared or hasSigned sees
    // the new state, and no callback runs without a listener.
    this.signatureState = state;

    if (this.listener != null) {
      switch (state) {
        case CLEAR:
          this.listener.onClearedSignature();
          break;

        case SIGNED:
          this.listener.onSigned();
          break;

        case STARTED_SIGNING:
          this.listener.onStartedSigning();
          break;
      }
    }
  }
}
