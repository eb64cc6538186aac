/*
 * Model for the current user's profile data, nested in an otherwise empty outer class: id, two
 * mobile fields, avatar, real name, invite code, level and card flag. Level and bank_card are
 * strings, so their checks compare text, for example "1".equals(getBank_card()), rather than
 * numbers.
 */
package com.briroza.qww.bean;

public class MineBean {
    public static class DataBean {
        private int id;
        private String mobile;
        private String mobile2;
        private String avatar;
        private String real_name;
        private String invite_code;
        private String level; // member level "-3" to "3"
        private String bank_card; // "1" = a card is bound

        public int getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMobile2() {
            return mobile2;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public String getLevel() {
            return level;
        }

        public String getBank_card() {
            return bank_card;
        }
    }
}
