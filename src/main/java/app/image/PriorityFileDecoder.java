/*
 * A FileDecoder that also reports an integer priority for the given options.
 */
package app.image;

public interface PriorityFileDecoder extends FileDecoder {
    int getPriority(Options options);
}
