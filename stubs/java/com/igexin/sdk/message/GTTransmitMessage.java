package com.igexin.sdk.message;

/**
 * Stand-in for the Getui push SDK (com.igexin.sdk, a push service that is not rebuilt): a
 * transmitted (pass-through) message; its payload is the bytes the sender pushed.
 */
public class GTTransmitMessage {

    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
