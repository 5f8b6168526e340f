// Stand-in for the flow library's Traversal: a move from one history to another.
package flow;

public final class Traversal {
  /** The history before the move. */
  public final History origin;
  public final History destination;
  public final Direction direction;

  public Traversal(History origin, History destination, Direction direction) {
    if (destination == null || direction == null) {
      throw new NullPointerException("destination and direction must not be null");
    }
    this.origin = origin;
    this.destination = destination;
    this.direction = direction;
  }

  @Override public String toString() {
    return "Traversal{" + direction + " " + origin + " -> " + destination + "}";
  }
}
