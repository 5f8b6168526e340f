/*
 * Drives one Badgeable from the combined applet badge total, gated by a visibility switch that
 * callers can turn off. On load it subscribes to the total badge combined with that switch and
 * delivers on the main scheduler. For each pair it shows a normal, high or fatal badge, or hides
 * the badge. Dropping the current view ends the subscription and turns the switch back on for the
 * next view.
 */
package com.squareup.applet;

import android.os.Bundle;

import com.squareup.marin.widgets.Badgeable;
import com.squareup.thread.Main;
import com.squareup.util.Rx2Tuples;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Inject;
import javax.inject.Scope;

import mortar.Presenter;
import mortar.bundler.BundleService;

/**
 * Drives a {@link Badgeable} with the total of all badges from all applets in one
 * {@link android.view.View}.
 */
public class BadgePresenter extends Presenter<Badgeable> {

  /**
   * Starts true so combineLatest can emit as soon as the first total badge arrives.
   */
  private final BehaviorSubject<Boolean> canBeVisible = BehaviorSubject.createDefault(true);
  private final CompositeDisposable subs = new CompositeDisposable();
  private final AppletsBadgeCounter appletsBadgeCounter;

  private final Scheduler mainScheduler;

  @Inject public BadgePresenter(AppletsBadgeCounter appletsBadgeCounter,
      @Main Scheduler mainScheduler) {
    this.appletsBadgeCounter = appletsBadgeCounter;
    this.mainScheduler = mainScheduler;
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    // Clearing first keeps a repeated onLoad from leaving two live subscriptions that both update
    // the view.
    subs.clear();

    subs.add(Observable.combineLatest(appletsBadgeCounter.sampledTotalBadge(),
        canBeVisible.distinctUntilChanged(),
        Rx2Tuples.toPair())
            .observeOn(mainScheduler)
            .subscribe(Rx2Tuples.expandPair((badge, canBeVisible) -> {
              // Emissions that arrive when no view is attached are ignored.
              if (hasView()) {
                updateFromAppletBadges(getView(), badge, canBeVisible);
              }
            })));
  }

  @Override public void dropView(Badgeable badgeable) {
    // Only dropping the current view resets state; dropping any other badgeable leaves the
    // subscription running.
    if (badgeable == getView()) {
      subs.clear();
      // Reset visibility for the next view
      canBeVisible.onNext(true);
    }
    super.dropView(badgeable);
  }

  @Override protected BundleService extractBundleService(Badgeable view) {
    return BundleService.getBundleService(view.getContext());
  }

  public void toggleVisibility(boolean showBadge) {
    this.canBeVisible.onNext(showBadge);
  }

  private void updateFromAppletBadges(Badgeable badgeable, Applet.Badge badge,
      boolean canBeVisible) {
    if (canBeVisible && badge instanceof Applet.Badge.Visible) {
      Applet.Badge.Visible visible = (Applet.Badge.Visible) badge;
      switch (visible.getPriority()) {
        case NORMAL:
          badgeable.showBadge(visible.getText());
          break;
        case HIGH:
          // High priority passes no count text.
          badgeable.showHighPriorityBadge(null);
          break;
        case FATAL:
          badgeable.showFatalPriorityBadge();
          break;
        // Any other priority leaves the badgeable unchanged.
        default:
          break;
      }
    } else {
      badgeable.hideBadge();
    }
  }

  @Scope
  public @interface SharedScope {
  }
}
