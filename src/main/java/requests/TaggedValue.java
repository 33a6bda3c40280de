/*
 * Base for request objects: keeps a type code and one tagged value that subclasses set through the
 * constructor.
 */
package requests;

import androidx.work.z_2;

public abstract class TaggedValue extends z_2 {
    public final int type;
    public final Object value;

    public TaggedValue(Object obj, int i, boolean z) {
        super();
        this.type = i;
        this.value = obj;
    }

    /**
     * Every branch casts the value to String, so a non-String value throws ClassCastException, and
     * a null value returns null.
     */
    public final String asString() {
        switch (this.type) {
            case 1:
                return (String) this.value;
            case 2:
                return (String) this.value;
            default:
                return (String) this.value;
        }
    }
}
