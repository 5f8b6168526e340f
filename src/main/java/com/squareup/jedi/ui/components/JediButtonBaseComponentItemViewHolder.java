/*
 * Renders a button component: it styles the button from its type, then wires a debounced click
 * that either opens the component's url or reports a button press with the screen's session token
 * and transition id. Last, it either enables the button or hands its enabled state to the input
 * handler's canPressButton stream, which is disposed when the view detaches. Each bind resets the
 * listener and subscription, so reused views carry nothing over.
 */
package com.squareup.jedi.ui.components;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.ViewGroup;

import com.squareup.debounce.Debouncers;
import com.squareup.jedi.JediComponentInputHandler;
import com.squareup.jedi.JediHelpScreenData;
import com.squareup.jedi.impl.R;
import com.squareup.jedi.ui.JediComponentItemViewHolder;
import com.squareup.marketfont.MarketButton;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;

public class JediButtonBaseComponentItemViewHolder
    extends JediComponentItemViewHolder<JediButtonBaseComponentItem> {

  public JediButtonBaseComponentItemViewHolder(ViewGroup parent) {
    super(parent, R.layout.jedi_button_base_component_view);
  }

  @Override public void onBind(JediButtonBaseComponentItem componentItem,
      JediHelpScreenData.JediHelpPanelScreenData screenData, JediComponentInputHandler eventHandler) {

    final MarketButton button = Views.findById(itemView, R.id.button);
    button.setText(componentItem.label());

    final Context context = itemView.getContext();
    final Resources resources = itemView.getResources();
    // Each type sets background, text appearance and gravity together, so a rebind fully
    // overwrites the previous type's look. For example, TERTIARY has a transparent background and
    // left-aligned blue text.
    switch(componentItem.type()) {
      case PRIMARY:
        button.setBackground(resources.getDrawable(com.squareup.marin.R.drawable.marin_selector_blue));
        button.setTextAppearance(context, com.squareup.marin.R.style.TextAppearance_Marin_Medium_White);
        button.setGravity(Gravity.CENTER);
        break;
      case SECONDARY:
        button.setBackground(resources.getDrawable(com.squareup.marin.R.drawable.marin_selector_button));
        button.setTextAppearance(context, com.squareup.marin.R.style.Widget_Marin_Button);
        button.setGravity(Gravity.CENTER);
        break;
      case TERTIARY:
        button.setBackground(resources.getDrawable(com.squareup.noho.R.drawable.transparent_selector));
        button.setTextAppearance(context, com.squareup.marin.R.style.TextAppearance_Marin_Medium_Blue);
        button.setGravity(Gravity.LEFT);
        break;
      default:
        throw new IllegalStateException(
            "Unhandled ButtonBase Component ButtonType:" + componentItem.type());
    }

    // Setting the listener replaces the one from any earlier bind. The url is checked at click
    // time, so a url always wins over the button-press event.
    button.setOnClickListener(Debouncers.debounce(v -> {
      if (componentItem.hasUrl()) {
        eventHandler.onLink(context, componentItem.url());
      } else {
        eventHandler.onButtonPressInput(componentItem.component.name,
            screenData.getSessionToken(),
            screenData.getTransitionId());
      }
    }));

    // When validate is false no subscription is made and the button is enabled. Earlier
    // subscriptions tied to this view are always disposed first, so repeated binds leave
    // at most one subscription driving setEnabled.
    Rx2Views.disposeOnDetachNow(itemView);
    if (componentItem.validate()) {
      Rx2Views.disposeOnDetach(itemView,
          () -> eventHandler.canPressButton()
              .subscribe(button::setEnabled)
      );
    } else {
      // A view last bound to a validating item may still be disabled, so this resets it.
      button.setEnabled(true);
    }
  }
}
