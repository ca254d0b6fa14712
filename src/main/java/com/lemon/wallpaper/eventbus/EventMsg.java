/*
 * Pairs an immutable integer code with a payload of any type; the payload may be null because the
 * constructor does not check it.
 */
package com.lemon.wallpaper.eventbus;

public final class EventMsg {
    public final int code;
    public final Object data;

    public EventMsg(int code, Object data) {
        this.code = code;
        this.data = data;
    }

}
