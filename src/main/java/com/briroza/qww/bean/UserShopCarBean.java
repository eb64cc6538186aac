/*
 * Describes one shopping-cart line: cart id, spec id, goods and spec names, resource, price,
 * quantity and sale status. Unlike most replies here, every field except status has a setter, so a
 * line can be edited in place. The whole line is Serializable, which lets a selection of lines be
 * carried inside TempBean. The outer class has no fields and only scopes DataBean.
 */
package com.briroza.qww.bean;

import java.io.Serializable;

public class UserShopCarBean {
    public static class DataBean implements Serializable {
        private int id;
        private int specs_id;
        private String goods_name;
        private String specs_name;
        private String resource_specs;
        private String price;
        private String num;
        private String status; // "1" = on sale, else expired

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSpecs_id() {
            return specs_id;
        }

        public void setSpecs_id(int specs_id) {
            this.specs_id = specs_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getSpecs_name() {
            return specs_name;
        }

        public void setSpecs_name(String specs_name) {
            this.specs_name = specs_name;
        }

        public String getResource_specs() {
            return resource_specs;
        }

        public void setResource_specs(String resource_specs) {
            this.resource_specs = resource_specs;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getNum() {
            return num;
        }

        /**
         * Quantity is a string, so a caller that steps it must parse it and then write the new
         * value back as a string.
         */
        public void setNum(String num) {
            this.num = num;
        }

        public String getStatus() {
            return status;
        }
    }
}
