/*
 * Key press phases, each with a string label; KEY_DOWN_UP's is empty.
 */
package remote;

public enum KeyAction2 {
    KEY_DOWN("keyDown"),
    KEY_UP("keyUp"),
    KEY_DOWN_UP("");

    public final String label;

    KeyAction2(String str) {
        this.label = str;
    }
}
