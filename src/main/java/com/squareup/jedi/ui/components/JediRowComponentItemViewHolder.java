/*
 * Binds a row component item onto a SmartLineRow. It sets the row's height from whether a sublabel
 * exists, fills title, subtitle and value text with their visibility, resets the colors and then
 * tints them, and for tappable rows attaches a debounced click listener. That listener sends the
 * tap to exactly one JediComponentInputHandler callback. The panel view passed at construction is
 * used only to clear focus before a search-result tap is reported.
 */
package com.squareup.jedi.ui.components;

import android.view.ViewGroup;

import com.squareup.debounce.Debouncers;
import com.squareup.jedi.JediComponentInputHandler;
import com.squareup.jedi.JediHelpScreenData;
import com.squareup.jedi.impl.R;
import com.squareup.jedi.ui.JediComponentItemViewHolder;
import com.squareup.jedi.ui.JediPanelView;
import com.squareup.ui.account.view.SmartLineRow;
import com.squareup.util.Views;

import java.util.Arrays;

public class JediRowComponentItemViewHolder
    extends JediComponentItemViewHolder<JediRowComponentItem> {

  private final JediPanelView jediPanelView;

  public JediRowComponentItemViewHolder(ViewGroup parent, JediPanelView jediPanelView) {
    super(parent, R.layout.jedi_row_component_view);
    this.jediPanelView = jediPanelView;
  }

  @Override public void onBind(final JediRowComponentItem item,
      final JediHelpScreenData.JediHelpPanelScreenData screenData,
      final JediComponentInputHandler inputHandler) {
    SmartLineRow row = Views.findById(itemView, R.id.row);

    int minHeight = itemView.getResources()
        .getDimensionPixelSize(com.squareup.marin.R.dimen.marin_min_height);
    ViewGroup.LayoutParams layoutParams = row.getLayoutParams();
    // Only rows without a sublabel are forced to the minimum height. Rows with a sublabel wrap
    // their content.
    if (!item.hasSublabel()) {
      layoutParams.height = minHeight;
    } else {
      layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }
    // The params are assigned back because setLayoutParams is what requests a new layout with the
    // changed height.
    row.setLayoutParams(layoutParams);

    row.setTitleText(item.label());
    row.setSubtitleText(item.sublabel());
    row.setSubtitleVisible(item.hasSublabel());
    row.setValueText(item.valuelabel());
    row.setValueVisible(item.hasValuelabel());
    row.setClickable(item.actionable());
    row.setFocusable(item.actionable());
    row.setChevronVisibility(item.chevronVisibility());

    // The row's own colors come back first, so a recycled link row loses its blue.
    row.setDefaultColors();
    if (item.actionable() && item.hasUrl()) {
      row.setTitleColor(com.squareup.marin.R.color.marin_blue);
    }
    // && binds tighter than ||, so the value turns blue for a phone row or an actionable link.
    // Otherwise PHONE, HOURS and TOKEN values turn black, and any other value type keeps the
    // default color set above.
    if (item.canCallPhone() || item.actionable() && item.hasUrl()) {
      row.setValueColor(com.squareup.marin.R.color.marin_blue);
    } else if (Arrays.asList(JediRowComponentItem.ValueType.PHONE,
        JediRowComponentItem.ValueType.HOURS, JediRowComponentItem.ValueType.TOKEN)
        .contains(item.valueType())) {
      row.setValueColor(com.squareup.marin.R.color.marin_black);
    }
    // The branch order sets precedence: a phone call comes before message-us, then search results,
    // then URL links. Only an actionable row that matches none of these falls through to a generic
    // button press.
    if (item.actionable() || item.canCallPhone() || item.canMessageUs()) {
      row.setOnClickListener(Debouncers.debounce(view -> {
        if (item.canCallPhone()) {
          inputHandler.onCall(item.url());
        } else if (item.canMessageUs()) {
          inputHandler.onMessageUs();
        } else if (item.isSearchResult()) {
          jediPanelView.clearFocus();
          inputHandler.onSearchResultButtonPressInput(item.component.name, item.linkPanelToken(),
              screenData.getSessionToken(), screenData.getTransitionId());
        } else if (item.hasUrl()) {
          inputHandler.onLink(itemView.getContext(), item.url());
        } else {
          inputHandler.onButtonPressInput(item.component.name, screenData.getSessionToken(),
              screenData.getTransitionId());
        }
      }));
    }
  }
}
