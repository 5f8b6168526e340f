/*
 * Asks the user to confirm voiding a coupon from within the CRM scope. It has no Runner of its
 * own: the Factory reaches the coupons-and-rewards screen's runner through the shared
 * customer-profile component. It uses that runner's copy as the message and calls its confirmVoid
 * from the positive button.
 */
package com.squareup.ui.crm.cards.loyalty;

import android.app.Dialog;
import android.content.Context;

import com.squareup.common.strings.R;
import com.squareup.container.MaybePersistent;
import com.squareup.container.layer.DialogScreen;
import com.squareup.dagger.Components;
import com.squareup.ui.crm.flow.CrmScope;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.crm.v2.profile.ManageCouponsAndRewardsScreen;
import com.squareup.widgets.dialog.ThemedAlertDialog;
import com.squareup.workflow.pos.DialogFactory;

import io.reactivex.Single;

import javax.inject.Inject;

@DialogScreen(ConfirmVoidCouponDialogScreen.Factory.class)
public final class ConfirmVoidCouponDialogScreen extends InCrmScope implements MaybePersistent {
  @Inject
  public ConfirmVoidCouponDialogScreen(CrmScope crmPath) {
    super(crmPath);
  }

  @Override public boolean isPersistent() {
    return false;
  }

  public static final class Factory implements DialogFactory {
    @Override public Single<Dialog> create(Context context) {
      CrmScope.SharedCustomerProfileComponent component =
          Components.component(context, CrmScope.SharedCustomerProfileComponent.class);
      // Because the runner is borrowed, the void acts on whatever coupon state the
      // coupons-and-rewards runner holds, and this dialog passes no coupon itself.
      final ManageCouponsAndRewardsScreen.Runner runner =
          component.manageCouponsAndRewardsScreen().runner();

      return Single.just(new ThemedAlertDialog.Builder(context)
          .setTitle(com.squareup.crmviewcustomer.R.string.crm_coupons_and_rewards_void_confirm_title)
          .setMessage(runner.getConfirmCopy())
          .setPositiveButton(com.squareup.crmscreens.R.string.crm_coupons_and_rewards_void_action,
              (d, i) -> {
                // Only this button reaches the runner, because the negative button has no listener
                // and a cancel just dismisses the dialog without voiding.
                runner.confirmVoid();
              })
          .setPositiveButtonBackground(com.squareup.marin.R.drawable.marin_selector_red)
          .setPositiveButtonTextColor(com.squareup.marin.R.color.marin_white)
          .setCancelable(true)
          .setNegativeButton(R.string.cancel)
          .create());
    }
  }
}
