// Stand-in for the renamed live-streaming SDK "pelvador" (not served): records what it is asked and reports the callbacks the code listens for.
package com.pelvador.business.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.pelvador.business.MessageServer;

import java.util.ArrayList;
import java.util.List;

/** Document view: keeps the document step it was told to show (pictures are not loaded). */
public class PPTView extends ImageView {
    private MessageServer.MsgInfo step;
    private String stepsKey;
    private List<MessageServer.MsgInfo> steps = new ArrayList<>();

    public PPTView(Context context) {
        super(context);
    }

    public PPTView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStep(MessageServer.MsgInfo info) { step = info; }

    public void setSteps(String key, List<MessageServer.MsgInfo> list) {
        stepsKey = key;
        steps = list == null ? new ArrayList<MessageServer.MsgInfo>() : list;
    }
}
