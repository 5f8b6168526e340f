/*
 * Shows a scrollable reader warning panel whose content is driven by an injected
 * ReaderWarningPresenter. The constructor injects the presenter through the Component found on the
 * context. onFinishInflate then binds the five child views, wires the cancel glyph to the
 * presenter's back handling and hands the view over with takeView, and onDetachedFromWindow drops
 * it again. Between those two calls the presenter fills the panel through the public setters,
 * which forward text and icon to the glyph message, toggle visibility, or configure the two
 * buttons from a ButtonDescriptor.
 */
package com.squareup.ui.main.errors;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.squareup.cardreader.ui.R;
import com.squareup.cardreader.ui.api.ButtonDescriptor;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.marin.widgets.MarinGlyphMessage;
import com.squareup.util.Views;
import com.squareup.widgets.ResponsiveScrollView;

import javax.inject.Inject;

@Deprecated
public class ReaderWarningView extends ResponsiveScrollView {
  /**
   * Assigned by component.inject in the constructor, so it is already set when onFinishInflate
   * uses it.
   */
  @Inject ReaderWarningPresenter presenter;

  private SquareGlyphView cancelButton;
  private MarinGlyphMessage glyphText;
  private TextView importantMessage;
  private Button topAlternativeButton;
  private Button bottomDefaultButton;

  public ReaderWarningView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The screen's subcomponent extends ReaderWarningView.Component, which is what lets this
    // lookup find an injector for the view.
    Component component = ((Component) Components.component(context, Component.class));
    component.inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // The setters below dereference these fields, so binding has to happen before the presenter
    // receives the view.
    bindViews();
    // Debounced so a quick double tap on the cancel glyph does not run back handling twice.
    cancelButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        presenter.handleBackPressed();
      }
    });
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // Pairs with takeView in onFinishInflate, so the presenter stops holding this view once it
    // leaves the window.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Deprecated
  public void setGlyph(GlyphTypeface.Glyph glyph) {
    glyphText.setGlyph(glyph);
  }

  public void setVector(int drawbleId) {
    glyphText.setVector(drawbleId);
  }

  public void setTitle(String titleText) {
    glyphText.setTitle(titleText);
  }

  public void setMessage(String message) {
    glyphText.setMessage(message);
  }

  public void showCancelButton(boolean enable) {
    // GONE rather than INVISIBLE, so a hidden cancel glyph takes no layout space.
    cancelButton.setVisibility(enable ? View.VISIBLE : View.GONE);
  }

  /**
   * messageId is a string resource id; visibility is set every time because hideImportantMessage
   * may have hidden the view earlier.
   */
  public void showImportantMessage(int messageId) {
    importantMessage.setVisibility(View.VISIBLE);
    importantMessage.setText(messageId);
  }

  public void hideImportantMessage() {
    importantMessage.setVisibility(View.GONE);
  }

  public void showTopAlternativeButton(ButtonDescriptor descriptor) {
    showButton(topAlternativeButton, descriptor);
  }

  public void showBottomDefaultButton(ButtonDescriptor descriptor) {
    showButton(bottomDefaultButton, descriptor);
  }

  /**
   * Both buttons go through here: the button is made visible, takes the descriptor's enabled
   * state, and has its click listener replaced by descriptor.callback.
   */
  private static void showButton(Button button, ButtonDescriptor descriptor) {
    button.setVisibility(View.VISIBLE);
    button.setEnabled(descriptor.enabled);
    // A non-null localizedText always wins, even when textId is also set; only a null
    // localizedText falls back to the resource id.
    if (descriptor.localizedText != null) {
      button.setText(descriptor.localizedText);
    } else {
      button.setText(descriptor.textId);
    }
    button.setOnClickListener(descriptor.callback);
  }

  /**
   * Looks up each child by id inside the layout this view was inflated with.
   */
  private void bindViews() {
    cancelButton = Views.findById(this, R.id.cancel_button);
    glyphText = Views.findById(this, R.id.reader_warning_glyph_text);
    importantMessage = Views.findById(this, R.id.reader_warning_important_message);
    topAlternativeButton = Views.findById(this, R.id.reader_warning_top_alternative_button);
    bottomDefaultButton = Views.findById(this, R.id.reader_warning_bottom_default_button);
  }

  /**
   * Implemented by the screen's subcomponent; the constructor fetches it from the context to fill
   * presenter.
   */
  public interface Component {
    void inject(ReaderWarningView view);
  }
}
