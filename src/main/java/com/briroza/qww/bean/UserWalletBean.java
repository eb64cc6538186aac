/*
 * Maps a wallet reply whose data holds the total, the pay, rebate and award balances, and a rebate
 * exchange rate, all as strings. Nothing here adds up the parts or applies the rate, so any such
 * arithmetic needs parsing first.
 */
package com.briroza.qww.bean;

public class UserWalletBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String total;
        private String pay_money;
        private String rebate_money;
        private String award_money;
        private String rebate_exchange_rate;

        public String getTotal() {
            return total;
        }

        public String getPay_money() {
            return pay_money;
        }

        public String getRebate_money() {
            return rebate_money;
        }

        public String getAward_money() {
            return award_money;
        }

        public String getRebate_exchange_rate() {
            return rebate_exchange_rate;
        }
    }
}
