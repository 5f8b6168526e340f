/*
 * A static helper that narrows a set of BackgroundJobs to MockJobs by casting each element,
 * keeping iteration order. Any element that is not a MockJob throws ClassCastException.
 */
package com.squareup.backgroundjob.mock;

import com.squareup.backgroundjob.BackgroundJob;

import java.util.LinkedHashSet;
import java.util.Set;

public final class MockBackgroundJobs {

  public static Set<MockJob> asMockJobs(Set<BackgroundJob> backgroundJobs) {
    Set<MockJob> mockJobs = new LinkedHashSet<>(backgroundJobs.size());
    for (BackgroundJob backgroundJob : backgroundJobs) {
      mockJobs.add((MockJob) backgroundJob);
    }
    return mockJobs;
  }

  private MockBackgroundJobs() {
    throw new AssertionError();
  }
}
