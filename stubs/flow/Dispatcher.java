// Stand-in for the flow library's Dispatcher: shows each traversal a Flow makes.
package flow;

public interface Dispatcher {
  void dispatch(Traversal traversal, TraversalCallback callback);

  /** A dispatcher that is also told when the flow starts and stops traversing. */
  interface Extra extends Dispatcher {
    void onTraversalStartOrStop(boolean isTraversing);
  }
}
