// Stand-in for the Gensee live/VOD SDK (not served): records what it is asked and reports the callbacks the code listens for.
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;

import com.gensee.pdu.GSDocView;

/** Document view; a click is reported to the listener as onSingleClicked. */
public class GSDocViewGx extends GSDocView {
    private com.gensee.doc.OnDocViewEventListener listener;
    private GSDocView.OnDocViewEventListener pduListener;

    public GSDocViewGx(Context context) {
        super(context);
    }

    public GSDocViewGx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDocViewClickedListener(com.gensee.doc.OnDocViewEventListener l) { listener = l; }

    public void setOnDocViewClickedListener(GSDocView.OnDocViewEventListener l) { pduListener = l; }

    public void resetDocPage() { }

    @Override
    public boolean performClick() {
        super.performClick();
        boolean handled = false;
        if (listener != null) handled = listener.onSingleClicked(this);
        if (pduListener != null) handled |= pduListener.onSingleClicked(this);
        return handled;
    }
}
