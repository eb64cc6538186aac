/*
 * Maps a reply that lists stores, each with an int id and with name, phone, address and time as
 * strings. The list comes straight from JSON with no setters, so callers only read it, and a
 * missing key leaves it null.
 */
package com.briroza.qww.bean;

import java.util.List;

public class ShopStoreBean {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private String mobile;
        private String address;
        private String time;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getTime() {
            return time;
        }
    }
}
