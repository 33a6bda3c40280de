/*
 * Resolves, for a module, the type of the built-in class named by the element-type name inside the
 * target annotation's built-ins package. When that class is not found, it returns an error type of
 * the unmapped-annotation-target kind instead of failing.
 */
package annotations

import app.modules.ModuleDescriptor
import app.types.ErrorTypeKind
import app.types.ErrorUtils
import app.types.KotlinType
import builtins.StandardNames

internal object TargetTypeResolver : (ModuleDescriptor) -> KotlinType {
    override fun invoke(module: ModuleDescriptor): KotlinType {
        val kotlinAnnotationTarget = builtInClassByFqName(
            AnnotationTargetNames.ELEMENT_TYPE,
            module
                .getBuiltIns()
                .getPackage(StandardNames.TARGET)
        )
        val kotlinType = kotlinAnnotationTarget?.getType()

        return kotlinType
            ?: ErrorUtils.createErrorType(
                ErrorTypeKind.UNMAPPED_ANNOTATION_TARGET_TYPE
            )
    }
}
