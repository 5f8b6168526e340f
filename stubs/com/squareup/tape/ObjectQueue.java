// Stand-in for tape's ObjectQueue: a first-in first-out queue of objects with an optional
// listener told of each add and remove.
package com.squareup.tape;

public interface ObjectQueue<T> {
  int size();

  void add(T entry);

  /** The head of the queue, left in it, or null when the queue is empty. */
  T peek();

  /** Removes the head of the queue. */
  void remove();

  /** Sets the listener; a new listener is told of every element already in the queue. */
  void setListener(Listener<T> listener);

  interface Listener<T> {
    void onAdd(ObjectQueue<T> queue, T entry);

    void onRemove(ObjectQueue<T> queue);
  }
}
