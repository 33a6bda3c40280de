/*
 * Finds a BuiltInsLoader through java.util.ServiceLoader, using that interface's own class loader,
 * and returns the first one found; with none registered it throws IllegalStateException.
 */
package builtins

import java.util.ServiceLoader
import kotlin.reflect.jvm.internal.impl.builtins.BuiltInsLoader

object BuiltInsLoaderFactory : Function0<BuiltInsLoader> {
    override fun invoke(): BuiltInsLoader {
        val spi = ServiceLoader.load(BuiltInsLoader::class.java, BuiltInsLoader::class.java.classLoader)
        return spi.firstOrNull()
            ?: throw IllegalStateException(
                "No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager"
            )
    }
}
