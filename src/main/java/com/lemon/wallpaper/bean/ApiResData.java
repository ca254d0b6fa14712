/*
 * Generic response wrapper pairing a typed result with code, message and server time.
 */
package com.lemon.wallpaper.bean;

public class ApiResData<T> {
    public int ret = -1;
    public T result = null;
    public String message = "";
    public long serverTime = 0;
}
