/*
 * Resolves a ModuleClassRef against ModuleRegistry.baseRef on demand: kind 0 uses owner.second,
 * every other kind uses owner.first.
 */
package builtins

import modules.ModuleClassRef

class ClassProvider(
    private val owner: ModuleDescriptor,
    private val kind: Int
) : () -> ModuleClassRef {
    override fun invoke(): ModuleClassRef = when(kind) {
        0 -> ModuleRegistry.baseRef.resolve(owner.second)
        else -> ModuleRegistry.baseRef.resolve(owner.first)
    }
}
