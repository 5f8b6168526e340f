// Stand-in for the flow library's TraversalCallback: a dispatcher calls it once, when the
// traversal it was handed is done.
package flow;

public interface TraversalCallback {
  void onTraversalCompleted();
}
