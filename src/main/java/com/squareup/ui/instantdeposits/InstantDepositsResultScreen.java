/*
 * Defines the card screen for an instant deposit result. It carries the deposit amount that the
 * presenter shows as the header before any result arrives, names the layout to inflate, provides
 * the subcomponent that injects the view, and reports itself as not persistent.
 */
package com.squareup.ui.instantdeposits;

import com.squareup.billhistoryui.R;
import com.squareup.container.LayoutScreen;
import com.squareup.container.MaybePersistent;
import com.squareup.container.layer.CardScreen;
import com.squareup.protos.common.Money;
import com.squareup.ui.WithComponent;
import com.squareup.ui.activity.InActivityAppletScope;

import dagger.Subcomponent;

@WithComponent(InstantDepositsResultScreen.Component.class)
@CardScreen public final class InstantDepositsResultScreen extends InActivityAppletScope
    implements LayoutScreen, MaybePersistent {

  public final Money depositAmount;

  public InstantDepositsResultScreen(Money depositAmount) {
    this.depositAmount = depositAmount;
  }

  @Override public int screenLayout() {
    return R.layout.instant_deposits_result_view;
  }

  @Subcomponent
  public interface Component {
    void inject(InstantDepositsResultView view);
  }

  @Override public boolean isPersistent() {
    return false;
  }
}
