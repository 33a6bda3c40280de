/*
 * Pairs a model class with its builder function; ViewModelFactory invokes the function with
 * creation extras when the requested class matches.
 */
package viewmodel;

import app.functions.SwitchLambda;

import kotlin.jvm.functions.Function1;

public final class InitializerEntry {
    public final Class modelClass;
    public final Function1 initializer;

    public InitializerEntry(Class modelClass, SwitchLambda switchLambda) {
        this.modelClass = modelClass;
        this.initializer = switchLambda;
    }
}
