package com.lemon.wallpaper.bean;

/**
 * Result of an image upload: the URL the server keeps the file at.
 */
public class UploadImageBean {
    /**
     * There is no default, so the value stays null until it is set.
     */
    public String url;
}
