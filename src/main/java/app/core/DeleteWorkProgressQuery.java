package app.core;

import androidx.appcompat.view.menu.d_2;

import room.Database;

public final class DeleteWorkProgressQuery extends d_2 {
    public final int mode;

    public DeleteWorkProgressQuery(Database boxMulticast, int kind) {
        super(boxMulticast);
        this.mode = kind;
    }

    @Override
    public final String n() {
        // Mode 0 deletes one work spec's row, bound to the single parameter; any other mode
        // deletes every row.
        switch (mode) {
            case 0:
                return "DELETE from WorkProgress where work_spec_id=?";
            default:
                return "DELETE FROM WorkProgress";
        }

    }

}
