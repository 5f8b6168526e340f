/*
 * Registers this job creator with the manager when its Mortar scope is entered and removes it on
 * exit. It can therefore create jobs only while that scope is alive.
 */
package com.squareup.backgroundjob;

import com.evernote.android.job.JobCreator;

import mortar.MortarScope;
import mortar.Scoped;

public abstract class BackgroundJobCreator implements JobCreator, Scoped {
  private final BackgroundJobManager jobManager;

  public BackgroundJobCreator(BackgroundJobManager jobManager) {
    this.jobManager = jobManager;
  }

  @Override public void onEnterScope(MortarScope scope) {
    jobManager.addJobCreator(this);
  }

  @Override public void onExitScope() {
    jobManager.removeJobCreator(this);
  }
}
