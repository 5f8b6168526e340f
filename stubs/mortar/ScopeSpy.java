// Stand-in for the mortar library's ScopeSpy: reads a scope's place in the tree.
package mortar;

public final class ScopeSpy {
  private ScopeSpy() {
  }

  public static MortarScope parentScope(MortarScope scope) {
    return scope.parent;
  }

  public static boolean hasChildren(MortarScope scope) {
    return !scope.children.isEmpty();
  }

  public static String dumpChildren(MortarScope scope) {
    return scope.children.keySet().toString();
  }
}
