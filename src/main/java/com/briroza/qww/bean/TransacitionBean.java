/*
 * Describes one transaction record: title, memo, type, price text, a direction flag and the
 * creation time, all as strings. The outer class holds no fields of its own and only scopes the
 * nested DataBean, which carries all the data.
 */
package com.briroza.qww.bean;

public class TransacitionBean {
    public static class DataBean {
        private String title;
        private String memo;
        private String type;
        private String price_text;
        private String price_action; // "0" = money out
        private String create_time;

        public String getTitle() {
            return title;
        }

        public String getMemo() {
            return memo;
        }

        public String getType() {
            return type;
        }

        public String getPrice_text() {
            return price_text;
        }

        public String getPrice_action() {
            return price_action;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
