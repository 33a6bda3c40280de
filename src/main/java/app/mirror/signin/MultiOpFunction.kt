/*
 * Packs many small two-argument functions into one Function2 class, where opId picks the behavior
 * in invoke. The behaviors cover failing a pending update, reading a character at an index, space
 * tests, string joining, coroutine context folding, ordering comparison, equality and counting.
 * Ops 9, 10, 12, 13 and 15 to 18 take the accumulator first and the current element second, the
 * order CoroutineContext.fold uses. Each branch casts its arguments unchecked, so arguments of the
 * wrong type throw ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mirror.signin

import app.calllog.ThreadContextHolder
import app.reflect.ReflectFrame
import contextstate.SavedContextState
import java.util.concurrent.CancellationException
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.ThreadContextElement
import ordering.OrderComparisons
import ordering.Ordered
import textmatch.TextMatch

/**
 * Lambda arity 2 matches Function2, and opId is fixed at construction.
 */
class MultiOpFunction(@JvmField val opId: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * Ops 3 and 4 answer false for every character; op 5 and any other opId match only the ASCII
     * space, not tabs or newlines.
     */
    fun isSpaceChar(c: Char): Boolean {
        when (this.opId) {
            3, 4 -> return false
            5 -> return c == ' '
            else -> return c == ' '
        }
    }

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        when (this.opId) {
            0 -> {
                // Op 0 fails an UpdateMessage's pending response with the given cause, or with a
                // CancellationException when the cause is null, so anyone awaiting that deferred
                // resumes with an error; other messages are ignored.
                val message = obj as Message2
                val th = obj2 as Throwable?
                if (message is UpdateMessage) {
                    (message.response as CompletableDeferred<*>).completeExceptionally(
                        th ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                    )
                }
                return Unit
            }
            1 -> {
                // Op 1 only checks the argument types and returns Unit.
                obj as Boolean
                obj2 as Throwable?
                return Unit
            }
            2 -> {
                val pair = obj as Pair<*, *>
                val index = (obj2 as Number).toInt()
                // An index outside the string throws StringIndexOutOfBoundsException.
                return (pair.first as String)[index]
            }
            3 -> {
                // Ops 3 to 6 cast the index but ignore it, so the result depends only on the
                // character passed to isSpaceChar.
                val c = (obj as Char).toChar()
                (obj2 as Number).toInt()
                return isSpaceChar(c)
            }
            4 -> {
                val c = (obj as Char).toChar()
                (obj2 as Number).toInt()
                return isSpaceChar(c)
            }
            5 -> {
                val c = (obj as Char).toChar()
                (obj2 as Number).toInt()
                return isSpaceChar(c)
            }
            6 -> {
                val c = (obj as Char).toChar()
                (obj2 as Number).toInt()
                return isSpaceChar(c)
            }
            7 -> {
                val charSequence = obj as CharSequence
                val index = (obj2 as Number).toInt()
                return charSequence[index]
            }
            8 -> {
                val match = obj as TextMatch
                val index = (obj2 as Number).toInt()
                return match.text[index]
            }
            9 -> {
                val str = obj as String
                val element = obj2 as CoroutineContext.Element
                // An empty accumulator marks the first element: for elements A then B the fold
                // gives "A", then "A, B".
                if (str.length == 0) {
                    return element.toString()
                }
                val sb = StringBuilder()
                sb.append(str)
                sb.append(", ")
                sb.append(element)
                return sb.toString()
            }
            10 -> {
                val context = obj as CoroutineContext
                return foldContext(obj2 as CoroutineContext.Element, context)
            }
            11 -> {
                val integer = OrderComparisons.compareNullable(obj as Ordered, obj2 as Ordered)
                // A null comparison result counts as equal, returning 0.
                return if (integer != null) integer!!.toInt() else 0
            }
            12 -> {
                val context = obj as CoroutineContext
                return foldContext(obj2 as CoroutineContext.Element, context)
            }
            13 -> {
                val z = obj as Boolean
                obj2 as CoroutineContext.Element
                // Op 13 returns the accumulator unchanged, so a fold ends with its initial
                // Boolean.
                return z
            }
            14 -> return obj == obj2
            15 -> {
                val count = (obj as Number).toInt()
                obj2 as CoroutineContext.Element
                // Op 15 ignores the element and adds one, so folding from 0 counts the context's
                // elements.
                return count + 1
            }
            16 -> {
                // Counts thread context elements, or keeps the single element found
                val element = obj2 as CoroutineContext.Element
                if (element !is ThreadContextElement<*>) {
                    return obj
                }
                // Trace from 0: the first thread element returns the element itself. The next one
                // sees a non-Int accumulator, treats it as 1 and returns 2, and a third returns 3.
                val count = obj as? Int ?: 1
                return if (count == 0) element else count + 1
            }
            17 -> {
                val found = obj as ThreadContextElement<*>?
                val element = obj2 as CoroutineContext.Element
                // Keeps the first thread element found and ignores later ones.
                return if (found != null) {
                    found
                } else {
                    if (element is ThreadContextElement<*>) element else null
                }
            }
            else -> {
                val element = obj2 as CoroutineContext.Element
                val frame = obj as ReflectFrame
                // Each thread element is cast to ThreadContextHolder and applies the frame's
                // context. Its saved state and holder then share one slot before count advances,
                // so units and entries need room for every thread element.
                if (element is ThreadContextElement<*>) {
                    val holder = element as ThreadContextHolder
                    holder.applyContext(frame.context)
                    val index = frame.count
                    frame.units[index] = SavedContextState.INSTANCE
                    frame.count = index + 1
                    frame.entries[index] = holder
                }
                return frame
            }
        }
    }

    /**
     * One shared instance per opId from 0 to 18; behavior comes only from the number given to the
     * constructor.
     */
    companion object {
        val CANCEL_HANDLER = MultiOpFunction(0)
        val BOOLEAN_FIRST = MultiOpFunction(1)
        val STRING_CHAR_AT = MultiOpFunction(2)
        val SPACE_FALSE_CHECK = MultiOpFunction(3)
        val NULL_FALSE_CHECK = MultiOpFunction(4)
        val SPACE_CHAR_CHECK = MultiOpFunction(5)
        val SPACE_CHAR_CHECK_ALT = MultiOpFunction(6)
        val SEQUENCE_CHAR_AT = MultiOpFunction(7)
        val VALUE_CHAR_AT = MultiOpFunction(8)
        val JOIN_STRINGS = MultiOpFunction(9)
        val COMBINE_CONTEXT = MultiOpFunction(10)
        val COMPARE_INTS = MultiOpFunction(11)
        val COMBINE_CONTEXT_ALT = MultiOpFunction(12)
        val BOOLEAN_SELECT = MultiOpFunction(13)
        val EQUALS_CHECK = MultiOpFunction(14)
        val INCREMENT = MultiOpFunction(15)
        val COUNT_VALUES = MultiOpFunction(16)
        val FIRST_NON_NULL = MultiOpFunction(17)
        val MERGE_CONTEXT = MultiOpFunction(18)
    }

    // Adds the element to the context, keeping the continuation interceptor last
    fun foldContext(c: CoroutineContext.Element, acc: CoroutineContext): CoroutineContext {
        var cvar: CoroutineContext = c
        // Only opId 10 builds the context by hand; other callers get acc.plus(c).
        if (this.opId == 10) {
            val removed = acc.minusKey(c.key)
            // If c's key was the only entry, c replaces it and is returned alone.
            if (removed !== EmptyCoroutineContext) {
                val ce = removed[ContinuationInterceptor]
                if (ce == null) {
                    cvar = CombinedContext(removed, c)
                } else {
                    val left = removed.minusKey(ContinuationInterceptor)
                    cvar =
                        if (left === EmptyCoroutineContext) CombinedContext(c, ce) else CombinedContext(
                            CombinedContext(left, c),
                            ce
                        )
                }
            }
            return cvar
        }
        return acc.plus(c)
    }
}
