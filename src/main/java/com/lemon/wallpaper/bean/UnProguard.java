package com.lemon.wallpaper.bean;

/**
 * 防混淆标记接口，标记接口。
 */
public interface UnProguard {
    // 这是一个标记接口。
}
