// Stand-in for the renamed live-streaming SDK "pelvador" (not served): records what it is asked and reports the callbacks the code listens for.
package com.pelvador.business.data.source;

import com.pelvador.business.PelvadorCallback;
import com.pelvador.business.data.UserInfo;

public interface UserInfoDataSource {
    interface UserInfoCallback extends PelvadorCallback.Callback {
        void onSuccess(UserInfo userInfo);
    }
}
