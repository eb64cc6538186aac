/*
 * Maps a paged order-list reply. The code sits on the outer object and the orders sit one level
 * deeper, in DataBeanX's own data list, so callers reach them through getData().getData(). Each
 * order carries its number, status and dispatch type as string codes, goods and spec details,
 * price, quantity and money as strings, refund state, carrier and tracking number, and a list of
 * tracking events. Nothing here parses or validates, so every code must be compared as a string.
 */
package com.briroza.qww.bean;

import java.util.List;

public class UserOrderBean {
    private String code;
    private DataBeanX data;

    public String getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    /**
     * Middle level between the reply and the order list; only the list under its own data key is
     * mapped.
     */
    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private int id;
            private String order_no;
            private String status; // 0 unpaid, 1 to ship, 2 shipped, 3 awaiting pickup, 4 done, 5 failed
            private String dispatching_type; // "0" = express, else pickup
            private String goods_name;
            /**
             * Apart from id, specs_id is the only numeric field; the spec's name and resource come
             * as separate strings.
             */
            private int specs_id;
            private String specs_name;
            private String resource_specs;
            private String price;
            private String num;
            private String user_pay_money;
            /**
             * Kept apart from user_pay_money, and nothing here relates the two amounts.
             */
            private String refund_price;
            private String refund_status; // 0 none, 1 pending, 2 refunded, 3 refused
            private String state_text;
            private String delivery_name;
            private String delivery_no;
            /**
             * Tracking events in the order the server sends them, each with a time and a station
             * text.
             */
            private List<TracesBean> traces;

            public int getId() {
                return id;
            }

            public String getOrder_no() {
                return order_no;
            }

            public String getStatus() {
                return status;
            }

            public String getDispatching_type() {
                return dispatching_type;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public int getSpecs_id() {
                return specs_id;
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

            public String getUser_pay_money() {
                return user_pay_money;
            }

            public String getRefund_price() {
                return refund_price;
            }

            public String getRefund_status() {
                return refund_status;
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
             * Its field names are camelCase, unlike the rest, because Gson maps JSON keys to field
             * names exactly as written.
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
}
