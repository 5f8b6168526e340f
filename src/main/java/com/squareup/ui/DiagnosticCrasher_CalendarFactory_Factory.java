/*
 * Supplies DiagnosticCrasher.CalendarFactory instances. The factory takes no dependencies, so one
 * shared factory is created lazily through the holder class. Each get still returns a new
 * CalendarFactory.
 */
package com.squareup.ui;

import dagger.internal.Factory;

public final class DiagnosticCrasher_CalendarFactory_Factory
    implements Factory<DiagnosticCrasher.CalendarFactory> {
  @Override
  public DiagnosticCrasher.CalendarFactory get() {
    return newInstance();
  }

  public static DiagnosticCrasher_CalendarFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DiagnosticCrasher.CalendarFactory newInstance() {
    return new DiagnosticCrasher.CalendarFactory();
  }

  private static final class InstanceHolder {
    private static final DiagnosticCrasher_CalendarFactory_Factory INSTANCE =
        new DiagnosticCrasher_CalendarFactory_Factory();
  }
}
