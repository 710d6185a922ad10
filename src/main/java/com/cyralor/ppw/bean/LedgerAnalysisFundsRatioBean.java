/*
 * Holds a list of per-item rows, each made of five strings: an id, a name, cost_per, ret_1m and
 * strategy_info. No row is computed or checked here; numbers arrive as text and stay that way.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;
import java.util.List;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class LedgerAnalysisFundsRatioBean extends BaseResponse {

    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public static class ListEntity {

        /**
         * cost_per is a String, so any sum over rows must parse each value and skip null or
         * non-numeric ones. Nothing here makes the values add up to anything.
         */
        private String cost_per;
        private String fund_id;
        private String fund_name;
        /**
         * ret_1m is stored exactly as sent, with whatever formatting the text carries.
         */
        private String ret_1m;
        private String strategy_info;

        public String getCost_per() {
            return cost_per;
        }

        public void setCost_per(String cost_per) {
            this.cost_per = cost_per;
        }

        public String getFund_id() {
            return fund_id;
        }

        public void setFund_id(String fund_id) {
            this.fund_id = fund_id;
        }

        public String getFund_name() {
            return fund_name;
        }

        public void setFund_name(String fund_name) {
            this.fund_name = fund_name;
        }

        public String getRet_1m() {
            return ret_1m;
        }

        public void setRet_1m(String ret_1m) {
            this.ret_1m = ret_1m;
        }

        public String getStrategy_info() {
            return strategy_info;
        }

        public void setStrategy_info(String strategy_info) {
            this.strategy_info = strategy_info;
        }
    }
}
