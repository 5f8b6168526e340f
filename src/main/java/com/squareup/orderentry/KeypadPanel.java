/*
 * Android view for the keypad panel, holding a price field, a note button, a keypad and an
 * optional quick amounts strip. It forwards input to KeypadPanelPresenter, which pushes price and
 * note text back through the package-private setters. The constructor injects the presenter and
 * the device from the OrderEntryScreen component found in the context. onFinishInflate looks up
 * the children, builds both clear popups, registers with the presenter and hands it the keypad.
 * While attached, quick amount updates and clicks flow through Rx subscriptions that are disposed
 * on detach.
 */
package com.squareup.orderentry;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.flowlegacy.YesNo;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinGlyphTextView;
import com.squareup.mortar.Popup;
import com.squareup.padlock.Padlock;
import com.squareup.quickamounts.ui.QuickAmountsView;
import com.squareup.ui.Showing;
import com.squareup.util.Device;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;

import javax.inject.Inject;

public class KeypadPanel extends LinearLayout {
  @Inject KeypadPanelPresenter presenter;
  @Inject Device device;

  private MarinGlyphTextView note;
  private Padlock keypad;
  private QuickAmountsView quickAmounts;
  private TextView price;
  private ClearCardOrSalePopup clearCardOrSalePopup;
  private ClearCardPopup clearCardPopup;

  public KeypadPanel(Context context, AttributeSet attrs) {
    super(context, attrs);
    OrderEntryScreen.BaseComponent component =
        Components.component(context, OrderEntryScreen.BaseComponent.class);
    component.inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    note = Views.findById(this, R.id.note_button);
    keypad = Views.findById(this, R.id.home_panel_keypad);
    // Plain findViewById is used here because quickAmounts may be null when the layout has no
    // quick amounts view; onAttachedToWindow checks for that case.
    quickAmounts = findViewById(com.squareup.quickamounts.R.id.quick_amounts);
    price = Views.findById(this, R.id.price_field);

    // The popups must exist before takeView, because the presenter's onLoad and dropView reach
    // them through getClearCardPopup and getClearCardOrSalePopup.
    clearCardPopup = new ClearCardPopup(getContext());
    clearCardOrSalePopup = new ClearCardOrSalePopup(getContext());

    note.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        presenter.noteClicked();
      }
    });

    if (device.isLandscapeLongTablet()) {
      setBackgroundResource(R.drawable.panel_background_clear_bottom_border);
    }

    // Registration comes before initializeKeypad; the listener created there is cleared again in
    // the presenter's dropView.
    presenter.takeView(this);

    presenter.initializeKeypad(keypad);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (quickAmounts != null) {
      Rx2Views.disposeOnDetach(this, () -> presenter.quickAmounts()
          .distinctUntilChanged((a, b) -> {
            boolean aEmpty = a.getAmounts().isEmpty();
            boolean bEmpty = b.getAmounts().isEmpty();
            return aEmpty && bEmpty;
          })
          .subscribe(newQuickAmounts -> {
            quickAmounts.setQuickAmounts(newQuickAmounts);
            // Visibility is checked after the new amounts are applied: a visible strip posts the
            // displayed event with its data, and any other state posts the hidden event.
            if (quickAmounts.getVisibility() == VISIBLE) {
              presenter.onQuickAmountsVisible(newQuickAmounts);
            } else {
              presenter.onQuickAmountsHidden();
            }
          }));
      Rx2Views.disposeOnDetach(this, () -> quickAmounts.quickAmountClickedView()
          .subscribe(event -> {
            presenter.quickAmountClicked(event);
          }));
    } else {
      // With no quick amounts view, the tutorial is still told the amounts are hidden.
      presenter.onQuickAmountsHidden();
    }
  }

  @Override protected void onDetachedFromWindow() {
    // Always report the quick amounts as hidden when detached.
    presenter.onQuickAmountsHidden();
    // The presenter's dropView clears its keypad listener and releases both popups, and it runs
    // before the superclass detach.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    if (getOrientation() == HORIZONTAL) {
      // For the tablet landscape layout, measure price, keypad, and note
      // equally. This must happen after the keypad has been measured because we derive the various
      // sizes from the keypad height. We add 1.0f as a cheap way to round.
      int sharedHeight = (int) (keypad.getMeasuredHeight() / 4.0f + 1.0f);
      int heightMeasureSpecShared = MeasureSpec.makeMeasureSpec(sharedHeight, MeasureSpec.EXACTLY);

      // The price width from super.onMeasure becomes the exact width for the price, the note and
      // the shim.
      int thirdOfAvailableWidth = price.getMeasuredWidth();
      int widthMeasureSpecShared = MeasureSpec.makeMeasureSpec(thirdOfAvailableWidth, MeasureSpec.EXACTLY);

      price.measure(widthMeasureSpecShared, heightMeasureSpecShared);
      price.setMinHeight(sharedHeight);

      note.measure(widthMeasureSpecShared, heightMeasureSpecShared);
      note.setMinHeight(sharedHeight);

      // Fill in whatever's left with the shim.
      int width = MeasureSpec.getSize(heightMeasureSpec);
      int greatestSideHeight = Math.max(note.getMeasuredHeight(), sharedHeight);
      // With a height of 600, a shared height of 101 and a note measured at 101, the shim gets 600
      // - 101 - 101 = 398.
      int leftOverSpace = width - sharedHeight - greatestSideHeight;
      View shim = Views.findById(this, R.id.keypad_landscape_shim);
      int leftOverSpaceMeasureSpec = MeasureSpec.makeMeasureSpec(leftOverSpace, MeasureSpec.EXACTLY);
      int widerMeasureSpec = MeasureSpec.makeMeasureSpec(thirdOfAvailableWidth, MeasureSpec.EXACTLY);
      shim.measure(widerMeasureSpec, leftOverSpaceMeasureSpec);
    }
  }

  /**
   * The presenter passes priceActive as amount > 0, so a zero price is shown but disabled.
   */
  void setPriceText(CharSequence priceText, boolean priceActive) {
    price.setText(priceText);
    price.setEnabled(priceActive);
  }

  /**
   * When removeGlyphs is true the glyph at index 0 is dropped; otherwise the note glyph is drawn
   * in the note's hint text color.
   */
  void setNoteText(CharSequence noteText, boolean removeGlyphs) {
    note.setText(noteText);
    if (removeGlyphs) {
      note.removeGlyph(0);
    } else {
      note.setGlyph(GlyphTypeface.Glyph.NOTE, 0, note.getHintTextColors());
    }
  }

  View getPriceView() {
    return price;
  }

  Popup<Showing, YesNo> getClearCardPopup() {
    return clearCardPopup;
  }

  Popup<Showing, ClearCardOrSalePopup.Choices> getClearCardOrSalePopup() {
    return clearCardOrSalePopup;
  }

  Padlock getKeypad() {
    return keypad;
  }

  /**
   * The presenter calls this only from onLoad and only on non-tablet devices.
   */
  public void updateBackspaceEnabled(boolean enabled) {
    keypad.setBackspaceEnabled(enabled);
  }
}
