/*
 * A single method that writes one frame to the connection; the listener's default ping handler
 * uses it to send its pong reply.
 */
package websocket;

import org.java_websocket.framing.Framedata;

public interface FrameSender {
    void sendFrame(Framedata frame);
}
