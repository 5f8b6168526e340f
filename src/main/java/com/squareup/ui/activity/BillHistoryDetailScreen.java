/*
 * Declares the transaction detail screen, which inflates the bill history detail layout, is
 * reported to analytics as TRANSACTION_DETAIL and is not persistent. Its Component, scoped to this
 * screen, injects the tip row, the tips section and the detail view, and extends the quick tip
 * editor and bill history view components so one graph serves all of them.
 */
package com.squareup.ui.activity;

import com.squareup.dagger.SingleIn;
import com.squareup.analytics.RegisterViewName;
import com.squareup.billhistoryui.R;
import com.squareup.container.LayoutScreen;
import com.squareup.container.MaybePersistent;
import com.squareup.ui.WithComponent;
import com.squareup.ui.activity.billhistory.BillHistoryView;

import dagger.Subcomponent;

@WithComponent(BillHistoryDetailScreen.Component.class)
public final class BillHistoryDetailScreen extends InActivityAppletScope
    implements LayoutScreen, MaybePersistent {
  /**
   * The private constructor makes INSTANCE the only instance, so every use of this screen refers
   * to this same object.
   */
  public static final BillHistoryDetailScreen INSTANCE = new BillHistoryDetailScreen();

  private BillHistoryDetailScreen() {
  }

  @Override public int screenLayout() {
    return R.layout.activity_applet_bill_history_detail_view;
  }

  @Override public boolean isPersistent() {
    return false;
  }

  @Override
  public RegisterViewName getAnalyticsName() {
    return RegisterViewName.TRANSACTION_DETAIL;
  }

  @SingleIn(BillHistoryDetailScreen.class)
  @Subcomponent
  public interface Component extends QuickTipEditor.Component, BillHistoryView.Component {
    void inject(AdjustTipRow row);

    void inject(AdjustTipsSection section);

    void inject(BillHistoryDetailView view);
  }
}
