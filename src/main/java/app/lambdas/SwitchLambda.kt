/*
 * Works as a single-argument function object that carries two captured values and picks its
 * behavior from caseIndex. Index 0 fills in navigation options. Indices 6, 7, 9, 11, 12, 13 and 14
 * cover cancelling a client call, reading from a channel, finding property accessors, looking up a
 * class in a package scope, reading a qualifier cache, checking whether an annotation applies at
 * type use and building qualifiers for type arguments. Indices 10 and 15 go to
 * findContributedDescriptor. Indices 1, 4, 5, 8 and 16, plus any index with no branch of its own,
 * go to handleError. Both helpers switch on caseIndex again, so each helper branch matches one
 * invoke case.
 */
package app.lambdas

import android.app.Activity
import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import annotations.AnnotationDescriptor
import app.callbacks.ValueCallback
import app.client.ClientCall
import app.core.AlertDialogs
import app.functions.IndexedLambda
import app.functions.NavLambdas
import app.io.ChannelPipe
import app.media.MediaLoader
import app.nav.NavGraphs
import app.session.Session
import app.viewmodel.ProgressViewModel
import app.viewmodel.StateViewModel
import app.viewmodel.ChannelLoadError
import builtins.BuiltinNames
import builtins.TypeChecks
import components.JavaResolverComponents
import kotlinx.coroutines.Deferred
import coroutines.ContinuationImpl
import coroutines.ResumableContinuation
import descriptorimpl.EnumEntryDescriptor
import descriptorimpl.PropertyDescriptorImpl
import descriptors.ClassDescriptor
import descriptors.SourceElement
import descriptorutil.DescriptorUtils
import deserialized.DeserializedAnnotations
import deserialized.DeserializedClassDescriptor
import enhancement.QualifierIndex
import enhancement.SignatureParts
import enhancement.TypeAndQualifiers
import enhancement.TypeQualifiers
import enumentries.EnumEntryIndex
import handlers.HandlerDispatcher
import header.ClassHeaderKind
import javaannotations.ExternalAnnotation
import javaload.ClassFindRequest
import javaload.QualifierApplicability
import jobs.JobUtils
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinload.KotlinClassResult
import lazyjava.ClassLookupRequest
import lazyjava.ClassNotFound
import lazyjava.FoundClass
import lazyjava.JavaAnnotationDescriptor
import lazyjava.JavaClassDescriptor
import lazyjava.JavaClassMemberScope
import lazyjava.JavaPackageScope
import lazyjava.MemberScopeLambda
import lazyjava.NotAClass
import metadata.MetadataVersion
import names.ClassId
import names.Name
import proto.EnumEntryProto
import reflectjava.ReflectJavaClass
import reflectjava.ReflectJavaField
import reflectload.ReflectKotlinClass
import reflectload.ReflectKotlinClassFinder
import reflectutil.ReflectClasses
import results.LookupResult
import storage.LazyProvider
import storage.LockBasedLazyValue
import storage.LockBasedStorage
import synthetic.SyntheticPartsProvider
import tv.remote.universal.wifiremote.R
import types.KotlinType
import types.TypeProjection
import typesystem.TypeParameterMarker
import typesystem.TypeSystemContext
import utils.CoreUtils
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference

/**
 * firstArg and secondArg have no fixed type. Each branch casts them to whatever its case expects,
 * so building an instance with the wrong pairing fails with ClassCastException only when it is
 * invoked.
 */
class SwitchLambda(
    @JvmField val caseIndex: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val builder = p1 as NavOptionsBuilder
                // Enter and exit animations come from a fresh AnimBuilder set up by
                // NavLambdas.animSetup.
                val animBuilder = AnimBuilder()
                NavLambdas.animSetup.invoke(animBuilder)
                val options = builder.options
                options.enterAnim = animBuilder.enter
                options.exitAnim = animBuilder.exit
                // Pop animations are set to -1 no matter what the builder held.
                options.popEnterAnim = -1
                options.popExitAnim = -1

                val firstArgFragment = firstArg as NavDestination
                var outsideCurrentGraph = false
                // Only a NavGraph target can count as outside the current graph. The chain starts
                // at the target and follows parentOf until it yields null, so it holds no null. If
                // the current destination is null, its parent is null, nothing matches, and the
                // target counts as outside. Example: the target is graph G under root, and the
                // current destination sits in graph H. The chain is G, root; H is not in it, so
                // popUpTo is set.
                if (firstArgFragment is NavGraph) {
                    val secondArgNavController = secondArg as NavController
                    // no destination in the target's parent chain is the parent of the current destination
                    outsideCurrentGraph = generateSequence<NavDestination>(
                        firstArgFragment,
                        NavLambdas.parentOf as (NavDestination) -> NavDestination?
                    ).none { destination ->
                        destination == secondArgNavController.currentDestination()?.parent
                    }
                }
                if (outsideCurrentGraph) {
                    // The pop goes back to the start destination of the controller's whole graph,
                    // and popUpToSetup decides whether it is inclusive.
                    val startId = NavGraphs.findStartDestination((secondArg as NavController).graph()).id
                    builder.popUpToId = startId
                    val popUpToBuilder = PopUpToBuilder()
                    NavLambdas.popUpToSetup.invoke(popUpToBuilder)
                    builder.popUpToInclusive = popUpToBuilder.inclusive
                }
                Unit
            }

            1, 4, 5, 8, 16 -> {
                // These indices share handleError, which branches on caseIndex again.
                handleError(p1 as Throwable?)
                Unit
            }

            6 -> {
                val it = p1 as ClientCall
                val firstArgMediaLoader = firstArg as MediaLoader
                val secondArgAtomicReference = secondArg as AtomicReference<Any?>

                // The session job is cancelled and the loaded items cleared before the waiting
                // continuation is resumed. getAndSet(null) empties the reference, so a second
                // invocation finds nothing to resume.
                JobUtils.cancel((it.session as Session).job, null)
                firstArgMediaLoader.items.clear()
                val continuation = secondArgAtomicReference.getAndSet(null) as ResumableContinuation?
                if (continuation != null) {
                    (continuation as ContinuationImpl).resumeValue(Unit)
                }
                Unit
            }

            7 -> {
                val buffer = p1 as ByteBuffer
                val firstArgNumRead = firstArg as Ref.IntRef
                val secondArgChannel = secondArg as ReadableByteChannel

                // The stored count is what read returns, which under the ReadableByteChannel
                // contract is -1 once the channel reaches end of stream.
                firstArgNumRead.element = secondArgChannel.read(buffer)
                Unit
            }

            9 -> {
                val accessorName = p1 as Name
                val firstArgThisDescriptor = firstArg as PropertyDescriptorImpl

                // If the name is the property's own name, the result is just that property.
                // Otherwise it is the supertype methods followed by the scope's own methods with
                // that name.
                if (firstArgThisDescriptor.name == accessorName) {
                    listOf(firstArgThisDescriptor)
                } else {
                    val secondArgScope = secondArg as JavaClassMemberScope
                    val methods = JavaClassMemberScope.methodsByName(secondArgScope, accessorName)
                    JavaClassMemberScope.supertypeMethodsByName(secondArgScope, accessorName) + methods
                }
            }

            10 -> findContributedDescriptor(p1 as Name)

            11 -> {
                val request = p1 as ClassLookupRequest
                val firstArgVisitor = firstArg as JavaPackageScope
                // The candidate ClassId is this package's fq name plus the requested simple name.
                val signature = ClassId(firstArgVisitor.packageFragment.fqName, request.name)
                val secondArgContext = secondArg as ResolverContext
                val ownerContext = firstArgVisitor.context
                // knownClass is a var because the Java fallback below may fill it in from the
                // class finder.
                var knownClass = request.knownClass

                val loadClassResult: KotlinClassResult?
                if (knownClass != null) {
                    val finder = (secondArgContext.components as JavaResolverComponents).kotlinClassFinder
                    (ownerContext.components as JavaResolverComponents).deserializedResolver.components().configuration
                    val reflectFinder = finder as ReflectKotlinClassFinder
                    val className = (knownClass as ReflectJavaClass).fqName().asString()
                    val loadedClass = CoreUtils.tryLoadClass(reflectFinder.classLoader, className)
                    loadClassResult = if (loadedClass != null) {
                        ReflectClasses.create(loadedClass)?.let { KotlinClassResult(it) }
                    } else {
                        null
                    }
                } else {
                    val finder = (secondArgContext.components as JavaResolverComponents).kotlinClassFinder
                    (ownerContext.components as JavaResolverComponents).deserializedResolver.components().configuration
                    loadClassResult = (finder as ReflectKotlinClassFinder).findKotlinClass(signature, MetadataVersion.INSTANCE)
                }

                val binaryClass = loadClassResult?.binaryClass
                val binaryClassId = (binaryClass as ReflectKotlinClass?)?.classId()
                // nested and local classes are not looked up here
                if (binaryClassId == null || !binaryClassId.isNested() && !binaryClassId.isLocal) {
                    // The result stays ClassNotFound when there is no binary class or
                    // deserialization yields nothing. It is NotAClass when the header kind is not
                    // CLASS, and FoundClass only when a descriptor is built.
                    var lookupResult: LookupResult = ClassNotFound.INSTANCE
                    if (binaryClass != null) {
                        val reflectClass = binaryClass as ReflectKotlinClass
                        if (reflectClass.header.kind as ClassHeaderKind == ClassHeaderKind.CLASS) {
                            val resolver = (ownerContext.components as JavaResolverComponents).deserializedResolver
                            val classData = resolver.readClassData(binaryClass)
                            val descriptor = if (classData == null) {
                                null
                            } else {
                                resolver.components().classDeserializer.deserializeClass(reflectClass.classId(), classData)
                            }
                            if (descriptor != null) {
                                lookupResult = FoundClass(descriptor)
                            }
                        } else {
                            lookupResult = NotAClass.INSTANCE
                        }
                    }

                    when {
                        lookupResult is FoundClass -> lookupResult.descriptor
                        lookupResult is NotAClass -> null
                        // Only the three known result types are handled; any other result type
                        // throws.
                        lookupResult !is ClassNotFound -> throw androidx.fragment.app.z_2(8)
                        else -> {
                            // The class finder is asked only when no Java class came with the
                            // request.
                            if (knownClass == null) {
                                knownClass = (secondArgContext.components as JavaResolverComponents).classFinder
                                    .findClass(ClassFindRequest(signature, null, 4))
                            }
                            val javaClass = knownClass as ReflectJavaClass?
                            if (javaClass != null) {
                                val fqName = javaClass.fqName()
                                if (fqName != null && !fqName.isRoot()) {
                                    val packageFragment = firstArgVisitor.packageFragment
                                    // A Java descriptor is built only when the class's parent fq
                                    // name is exactly this package. A root name, another package
                                    // or no class at all gives null.
                                    if (fqName.parent() == packageFragment.fqName) {
                                        JavaClassDescriptor(secondArgContext, packageFragment, javaClass, null)
                                    } else {
                                        null
                                    }
                                } else {
                                    null
                                }
                            } else {
                                null
                            }
                        }
                    }
                } else {
                    null
                }
            }

            12 -> {
                val index = (p1 as Number).toInt()
                val firstArgCacheImpl = firstArg as QualifierIndex?
                if (firstArgCacheImpl != null) {
                    val byIndex = firstArgCacheImpl.byIndex as Map<*, *>?
                    if (byIndex != null) {
                        val cached = byIndex[index] as TypeQualifiers?
                        if (cached != null) {
                            return cached
                        }
                    }
                }
                val secondArgCacheImpl = secondArg as Array<TypeQualifiers>
                // The index is bounds-checked against the array. For example, with three entries,
                // index 3 or -1 gives TypeQualifiers.NONE.
                if (index >= 0 && index <= secondArgCacheImpl.lastIndex) {
                    secondArgCacheImpl[index]
                } else {
                    TypeQualifiers.NONE
                }
            }

            13 -> {
                // Extract the nullability of a type.
                val firstArgUpperBound = p1.let { firstArg as SignatureParts }
                val typeToCheck = (secondArg as TypeAndQualifiers).type
                val annotation = p1 as AnnotationDescriptor

                if (annotation is ExternalAnnotation) {
                    annotation.isExternal()
                }
                val partsContext = firstArgUpperBound.context
                // A Java annotation marked for type use, or one seen at type parameter bounds,
                // counts as applicable without further checks.
                if (annotation is JavaAnnotationDescriptor) {
                    if (annotation.isTypeUse) {
                        return true
                    }
                    if (firstArgUpperBound.position == QualifierApplicability.TYPE_PARAMETER_BOUNDS) {
                        return true
                    }
                }

                var result = false
                // Otherwise the type must be present and a type-use candidate, and the
                // annotation's Target meta-annotation must list TYPE.
                if (typeToCheck != null && TypeChecks.isTypeUseCandidate(typeToCheck as KotlinType)) {
                    val resolver = (partsContext.components as JavaResolverComponents).annotationResolver
                    val annotationClass = resolver.findAnnotationClass(annotation, BuiltinNames.TARGET)
                    // the annotation's target list must contain TYPE
                    if (annotationClass != null &&
                        resolver.targetNames(annotationClass, false).any { it == "TYPE" }
                    ) {
                        result = true
                    }
                }
                result
            }

            14 -> {
                val it = p1 as TypeAndQualifiers
                val firstArgUpperBound = firstArg as SignatureParts
                val type = it.type

                // When skipRaw is set, a type whose flexible form has a raw type gives null, so no
                // type arguments are visited.
                if (firstArgUpperBound.skipRaw) {
                    val rawType = if (type != null) {
                        val typeSystem = secondArg as TypeSystemContext
                        val flexibleType = typeSystem.flexibleType(type)
                        if (flexibleType != null) typeSystem.rawType(flexibleType) else null
                    } else {
                        null
                    }
                    if (rawType != null) {
                        return null
                    }
                }

                if (type != null) {
                    val secondArgJavaTypeResolver = secondArg as TypeSystemContext
                    val typeConstructor = secondArgJavaTypeResolver.typeConstructor(type)
                    if (typeConstructor != null) {
                        val typeParameters = secondArgJavaTypeResolver.parameters(typeConstructor)
                        if (typeParameters != null) {
                            val typeParameters2 = secondArgJavaTypeResolver.arguments(type)
                            // zip pairs each type parameter with its argument and stops at the
                            // shorter list, so two parameters and one argument give one entry. A
                            // star projection keeps only the default qualifiers. Any other
                            // argument gets its type and the defaults widened by that type's
                            // annotations.
                            return (typeParameters as Iterable<*>).zip(typeParameters2 as Iterable<*>) { a, b ->
                                val typeParameter = a as TypeParameterMarker
                                val typeParameterType = b as TypeProjection
                                val starProjected = secondArgJavaTypeResolver.isStarProjection(typeParameterType)
                                val defaultQualifiers = it.defaultQualifiers
                                if (starProjected) {
                                    TypeAndQualifiers(null, defaultQualifiers, typeParameter)
                                } else {
                                    val kotlinType = secondArgJavaTypeResolver.typeOf(typeParameterType)
                                    val annotationResolver =
                                        (firstArgUpperBound.context.components as JavaResolverComponents).annotationResolver
                                    TypeAndQualifiers(
                                        kotlinType,
                                        annotationResolver.extractDefaultQualifiers(defaultQualifiers, kotlinType.annotations),
                                        typeParameter
                                    )
                                }
                            }
                        }
                    }
                }
                // Null is returned when the type, its constructor or its parameter list is
                // missing.
                null
            }

            15 -> findContributedDescriptor(p1 as Name)

            else -> {
                // This covers indices 2, 3 and anything else without a branch. A non-null p1 that
                // is not a Throwable fails the cast.
                handleError(p1 as Throwable?)
                Unit
            }
        }
    }

    /**
     * Case 10 looks a name up in a Java class member scope. Every other index, case 15 in
     * practice, looks it up among a deserialized class's enum entries.
     */
    fun findContributedDescriptor(name: Name): ClassDescriptor? {
        when (caseIndex) {
            10 -> {
                val firstArgCache = firstArg as JavaClassMemberScope
                // The checks run in order, nested class names, then generated names, then enum
                // entries, and the first match decides.
                val isNested = (firstArgCache.nestedClassNames.invoke() as Set<*>).contains(name)
                val owner = firstArgCache.ownerDescriptor
                if (isNested) {
                    val context = secondArg as ResolverContext
                    val classFinder = (context.components as JavaResolverComponents).classFinder
                    // The owner must have a ClassId; the !! throws otherwise.
                    val classId = DescriptorUtils.classId(owner)!!
                    val nestedClassId = classId.child(name)
                    val found = classFinder.findClass(ClassFindRequest(nestedClassId, firstArgCache.javaClass, 2))
                    return if (found != null) {
                        JavaClassDescriptor(context, owner, found, null)
                    } else {
                        null
                    }
                } else if ((firstArgCache.generatedClassNames.invoke() as Set<*>).contains(name)) {
                    val context = secondArg as ResolverContext
                    val descriptors = buildList<ClassDescriptor> {
                        ((context.components as JavaResolverComponents).syntheticProvider as SyntheticPartsProvider)
                            .generateNestedClass(context, owner, name, this)
                    }
                    // More than one generated class with the same name throws
                    // IllegalStateException, and none gives null.
                    return when (descriptors.size) {
                        0 -> null
                        1 -> descriptors.single()
                        else -> throw IllegalStateException(
                            "Multiple classes with same name are generated: $descriptors".toString()
                        )
                    }
                } else {
                    val proto = (firstArgCache.enumEntries.invoke() as Map<*, *>)[name] as ReflectJavaField?
                    if (proto != null) {
                        val context = secondArg as ResolverContext
                        val storage = context.storage()
                        // The enum entry's metadata is a LockBasedLazyValue built on the context's
                        // storage.
                        val computation = MemberScopeLambda(firstArgCache, 2)
                        val metadata = LockBasedLazyValue(storage as LockBasedStorage, computation)
                        return EnumEntryDescriptor.create(
                            context.storage(),
                            firstArgCache.ownerDescriptor,
                            name,
                            metadata,
                            com.bumptech.glide.d_2.P1(context, proto),
                            ((context.components as JavaResolverComponents).sourceFactory as AlertDialogs)
                                .sourceElement(proto)
                        )
                    }
                    return null
                }
            }

            else -> {
                // The entry proto is looked up by name, and the descriptor's annotations come from
                // an IndexedLambda built over the owner and that proto.
                val firstArgEntries = firstArg as EnumEntryIndex
                val proto = (firstArgEntries.entries as Map<*, *>)[name] as EnumEntryProto?
                if (proto != null) {
                    val owner = secondArg as DeserializedClassDescriptor
                    return EnumEntryDescriptor.create(
                        owner.classContext.components.storageManager,
                        owner,
                        name,
                        firstArgEntries.names as LazyProvider,
                        DeserializedAnnotations(
                            owner.classContext.components.storageManager,
                            IndexedLambda(24, owner, proto)
                        ),
                        SourceElement.NONE
                    )
                }
                return null
            }
        }
    }

    /**
     * Branches on caseIndex again, so it must be called from an instance built for one of the
     * error-handling cases.
     */
    fun handleError(p1: Throwable?) {
        when (caseIndex) {
            1 -> {
                // A null throwable means success, and the deferred's completed value is passed to
                // the completer. A CancellationException cancels the future, and any other
                // throwable completes it with that exception.
                if (p1 != null) {
                    val completer = firstArg as CallbackToFutureAdapter.Completer<Any?>
                    if (p1 is CancellationException) {
                        completer.setCancelled()
                    } else {
                        completer.setException(p1)
                    }
                } else {
                    val completer = firstArg as CallbackToFutureAdapter.Completer<Any?>
                    val value = (secondArg as Deferred<Any?>).getCompleted()
                    completer.set(value)
                }
            }

            4 -> {
                val viewModel = firstArg as ProgressViewModel
                // The progress flags are updated before the dialog is shown. A null throwable
                // fails at p1!! after the flags are already set.
                viewModel.loading.value = false
                viewModel.failed.value = true
                val context = secondArg as Context

                AlertDialogs.show(
                    context,
                    context.getString(R.string.error),
                    p1!!.localizedMessage,
                    context.getString(R.string.ok),
                    null
                )
                p1.printStackTrace()
            }

            5 -> ChannelLoadError(firstArg as StateViewModel, secondArg as Activity)(p1!!)

            8 -> {
                // Reader and writer are both failed with the same throwable, and neither is
                // touched on success.
                if (p1 != null) {
                    val it = secondArg as ChannelPipe
                    it.reader.fail(p1)
                }

                if (p1 != null) {
                    val it = secondArg as ChannelPipe
                    it.writer.fail(p1)
                }

                // done is completed in finally, so it completes even if finish throws.
                try {
                    val it = firstArg as Session
                    it.finish()
                } finally {
                    val it = secondArg as ChannelPipe
                    it.done.complete()
                }
            }

            16 -> {
                val firstArgUpdater = firstArg as HandlerDispatcher
                val secondArgCallback = secondArg as Runnable

                // Removes any pending run of the callback from the dispatcher's handler.
                firstArgUpdater.handler.removeCallbacks(secondArgCallback)
            }

            else -> (firstArg as ValueCallback).onValue(secondArg)
        }
    }
}
