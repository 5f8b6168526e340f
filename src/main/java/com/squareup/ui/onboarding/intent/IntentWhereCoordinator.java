/*
 * Drives the where-to-take-payments question, which comes before the how question. attach finds
 * the views, swallows back presses, hides the Up button, and wires Continue and Skip. Continue
 * turns the set of checked ids into an EnumSet of WhereToTakePayments for OnboardingIntentRunner,
 * or opens the empty-continue dialog when none is checked. The checks field is set only by attach,
 * and the callbacks read it.
 */
package com.squareup.ui.onboarding.intent;

import android.view.View;

import com.squareup.containerconstants.R;
import com.squareup.coordinators.Coordinator;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.productintent.WhereToTakePayments;
import com.squareup.util.Res;
import com.squareup.util.Views;
import com.squareup.widgets.CheckableGroup;
import com.squareup.widgets.MessageView;
import com.squareup.workflow.pos.ui.HandlesBack;

import java.util.EnumSet;
import java.util.Set;

import javax.inject.Inject;

public class IntentWhereCoordinator extends Coordinator {
  private final Res res;
  private final OnboardingIntentRunner onboardingIntentRunner;
  private CheckableGroup checks;

  @Inject IntentWhereCoordinator(Res res, OnboardingIntentRunner onboardingIntentRunner) {
    this.res = res;
    this.onboardingIntentRunner = onboardingIntentRunner;
  }

  @Override public void attach(View view) {
    ActionBarView actionBar = Views.findById(view, R.id.stable_action_bar);
    MessageView titleView = Views.findById(view, com.squareup.onboardingv1legacy.impl.R.id.title);
    MessageView subtitleView =
        Views.findById(view, com.squareup.onboardingv1legacy.impl.R.id.subtitle);
    // This group allows several choices, so getCheckedIds is used here instead of a single checked
    // id.
    checks = Views.findById(view, com.squareup.onboardingv1legacy.impl.R.id.location_radios);

    // Back presses are swallowed on this screen.
    HandlesBack.Helper.setBackHandler(view, () -> {
    });

    MarinActionBar presenter = actionBar.getPresenter();
    presenter
        .setConfig(presenter.getConfig().buildUpon()
            .hideUpButton()
            .setPrimaryButtonText(res.getString(com.squareup.common.strings.R.string.continue_label))
            .showPrimaryButton(this::onContinue)
            .setSecondaryButtonTextNoGlyph(res.getString(com.squareup.common.strings.R.string.skip))
            .showSecondaryButton(this::onSkip)
            .build());

    titleView.setText(com.squareup.onboardingv1legacy.impl.R.string.intent_where_title);
    subtitleView.setText(com.squareup.onboardingv1legacy.impl.R.string.intent_where_subtitle);
  }

  private void onContinue() {
    Set<Integer> checkedIds = checks.getCheckedIds();

    // An empty selection opens the dialog, so the runner never receives an empty set from
    // Continue; only Skip stores one.
    if (checkedIds.isEmpty()) {
      onboardingIntentRunner.onEmptyWhereContinue();
      return;
    }

    onboardingIntentRunner.onWhereSelected(fromViewIds(checkedIds));
  }

  private void onSkip() {
    onboardingIntentRunner.onWhereSkipped();
  }

  /**
   * Maps each checked id to its constant; for example, phone and website give {PHONE, WEBSITE}.
   * EnumSet keeps values in declaration order and holds no duplicates. An unknown id throws
   * IllegalArgumentException, so a new checkbox in the layout needs a branch here.
   */
  private Set<WhereToTakePayments> fromViewIds(Set<Integer> ids) {
    Set<WhereToTakePayments> selected = EnumSet.noneOf(WhereToTakePayments.class);
    // Each Integer is unboxed when compared with the int resource ids, so == compares values, not
    // references.
    for (Integer id : ids) {
      if (id == com.squareup.onboardingv1legacy.impl.R.id.location_phone) {
        selected.add(WhereToTakePayments.PHONE);
      } else if (id == com.squareup.onboardingv1legacy.impl.R.id.location_tablet) {
        selected.add(WhereToTakePayments.TABLET);
      } else if (id == com.squareup.onboardingv1legacy.impl.R.id.location_computer) {
        selected.add(WhereToTakePayments.COMPUTER);
      } else if (id == com.squareup.onboardingv1legacy.impl.R.id.location_invoice) {
        selected.add(WhereToTakePayments.INVOICE);
      } else if (id == com.squareup.onboardingv1legacy.impl.R.id.location_website) {
        selected.add(WhereToTakePayments.WEBSITE);
      } else {
        throw new IllegalArgumentException("Unknown location id: " + id);
      }
    }

    return selected;
  }
}
