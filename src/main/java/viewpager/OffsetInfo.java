/*
 * Mutable holder pairing a page position with a fractional offset.
 */
package viewpager;

public final class OffsetInfo {

    public int position;

    public float offset;
}
