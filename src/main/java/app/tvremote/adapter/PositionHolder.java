/*
 * Immutable BaseHolder carrying a single int position fixed at construction.
 */
package app.tvremote.adapter;

import app.common.BaseHolder;

public final class PositionHolder extends BaseHolder {

    public final int position;

    public PositionHolder(int position) {
        super();
        this.position = position;
    }

}
