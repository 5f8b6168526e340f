/*
 * Defines the single transaction history screen of the activity applet, shown in its master layer.
 * The screen supplies its layout, analytics name and spot, reports itself as not persistent, and
 * declares the subcomponent that injects the list view and the other views inside it.
 */
package com.squareup.ui.activity;

import android.content.Context;

import com.squareup.analytics.RegisterViewName;
import com.squareup.billhistoryui.R;
import com.squareup.container.LayoutScreen;
import com.squareup.container.MaybePersistent;
import com.squareup.container.layer.Master;
import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.dagger.SingleIn;
import com.squareup.ui.WithComponent;

import dagger.Subcomponent;

/**
 * Screen listing the transaction history in the activity applet.
 */
@WithComponent(TransactionsHistoryScreen.Component.class)
@Master(applet = ActivityApplet.class)
public final class TransactionsHistoryScreen extends InActivityAppletScope
    implements LayoutScreen, HasSpot, MaybePersistent {

  /**
   * The constructor is private, so this instance is the only one.
   */
  public static final TransactionsHistoryScreen INSTANCE = new TransactionsHistoryScreen();

  private TransactionsHistoryScreen() {
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.ACTIVITY;
  }

  @Override public int screenLayout() {
    return R.layout.activity_applet_transactions_history_view;
  }

  @Override public Spot getSpot(Context context) {
    return Spots.HERE;
  }

  @Override public boolean isPersistent() {
    return false;
  }

  /**
   * With this scope, each component built for the screen hands out one shared instance of each
   * object bound in this scope.
   */
  @SingleIn(TransactionsHistoryScreen.class)
  @Subcomponent
  public interface Component {
    void inject(BulkAdjustButton view);

    void inject(InstantDepositRowView view);

    /**
     * TransactionsHistoryListView calls this from its constructor, after looking up this component
     * through its context.
     */
    void inject(TransactionsHistoryListView view);

    void inject(TransactionsHistoryView view);
  }
}
