/*
 * Supplies a Room shared SQL statement that deletes WorkProgress rows: mode 0 deletes the rows
 * whose work_spec_id is bound as parameter 1, and any other mode deletes every row.
 */
package app.core;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

public final class DeleteWorkProgressQuery extends SharedSQLiteStatement {
    public final int mode;

    public DeleteWorkProgressQuery(RoomDatabase boxMulticast, int kind) {
        super(boxMulticast);
        this.mode = kind;
    }

    @Override
    public final String createQuery() {
        switch (mode) {
            case 0:
                return "DELETE from WorkProgress where work_spec_id=?";
            default:
                return "DELETE FROM WorkProgress";
        }

    }

}
