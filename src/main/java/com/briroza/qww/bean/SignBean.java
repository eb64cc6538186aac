/*
 * Maps a check-in reply: today's check-in status, the month, and a per-day list for that month.
 * The outer fields can only be read, while each day entry also has setters, so code can change day
 * entries after parsing.
 */
package com.briroza.qww.bean;

import java.util.List;

public class SignBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String check_ins_status; // "0" = not signed today
        private String month;
        private List<MonthDataBean> month_data;

        public String getCheck_ins_status() {
            return check_ins_status;
        }

        public String getMonth() {
            return month;
        }

        public List<MonthDataBean> getMonth_data() {
            return month_data;
        }

        /**
         * Unlike the other nested types, day entries are mutable; day, cc and status are plain
         * strings with no checks on what is stored.
         */
        public static class MonthDataBean {
            private String day;
            private String cc;
            private String status;

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public String getCc() {
                return cc;
            }

            public void setCc(String cc) {
                this.cc = cc;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
