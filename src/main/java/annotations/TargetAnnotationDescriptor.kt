/*
 * Target annotation descriptor whose value arguments AnnotationArgumentsFactory builds from this
 * descriptor, lazily through the storage manager on the first read. Unlike the deprecation
 * descriptor, it requires a non-null annotation.
 */
package annotations

import app.java.JavaAnnotation
import app.lambdas.ResolveContext
import app.names.Name
import app.values.ConstantValue
import builtins.StandardNames
import storage.NotNullLazyValue

internal class TargetAnnotationDescriptor(annotation: JavaAnnotation, c: ResolveContext) :
    LazyAnnotationDescriptor(c, annotation, StandardNames.TARGET) {
    private val allValueArgumentsValue: NotNullLazyValue<Map<Name, ConstantValue<*>>>

    override val allValueArguments: Map<Name, ConstantValue<*>>
        get() = allValueArgumentsValue.invoke()

    init {
        allValueArgumentsValue = c.storageManager.createLazyValue(AnnotationArgumentsFactory(this, 21))
    }
}
