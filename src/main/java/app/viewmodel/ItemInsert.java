/*
 * Value pair of an item and the position it is inserted at, compared by both fields.
 */
package app.viewmodel;

public final class ItemInsert {

    public final Object item;

    public final int position;

    public ItemInsert(Object obj, int i) {
        this.item = obj;
        this.position = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemInsert)) {
            return false;
        }
        ItemInsert other = (ItemInsert) obj;
        // areEqual also counts two null items as equal.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.item, other.item) && this.position == other.position;
    }

    @Override
    public final int hashCode() {
        // Example: an item hashing to 7 at position 2 gives 7 * 31 + 2 = 219.
        return (this.item.hashCode() * 31) + this.position;
    }

    @Override
    public final String toString() {
        return "ItemInsert(item=" + this.item + ", position=" + this.position + ')';
    }
}
