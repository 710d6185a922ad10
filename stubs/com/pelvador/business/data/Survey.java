// Stand-in for the renamed live-streaming SDK "pelvador" (not served): records what it is asked and reports the callbacks the code listens for.
package com.pelvador.business.data;

import java.util.List;

public class Survey {
    public String surveyid;
    public String subject;
    public String webinarid;
    public List<Question> questions;

    public static class Question {
        public String ques_id;
        public String subject;
        public int ordernum;
        public int must;
        public int type;
        public List<String> options;
    }
}
