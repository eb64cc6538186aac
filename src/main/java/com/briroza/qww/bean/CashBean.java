/*
 * Response model holding a status code and a data object with money and rate values, both kept as
 * strings for the caller to parse.
 */
package com.briroza.qww.bean;

public class CashBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String money;
        private String rate; // fee rate, e.g. 0.01

        public String getMoney() {
            return money;
        }

        public String getRate() {
            return rate;
        }
    }
}
