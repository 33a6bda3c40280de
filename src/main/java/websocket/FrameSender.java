package websocket;

import framing.Frame;

public interface FrameSender {
    /**
     * Listener callbacks use this to send replies such as pong frames.
     */
    void sendFrame(Frame frame);
}
