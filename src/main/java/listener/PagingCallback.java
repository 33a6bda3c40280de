package listener;

/** What EndlessScrollListener tells that a list has been scrolled near its end (a FragmentSlot). */
public interface PagingCallback {
}
