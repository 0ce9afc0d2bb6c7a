/*
 * A Runnable that, when run, empties the given MediaView and drops its ad component API. It then
 * creates a new media view API through a loader made from the view's stored context, attaches it,
 * and only then initializes it.
 */
package com.facebook.ads;

import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;

public final class h implements Runnable {
    public final MediaView b;

    public h(MediaView mediaView) {
        this.b = mediaView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MediaView mediaView = this.b;
        mediaView.removeAllViews();
        mediaView.mAdComponentViewApi = null;
        mediaView.mMediaViewApi = DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.getContext()).createMediaViewApi();
        mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi);
        mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView);
    }
}
