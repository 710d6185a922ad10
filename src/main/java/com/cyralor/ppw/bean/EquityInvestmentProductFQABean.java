/*
 * Wraps a list whose element type, ListBeanX, is declared inside
 * EquityInvestmentProductDetailBean, so this reply and that bean share one entry shape.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;
import java.util.List;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class EquityInvestmentProductFQABean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Any change to ListBeanX changes how both replies are read; this list is null when data
         * has no list key.
         */
        private List<EquityInvestmentProductDetailBean.DataBean.AnswerQuestionDicBean.ListBeanX> list;

        public List<EquityInvestmentProductDetailBean.DataBean.AnswerQuestionDicBean.ListBeanX> getList() {
            return list;
        }

        public void setList(List<EquityInvestmentProductDetailBean.DataBean.AnswerQuestionDicBean.ListBeanX> list) {
            this.list = list;
        }
    }
}
