/*
 * Supplies the activity applet to the app's navigation shell. It gives a title from resources, one
 * transactions history home screen, a bill detail screen as the initial detail, a badge stream
 * built from the activity badge count and a visibility stream from a configuration object. The
 * container reaches the parent class as a Dagger Lazy, so it is only obtained when the parent asks
 * for it.
 */
package com.squareup.ui.activity;

import android.content.res.Resources;

import com.squareup.applet.Applet;
import com.squareup.applet.HistoryFactoryApplet;
import com.squareup.billhistoryui.R;
import com.squareup.container.ContainerTreeKey;
import com.squareup.ui.main.PosContainer;

import dagger.Lazy;

import flow.History;
import flow.path.Path;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class ActivityApplet extends HistoryFactoryApplet {
  private final ActivityBadge activityBadge;
  private final ActivityAppletVisibilityConfiguration visibilityConfiguration;

  @Inject public ActivityApplet(
      Lazy<PosContainer> container,
      ActivityBadge activityBadge,
      ActivityAppletVisibilityConfiguration visibilityConfiguration) {
    super(container);
    this.activityBadge = activityBadge;
    this.visibilityConfiguration = visibilityConfiguration;
  }

  @Override public String getText(Resources res) {
    return res.getString(R.string.titlecase_activity);
  }

  /**
   * The current history is ignored, so the home stack is always the single transactions history
   * screen.
   */
  @Override protected List<ContainerTreeKey> getHomeScreens(History currentHistory) {
    return Collections.singletonList(TransactionsHistoryScreen.INSTANCE);
  }

  @Override public Path getInitialDetailScreen() {
    return BillHistoryDetailScreen.INSTANCE;
  }

  @Override public Observable<Applet.Badge> badge() {
    // Each count the badge source emits is turned into an applet badge.
    return activityBadge.count().map(Applet.Badge::toBadge);
  }

  @Override public Observable<Boolean> visibility() {
    return visibilityConfiguration.getActivityAppletVisible();
  }

  @Override public String getAnalyticsName() {
    return "activity";
  }

  @Override public String getIntentScreenExtra() {
    return "SALES_HISTORY";
  }
}
