/*
 * Shows a headline component by setting its text and then applying one of three text styles,
 * chosen by the headline type.
 */
package com.squareup.jedi.ui.components;

import android.content.Context;
import android.view.ViewGroup;

import com.squareup.jedi.JediComponentInputHandler;
import com.squareup.jedi.JediHelpScreenData;
import com.squareup.jedi.impl.R;
import com.squareup.jedi.ui.JediComponentItemViewHolder;
import com.squareup.marketfont.MarketTextView;
import com.squareup.util.Views;

public class JediHeadlineComponentItemViewHolder extends JediComponentItemViewHolder<JediHeadlineComponentItem> {

  public JediHeadlineComponentItemViewHolder(ViewGroup parent) {
    super(parent, R.layout.jedi_headline_component_view);
  }

  @Override public void onBind(JediHeadlineComponentItem componentItem, JediHelpScreenData.JediHelpPanelScreenData screenData, JediComponentInputHandler eventHandler) {
    MarketTextView headline = Views.findById(itemView, R.id.headline);
    headline.setText(componentItem.text());

    Context context = itemView.getContext();
    // Only the text appearance varies by type. The text was set above, and setTextAppearance
    // changes styling only, so the order of these two steps does not matter.
    switch (componentItem.type()) {
      case HEADING:
        headline.setTextAppearance(context, R.style.JediComponent_TextAppearance_Heading);
        break;
      case SUBHEAD:
        headline.setTextAppearance(context, R.style.JediComponent_TextAppearance_Subheading);
        break;
      case SUPERHEAD:
        headline.setTextAppearance(context, R.style.JediComponent_TextAppearance_Superheading);
        break;
      // Leaves whatever appearance the view already has; all three enum values are handled above.
      default:
        break;
    }
  }
}
