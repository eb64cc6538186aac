/*
 * Maps a reward-balance reply whose data carries the total, usable and withdrawable amounts and a
 * withdrawal title. The amounts are kept as strings exactly as the server sent them, and nothing
 * here parses or checks them.
 */
package com.briroza.qww.bean;

public class RewardBean {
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
        private String usable_money;
        private String extract_money;
        private String extract_title;

        public String getTotal() {
            return total;
        }

        public String getUsable_money() {
            return usable_money;
        }

        public String getExtract_money() {
            return extract_money;
        }

        public String getExtract_title() {
            return extract_title;
        }
    }
}
