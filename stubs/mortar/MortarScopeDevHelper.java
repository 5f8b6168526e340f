// Stand-in for the mortar library's MortarScopeDevHelper: prints a scope tree for diagnostics.
package mortar;

public final class MortarScopeDevHelper {
  private MortarScopeDevHelper() {
  }

  /** The tree from the root of the given scope's tree, one scope a line, indented by depth. */
  public static String scopeHierarchyToString(MortarScope scope) {
    MortarScope root = scope;
    while (root.parent != null) root = root.parent;
    StringBuilder out = new StringBuilder("Mortar Hierarchy:\n");
    append(out, root, 0);
    return out.toString();
  }

  private static void append(StringBuilder out, MortarScope scope, int depth) {
    for (int i = 0; i < depth; i++) out.append("  ");
    out.append("SCOPE ").append(scope.getName()).append('\n');
    for (MortarScope child : scope.children.values()) {
      append(out, child, depth + 1);
    }
  }
}
