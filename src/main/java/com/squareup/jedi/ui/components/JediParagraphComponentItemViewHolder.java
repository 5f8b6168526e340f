/*
 * Shows a paragraph component. It sets the text as plain text, HTML, or HTML with trailing-'>'
 * links removed, then styles the border, padding, text appearance and gravity from the emphasis
 * level. The layout's default text size, color and typeface are saved when the holder is built, so
 * MEDIUM and HIGH can undo the footnote styling after a footnote bind.
 */
package com.squareup.jedi.ui.components;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;

import com.squareup.jedi.JediComponentInputHandler;
import com.squareup.jedi.JediHelpScreenData;
import com.squareup.jedi.impl.R;
import com.squareup.jedi.ui.JediComponentItemViewHolder;
import com.squareup.marin.widgets.BorderedLinearLayout;
import com.squareup.marketfont.MarketTextView;
import com.squareup.util.Views;

public class JediParagraphComponentItemViewHolder extends JediComponentItemViewHolder<JediParagraphComponentItem> {
  /**
   * Stored in pixels, as getTextSize returns them. That is why restoreDefaultText applies it with
   * COMPLEX_UNIT_PX.
   */
  private final float defaultTextSize;
  private final ColorStateList defaultTextColors;
  private final Typeface defaultTypeface;

  /**
   * The defaults are read straight after inflation, before any bind has changed the paragraph's
   * styling.
   */
  public JediParagraphComponentItemViewHolder(ViewGroup parent) {
    super(parent, R.layout.jedi_paragraph_component_view);
    MarketTextView paragraph = Views.findById(itemView, R.id.paragraph);
    defaultTextSize = paragraph.getTextSize();
    defaultTextColors = paragraph.getTextColors();
    defaultTypeface = paragraph.getTypeface();
  }

  /**
   * Needed because the holder is rebound: a view last used for a FOOTNOTE would otherwise keep the
   * help-text style and smaller size.
   */
  private void restoreDefaultText(MarketTextView paragraph) {
    paragraph.setTypeface(defaultTypeface);
    paragraph.setTextColor(defaultTextColors);
    paragraph.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
  }

  @Override public void onBind(JediParagraphComponentItem paragraphComponent,
      JediHelpScreenData.JediHelpPanelScreenData screenData, JediComponentInputHandler eventHandler) {
    BorderedLinearLayout parentLayout = Views.findById(itemView, R.id.border_layout);
    MarketTextView paragraph = Views.findById(itemView, R.id.paragraph);

    // HTML is parsed only when is_html is true. Otherwise markup such as "<b>" shows as literal
    // characters.
    if (paragraphComponent.isHtml()) {
      if (screenData.showInlineLinks) {
        paragraph.setText(paragraphComponent.htmlText());
      } else {
        paragraph.setText(paragraphComponent.htmlTextWithoutLinks());
      }
    } else {
      paragraph.setText(paragraphComponent.text());
    }

    Resources res = itemView.getResources();
    int boldPadding = res.getDimensionPixelSize(com.squareup.marin.R.dimen.marin_gap_large);
    // getDimensionPixelSize returns whole pixels, so footnoteSize is a pixel value stored as a
    // float.
    float footnoteSize = res.getDimensionPixelSize(com.squareup.marin.R.dimen.marin_text_help);

    switch (paragraphComponent.emphasis()) {
      // MEDIUM and FOOTNOTE set a zero border and zero padding explicitly, leaving only HIGH with
      // a frame. MEDIUM and HIGH restore the layout's original text color, typeface and size.
      case MEDIUM:
        parentLayout.addBorder(0);
        parentLayout.setPadding(0, 0, 0, 0);
        restoreDefaultText(paragraph);
        paragraph.setGravity(Gravity.START);
        break;
      case HIGH:
        // Border on all four sides.
        parentLayout.addBorder(15);
        parentLayout.setPadding(boldPadding, boldPadding, boldPadding, boldPadding);
        restoreDefaultText(paragraph);
        paragraph.setGravity(Gravity.CENTER);
        break;
      case FOOTNOTE:
        parentLayout.addBorder(0);
        parentLayout.setPadding(0, 0, 0, 0);
        paragraph.setTextAppearance(itemView.getContext(), com.squareup.marin.R.style.Widget_Marin_Element_HelpText);
        // Runs after setTextAppearance, so this size overrides whatever size the style sets.
        paragraph.setTextSize(TypedValue.COMPLEX_UNIT_PX, footnoteSize);
        paragraph.setGravity(Gravity.CENTER);
        break;
      default:
        break;
    }
  }
}
