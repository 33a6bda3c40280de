/*
 * Holds an immutable pair of a non-null string id and an int state. Equality and hashing use both
 * fields, and toString shows the state through DisplayText.stateName.
 */
package app.core;

import app.reflect.DisplayText;
import q.HashUtil;
import app.notification.EventNameBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class IdAndState {
    public final String id;
    public final int state;

    public IdAndState(int state, String id) {
        // Both arguments are checked before any field is set, so a null id throws before an object
        // exists.
        Intrinsics.checkNotNullParameter(id, "id");
        EventNameBuilder.checkNotNullEnum(state, "state");
        this.id = id;
        this.state = state;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IdAndState)) {
            return false;
        }
        IdAndState other = (IdAndState) o;
        String otherId = other.id;
        if (!Intrinsics.areEqual(this.id, otherId)) {
            return false;
        }
        return state == other.state;
    }

    @Override
    public final int hashCode() {
        // Adds HashUtil.ordinal(state) to the id hash times 31, so pairs that are equal always
        // hash alike.
        int result = id.hashCode() * 31;
        return HashUtil.ordinal(state) + result;
    }

    @Override
    public final String toString() {
        return "IdAndState(id=" + id + ", state=" + DisplayText.stateName(state) + ")";
    }
}
