package com.squareup.ui.settings;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.dagger.ActivityScope;
import com.squareup.dagger.SingleIn;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * Lets a settings section ask for the sidebar lists (the settings sections, the help sections) to
 * be redrawn after it changed something they show. One is shared by the whole activity.
 */
@SingleIn(ActivityScope.class)
public class SidebarRefresher {
  private final ThreadEnforcer threadEnforcer;
  private final PublishRelay<Unit> refreshes = PublishRelay.create();

  @Inject public SidebarRefresher(@Main ThreadEnforcer threadEnforcer) {
    this.threadEnforcer = threadEnforcer;
  }

  /** Must be called on the main thread. */
  public void refresh() {
    threadEnforcer.confine();
    refreshes.accept(Unit.INSTANCE);
  }

  /** Emits once for each {@link #refresh()} made after subscribing. */
  public Observable<Unit> onRefreshed() {
    return refreshes;
  }
}
