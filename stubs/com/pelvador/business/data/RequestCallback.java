// Stand-in for the renamed live-streaming SDK "pelvador" (not served): records what it is asked and reports the callbacks the code listens for.
package com.pelvador.business.data;

import com.pelvador.business.PelvadorCallback;

public interface RequestCallback extends PelvadorCallback.Callback {
    void onSuccess();
}
