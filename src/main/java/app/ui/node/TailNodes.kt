/*
 * Provides an i_2 whose i0 invokes j.a as a Function0, and reads a TailModifierNode's A flag.
 */
package app.ui.node

import a3.i_2
import a3.j_2

val tailNodeValue = object : i_2() {
    override fun i0(j: j_2): Any? {
        return (j.a as Function0<*>).invoke()
    }
}

fun isTailAttached(node: c_2): Boolean {
    val tail = k_2.f(node).J.d as TailModifierNode
    return tail.A
}
