/*
 * Vertical container of tip-adjust rows, injected from the bill history detail component and
 * driven by its presenter. On inflate it hands its progress popup and itself to the presenter, and
 * on detach it releases both. When the presenter removes a settled row, the section fixes its own
 * height to the value after removal. It also installs one-shot layout transitions on itself and
 * its parent, so the remaining rows slide up and the enclosing container shrinks smoothly. Each
 * transition clears itself once it ends.
 */
package com.squareup.ui.activity;

import android.animation.LayoutTransition;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.squareup.caller.ProgressPopup;
import com.squareup.dagger.Components;
import com.squareup.ui.EmptyLayoutTransitionListener;

import javax.inject.Inject;

public class AdjustTipsSection extends LinearLayout {
  @Inject AdjustTipsSectionPresenter presenter;

  private final ProgressPopup adjustProgressPopup;

  public AdjustTipsSection(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection happens in the constructor, before onFinishInflate, because the presenter field is
    // dereferenced there.
    Components.component(context, BillHistoryDetailScreen.Component.class).inject(this);

    setOrientation(VERTICAL);

    // The popup is created and owned by this view but shown and dismissed only through the
    // presenter's popup presenter, which receives it in onFinishInflate.
    adjustProgressPopup = new ProgressPopup(context);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    // The popup presenter gets its view before the section presenter does; both are dropped again
    // in onDetachedFromWindow before the superclass call.
    presenter.adjustProgressPopupPresenter.takeView(adjustProgressPopup);
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.adjustProgressPopupPresenter.dropView(adjustProgressPopup);
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  void removeRow(View row) {
    // Transitions must be installed before the height change and the child removal below, or those
    // changes would take effect without animation.
    setUpTransitions();

    // Set the section height to its current height minus the height of the row
    // about to be removed, so the change can be animated.
    LayoutParams params = (LayoutParams) getLayoutParams();
    // Example: a 300 px section losing a 100 px row is given an explicit height of 200 px, so the
    // parent sees a size change it can animate.
    params.height = getHeight() - row.getHeight();
    setLayoutParams(params);

    removeView(row);
  }

  private void setUpTransitions() {
    LayoutTransition layoutTransition = new LayoutTransition();
    layoutTransition.disableTransitionType(LayoutTransition.APPEARING);
    layoutTransition.disableTransitionType(LayoutTransition.CHANGE_APPEARING);
    layoutTransition.disableTransitionType(LayoutTransition.CHANGING);
    layoutTransition.disableTransitionType(LayoutTransition.DISAPPEARING);
    // Only CHANGE_DISAPPEARING stays on, so the rows below the removed one animate into its space
    // while the removed row itself disappears without a fade.
    layoutTransition.enableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
    layoutTransition.setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, 0);
    layoutTransition.addTransitionListener(new EmptyLayoutTransitionListener() {
      @Override public void endTransition(LayoutTransition transition, ViewGroup container, View view,
          int transitionType) {
        // All animations are over, so avoid triggering the transition when interacting with the UI.
        container.setLayoutTransition(null);
      }
    });
    setLayoutTransition(layoutTransition);

    // The parent also gets a one-shot transition so it animates as this section changes size.
    LayoutTransition bill_adjust_tip_progress_container_transition = new LayoutTransition();
    bill_adjust_tip_progress_container_transition.disableTransitionType(LayoutTransition.APPEARING);
    bill_adjust_tip_progress_container_transition.disableTransitionType(LayoutTransition.CHANGE_APPEARING);
    bill_adjust_tip_progress_container_transition.disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
    bill_adjust_tip_progress_container_transition.disableTransitionType(LayoutTransition.DISAPPEARING);
    bill_adjust_tip_progress_container_transition.enableTransitionType(LayoutTransition.CHANGING);
    bill_adjust_tip_progress_container_transition.setStartDelay(LayoutTransition.CHANGING, 0);
    bill_adjust_tip_progress_container_transition.addTransitionListener(new EmptyLayoutTransitionListener() {
      @Override public void endTransition(LayoutTransition transition, ViewGroup container, View view,
          int transitionType) {
        // All animations are over, so avoid triggering the transition when interacting with the UI.
        container.setLayoutTransition(null);
      }
    });

    ((ViewGroup) getParent()).setLayoutTransition(bill_adjust_tip_progress_container_transition);
  }

  /**
   * Called by the presenter when a different transaction is selected, so a still-installed
   * one-shot transition does not animate the rebuild of the rows.
   */
  void removeTransitions() {
    setLayoutTransition(null);
    ((ViewGroup) getParent()).setLayoutTransition(null);
  }
}
