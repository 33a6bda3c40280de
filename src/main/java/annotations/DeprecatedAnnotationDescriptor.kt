/*
 * Deprecation annotation descriptor whose value arguments come from DeprecatedValueFactory, not
 * from the Java annotation. The storage manager's lazy value builds them the first time
 * allValueArguments is read.
 */
package annotations

import app.java.JavaAnnotation
import app.lambdas.ResolveContext
import app.names.Name
import app.values.ConstantValue
import builtins.StandardNames
import storage.NotNullLazyValue

internal class DeprecatedAnnotationDescriptor(annotation: JavaAnnotation?, c: ResolveContext) :
    LazyAnnotationDescriptor(c, annotation, StandardNames.DEPRECATED) {
    private val allValueArgumentsValue: NotNullLazyValue<Map<Name, ConstantValue<*>>>

    override val allValueArguments: Map<Name, ConstantValue<*>>
        get() = allValueArgumentsValue.invoke()

    init {
        allValueArgumentsValue = c.storageManager.createLazyValue(
            DeprecatedValueFactory
        )
    }
}
