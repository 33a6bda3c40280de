/*
 * Exposes one shared ListCallbacks instance, built with argument 2, as a constant.
 */
package annotations;

import app.ui.list.ListCallbacks;

public interface SecondaryDispatchers {

    public static final ListCallbacks secondary = new ListCallbacks(2);
}
