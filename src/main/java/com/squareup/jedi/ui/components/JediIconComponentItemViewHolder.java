package com.squareup.jedi.ui.components;

import android.content.res.Resources;
import android.view.ViewGroup;

import com.squareup.glyph.GlyphTypeface;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.jedi.JediComponentInputHandler;
import com.squareup.jedi.JediHelpScreenData;
import com.squareup.jedi.ui.JediComponentItemViewHolder;
import com.squareup.marin.R;
import com.squareup.util.Views;

import java.util.Collections;
import java.util.Map;

public class JediIconComponentItemViewHolder extends JediComponentItemViewHolder<JediIconComponentItem> {
  /**
   * Glyph and color are held in two parallel single-entry maps keyed by the same IconType. A new
   * icon type needs an entry in both maps.
   */
  private static final Map<JediIconComponentItem.IconType, GlyphTypeface.Glyph> iconGlyph =
      Collections.singletonMap(JediIconComponentItem.IconType.SUCCESSFUL_SUBMISSION, GlyphTypeface.Glyph.CIRCLE_CHECK);

  /**
   * Values are color resource ids, not color ints; they are resolved through Resources at bind
   * time.
   */
  private static final Map<JediIconComponentItem.IconType, Integer> iconGlyphColor =
      Collections.singletonMap(JediIconComponentItem.IconType.SUCCESSFUL_SUBMISSION, R.color.marin_green);

  public JediIconComponentItemViewHolder(ViewGroup parent) {
    super(parent, com.squareup.jedi.impl.R.layout.jedi_icon_component_view);
  }

  /**
   * Draws the icon component by looking up its type in the two maps: the glyph is set directly,
   * and the color resource id is turned into a color int with getColor.
   */
  @Override public void onBind(JediIconComponentItem component, JediHelpScreenData.JediHelpPanelScreenData screenData,
      JediComponentInputHandler eventHandler) {
    SquareGlyphView iconGlyphView = Views.findById(itemView, com.squareup.jedi.impl.R.id.icon_glyph);
    Resources res = itemView.getResources();
    JediIconComponentItem.IconType iconType = component.type();
    iconGlyphView.setGlyph(iconGlyph.get(iconType));
    iconGlyphView.setGlyphColor(res.getColor(iconGlyphColor.get(iconType)));
  }
}
