/*
 * Confirmation panel that inflates a fixed layout holding a title, glyph, message, warning banner,
 * confirm button and helper text, and binds each of these to a field. It then applies any XML
 * attribute values through the same public setters that callers use later. Text attributes that
 * are absent or empty are skipped, so the layout's own content stays. Setting warning banner text
 * also makes the banner visible. getActionBar reaches the screen's shared action bar presenter
 * through ActionBarView.findIn.
 */
package com.squareup.marin.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marketfont.MarketButton;
import com.squareup.ui.mosaic.core.Locals;
import com.squareup.ui.mosaic.core.Root;
import com.squareup.util.Strings;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;
import com.squareup.widgets.pos.R;

public class DetailConfirmationView extends LinearLayout {
  private TextView title;
  private MarinGlyphMessage glyph;
  private MessageView message;
  private MarketButton confirmationButton;
  private Root warningBanner;
  private TextView helperText;

  public DetailConfirmationView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflate(context, R.layout.detail_confirmation_view, this);

    // bindViews must run right after inflate and before any setter, because every setter writes
    // through a field that it assigns.
    bindViews();
    // LinkMovementMethod makes link spans in the helper text respond to taps.
    helperText.setMovementMethod(LinkMovementMethod.getInstance());

    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DetailConfirmationView);

    // The default of -1 marks "no glyph"; any non-negative value is an index into ALL_GLYPHS, so 3
    // selects the fourth entry.
    int glyphValue = a.getInteger(R.styleable.DetailConfirmationView_glyph, -1);
    if (glyphValue >= 0) {
      setGlyph(GlyphTypeface.Glyph.ALL_GLYPHS.get(glyphValue));
    }

    CharSequence titleValue = a.getText(R.styleable.DetailConfirmationView_android_title);
    if (!Strings.isEmpty(titleValue)) {
      setTitle(titleValue);
    }

    CharSequence messageValue = a.getText(R.styleable.DetailConfirmationView_message);
    if (!Strings.isEmpty(messageValue)) {
      setMessage(messageValue);
    }

    CharSequence warningBannerText = a.getText(R.styleable.DetailConfirmationView_warningBannerText);
    if (!Strings.isEmpty(warningBannerText)) {
      setWarningBannerText(warningBannerText);
    }

    // equalizeLines is changed only when the attribute is present, so otherwise the MessageView
    // keeps its own setting; the true fallback never applies because hasValue already holds.
    if (a.hasValue(R.styleable.DetailConfirmationView_equalizeLines)) {
      message.setEqualizeLines(
          a.getBoolean(R.styleable.DetailConfirmationView_equalizeLines, true));
    }

    CharSequence buttonTextValue = a.getText(R.styleable.DetailConfirmationView_buttonText);
    if (!Strings.isEmpty(buttonTextValue)) {
      setButtonText(buttonTextValue);
    }

    CharSequence helperTextValue = a.getText(R.styleable.DetailConfirmationView_helperText);
    if (!Strings.isEmpty(helperTextValue)) {
      setHelperText(helperTextValue);
    }

    // Recycled only after the last read; a must not be used after this.
    a.recycle();
  }

  public void setOnConfirmListener(DebouncedOnClickListener listener) {
    // setOnClickListener replaces any earlier listener; the parameter type requires a debounced
    // listener.
    confirmationButton.setOnClickListener(listener);
  }

  public void setTitle(CharSequence titleValue) {
    title.setText(titleValue);
  }

  public void setGlyph(GlyphTypeface.Glyph glyphValue) {
    glyph.setGlyph(glyphValue);
  }

  public void setMessage(CharSequence messageValue) {
    message.setText(messageValue);
  }

  public void setWarningBannerText(CharSequence warningBannerText) {
    // Visibility is set before the update and is never reset here, so a direct call with empty
    // text still shows the banner.
    warningBanner.setVisibility(View.VISIBLE);
    // The banner model is rebuilt from the text on every call, and no locals are passed.
    warningBanner.update(Locals.EMPTY,
        WarningBannerMosaic.createWarningBanner(warningBannerText));
  }

  public void setButtonText(CharSequence buttonTextValue) {
    confirmationButton.setText(buttonTextValue);
  }

  public void setHelperText(CharSequence helperTextValue) {
    helperText.setText(helperTextValue);
  }

  public MarinActionBar getActionBar() {
    // The lookup starts from this view, so it only succeeds once this view shares a hierarchy with
    // the stable action bar.
    return ActionBarView.findIn(this);
  }

  private void bindViews() {
    title = (TextView) Views.findById(this, R.id.detail_confirmation_title);
    glyph = (MarinGlyphMessage) Views.findById(this, R.id.detail_confirmation_glyph);
    message = (MessageView) Views.findById(this, R.id.detail_confirmation_message);
    confirmationButton = (MarketButton) Views.findById(this, R.id.detail_confirmation_button);
    warningBanner = (Root) Views.findById(this, R.id.detail_confirmation_warning_banner);
    helperText = (TextView) Views.findById(this, R.id.detail_confirmation_helper_text);
  }
}
