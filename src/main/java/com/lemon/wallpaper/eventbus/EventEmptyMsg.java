/*
 * Holds one immutable integer code as an event message with no payload.
 */
package com.lemon.wallpaper.eventbus;

public final class EventEmptyMsg {
    public final int code;

    public EventEmptyMsg(int code) {
        this.code = code;
    }

}
