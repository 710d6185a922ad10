/*
 * Carries a list of notices. data holds a list, each entry wraps a single base_dic object, and
 * that object keeps the notice fields. Reading a title takes
 * getData().getList().get(i).getBase_dic().getTitle(), and each step can yield null when its key
 * is missing.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;
import java.util.List;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class DirectNoticeListBean extends BaseResponse {

    /**
     * Null when the reply omits data, which leaves every notice unreachable.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * The only field of an entry; the extra level mirrors the reply's nesting and holds no
             * logic of its own.
             */
            private BaseDicBean base_dic;

            public BaseDicBean getBase_dic() {
                return base_dic;
            }

            public void setBase_dic(BaseDicBean base_dic) {
                this.base_dic = base_dic;
            }

            public static class BaseDicBean {

                /**
                 * An int, so it holds at most 2147483647, and an absent key reads 0, the same as a
                 * sent zero.
                 */
                private int last_timestamp;
                private String title;
                /**
                 * notice_type and risk_status are stored exactly as sent; this class attaches no
                 * meaning to their values and checks no range.
                 */
                private int notice_type;
                private int risk_status;
                private String user_name;
                /**
                 * income_range and investment_term stay as text, so any splitting of a range or
                 * term into numbers falls to the caller.
                 */
                private String income_range;
                private String investment_term;

                public int getLast_timestamp() {
                    return last_timestamp;
                }

                public void setLast_timestamp(int last_timestamp) {
                    this.last_timestamp = last_timestamp;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public int getNotice_type() {
                    return notice_type;
                }

                public void setNotice_type(int notice_type) {
                    this.notice_type = notice_type;
                }

                public int getRisk_status() {
                    return risk_status;
                }

                public void setRisk_status(int risk_status) {
                    this.risk_status = risk_status;
                }

                public String getUser_name() {
                    return user_name;
                }

                public void setUser_name(String user_name) {
                    this.user_name = user_name;
                }

                public String getIncome_range() {
                    return income_range;
                }

                public void setIncome_range(String income_range) {
                    this.income_range = income_range;
                }

                public String getInvestment_term() {
                    return investment_term;
                }

                public void setInvestment_term(String investment_term) {
                    this.investment_term = investment_term;
                }
            }
        }
    }
}
