// Stand-in for the chanven pull-to-refresh PtrFrameLayout: ultra-ptr's PtrFrameLayout (the
// library it grew from) does the pulling; this adapts the handler and autoRefresh.
package com.chanven.lib.cptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PtrFrameLayout extends in.srain.cube.views.ptr.PtrFrameLayout {
    private PtrHandler mHandler;

    public PtrFrameLayout(Context context) {
        super(context);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPtrHandler(final PtrHandler handler) {
        mHandler = handler;
        super.setPtrHandler(new in.srain.cube.views.ptr.PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(in.srain.cube.views.ptr.PtrFrameLayout frame, View content, View header) {
                return handler.checkCanDoRefresh(PtrFrameLayout.this, content, header);
            }

            @Override
            public void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
                handler.onRefreshBegin(PtrFrameLayout.this);
            }
        });
    }

    // autoRefresh() and autoRefresh(boolean) end here. ultra-ptr would first scroll the header in
    // with a runnable that reposts itself each frame, which never ends while the clock stands
    // still (a paused Robolectric looper), so the handler is started directly and the header
    // stays where it is; refreshComplete() then has nothing to scroll back.
    @Override
    public void autoRefresh(boolean atOnce, int duration) {
        if (mHandler != null && !isRefreshing()) {
            mHandler.onRefreshBegin(this);
        }
    }

    // The stand-in has no load-more footer; the app only turns it off.
    public void setLoadMoreEnable(boolean loadMoreEnable) {
    }
}
