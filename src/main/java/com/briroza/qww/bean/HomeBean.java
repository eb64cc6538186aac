/*
 * Model for the home page data: a banner list and one page of goods; the outer class only nests
 * these types. Banner entries carry an image resource plus an action that decides whether a tap
 * uses url or link_id. Goods carry last_page for paging and a list of items with id, name, price
 * and image.
 */
package com.briroza.qww.bean;

import java.util.List;

public class HomeBean {
    public static class DataBeanX {
        private List<BannerBean> banner;
        private GoodsBean goods;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public static class BannerBean {
            private String resource;
            private String action; // "1" opens url, "2" opens the goods link_id
            private String url;
            private int link_id;

            public String getResource() {
                return resource;
            }

            public String getAction() {
                return action;
            }

            public String getUrl() {
                return url;
            }

            public int getLink_id() {
                return link_id;
            }
        }

        public static class GoodsBean {
            /**
             * Highest page number; a loader can stop requesting once its page counter reaches this
             * value.
             */
            private int last_page;
            private List<DataBean> data;

            public int getLast_page() {
                return last_page;
            }

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {
                private int id;
                private String name;
                /**
                 * The price is a string and is shown as received.
                 */
                private String price;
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

                public String getResource() {
                    return resource;
                }
            }
        }
    }
}
