/*
 * Builds the u_2 list for a FunctionClassDescriptor declaration held in the inherited field b.
 */
package cm

import ui.u0_2
import em.u_2
import app.descriptors.fragment.b_2
import nn.f_2
import tn.c_2

class d_2(
    storageManager: c_2,
    declaration: b_2
) : f_2(storageManager, declaration) {

    override fun h(): List<u_2> {
        val declaration = b as FunctionClassDescriptor
        // Ordinal 0 passes false and ordinal 1 passes true; any other ordinal gives an empty list.
        return when (declaration.t.ordinal) {
            0 -> u0_2.h(e_2.a_2.a(declaration, false))
            1 -> u0_2.h(e_2.a_2.a(declaration, true))
            else -> emptyList()
        }
    }
}
