/*
 * Provides the remote singleton for interactive operations, along with a private parser that turns
 * a JSON survey response into a Survey object and reports it through a survey callback.
 * getInstance creates the instance and a main-looper Handler in the same step, so the static
 * handler exists only after the first getInstance call. dealResponse reads the envelope's code and
 * msg and builds the survey on code 200. Any other code, or any parse failure, goes to
 * PelvadorCallback.ErrorCallback.
 */
package com.pelvador.business.data.source.remote;

import android.os.Handler;
import android.os.Looper;

import com.pelvador.business.PelvadorCallback;
import com.pelvador.business.data.Survey;
import com.pelvador.business.data.source.InteractiveDataSource;
import com.pelvador.business.data.source.SurveyDataSource;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 互动远程接口实现
 */
public class InteractiveRemoteDataSource implements InteractiveDataSource {

    private static final String TAG = InteractiveRemoteDataSource.class.getName();
    private static InteractiveRemoteDataSource INSTANCE = null;
    /**
     * Static and assigned only inside getInstance, so it stays null until the first instance
     * exists. Work posted to it runs on the main thread's looper.
     */
    private static Handler mDelivery;


    private InteractiveRemoteDataSource() {
    }

    public static InteractiveRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new InteractiveRemoteDataSource();
            // Created together with the instance, so both appear on the same first call.
            mDelivery = new Handler(Looper.getMainLooper());
        }
        return INSTANCE;
    }

    /**
     * 对请求成功的数据做处理
     *
     * @param content
     * @param callback
     */
    private void dealResponse(String content, SurveyDataSource.SurveyInfoCallback callback) {
        try {
            JSONObject json = new JSONObject(content);
            String message = json.optString("msg");
            // optInt yields 0 when code is missing or not numeric, which falls to the error branch
            // with code 0 and the msg text, which is empty when msg is absent.
            int code = json.optInt("code");
            if (code == 200) {
                Survey survey = null;
                // getJSONObject throws JSONException when data is missing or not an object, and
                // the catch below reports that as 20002.
                JSONObject data = json.getJSONObject("data");
                survey = new Survey();
                survey.surveyid = data.optString("survey_id");
                survey.subject = data.optString("subject");
                survey.webinarid = data.optString("webinar_id");
                survey.questions = new ArrayList<Survey.Question>();
                // A missing or empty list leaves survey.questions as an empty list, never null.
                JSONArray questions = data.optJSONArray("list");
                if (questions != null && questions.length() > 0) {
                    for (int i = 0; i < questions.length(); i++) {
                        // An entry that is not an object gives null here, so the next optString
                        // throws and the generic catch reports 20002.
                        JSONObject optQjson = questions.optJSONObject(i);
                        Survey.Question question = new Survey.Question();
                        question.ques_id = optQjson.optString("ques_id");
                        question.subject = optQjson.optString("subject");
                        question.ordernum = optQjson.optInt("ordernum");
                        question.must = optQjson.optInt("must");
                        question.type = optQjson.optInt("type");
                        // Type 0 questions keep options unset. Other types get a list, possibly
                        // empty, holding only each option's subject text, and non-object entries
                        // are skipped.
                        if (question.type != 0) {//非0类型带有选项
                            question.options = new ArrayList<String>();
                            JSONArray list = optQjson.optJSONArray("list");
                            if (list != null && list.length() > 0) {
                                for (int j = 0; j < list.length(); j++) {
                                    JSONObject item = list.optJSONObject(j);
                                    if (item != null) {
                                        question.options.add(item.optString("subject"));
                                    }
                                }
                            }
                        }
                        survey.questions.add(question);
                    }
                }
                // onSuccess runs inside the try, so an exception thrown by the callback itself is
                // caught below and reported to the same callback as error 20002.
                callback.onSuccess(survey);
            } else PelvadorCallback.ErrorCallback(callback, code, message);
        } catch (JSONException e) {
            // Both catch blocks report code 20002 with the exception message, so a malformed
            // envelope and any other runtime failure look the same by code.
            PelvadorCallback.ErrorCallback(callback, 20002, e.getMessage());
            e.printStackTrace();
        } catch (Exception e) {
            PelvadorCallback.ErrorCallback(callback, 20002, e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onHand(String accountId, String roomId, int role, InteractiveCallback callback) {

    }

    @Override
    public void onSwitchDevice(String accountId, String roomId, int role, int device_id,int id,InteractiveCallback callback) {

    }

    @Override
    public void onDownMic(String accountId, String roomId, int role, InteractiveCallback callback) {

    }
}
