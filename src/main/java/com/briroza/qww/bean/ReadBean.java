/*
 * Maps a reply that carries a status code and one nested object holding order and system text.
 * Both are read only through getters.
 */
package com.briroza.qww.bean;

public class ReadBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String order;
        private String system;

        public String getOrder() {
            return order;
        }

        public String getSystem() {
            return system;
        }
    }
}
