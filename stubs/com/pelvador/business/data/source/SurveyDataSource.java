// Stand-in for the renamed live-streaming SDK "pelvador" (not served): records what it is asked and reports the callbacks the code listens for.
package com.pelvador.business.data.source;

import com.pelvador.business.PelvadorCallback;
import com.pelvador.business.data.Survey;

public interface SurveyDataSource {
    interface SurveyInfoCallback extends PelvadorCallback.Callback {
        void onSuccess(Survey survey);
    }
}
