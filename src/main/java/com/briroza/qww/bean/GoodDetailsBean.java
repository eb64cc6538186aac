/*
 * Model for one product's detail data: name, price text, purchase-limit rule, details text, a
 * banner image list and a list of specs. Each spec carries its own id, name, price, stock and
 * image resource, so the chosen spec decides the price and stock shown. Values other than ids
 * arrive as strings and must be parsed before any arithmetic.
 */
package com.briroza.qww.bean;

import java.util.List;

public class GoodDetailsBean {
    public static class DataBean {
        private int id;
        private String name;
        private String money_text;
        private String type; // "1" = limited to limit_num per purchase
        /**
         * Kept as a string; parse it before comparing it with a quantity.
         */
        private String limit_num;
        private String details;
        private List<String> banner_array;
        private List<SpecsBean> specs;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMoney_text() {
            return money_text;
        }

        public String getType() {
            return type;
        }

        public String getLimit_num() {
            return limit_num;
        }

        public String getDetails() {
            return details;
        }

        public List<String> getBanner_array() {
            return banner_array;
        }

        public List<SpecsBean> getSpecs() {
            return specs;
        }

        public static class SpecsBean {
            private int id;
            private String name;
            private String price;
            private String stock;
            private String resource;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getStock() {
                return stock;
            }

            public String getResource() {
                return resource;
            }
        }
    }
}
