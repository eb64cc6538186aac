/*
 * Response model returned when an order is created: a code, a message and data holding id,
 * unified_order_no, user_money and total. All are strings, so amounts keep the server's
 * formatting.
 */
package com.briroza.qww.bean;

public class CreateOrderBean {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String unified_order_no;
        private String user_money;
        private String total;

        public String getId() {
            return id;
        }

        public String getUnified_order_no() {
            return unified_order_no;
        }

        public String getUser_money() {
            return user_money;
        }

        public String getTotal() {
            return total;
        }
    }
}
