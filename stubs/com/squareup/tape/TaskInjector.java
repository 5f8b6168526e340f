// Stand-in for tape's TaskInjector: gives a task read back from a queue the members it needs.
package com.squareup.tape;

public interface TaskInjector<T extends Task> {
  void injectMembers(T task);
}
