/*
 * Iterates a GeneratorSequence lazily: the first item comes from initialValue, each later one from
 * nextValue of the previous item, and a null result ends the iteration.
 */
package sequences

class GeneratorSequenceIterator<T : Any>(private val sequence: GeneratorSequence<T>) : Iterator<T> {
    // -2: nothing computed yet, -1: next item must be computed, 0: done, 1: item ready
    private var nextState: Int = -2
    private var nextItem: T? = null

    private fun calcNext() {
        // nextItem is non-null here, because state -1 is set only after next() has returned a
        // non-null item.
        nextItem = if (nextState == -2) sequence.initialValue() else sequence.nextValue(nextItem!!)
        nextState = if (nextItem == null) 0 else 1
    }

    override fun next(): T {
        if (nextState < 0) {
            calcNext()
        }
        if (nextState == 0) {
            throw NoSuchElementException()
        }
        val result = nextItem
        nextState = -1
        return result as T
    }

    override fun hasNext(): Boolean {
        // Repeated hasNext calls compute nothing new once an item is ready or the end is reached.
        if (nextState < 0) {
            calcNext()
        }
        return nextState == 1
    }

}
