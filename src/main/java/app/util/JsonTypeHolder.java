/*
 * An empty subclass of Gson's TypeToken that declares no type argument of its own.
 */
package app.util;

import com.google.gson.reflect.TypeToken;

public final class JsonTypeHolder extends TypeToken {
}
