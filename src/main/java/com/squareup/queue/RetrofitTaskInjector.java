/*
 * Gives each RetrofitTask the shared component and Mortar scope so the task can inject its own
 * dependencies. The component is held as a plain Object. If a task casts it to a type the
 * component does not implement, the ClassCastException is rethrown with a message naming both
 * classes, and the original exception is kept as the cause.
 */
package com.squareup.queue;

import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.tape.TaskInjector;

import mortar.MortarScope;

public class RetrofitTaskInjector implements TaskInjector<RetrofitTask> {
  private final Object component;
  private final MortarScope scope;

  public RetrofitTaskInjector(Object component, MortarScope scope) {
    this.component = component;
    this.scope = scope;
  }

  @Override public void injectMembers(RetrofitTask task) {
    try {
      task.inject(component, scope);
    } catch (ClassCastException e) {
      throw new RuntimeException("Task " + task.getClass().getName() + " expects the concrete "
          + "component " + component.getClass().getName() + " to implement an interface. Open the "
          + task.getClass().getName() + " class, go to the inject() method, look at the type of "
          + "the parameter passed in, and update the Dagger component interface to extend that "
          + "type. ", e);
    }
  }
}
