/*
 * Function object that returns the iterator of the given Iterable.
 */
package sequences

object IteratorReference : Function1<Iterable<Any>, Iterator<Any>> {
    override fun invoke(source: Iterable<Any>): Iterator<Any> {
        return source.iterator()
    }
}
