/*
 * Maps a team-members reply. Besides code it carries a msg string, and its data holds the team's
 * total spend plus a list of members. Each member has a real name, avatar, phone, spend amount and
 * registration time, all strings read only through getters. The team total is sent as its own
 * field and is not computed from the list here.
 */
package com.briroza.qww.bean;

import java.util.List;

public class UserTeamBean {
    private String code;
    private String msg;
    private DataBeanX data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private String team_total_price;
        private List<DataBean> data;

        public String getTeam_total_price() {
            return team_total_price;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String real_name;
            private String avatar;
            private String mobile;
            private String expenses_money;
            private String register_time;

            public String getReal_name() {
                return real_name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getMobile() {
                return mobile;
            }

            public String getExpenses_money() {
                return expenses_money;
            }

            public String getRegister_time() {
                return register_time;
            }
        }
    }
}
