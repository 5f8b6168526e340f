// Stand-in for the flow library's Direction: which way a traversal moves through the history.
package flow;

public enum Direction {
  FORWARD,
  BACKWARD,
  REPLACE
}
