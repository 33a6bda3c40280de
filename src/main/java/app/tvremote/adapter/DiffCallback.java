package app.tvremote.adapter;

/** The diff callback under the name MultiTypeMediaAdapter gives it (PositionHolder's). */
public final class DiffCallback extends app.common.BaseHolder {
    public final int kind;

    public DiffCallback(int kind) {
        this.kind = kind;
    }
}
