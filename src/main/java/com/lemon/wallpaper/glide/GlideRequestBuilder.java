/*
 * Subclasses Glide's request builder so that chained option calls come back typed as this
 * subclass. Most overrides forward to the superclass and cast the result to this type. A few take
 * another route: the String, Uri and Object load overloads go through O, p(size) goes through q, z
 * goes through A, d_5 delegates to clone, and k sets the inherited x flag itself.
 */
package com.lemon.wallpaper.glide;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;

import k2.g_2;

import s1.c_2;
import s1.d_2;

public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
    public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> c() {
        return (GlideRequestBuilder<TranscodeType>) super.c();
    }

    @Override
    public k2.a_2 a(k2.a_2 t) {
        // a forwards to super.apply rather than super.a, so a and apply share one path and both
        // return this builder type.
        return (GlideRequestBuilder) super.apply(t);
    }

    @Override
    public RequestBuilder apply(k2.a_2 t) {
        return (GlideRequestBuilder) super.apply(t);
    }

    public GlideRequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.transition(transitionOptions);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> r(int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.r(resourceId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> i(int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.i(resourceId);
    }

    @Override
    public RequestBuilder C(g_2 errorRequestBuilder) {
        return (GlideRequestBuilder) super.C(errorRequestBuilder);
    }

    @Override
    public RequestBuilder Q(RequestBuilder thumbnailRequest) {
        return (GlideRequestBuilder) super.Q(thumbnailRequest);
    }

    @Override
    public RequestBuilder load(Integer resourceId) {
        return (GlideRequestBuilder) super.load(resourceId);
    }

    @Override
    public RequestBuilder load(String uri) {
        // The String, Uri and Object overloads all call O directly instead of the matching
        // super.load overload; only the Integer overload uses super.load.
        return (GlideRequestBuilder) O(uri);
    }

    @Override
    public RequestBuilder load(Uri uri) {
        return (GlideRequestBuilder) O(uri);
    }

    @Override
    public RequestBuilder load(Object model) {
        return (GlideRequestBuilder) O(model);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public k2.a_2 d_5() {
        // d_5 returns clone(), so callers of the base copy method also get a copy typed as this
        // builder.
        return clone();
    }

    @Override
    public k2.a_2 B(boolean isEnabled) {
        return (GlideRequestBuilder<TranscodeType>) super.B(isEnabled);
    }

    @Override
    public k2.a_2 z(s1.g_2 strategy) {
        // z passes true as A's second argument, so z(strategy) and A(strategy, true) behave the
        // same.
        return (GlideRequestBuilder<TranscodeType>) A(strategy, true);
    }

    @Override
    public k2.a_2 e(Class decodeClass) {
        return (GlideRequestBuilder<TranscodeType>) super.e(decodeClass);
    }

    @Override
    public k2.a_2 f(u1.k_2 requestEntity) {
        return (GlideRequestBuilder<TranscodeType>) super.f(requestEntity);
    }

    @Override
    public k2.a_2 g(b2.k_2 diskCacheStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.g(diskCacheStrategy);
    }

    @Override
    public k2.a_2 k() {
        // k sets the inherited x flag without calling super and returns this same instance, not a
        // copy.
        x = true;
        return this;
    }

    @Override
    public k2.a_2 l() {
        return (GlideRequestBuilder<TranscodeType>) super.l();
    }

    @Override
    public k2.a_2 p(int size) {
        // A single size is used as both dimensions, so p(300) becomes q(300, 300).
        return (GlideRequestBuilder<TranscodeType>) q(size, size);
    }

    @Override
    public k2.a_2 m() {
        return (GlideRequestBuilder<TranscodeType>) super.m();
    }

    @Override
    public k2.a_2 n() {
        return (GlideRequestBuilder<TranscodeType>) super.n();
    }

    @Override
    public k2.a_2 s(Priority priority) {
        return (GlideRequestBuilder<TranscodeType>) super.s(priority);
    }

    @Override
    public k2.a_2 u(d_2 option, Object value) {
        return (GlideRequestBuilder<TranscodeType>) super.u(option, value);
    }

    @Override
    public k2.a_2 v(c_2 strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.v(strategy);
    }

    @Override
    public k2.a_2 q(int width, int height) {
        return (GlideRequestBuilder<TranscodeType>) super.q(width, height);
    }

    @Override
    public k2.a_2 w(boolean skip) {
        return (GlideRequestBuilder<TranscodeType>) super.w(skip);
    }

}
