/*
 * Maps a settings reply whose only data field tells whether a pay password has been set. The flag
 * is compared as a string, not a boolean.
 */
package com.briroza.qww.bean;

public class SettingBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String set_pay_password; // "1" = set

        public String getSet_pay_password() {
            return set_pay_password;
        }
    }
}
