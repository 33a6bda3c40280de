/*
 * Exposes one shared ListCallbacks instance, built with argument 1, as a constant.
 */
package annotations;

import app.ui.list.ListCallbacks;

public interface PrimaryDispatchers {

    public static final ListCallbacks primary = new ListCallbacks(1);
}
