/*
 * Three media kinds: image, video and audio.
 */
package remote;

public enum MediaType {
    IMAGE,
    VIDEO,
    AUDIO;
}
