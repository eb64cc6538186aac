/*
 * Response model for one order's details: a status code and a large data object. The data covers
 * the order number and state, refund state, delivery type, goods and spec, price, quantity and
 * paid amounts, buyer contact and address, pickup shop data, times for each stage, courier name
 * and number, and a list of tracking entries. Every value is a string, so numeric fields such as
 * num or pay_price need parsing, and status codes are compared as text.
 */
package com.briroza.qww.bean;

import java.util.List;

public class OrderInfoBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String order_no;
        private String status; // 0 unpaid, 1 to ship, 2 shipped, 3 awaiting pickup, 4 done, 5 failed
        /**
         * Title and remark for the current status, written by the server and shown as is.
         */
        private String status_title;
        private String status_remark;
        private String refund_status; // 0 none, 1 pending, 2 refunded, 3 refused
        private String dispatching_type; // "0" = express, else pickup
        private String goods_name;
        private String specs_name;
        private String resource_specs;
        private String price;
        /**
         * Quantity as text; pay_price and user_pay_money hold separate paid figures from the
         * server.
         */
        private String num;
        private String pay_price;
        private String user_pay_money;
        /**
         * Buyer contact and delivery address, relevant when dispatching_type is "0".
         */
        private String username;
        private String mobile;
        private String address;
        private String remark;
        /**
         * Pickup shop name, phone, address and hours, relevant in the non-express case.
         */
        private String shop_name;
        private String shop_mobile;
        private String shop_address;
        private String shop_time;
        /**
         * Stage times as server-formatted strings, one per step from creation to finish.
         */
        private String create_time;
        private String pay_time;
        private String delivery_time;
        private String finish_time;
        private String state_text;
        /**
         * Courier name and tracking number for shipped orders.
         */
        private String delivery_name;
        private String delivery_no;
        /**
         * Tracking entries, kept in the order the server sends them.
         */
        private List<TracesBean> traces;

        public String getOrder_no() {
            return order_no;
        }

        public String getStatus() {
            return status;
        }

        public String getStatus_title() {
            return status_title;
        }

        public String getStatus_remark() {
            return status_remark;
        }

        public String getRefund_status() {
            return refund_status;
        }

        public String getDispatching_type() {
            return dispatching_type;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getSpecs_name() {
            return specs_name;
        }

        public String getResource_specs() {
            return resource_specs;
        }

        public String getPrice() {
            return price;
        }

        public String getNum() {
            return num;
        }

        public String getPay_price() {
            return pay_price;
        }

        public String getUser_pay_money() {
            return user_pay_money;
        }

        public String getUsername() {
            return username;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getRemark() {
            return remark;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_mobile() {
            return shop_mobile;
        }

        public String getShop_address() {
            return shop_address;
        }

        public String getShop_time() {
            return shop_time;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getPay_time() {
            return pay_time;
        }

        public String getDelivery_time() {
            return delivery_time;
        }

        public String getFinish_time() {
            return finish_time;
        }

        public String getState_text() {
            return state_text;
        }

        public String getDelivery_name() {
            return delivery_name;
        }

        public String getDelivery_no() {
            return delivery_no;
        }

        public List<TracesBean> getTraces() {
            return traces;
        }

        /**
         * One tracking step: when it happened and a station description, both as text.
         */
        public static class TracesBean {
            private String acceptTime;
            private String acceptStation;

            public String getAcceptTime() {
                return acceptTime;
            }

            public String getAcceptStation() {
                return acceptStation;
            }
        }
    }
}
