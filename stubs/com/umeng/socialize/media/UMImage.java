// Stand-in for Umeng share's UMImage (com.umeng.socialize, not served): an image to share, kept
// as given (its URL).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final Object source;

    public UMImage(Context context, String url) {
        this.source = url;
    }

    @Override
    public String toString() {
        return "UMImage{" + source + "}";
    }
}
