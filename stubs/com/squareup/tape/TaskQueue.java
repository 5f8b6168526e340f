// Stand-in for tape's TaskQueue: an ObjectQueue of tasks over another queue, whose peek hands out
// tasks with their members injected.
package com.squareup.tape;

public class TaskQueue<T extends Task> implements ObjectQueue<T> {
  private final ObjectQueue<T> delegate;
  private final TaskInjector<T> taskInjector;

  public TaskQueue(ObjectQueue<T> delegate) {
    this(delegate, null);
  }

  public TaskQueue(ObjectQueue<T> delegate, TaskInjector<T> taskInjector) {
    this.delegate = delegate;
    this.taskInjector = taskInjector;
  }

  @Override public T peek() {
    T task = delegate.peek();
    if (task != null && taskInjector != null) {
      taskInjector.injectMembers(task);
    }
    return task;
  }

  @Override public int size() {
    return delegate.size();
  }

  @Override public void add(T entry) {
    delegate.add(entry);
  }

  @Override public void remove() {
    delegate.remove();
  }

  @Override public void setListener(final Listener<T> listener) {
    if (listener == null) {
      delegate.setListener(null);
      return;
    }
    delegate.setListener(new Listener<T>() {
      @Override public void onAdd(ObjectQueue<T> queue, T entry) {
        listener.onAdd(TaskQueue.this, entry);
      }

      @Override public void onRemove(ObjectQueue<T> queue) {
        listener.onRemove(TaskQueue.this);
      }
    });
  }
}
