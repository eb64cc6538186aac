/*
 * Maps a recharge-options reply: a status code plus data that holds an overall ratio string and a
 * list of money options. Each option has its own int id, an amount and a ratio. Every value except
 * the id arrives as a string and has only a getter, so any arithmetic on them needs parsing by the
 * caller.
 */
package com.briroza.qww.bean;

import java.util.List;

public class RechargeBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String ratio;
        private List<MoneyBean> money;

        public String getRatio() {
            return ratio;
        }

        public List<MoneyBean> getMoney() {
            return money;
        }

        public static class MoneyBean {
            private int id;
            private String money;
            private String ratio; // tokens per yuan

            public int getId() {
                return id;
            }

            public String getMoney() {
                return money;
            }

            public String getRatio() {
                return ratio;
            }
        }
    }
}
