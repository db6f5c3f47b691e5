/*
 * A predicate over OwnerScope that returns the negation of its F() result.
 */
package app.ui.node

object NotDetachedPredicate : Function1<OwnerScope, Boolean> {
    override fun invoke(node: OwnerScope): Boolean {
        return !node.F()
    }
}
