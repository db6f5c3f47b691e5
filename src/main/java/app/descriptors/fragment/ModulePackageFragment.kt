/*
 * Base for package fragment descriptors owned directly by a module, with no annotations and no
 * source, named by the last segment of fqName. Visitors are sent to
 * visitPackageFragmentDescriptor, and the containing declaration is narrowed to the module given
 * at construction.
 */
package app.descriptors.fragment

import org.jetbrains.kotlin.descriptors.DeclarationDescriptorVisitor
import org.jetbrains.kotlin.descriptors.ModuleDescriptor
import org.jetbrains.kotlin.descriptors.PackageFragmentDescriptor
import org.jetbrains.kotlin.descriptors.SourceElement
import org.jetbrains.kotlin.descriptors.annotations.Annotations
import org.jetbrains.kotlin.descriptors.impl.DeclarationDescriptorNonRootImpl
import org.jetbrains.kotlin.name.FqName

abstract class ModulePackageFragment(
    module: ModuleDescriptor,
    final override val fqName: FqName
) : DeclarationDescriptorNonRootImpl(module, Annotations.EMPTY, fqName.shortNameOrSpecial(), SourceElement.NO_SOURCE), PackageFragmentDescriptor {
    /**
     * Built once at construction, so toString returns the module's text as it was then.
     */
    private val description: String = "package $fqName of $module"

    /**
     * Final, so subclasses cannot change this dispatch.
     */
    final override fun <R, D> accept(visitor: DeclarationDescriptorVisitor<R, D>, data: D): R =
        visitor.visitPackageFragmentDescriptor(this, data)

    override fun getSource(): SourceElement = SourceElement.NO_SOURCE

    override fun toString() = description

    // A package fragment is always contained directly in its module
    final override fun getContainingDeclaration(): ModuleDescriptor =
        super.getContainingDeclaration() as ModuleDescriptor
}
