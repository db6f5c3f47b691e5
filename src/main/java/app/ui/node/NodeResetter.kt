/*
 * A function object that calls e1 on each c_2 node it receives.
 */
package app.ui.node

object NodeResetter : (c_2) -> Unit {
    override fun invoke(node: c_2) {
        node.e1()
    }
}
