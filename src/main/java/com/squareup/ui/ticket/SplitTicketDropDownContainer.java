/*
 * Tunes a drop-down container's layout animations in portrait orientation. The constructor builds
 * a LayoutTransition that does not animate appearing or disappearing children itself. It gives
 * every change type no stagger or start delay, a 125 ms duration and a decelerating interpolator,
 * then installs it on the container. In landscape the constructor changes nothing after the
 * superclass setup.
 */
package com.squareup.ui.ticket;

import android.animation.LayoutTransition;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

import com.squareup.container.DropDownContainer;
import com.squareup.util.Views;

public class SplitTicketDropDownContainer extends DropDownContainer {
  public SplitTicketDropDownContainer(Context context, AttributeSet attrs) {
    // The superclass must be set up first, since getContext() below reads the context it stores.
    super(context, attrs);

    // Layout transitions are only customized in portrait.
    if (Views.isPortrait(getContext())) {
      LayoutTransition layoutTransition = new LayoutTransition();

      // No animators for appearing and disappearing children, and no delays:
      layoutTransition.setAnimator(LayoutTransition.APPEARING, null);
      layoutTransition.setAnimator(LayoutTransition.DISAPPEARING, null);
      // Stagger and start delay are both zeroed, so every child moves at once instead of one after
      // another.
      layoutTransition.setStagger(LayoutTransition.APPEARING, 0);
      layoutTransition.setStagger(LayoutTransition.DISAPPEARING, 0);
      layoutTransition.setStartDelay(LayoutTransition.APPEARING, 0);
      layoutTransition.setStartDelay(LayoutTransition.DISAPPEARING, 0);

      // Short decelerating transitions for every change type:
      layoutTransition.setDuration(LayoutTransition.APPEARING, 125);
      layoutTransition.setDuration(LayoutTransition.DISAPPEARING, 125);
      layoutTransition.setInterpolator(LayoutTransition.DISAPPEARING, new DecelerateInterpolator());
      layoutTransition.setInterpolator(LayoutTransition.APPEARING, new DecelerateInterpolator());
      // Both change types get a decelerating interpolator, so siblings ease into new positions
      // when a child is added or removed. CHANGING is not set and keeps the LayoutTransition
      // default.
      layoutTransition.setInterpolator(LayoutTransition.CHANGE_DISAPPEARING, new DecelerateInterpolator());
      layoutTransition.setInterpolator(LayoutTransition.CHANGE_APPEARING, new DecelerateInterpolator());
      layoutTransition.setStagger(LayoutTransition.CHANGE_APPEARING, 0);
      layoutTransition.setStagger(LayoutTransition.CHANGE_DISAPPEARING, 0);
      layoutTransition.setStartDelay(LayoutTransition.CHANGE_APPEARING, 0);
      layoutTransition.setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, 0);
      layoutTransition.setDuration(LayoutTransition.CHANGE_APPEARING, 125);
      layoutTransition.setDuration(LayoutTransition.CHANGE_DISAPPEARING, 125);

      // Installs the transition on this container, replacing any transition it had before.
      setLayoutTransition(layoutTransition);
    }
  }
}
