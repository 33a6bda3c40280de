/*
 * Base descriptor for a Java annotation with a fixed qualified name. Its source comes from the
 * Java annotation when one is given, and its type is built lazily through the storage manager. It
 * reports no value arguments unless a subclass overrides them.
 */
package annotations

import app.functions.DelegatingLambda
import app.java.JavaAnnotation
import app.java.JavaAnnotationArgument
import app.java.JavaAnnotationDescriptor
import app.lambdas.ResolveContext
import app.module.ModuleClassRef
import app.names.Name
import app.source.SourceElement
import app.types.SimpleType
import app.values.ConstantValue
import storage.NotNullLazyValue

open class LazyAnnotationDescriptor(
    c: ResolveContext,
    annotation: JavaAnnotation?,
    override val fqName: ModuleClassRef
) : AnnotationDescriptor, JavaAnnotationDescriptor {
    override val source: SourceElement

    @JvmField
    val javaAnnotation: JavaAnnotationArgument?
    private val lazyType: NotNullLazyValue<SimpleType>
    override val type: SimpleType
        get() = lazyType.invoke()

    override val allValueArguments: Map<Name, ConstantValue<*>>
        get() = emptyMap<Name, ConstantValue<*>>()

    override fun resolve() {
    }

    init {
        if (annotation != null) {
            source = c.components.javaSourceFactory.source(annotation)
        } else {
            source = SourceElement.NONE
        }
        lazyType = c
            .storageManager
            .createLazyValue(DelegatingLambda(18, c, this))
        // Holds only the annotation's first argument; it is null when the annotation is null or
        // has no arguments.
        javaAnnotation = if (annotation != null) annotation.arguments.firstOrNull() else null
    }
}
