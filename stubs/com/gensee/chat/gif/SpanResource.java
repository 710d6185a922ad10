// Stand-in for the Gensee live/VOD SDK (not served): records what it is asked and reports the callbacks the code listens for.
package com.gensee.chat.gif;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.LinkedHashMap;
import java.util.Map;

/** Emoticon key to picture. The SDK's pictures are not here: the map is empty. */
public class SpanResource {
    private static final Map<String, Drawable> BROWS = new LinkedHashMap<>();

    public static Map<String, Drawable> getBrowMap(Context context) { return BROWS; }
}
