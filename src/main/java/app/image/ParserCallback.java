/*
 * Callback that runs one ImageTypeParser query and returns an int.
 */
package app.image;

import java.io.IOException;

public interface ParserCallback {
    int parse(ImageTypeParser imageTypeParser) throws IOException;
}
