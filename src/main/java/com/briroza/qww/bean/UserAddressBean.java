/*
 * Maps a reply that lists the user's saved addresses. Each address carries an int id, the contact
 * name and phone, province, city, district, a detail line and a default flag kept as a string.
 * Only the address entry is Serializable, so a single entry can be serialized on its own while the
 * wrapping reply cannot.
 */
package com.briroza.qww.bean;

import java.io.Serializable;
import java.util.List;

public class UserAddressBean {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int id;
        private String name;
        private String mobile;
        private String province;
        private String city;
        private String district;
        private String detail;
        private String is_default; // "1" = default address

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getDetail() {
            return detail;
        }

        public String getIs_default() {
            return is_default;
        }
    }
}
