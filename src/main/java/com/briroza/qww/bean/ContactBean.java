/*
 * Response model with a status code and a data object carrying mobile, qq and wx strings for
 * display.
 */
package com.briroza.qww.bean;

public class ContactBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String mobile;
        private String qq;
        private String wx;

        public String getMobile() {
            return mobile;
        }

        public String getQq() {
            return qq;
        }

        public String getWx() {
            return wx;
        }
    }
}
