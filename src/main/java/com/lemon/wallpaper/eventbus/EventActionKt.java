/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.lemon.wallpaper.eventbus;

public final class EventActionKt {}
