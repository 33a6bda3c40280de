/*
 * Supplies the fixed argument map for a deprecation annotation: a single message entry holding the
 * string value "Deprecated in Java".
 */
package annotations

import app.names.Name
import app.values.ConstantValue
import app.values.StringValue

internal object DeprecatedValueFactory : () -> Map<Name, ConstantValue<*>> {
    override fun invoke(): Map<Name, ConstantValue<*>> {
        val helper: ConstantValue<*> = StringValue("Deprecated in Java")
        return mapOf(AnnotationTargetNames.DEPRECATED_ANNOTATION_MESSAGE to helper)
    }
}
