// Stand-in for the flow library's Processor: may redirect a traversal just before it is
// dispatched.
package flow;

public interface Processor {
  /** The traversal to dispatch in place of the given one (or the same one). */
  Traversal process(Traversal traversal);
}
