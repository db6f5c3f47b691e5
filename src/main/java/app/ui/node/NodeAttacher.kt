/*
 * Sets the c_2 node's B flag to true, then passes it to s_2.a.
 */
package app.ui.node

object NodeAttacher : (c_2) -> Unit {
    override fun invoke(node: c_2) {
        node.B = true
        s_2.a(node)
    }
}
