/*
 * Subclasses the option set h_2 so that each chained setter comes back typed as
 * GlideRequestOptions. Most overrides forward to the superclass and cast the result. apply is an
 * alias for a. clone and d_5 both go through super.d_5. z calls A with true, and k sets the
 * inherited x flag and returns this.
 */
package com.lemon.wallpaper.glide;

import com.bumptech.glide.Priority;

import k2.h_2;

import s1.c_2;
import s1.d_2;

import u1.k_2;

public final class GlideRequestOptions extends h_2 {
    @Override
    public k2.a_2 B(boolean isEnabled) {
        return (GlideRequestOptions) super.B(isEnabled);
    }

    public GlideRequestOptions apply(k2.a_2<?> options) {
        // apply has no counterpart in the superclass here; it simply calls super.a, so apply(o)
        // and a(o) give the same result.
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public k2.a_2 a(k2.a_2 options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public k2.a_2 b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // clone uses super.d_5 instead of super.clone, so both copy methods share the base copy
        // path.
        return (GlideRequestOptions) super.d_5();
    }

    @Override
    public k2.a_2 d_5() {
        return (GlideRequestOptions) super.d_5();
    }

    @Override
    public k2.a_2 e(Class decodeClass) {
        return (GlideRequestOptions) super.e(decodeClass);
    }

    @Override
    public k2.a_2 f(k_2 requestEntity) {
        return (GlideRequestOptions) super.f(requestEntity);
    }

    @Override
    public k2.a_2 g(b2.k_2 diskCacheStrategy) {
        return (GlideRequestOptions) super.g(diskCacheStrategy);
    }

    @Override
    public k2.a_2 i(int resourceId) {
        return (GlideRequestOptions) super.i(resourceId);
    }

    @Override
    public k2.a_2 k() {
        // k sets the inherited x flag directly and returns this same instance, not a copy.
        x = true;
        return this;
    }

    @Override
    public k2.a_2 l() {
        return (GlideRequestOptions) super.l();
    }

    @Override
    public k2.a_2 m() {
        return (GlideRequestOptions) super.m();
    }

    @Override
    public k2.a_2 n() {
        return (GlideRequestOptions) super.n();
    }

    @Override
    public k2.a_2 q(int width, int height) {
        return (GlideRequestOptions) super.q(width, height);
    }

    @Override
    public k2.a_2 r(int resourceId) {
        return (GlideRequestOptions) super.r(resourceId);
    }

    @Override
    public k2.a_2 s(Priority priority) {
        return (GlideRequestOptions) super.s(priority);
    }

    @Override
    public k2.a_2 u(d_2 option, Object value) {
        return (GlideRequestOptions) super.u(option, value);
    }

    @Override
    public k2.a_2 v(c_2 strategy) {
        return (GlideRequestOptions) super.v(strategy);
    }

    @Override
    public k2.a_2 w(boolean skip) {
        return (GlideRequestOptions) super.w(skip);
    }

    @Override
    public k2.a_2 z(s1.g_2 strategy) {
        // z passes true as A's second argument, matching the builder's z.
        return (GlideRequestOptions) A(strategy, true);
    }

}
