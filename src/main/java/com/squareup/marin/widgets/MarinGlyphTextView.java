package com.squareup.marin.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannedString;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.IntDef;

import com.squareup.glyph.GlyphTypeface;
import com.squareup.glyph.SquareGlyphDrawable;
import com.squareup.marin.R;
import com.squareup.marketfont.MarketTextView;
import com.squareup.util.Views;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A <code>TextView</code> that displays the specified {@link GlyphTypeface.Glyph} before, above,
 * after or below the text view according to the glyph position. The glyph can also be drawn with
 * a customizable shadow.
 *
 * @attr ref R.styleable#MarinGlyphTextView_glyphPosition
 * @attr ref R.styleable#MarinGlyphTextView_chevronVisibility
 */
public class MarinGlyphTextView extends MarketTextView {
  /**
   * Values are indexes into the left, top, right, bottom array from getCompoundDrawables.
   */
  @IntDef({LEFT, TOP, RIGHT, BOTTOM}) //
  @Retention(RetentionPolicy.SOURCE) //
  public @interface GlyphPosition {
  }

  public static final int LEFT = 0;
  public static final int TOP = 1;
  public static final int RIGHT = 2;
  public static final int BOTTOM = 3;

  private final int shadowRadius;
  private final int shadowDx;
  private final int shadowDy;
  private final int shadowColor;
  private final ColorStateList textColorStateList;

  private ChevronVisibility chevronVisibility = ChevronVisibility.GONE;

  public MarinGlyphTextView(Context context) {
    this(context, null);
  }

  public MarinGlyphTextView(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.marinGlyphTextViewStyle);
  }

  public MarinGlyphTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MarinGlyphTextView,
        defStyle, 0);

    final int position;
    final ColorStateList color;

    position = a.getInt(R.styleable.MarinGlyphTextView_glyphPosition, LEFT);
    color = a.getColorStateList(R.styleable.MarinGlyphTextView_android_textColor);
    shadowRadius = a.getDimensionPixelSize(R.styleable.MarinGlyphTextView_glyphShadowRadius, 0);
    shadowDx = a.getDimensionPixelSize(R.styleable.MarinGlyphTextView_glyphShadowDx, 0);
    shadowDy = a.getDimensionPixelSize(R.styleable.MarinGlyphTextView_glyphShadowDy, 0);
    // -1 means no shadow; setGlyph skips the shadow when it sees this value.
    shadowColor = a.getColor(R.styleable.MarinGlyphTextView_glyphShadowColor, -1);

    // This draws the caret in the RIGHT slot; setChevronVisibility below then redraws or removes
    // that same slot.
    ColorStateList chevronColor = a.getColorStateList(R.styleable.MarinGlyphTextView_chevronColor);
    if (chevronColor != null) {
      setChevronColor(chevronColor);
    }

    // The attribute value is used as an index into ChevronVisibility.values(), so the enum order
    // must match the attribute's values; a value outside that range throws.
    int chevronVisibility =
        a.getInt(R.styleable.MarinGlyphTextView_chevronVisibility, ChevronVisibility.GONE.ordinal());
    setChevronVisibility(ChevronVisibility.values()[chevronVisibility]);

    // Falls back to red when no text color is given.
    textColorStateList = color == null ? ColorStateList.valueOf(Color.RED) : color;

    // Set after the chevron, so a glyph placed at RIGHT takes the slot the chevron used.
    GlyphTypeface.Glyph glyph = Views.getEnum(a, R.styleable.MarinGlyphTextView_glyph,
        GlyphTypeface.Glyph.ALL_GLYPHS, null);
    if (glyph != null) {
      setGlyph(glyph, position, textColorStateList);
    }

    a.recycle();
  }

  /**
   * Sets this view to be enabled or disabled.
   * <p/>
   * {@linkplain ChevronVisibility#IF_ENABLED If the chevron's visibility} is set to
   * {@code IF_ENABLED} then this call will swap the chevron's visibility between visible and gone.
   *
   * @param enabled <code>true</code> to enable this object, <code>false</code> otherwise.
   */
  @Override public void setEnabled(boolean enabled) {
    // Runs after super so that isEnabled() already reports the new value.
    super.setEnabled(enabled);
    refreshChevron();
  }

  @Override public void setText(CharSequence text, BufferType type) {
    // Spanned text given as NORMAL is stored as SPANNABLE.
    if (type == BufferType.NORMAL && text instanceof SpannedString) {
      type = BufferType.SPANNABLE;
    }
    super.setText(text, type);
  }

  public final void setGlyph(GlyphTypeface.Glyph glyph, @GlyphPosition int position) {
    setGlyph(glyph, position, textColorStateList);
  }

  public final void setGlyph(GlyphTypeface.Glyph glyph, @GlyphPosition int position,
      ColorStateList color) {
    setGlyph(glyph, position, color, shadowColor, shadowDx, shadowDy, shadowRadius);
  }

  public final void setGlyph(GlyphTypeface.Glyph glyph, @GlyphPosition int position,
      ColorStateList color, int shadowColor, int shadowDx, int shadowDy, int shadowRadius) {
    Drawable drawable = null;
    if (glyph != null) {
      SquareGlyphDrawable.Builder builder = //
          new SquareGlyphDrawable.Builder(getResources()) //
              .glyph(glyph)
              .colorStateList(color);

      // -1 is the no-shadow value.
      if (shadowColor != -1) {
        builder.shadow(shadowRadius, shadowDx, shadowDy, shadowColor);
      }
      drawable = builder.build();
    }

    // Only one slot is replaced, so glyphs at the other positions are kept. A position outside 0
    // to 3 throws.
    Drawable[] drawables = getCompoundDrawables();
    drawables[position] = drawable;
    setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
  }

  /** Sets the visibility of the chevron. See {@link ChevronVisibility} for possible values. */
  public void setChevronVisibility(ChevronVisibility chevronVisibility) {
    this.chevronVisibility = chevronVisibility;
    refreshChevron();
  }

  /** Sets the chevron color. */
  public void setChevronColor(ColorStateList color) {
    // The chevron always lives in the RIGHT slot, so it replaces any glyph placed at RIGHT.
    setGlyph(GlyphTypeface.Glyph.RIGHT_CARET, RIGHT, color);
  }

  public final void removeGlyph(@GlyphPosition int position) {
    setGlyph(null, position);
  }

  public final void removeAllGlyphs() {
    // Also removes the chevron without changing chevronVisibility, so the next refreshChevron, for
    // example from setEnabled, can bring it back.
    setCompoundDrawables(null, null, null, null);
  }

  /**
   * Update the view based on the visibility of the chevron. If there is no chevron the instance
   * properties {@link #chevronVisibility} will be {@code GONE} and no glyph should ever be shown.
   * If {@code chevronVisibility} is {@code VISIBLE} then it should always have a glyph. If
   * {@code chevronVisibility} is {@code IF_ENABLED} then it may or may not have one depending on
   * {@link #isEnabled()}.
   */
  private void refreshChevron() {
    switch (chevronVisibility) {
      case GONE:
        removeGlyph(RIGHT);
        break;
      case VISIBLE:
        // Always resets the color to medium gray, replacing any color passed to setChevronColor.
        setChevronColor(getResources().getColorStateList(R.color.marin_text_selector_medium_gray));
        break;
      case IF_ENABLED:
        if (isEnabled()) {
          setChevronColor(
              getResources().getColorStateList(R.color.marin_text_selector_medium_gray));
        } else {
          removeGlyph(RIGHT);
        }
        break;
      // Reached only if a constant is added to ChevronVisibility without a case here.
      default:
        throw new IllegalStateException(
            "Unrecognized chevronVisibility attribute " + chevronVisibility);
    }
  }
}
