/*
 * Adapts a ResourceLoader instance so its loadResource can be called and inspected by reflection
 * as a function.
 */
package app.resources

import java.io.InputStream
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound reference to ResourceLoader.loadResource, usable as a (String) -> InputStream.
class LoadResourceReference(resourceLoader: ResourceLoader) : FunctionReference(1, resourceLoader), (String) -> InputStream {

    override val name: String
        get() = "loadResource"

    /**
     * Declaring class for reflection.
     */
    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ResourceLoader::class.java)
    }

    /**
     * JVM descriptor for loadResource: String in, InputStream out.
     */
    override fun getSignature(): String {
        return "loadResource(Ljava/lang/String;)Ljava/io/InputStream;"
    }

    /**
     * Receiver is the constructor's loader, so the cast holds.
     */
    override fun invoke(p0: String): InputStream {
        return (receiver as ResourceLoader).loadResource(p0)
    }
}
