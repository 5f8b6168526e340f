// Stand-in for the mortar library's Scoped: a tenant of a MortarScope.
package mortar;

public interface Scoped {
  void onEnterScope(MortarScope scope);

  void onExitScope();
}
