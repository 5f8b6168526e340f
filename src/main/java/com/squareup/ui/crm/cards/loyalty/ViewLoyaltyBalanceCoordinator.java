/*
 * Binds the points-balance card: a back-arrow action bar, add and remove buttons, and a title
 * showing the current balance. Every action goes through the runner. The balance is read once per
 * attach, and the formatter supplies the wording used for points.
 */
package com.squareup.ui.crm.cards.loyalty;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.squareup.coordinators.Coordinator;
import com.squareup.crmscreens.R;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.loyalty.PointsTermsFormatter;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.util.Res;
import com.squareup.util.Views;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

public class ViewLoyaltyBalanceCoordinator extends Coordinator {
  private final Res res;
  private final ViewLoyaltyBalanceScreen.Runner runner;
  private final PointsTermsFormatter formatter;

  @Inject
  public ViewLoyaltyBalanceCoordinator(
      final ViewLoyaltyBalanceScreen.Runner runner, Res res, PointsTermsFormatter formatter) {
    this.runner = runner;
    this.res = res;
    this.formatter = formatter;
  }

  @Override public void attach(View view) {
    MarinActionBar actionBar = ActionBarView.findIn(view);
    actionBar.setUpButtonGlyphAndText(GlyphTypeface.Glyph.BACK_ARROW,
        res.getString(R.string.crm_points_balance));
    // The up button and the back handler route to the same close call, so both exits behave alike.
    actionBar.showUpButton(runner::closeViewLoyaltyBalanceScreen);
    HandlesBack.Helper.setBackHandler(view, runner::closeViewLoyaltyBalanceScreen);

    // Read once, so the remove button's state and the title are not refreshed if the balance
    // changes while the view is shown.
    int pointsBalance = runner.getLoyaltyStatusPoints();

    Button add = Views.findById(view, R.id.crm_add_points_button);
    add.setText(formatter.plural(R.string.crm_adjust_points_add));
    add.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        runner.goToAdjustPointsScreen(ViewLoyaltyBalanceScreen.Runner.AdjustmentType.ADD_POINTS);
      }
    });

    Button remove = Views.findById(view, R.id.crm_remove_points_button);
    remove.setText(formatter.plural(R.string.crm_adjust_points_remove));
    // Removal is blocked only when the balance is zero or less and the runner forbids negative
    // balances. For example, 0 points with canGoNegative false disables the button, while 0 points
    // with true, or 5 points with false, keep it clickable.
    if (pointsBalance <= 0 && !runner.canGoNegative()) {
      remove.setEnabled(false);
    } else {
      remove.setOnClickListener(new DebouncedOnClickListener() {
        @Override public void doClick(View v) {
          runner.goToAdjustPointsScreen(
              ViewLoyaltyBalanceScreen.Runner.AdjustmentType.REMOVE_POINTS);
        }
      });
    }

    ((TextView) Views.findById(view, R.id.crm_points_balance_title)).setText(
        formatter.formatPhrase(pointsBalance, R.string.crm_points_earned_format));
  }
}
