/*
 * Contract for running a model against a source file under options, returning a boolean.
 */
package app.image;

import java.io.File;

public interface FileDecoder {
    boolean decode(Object model, File source, Options options);
}
