/*
 * Shows a font glyph as an ImageView drawable and keeps the color list, optional text size and
 * shadow settings needed to rebuild it. Styled attributes seed those settings and can pick an
 * initial glyph. setGlyph() builds a SquareGlyphDrawable from the current settings, and the color
 * and shadow setters rebuild it the same way while one is showing. Any drawable assigned from
 * outside clears the stored glyph drawable, so getGlyph() then returns null and the setters stop
 * rebuilding. The glyph survives instance-state saving by ordinal, and flipTo() swaps glyphs
 * midway through a two-step Y rotation.
 */
package com.squareup.glyph;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.squareup.glyph.GlyphTypeface.Glyph;
import com.squareup.util.Views;

/**
 * A view for icons created from a font with each glyph corresponding to an icon. Supports state.
 */
public class SquareGlyphView extends AppCompatImageView {
  private static final String ROTATION_AXIS = "rotationY";
  /**
   * Duration of each half of the flip, so a full flip takes 300 ms.
   */
  private static final int ANIMATION_DURATION_MS = 150;

  /**
   * Non-null only while a drawable built by setGlyph() is shown; getGlyph(), state saving and the
   * setters depend on this.
   */
  protected SquareGlyphDrawable glyphDrawable;

  // Glyph colors for the view states.
  protected ColorStateList colorStateList;

  // Default is -1; else a size in pixels.
  protected float glyphPaintSize = -1;

  // Used when the glyphDrawable is rebuilt based on configuration.
  protected int shadowRadius;
  protected float shadowDx;
  protected float shadowDy;
  protected int shadowColor;

  // Animation control.
  private AnimatorSet flipSet;
  /**
   * Kept separately so its end listener can swap the glyph while the view is edge-on at -90
   * degrees.
   */
  private Animator flipOut;
  /**
   * Glyph applied when flipOut ends; each flipTo() call overwrites it, so the latest request wins.
   */
  private Glyph flipGlyph;

  public SquareGlyphView(Context context, GlyphTypeface.Glyph glyph) {
    // The cast selects the AttributeSet constructor; a bare null would also match this Glyph
    // constructor.
    this(context, (AttributeSet) null);
    setGlyph(glyph);
  }

  public SquareGlyphView(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.glyphViewStyle);
  }

  public SquareGlyphView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SquareGlyphView, defStyle, 0);

    colorStateList = ta.getColorStateList(R.styleable.SquareGlyphView_android_textColor);
    // Yields -1 when the attribute is absent, which buildGlyphDrawable() treats as no size
    // override.
    glyphPaintSize =
        ta.getDimensionPixelSize(R.styleable.SquareGlyphView_glyphFontSizeOverride, -1);
    shadowRadius = ta.getDimensionPixelSize(R.styleable.SquareGlyphView_glyphShadowRadius, 0);
    shadowDx = ta.getDimension(R.styleable.SquareGlyphView_glyphShadowDx, 0);
    shadowDy = ta.getDimension(R.styleable.SquareGlyphView_glyphShadowDy, 0);
    // The default ~0 is -1, equal to SquareGlyphDrawable.NO_SHADOW, so without a shadow color
    // attribute no shadow is applied whatever the radius and offsets.
    shadowColor = ta.getColor(R.styleable.SquareGlyphView_glyphShadowColor, ~0);

    // CENTER shows the drawable at its intrinsic size without scaling.
    setScaleType(ScaleType.CENTER);

    // Fall back to red when no text color is given.
    if (colorStateList == null) {
      colorStateList = ColorStateList.valueOf(0xffff0000); // red
    }

    GlyphTypeface.Glyph glyph = Views.getEnum(
        ta, R.styleable.SquareGlyphView_glyph, GlyphTypeface.Glyph.ALL_GLYPHS, null);
    // With no glyph attribute the view starts without a glyph drawable.
    if (glyph != null) {
      setGlyph(glyph);
    }
    // Recycled only after every attribute, including the glyph, has been read.
    ta.recycle();
  }

  @Override protected void onRestoreInstanceState(Parcelable state) {
    // States not created by this class, including the plain super state saved when no glyph was
    // set, go straight to the superclass.
    if (!(state instanceof SavedState)) {
      super.onRestoreInstanceState(state);
      return;
    }

    SavedState savedState = (SavedState) state;
    super.onRestoreInstanceState(savedState.getSuperState());

    setGlyph(savedState.glyph);
  }

  @Override protected Parcelable onSaveInstanceState() {
    Parcelable superState = super.onSaveInstanceState();
    GlyphTypeface.Glyph glyph = getGlyph();
    // Only a view showing a glyph drawable adds its glyph; edit-mode views and views holding an
    // outside drawable save the plain super state.
    return glyph != null ? new SavedState(superState, glyph) : superState;
  }

  @Override public final void setImageDrawable(Drawable drawable) {
    super.setImageDrawable(drawable);
    // An outside drawable drops the glyph drawable; setGlyph() calls super.setImageDrawable()
    // directly to avoid this reset.
    glyphDrawable = null;
  }

  /**
   * Set the shadow information on the view. See
   * {@link android.graphics.Paint#setShadowLayer(float, float, float, int)}.
   */
  public void setGlyphShadow(int radius, float dx, float dy, int shadowColor) {
    this.shadowColor = shadowColor;
    this.shadowDx = dx;
    this.shadowDy = dy;
    this.shadowRadius = radius;
    // Without a glyph drawable the values are only stored and take effect on the next setGlyph().
    if (glyphDrawable != null) {
      setGlyph(getGlyph());
    }
  }

  /**
   * Generates the glyph drawable based on the glyph and the configured values.
   */
  protected SquareGlyphDrawable buildGlyphDrawable(GlyphTypeface.Glyph glyph) {
    // Copy in the configured values.
    SquareGlyphDrawable.Builder builder = new SquareGlyphDrawable.Builder(getResources())
        .glyph(glyph)
        .colorStateList(colorStateList);
    // -1 means unset; a value of 0 or more pixels overrides the glyph's fixed text size.
    if (glyphPaintSize >= 0) {
      builder.textPaintSizeOverride(glyphPaintSize);
    }
    // The color is checked, not the radius: a color of -1 means no shadow and leaves the builder's
    // NO_SHADOW radius in place.
    if (shadowColor != SquareGlyphDrawable.NO_SHADOW) {
      builder.shadow(shadowRadius, shadowDx, shadowDy, shadowColor);
    }
    return builder.build();
  }

  /**
   * Layout-preview placeholder: a magenta fill crossed by two diagonals whose stroke is a tenth of
   * the shorter clip side, e.g. 4 px for a 40 by 60 clip. The glyph argument is not used.
   */
  private Drawable buildEditModeDrawable(Glyph glyph) {
    return new Drawable() {
      @Override public void setAlpha(int alpha) {
      }

      @Override public void setColorFilter(ColorFilter cf) {
      }

      @Override public int getOpacity() {
        return PixelFormat.OPAQUE;
      }

      @Override public void draw(Canvas canvas) {
        canvas.drawColor(0xffff00ff);
        Paint paint = new Paint();
        Rect bounds = canvas.getClipBounds();
        paint.setStrokeWidth(Math.min(bounds.width(), bounds.height()) / 10.0f);
        canvas.drawLine(bounds.left, bounds.top, bounds.right, bounds.bottom, paint);
        canvas.drawLine(bounds.left, bounds.bottom, bounds.right, bounds.top, paint);
      }
    };
  }

  /**
   * Sets the glyph, built with the configured values (font size, color state list, shadow).
   */
  public boolean setGlyph(Glyph glyph) {
    if (isInEditMode()) {
      // glyphDrawable is not assigned here, so getGlyph() does not report the previewed glyph.
      super.setImageDrawable(buildEditModeDrawable(glyph));
    } else {
      glyphDrawable = buildGlyphDrawable(glyph);
      super.setImageDrawable(glyphDrawable);
    }
    // Always returns true.
    return true;
  }

  public final Glyph getGlyph() {
    return glyphDrawable != null ? glyphDrawable.getGlyph() : null;
  }

  /**
   * Sets the color of the glyph.
   */
  public void setGlyphColor(int color) {
    setGlyphColor(ColorStateList.valueOf(color));
  }

  /**
   * Sets the color state list of the glyph.
   */
  public void setGlyphColor(ColorStateList color) {
    this.colorStateList = color;
    if (glyphDrawable != null) {
      // Rebuilding recreates the drawable with the new list; without a glyph drawable the list
      // waits for the next setGlyph().
      setGlyph(getGlyph());
    }
  }

  public final void setGlyphColorRes(int colorResId) {
    // Resources.getColor(int) resolves the color without the context theme.
    @SuppressWarnings("deprecation")
    int color = getContext().getResources().getColor(colorResId);
    setGlyphColor(color);
  }

  public int getGlyphColor() {
    // Returns only the default color, even when the list holds per-state colors.
    return colorStateList.getDefaultColor();
  }

  public void flipTo(final Glyph afterGlyph) {
    // Animators are built once and reused; later calls only update flipGlyph and restart the set.
    if (flipSet == null) {
      ObjectAnimator flipBackObjectAnimator = ObjectAnimator.ofFloat(this, ROTATION_AXIS, 90f, 0f);
      flipBackObjectAnimator.setInterpolator(new DecelerateInterpolator());
      flipBackObjectAnimator.setDuration(ANIMATION_DURATION_MS);
      flipOut = ObjectAnimator.ofFloat(this, ROTATION_AXIS, 0f, -90f);
      flipOut.setInterpolator(new AccelerateInterpolator());
      flipOut.setDuration(ANIMATION_DURATION_MS);
      flipSet = new AnimatorSet();
      // Rotates out from 0 to -90 degrees while accelerating, then in from 90 to 0 while
      // decelerating; the jump from -90 to 90 happens while the view is edge-on.
      flipSet.playSequentially(flipOut, flipBackObjectAnimator);
      flipOut.addListener(new AnimatorListenerAdapter() {
        @Override public void onAnimationEnd(Animator animation) {
          // Reads flipGlyph when the animation ends, so a flipTo() during the first half shows the
          // newest glyph.
          setGlyph(flipGlyph);
        }
      });
    }
    Views.endOnDetach(flipOut, this);
    flipGlyph = afterGlyph;
    flipSet.start();
  }

  public ColorStateList getColorStateList() {
    return colorStateList;
  }

  private static class SavedState extends BaseSavedState {
    private final Glyph glyph;

    SavedState(Parcelable superState, Glyph glyph) {
      super(superState);
      this.glyph = glyph;
    }

    private SavedState(Parcel in) {
      super(in);
      // Relies on a glyph's position in ALL_GLYPHS matching its ordinal, the value writeToParcel()
      // writes.
      this.glyph = Glyph.ALL_GLYPHS.get(in.readInt());
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);
      out.writeInt(glyph.ordinal());
    }

    /**
     * Parcelable needs this static CREATOR to rebuild the state when the view hierarchy is
     * restored.
     */
    public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
      @Override public SavedState createFromParcel(Parcel in) {
        return new SavedState(in);
      }

      @Override public SavedState[] newArray(int size) {
        return new SavedState[size];
      }
    };
  }
}
