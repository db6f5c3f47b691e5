/*
 * Type constructor for a captured type projection that has no parameters and no declaration and
 * cannot be written in source. Its supertypes come from an optional function that runs on first
 * access, and its members come from the projected type's scope.
 */
package app.types.captured

import descriptors.Declaration
import descriptors.TypeParameter
import typesystem.TypeConstructor
import typeutil.DetectorFactory
import app.types2.TypeArgument
import app.types2.TypeProjection

public class CapturedType(
  override val projection: TypeProjection,
  private var supertypesComputation: (() -> List<TypeArgument>)? = null,
  val outerType: CapturedType? = null,
  val typeParameter: TypeParameter? = null
) : TypeConstructor {

  /**
   * PUBLICATION mode may run the function on several threads at once, but only one result is kept;
   * with no function, supertypes is empty.
   */
  private val lazySupertypes: Lazy<List<TypeArgument>?> =
    lazy(LazyThreadSafetyMode.PUBLICATION) { supertypesComputation?.invoke() }

  override val supertypes: Collection<TypeArgument>
    get() = lazySupertypes.value ?: emptyList()

  override val parameters: List<TypeParameter> get() = emptyList()

  override val declarationDescriptor: Declaration?
    get() = null

  override val isDenotable: Boolean get() = false

  override val memberScope get() = DetectorFactory.memberScopeOf(projection.type)

  /**
   * Two instances are equal only when they share the same outer type, or are the same object when
   * neither has one; the exact class check means subclasses are never equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != CapturedType::class.java) return false

    other as CapturedType
    val thisOrOuter = outerType ?: this
    val otherOrOuter = other.outerType ?: other

    return thisOrOuter === otherOrOuter
  }

  override fun hashCode(): Int {
    // Using the outer type's hash keeps equal instances at equal hashes.
    return outerType?.hashCode() ?: super.hashCode()
  }

  override fun toString() = "CapturedType($projection)"
}
