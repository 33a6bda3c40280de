/*
 * Receives callbacks for websocket connection events through the FrameSender of each connection.
 * Subclasses must implement the open, message, close, error, address and write-demand callbacks.
 * Pings, pongs and handshakes have default handling here.
 */
package websocket;

import framing.Frame;
import framing.PingFrame;
import framing.PongFrame;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;

import exceptions.InvalidDataException;
import handshake.ClientHandshake;
import handshake.Handshake;
import handshake.ServerHandshake;
import handshake.ServerHandshakeBuilder;
import handshake.ServerHandshakeResponse;
import protocol.RequestHandshake;

public abstract class WebSocketListener {
    /**
     * Created on first use and then returned for every onPreparePing call, on every connection.
     */
    private PingFrame pingFrame;

    public abstract InetSocketAddress getLocalSocketAddress(FrameSender frameSender);

    public abstract InetSocketAddress getRemoteSocketAddress(FrameSender frameSender);

    public abstract void onWebsocketClose(FrameSender frameSender, int i, String str, boolean z);

    public abstract void onWebsocketCloseInitiated(FrameSender frameSender, int i, String str);

    public abstract void onWebsocketClosing(FrameSender frameSender, int i, String str, boolean z);

    public abstract void onWebsocketError(FrameSender frameSender, Exception exc);

    public abstract void onWebsocketMessage(FrameSender frameSender, String str);

    public abstract void onWebsocketMessage(FrameSender frameSender, ByteBuffer byteBuffer);

    public abstract void onWebsocketOpen(FrameSender frameSender, ServerHandshakeResponse serverHandshakeResponse);

    public abstract void onWriteDemand(FrameSender frameSender);

    /**
     * The same PingFrame instance is returned each time, so callers share one object rather than
     * getting a new frame per ping.
     */
    public PingFrame onPreparePing(FrameSender frameSender) {
        if (this.pingFrame == null) {
            this.pingFrame = new PingFrame();
        }
        return this.pingFrame;
    }

    /**
     * The cast assumes the frame is a PingFrame, and any other frame type throws
     * ClassCastException. The pong is built from that ping and sent back on the same sender.
     */
    public void onWebsocketPing(FrameSender frameSender, Frame frame) {
        frameSender.sendFrame(new PongFrame((PingFrame) frame));
    }

    /**
     * Incoming pongs are ignored unless a subclass overrides this.
     */
    public void onWebsocketPong(FrameSender frameSender, Frame frame) {
    }

    public void onWebsocketHandshakeReceivedAsClient(FrameSender frameSender, ClientHandshake clientHandshake, Handshake handshake) throws InvalidDataException {
    }

    public void onWebsocketHandshakeSentAsClient(FrameSender frameSender, ClientHandshake clientHandshake) throws InvalidDataException {
    }

    /**
     * Returns a new ServerHandshake with nothing set on it, whatever the request contains.
     */
    public ServerHandshakeBuilder onWebsocketHandshakeReceivedAsServer(FrameSender frameSender, RequestHandshake requestHandshake, ClientHandshake clientHandshake) throws InvalidDataException {
        return new ServerHandshake();
    }
}
