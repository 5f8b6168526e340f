/*
 * Watches device location continuously by giving the base monitor GPS, network and passive update
 * managers, and republishes each reported location on a relay. start() counts every call but
 * requests updates only when not already running. pause() does not stop at once: it schedules a
 * task on the main thread after a grace period, and that task stops updates only if no start()
 * happened in between, which it checks by comparing the start count it captured. setInterval()
 * stores the new interval that getMinTime() returns and re-requests updates if the monitor is
 * running.
 */
package com.squareup.location;

import android.app.Application;
import android.location.Location;
import android.location.LocationManager;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.analytics.Analytics;
import com.squareup.core.location.comparer.LocationComparer;
import com.squareup.core.location.monitors.BaseLocationMonitor;
import com.squareup.core.location.monitors.ContinuousLocationMonitor;
import com.squareup.core.location.monitors.LocationInterval;
import com.squareup.core.location.providers.GpsLocationUpdateManager;
import com.squareup.core.location.providers.SimpleLocationUpdateManager;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;
import com.squareup.util.Clock;

import io.reactivex.Observable;

import java.util.Objects;

import javax.inject.Inject;

import mortar.MortarScope;

import timber.log.Timber;

public class AndroidGeoLocationMonitor extends BaseLocationMonitor implements ContinuousLocationMonitor {
  /**
   * Grace delay given to executeDelayed by pause(), worked out as 5 * 1000 = 5000.
   */
  private static final long GRACE_PERIOD = 5 * 1000;

  private final MainThread mainThread;
  /**
   * A publish relay keeps no last value, so a subscriber sees only locations reported after it
   * subscribes, and the relay never signals completion or error.
   */
  private final PublishRelay<Location> onLocation = PublishRelay.create();

  /**
   * Grows on each start() and is never reset; a pending pause task compares it with the value it
   * captured to detect a start made during the grace period.
   */
  private int starts = 0;
  /**
   * Set true only after updates are requested in forceStart() and back to false in
   * removeUpdates(), so it reflects whether updates are currently requested.
   */
  private boolean running = false;
  private LocationInterval locationInterval;

  @Inject
  public AndroidGeoLocationMonitor(Application context, LocationManager locationManager, MainThread mainThread, // 主线程
      LocationComparer locationComparer, Analytics analytics, Clock clock, @Main ThreadEnforcer mainThreadEnforcer) {
    super(context,
        new GpsLocationUpdateManager(context, locationManager, analytics, clock, mainThreadEnforcer),
        new SimpleLocationUpdateManager(context, locationManager, LocationManager.NETWORK_PROVIDER),//网络更新管理器
        new SimpleLocationUpdateManager(context, locationManager, LocationManager.PASSIVE_PROVIDER), //被动位置更新管理器
        locationManager, locationComparer);
    this.mainThread = mainThread;
    // Starting value until setInterval() is called; getMinTime() returns this field's interval.
    this.locationInterval = LocationInterval.STANDARD;
  }

  //region Lifecycle
  @Override
  public void onEnterScope(MortarScope childScope) {
  }

  @Override
  public void onExitScope() {
  }
  //endregion

  //region LocationMonitor
  @Override
  public void setInterval(LocationInterval interval) {
    // 间隔未变则直接返回
    if (this.locationInterval == interval) {
      // locationInterval starts non-null and a null argument is rejected below before it is
      // stored, so passing null never returns here and always throws.
      return;
    }
    // 判空
    Objects.requireNonNull(interval, "interval");
    Timber.tag("AndroidGeoLocationMonitor").d("changing location interval to %d", interval.interval());
    this.locationInterval = interval;
    // 正在运行时按新间隔重新请求定位更新
    if (running) {
      // Requests updates again so the new interval takes effect now; when stopped, the value is
      // only stored and used at the next start.
      forceStart();
    }
  }

  @Override
  public void start() {
    // Counted even when already running, so a pause task scheduled before this call sees a
    // different count and leaves updates on.
    starts++;
    if (running) {
      return;
    }
    forceStart();
  }

  private void forceStart() {
    requestLocationUpdates();
    running = true;
  }

  @Override
  public boolean isRunning() {
    return running;
  }

  @Override
  public void pause() {
    // 未运行则无需暂停
    if (!running) {
      return;
    }
    // 启动次数
    final int currentStarts = starts;
    // Example: start() makes starts 1 and pause() captures 1; if start() runs again within the
    // grace period starts becomes 2 and the task returns without stopping. Each pause() while
    // running schedules its own task.
    Runnable pause = (() -> {
      // 延迟期间再次启动过，则不停止
      if (starts != currentStarts) {
        return;
      }
      // 停止定位更新
      Timber.tag("AndroidGeoLocationMonitor").d("activity that requires location is no longer visible, killing updates.");
      // This goes through the overridden removeUpdates(), which also clears running so a later
      // start() requests updates again.
      removeUpdates();

    });
    // 给定一个延迟时间
    mainThread.executeDelayed(pause, GRACE_PERIOD);
  }

  @Override
  protected long getMinTime() {
    return locationInterval.interval();
  }

  @Override
  protected void notifyLocationChanged(Location currentLocation) {
    onLocation.accept(currentLocation);
  }

  @Override
  public Observable<Location> onLocation() {
    return onLocation;
  }
  //endregion

  //region BaseLocationMonitor
  @Override
  protected void removeUpdates() {
    super.removeUpdates();
    // Cleared after the base class stops updates, so start() and setInterval() know a new request
    // is needed.
    running = false;
  }

  @Override
  protected boolean isSingleShot() {
    // Reports the monitor as not single-shot, in line with the ContinuousLocationMonitor interface
    // it implements.
    return false;
  }
  //endregion
}
