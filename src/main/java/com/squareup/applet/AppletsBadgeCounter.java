package com.squareup.applet;

import com.squareup.pos.container.R;
import com.squareup.settings.server.Features;
import com.squareup.thread.Main;
import com.squareup.util.Res;
import com.squareup.util.rx2.Rx2TransformersKt;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.comparisons.ComparisonsKt;

/** Counts up the total of all applet badges. */
public class AppletsBadgeCounter {

  /**
   * Badge text is capped: 150 displays as "99", while 42 displays as "42".
   */
  private static final int MAX_DISPLAYED_BADGE_COUNT_VALUE = 99;
  public static final int MAX_DISPLAYED_BADGE_COUNT_RATE_MS = 100;

  private final Observable<Applet.Badge> sampledTotalBadge;

  @Inject public AppletsBadgeCounter(Applets applets, Features features,
      @Main Scheduler mainScheduler) {

    if (features.isEnabled(Features.Feature.NOTIFICATION_CENTER_OR_APP_REFRESH)) {
      // Use the badge of the notification center applet as the total
      for (Applet applet : applets.getApplets()) {
        if (applet.isNotificationCenterApplet()) {
          // The first notification center applet found wins. Its badge is used as is, without the
          // visibility filter or sampling applied in the other branch.
          sampledTotalBadge = applet.badge();
          return;
        }
      }
      // If we did not get a notification center applet, we should have a default behavior of
      // hiding the badge
      sampledTotalBadge = Observable.just(Applet.Badge.Hidden.INSTANCE);
    } else {
      List<Observable<Applet.Badge>> appletBadgeStreams = new ArrayList<>();

      // Seed stream: combineLatest over an empty list emits nothing. This keeps the total at
      // Hidden when there are no applets.
      appletBadgeStreams.add(Observable.just(Applet.Badge.Hidden.INSTANCE));

      for (Applet applet : applets.getApplets()) {
        Observable<Applet.Badge> appletBadgeStream =
            Observable.combineLatest(applet.badge(), applet.visibility(), (badge, visible) -> {
              // When counting up the badge, count only applets that are visible.
              return !visible ? Applet.Badge.Hidden.INSTANCE : badge;
            }).distinctUntilChanged();

        appletBadgeStreams.add(appletBadgeStream);
      }

      // Emits only after every applet stream has produced its first value.
      sampledTotalBadge = Observable.combineLatest(appletBadgeStreams, badgeObjects -> {
        int displayCount = 0;
        Applet.Badge.Priority priority = Applet.Badge.Priority.NORMAL;

        for (Object b : badgeObjects) {
          if (b instanceof Applet.Badge.Visible) {
            Applet.Badge.Visible badge = (Applet.Badge.Visible) b;
            // Counts add up and the highest priority wins: Visible(3, NORMAL) plus Visible(2,
            // HIGH) gives Visible(5, "5", HIGH).
            displayCount += badge.getCount();
            priority = ComparisonsKt.maxOf(badge.getPriority(), priority);
          }
        }

        // A total of 0 hides the badge, even if some zero-count badge had HIGH priority.
        if (displayCount == 0) {
          return Applet.Badge.Hidden.INSTANCE;
        } else {
          return new Applet.Badge.Visible(displayCount, getBadgeText(displayCount), priority);
        }
      }).distinctUntilChanged()
          .compose(Rx2TransformersKt.adaptiveSample(MAX_DISPLAYED_BADGE_COUNT_RATE_MS,
              TimeUnit.MILLISECONDS, mainScheduler));
    }
  }

  public Observable<Applet.Badge> sampledTotalBadge() {
    return sampledTotalBadge;
  }

  public static String getBadgeText(int itemCount) {
    return Integer.toString(Math.min(MAX_DISPLAYED_BADGE_COUNT_VALUE, itemCount));
  }

  /**
   * @return A text representing the given item count for display within each notification page row.
   */
  public static String getBadgeRowValueText(Res res, int itemCount) {
    // Zero or negative counts give an empty string.
    if (itemCount == 1) {
      return res.getString(R.string.new_message_one);
    } else if (itemCount > 1) {
      return res.phrase(R.string.new_message_two_or_more).put("count", itemCount).format()
          .toString();
    } else {
      return "";
    }
  }
}
