package com.squareup.ui;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the updates that a view makes to its recycler adapter from its rows' callbacks (a text
 * watcher, say) at a time when the adapter may change: one asked for during a layout pass is
 * posted to run after it, and those still waiting when the view leaves its window are dropped.
 */
public final class SafeRecyclerAdapterUpdater {
  private final List<Runnable> pending = new ArrayList<>();

  public void doSafely(View view, Runnable update) {
    if (!view.isInLayout()) {
      update.run();
      return;
    }
    Runnable posted = new Runnable() {
      @Override public void run() {
        pending.remove(this);
        update.run();
      }
    };
    pending.add(posted);
    view.post(posted);
  }

  public void detachedFromWindow(View view) {
    for (Runnable posted : pending) {
      view.removeCallbacks(posted);
    }
    pending.clear();
  }
}
