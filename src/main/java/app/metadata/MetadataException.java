/*
 * Unchecked exception that carries only a message string.
 */
package app.metadata;

public final class MetadataException extends RuntimeException {
    public MetadataException(String message) {
        super(message);
    }
}
