// Stand-in for the PhotoView library's PhotoView: a plain ImageView (no pinch zoom).
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Turns zooming on in the library; the stand-in has no zoom.
    public void enable() {
    }
}
