/*
 * Runs one of three behaviors, chosen by caseIndex when the object is built, each time it is
 * invoked with a single argument. The four arg fields hold captured values, and each case casts
 * them to the types it needs. Case 0 raises a shared boolean flag and then passes a back-stack
 * entry to the controller's handleEntry. Case 1 keeps copying from a look-ahead session into a
 * destination buffer, adding each count to a shared counter and raising the end flag when input
 * runs out. Every other index returns null.
 */
package app.lambdas

import android.os.Bundle
import descriptors.ClassDescriptor
import descriptorutil.DescriptorUtils
import io.ktor.utils.io.LookAheadSession
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import refinement.TypeRefiner
import results.LookupResult
import java.nio.ByteBuffer

class BufferLookAheadLambda : Lambda<Any?>, Function1<Any?, Any?> {

    @JvmField val caseIndex: Int
    @JvmField val firstArg: Any?
    @JvmField val secondArg: Any?
    @JvmField val thirdArg: Any?
    @JvmField val fourthArg: Any?

    override fun invoke(p1: Any?): Any? {
        // caseIndex is fixed at construction, so each instance only ever takes one branch.
        when (caseIndex) {
            0 -> {
                val entry = p1 as NavBackStackEntry
                (firstArg as Ref.BooleanRef).element = true

                // The flag is set before handleEntry is called, so it already reads true while the
                // controller handles the entry.
                val controller = secondArg as NavController
                controller.handleEntry(
                    thirdArg as NavDestination,
                    fourthArg as Bundle?,
                    entry,
                    emptyList()
                )

                return Unit
            }

            1 -> {
                val session = p1 as LookAheadSession
                var destination: ByteBuffer
                // copy until nothing is left, the destination is full or the end is reached
                do {
                    // The buffers are read again from the same fields on every pass, so source and
                    // destination stay the same objects for the whole loop.
                    val source = secondArg as ByteBuffer
                    destination = thirdArg as ByteBuffer
                    var result = LookupResult.copyAvailable(session, source, destination)
                    // A zero count leaves both the flag and the running total unchanged and stops
                    // at once.
                    if (result == 0) {
                        return Unit
                    }
                    // a negative count marks the end of the input
                    if (result < 0) {
                        (firstArg as Ref.BooleanRef).element = true
                        // For example, a result of -5 sets the flag and adds 5 to the total, and
                        // the loop condition then ends the copy.
                        result = -result
                    }
                    (fourthArg as Ref.IntRef).element += result
                } while (destination.hasRemaining() && !(firstArg as Ref.BooleanRef).element)
                return Unit
            }

            else -> {
                p1 as TypeRefiner
                val descriptor = firstArg as ClassDescriptor?
                if (descriptor != null) {
                    // Whatever descriptor is passed, this branch returns null.
                    DescriptorUtils.classId(descriptor)
                }
                return null
            }
        }
    }

    /**
     * Arguments map in order: o to firstArg, o1 to secondArg, o2 to thirdArg and o3 to fourthArg.
     * super(1) declares a single-parameter function.
     */
    constructor(o: Any?, o1: Any?, o2: Any?, o3: Any?, i: Int) : super(1) {
        caseIndex = i
        firstArg = o
        secondArg = o1
        thirdArg = o2
        fourthArg = o3
    }

    /**
     * The fields are filled in a different order here: the buffers go into secondArg and thirdArg,
     * the flag into firstArg and the counter into fourthArg, which is the layout case 1 reads.
     */
    constructor(
        o: ByteBuffer,
        o1: ByteBuffer,
        firstArgHasEOF: Ref.BooleanRef,
        secondArgTotalCopied: Ref.IntRef
    ) : super(1) {
        caseIndex = 1
        secondArg = o
        thirdArg = o1
        firstArg = firstArgHasEOF
        fourthArg = secondArgTotalCopied
    }
}
