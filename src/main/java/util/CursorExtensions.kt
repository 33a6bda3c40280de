package util

import android.database.Cursor

/** The named column of the cursor's current row; a missing column throws, a null value is "". */
fun Cursor.getStringFromColumnName(columnName: String): String =
    getString(getColumnIndexOrThrow(columnName)) ?: ""
