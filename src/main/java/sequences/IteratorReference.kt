package sequences

object IteratorReference : Function1<IterableSource<Any>, Iterator<Any>> {
    /**
     * Delegates straight to the source; no copy or wrapper is made.
     */
    override fun invoke(source: IterableSource<Any>): Iterator<Any> {
        return source.iterator()
    }
}
