// Stand-in for the mortar library's parents(): this scope followed by its ancestors up to the root.
package mortar

fun MortarScope.parents(): Sequence<MortarScope> = generateSequence(this) { ScopeSpy.parentScope(it) }
