/*
 * Lays out the PIN-pad dialog and turns its widget events into presenter calls. The constructor
 * injects the presenter and device, then records the display size once for the orientation check
 * in onMeasure. onFinishInflate binds the padlock, card line, title and message, installs the key
 * listener and the cancel button, and only then registers with the presenter, which renders
 * through the setter methods. Key presses reach the presenter as button positions, clear, submit,
 * skip or cancel. Loss of window focus is also passed on.
 */
package com.squareup.ui.buyer.emv.pinpad;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.marin.widgets.MarinGlyphTextView;
import com.squareup.marketfont.MarketFont;
import com.squareup.marketfont.MarketTypeface;
import com.squareup.padlock.Padlock;
import com.squareup.pinpad.R;
import com.squareup.util.Device;
import com.squareup.util.Res;
import com.squareup.util.Views;
import com.squareup.widgets.ScalingTextView;

import javax.inject.Inject;

public class PinView extends LinearLayout implements HasSpot {

  private Padlock padlock;
  private MarinGlyphTextView cardInfo;
  private ScalingTextView title;
  private ScalingTextView message;

  /**
   * Captured once in the constructor, so the orientation check in onMeasure does not follow later
   * rotations or display changes.
   */
  private final int panelWidth;
  private final int panelHeight;

  @Inject PinPresenter presenter;
  @Inject Device device;

  public PinView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    Components.component(context, PinPresenter.Component.class).inject(this);

    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    Point size = new Point();
    wm.getDefaultDisplay().getSize(size);

    panelWidth = size.x;
    panelHeight = size.y;
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    padlock = Views.findById(this, R.id.keypad);
    // The keypad starts with submit disabled. The presenter later drives the right button through
    // setPinPadRightButtonState.
    padlock.setSubmitEnabled(false);
    padlock.setOnKeyPressListener(new InternalListener());
    padlock.setTypeface(
        MarketTypeface.getTypeface(getContext(), MarketFont.Weight.LIGHT, false, false));

    SquareGlyphView fakeUpButton = Views.findById(this, R.id.fake_up_button);
    fakeUpButton.setGlyph(GlyphTypeface.Glyph.X);
    // Debounced so that rapid repeated taps on the X are filtered out before reaching the
    // presenter's cancel path.
    fakeUpButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.pinCancelClicked();
      }
    });

    cardInfo = Views.findById(this, R.id.pin_card_info);
    title = Views.findById(this, R.id.pin_title);
    message = Views.findById(this, R.id.pin_message);

    // The view is taken here once its children are bound, so the presenter's onLoad can render
    // right away. It is released again in onDetachedFromWindow.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public void onWindowFocusChanged(boolean hasWindowFocus) {
    super.onWindowFocusChanged(hasWindowFocus);
    // Only losing focus is forwarded. Gaining focus is ignored.
    if (!hasWindowFocus) {
      presenter.windowFocusLost();
    }
  }

  public Padlock getPadlock() {
    return padlock;
  }

  public void setDigitsEnabled(boolean isEnabled) {
    padlock.setDigitsEnabled(isEnabled);
  }

  public void setAllButtonsEnabled(boolean enabled) {
    padlock.setAllButtonsEnabled(enabled);
  }

  public void setPinPadRightButtonState(Padlock.PinPadRightButtonState state) {
    padlock.setPinPadRightButtonState(state);
  }

  public void setPinPadLeftButtonState(Padlock.PinPadLeftButtonState state) {
    padlock.setPinPadLeftButtonState(state);
  }

  public void updatePadlock(Res res) {
    padlock.updateRes(res);
  }

  public void setTitle(int title, Res res) {
    this.title.setText(res.getString(title));
  }

  public void setMessage(int message, Res res) {
    this.message.setText(res.getString(message));
  }

  /**
   * Sets the description text and the brand glyph together, so the two always come from the same
   * card.
   */
  public void setCardInfo(GlyphTypeface.Glyph cardGlyph, String cardDescription) {
    cardInfo.setText(cardDescription);
    cardInfo.setGlyph(cardGlyph, 0);
  }

  public void showCardInfo() {
    cardInfo.setVisibility(View.VISIBLE);
  }

  public void hideCardInfo() {
    cardInfo.setVisibility(View.GONE);
  }

  @Override public Spot getSpot(Context context) {
    return Spots.RIGHT;
  }

  /**
   * Tablets get exactly pin_width by pin_height. Phones in landscape get pin_width by the full
   * height the parent offers. Phones in portrait take the full display width, for example 1080 on
   * a 1080 by 1920 display, and wrap their content in height within the parent's limit.
   */
  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    boolean isLandscape = panelWidth > panelHeight;
    int maxWidth = getResources().getDimensionPixelSize(R.dimen.pin_width);
    int maxHeight = getResources().getDimensionPixelSize(R.dimen.pin_height);
    if (device.isTablet()) {
      int forcedWidthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY);
      int forcedHeightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);
      super.onMeasure(forcedWidthMeasureSpec, forcedHeightMeasureSpec);
    } else if (isLandscape) {
      int forcedWidthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY);
      int forcedHeightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec),
          MeasureSpec.EXACTLY);
      super.onMeasure(forcedWidthMeasureSpec, forcedHeightMeasureSpec);
    } else {
      int forcedWidthMeasureSpec = MeasureSpec.makeMeasureSpec(panelWidth, MeasureSpec.EXACTLY);
      // With zero padding and WRAP_CONTENT, getChildMeasureSpec turns an EXACTLY or AT_MOST parent
      // height into AT_MOST of the same size, and leaves UNSPECIFIED as it is.
      super.onMeasure(forcedWidthMeasureSpec, getChildMeasureSpec(heightMeasureSpec, 0,
          ViewGroup.LayoutParams.WRAP_CONTENT));
    }
  }

  private class InternalListener implements Padlock.OnKeyPressListener {
    @Override public void onPinDigitEntered(float x, float y) {
      // Resolves a touch point to the first key whose button bounds contain it and passes that
      // key's ordinal. A touch outside every key is dropped.
      for (Padlock.Key key : Padlock.Key.values()) {
        if (padlock.getButtonInfo(key).contains(x, y)) {
          presenter.pinDigitEntered(key.ordinal());
          return;
        }
      }
    }

    @Override public void onDigitClicked(int digit) {
    }

    @Override public void onSubmitClicked() {
      presenter.onSubmit();
    }

    @Override public void onClearClicked() {
      presenter.clearPinSelected();
    }

    @Override public void onClearLongpressed() {
      // A long press on clear does the same as a tap and wipes the whole PIN.
      presenter.clearPinSelected();
    }

    @Override public void onSkipClicked() {
      presenter.pinSkipClicked();
    }

    @Override public void onCancelClicked() {
      presenter.pinCancelClicked();
    }

    @Override public void onDecimalClicked() {
    }

    @Override public void onBackspaceClicked() {
    }
  }
}
