/*
 * Stand-in for ConnectSDK (com.connectsdk), which no registry serves: the error a command,
 * a connection or a discovery answers with (a code, a message and what came with it).
 */
package com.connectsdk.service.command;

public class ServiceCommandError extends Exception {
    /** The code of a command that this stand-in cannot carry out yet (HTTP's "Not Implemented"). */
    public static final int NOT_CARRIED_OUT = 501;

    private final int code;
    private final Object payload;

    public ServiceCommandError(int code, String message, Object payload) {
        super(message);
        this.code = code;
        this.payload = payload;
    }

    public int getCode() {
        return code;
    }

    public Object getPayload() {
        return payload;
    }
}
