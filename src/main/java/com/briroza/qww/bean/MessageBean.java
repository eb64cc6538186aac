/*
 * Model for one message list entry; the outer class only nests it. Each entry holds its own id, an
 * order_id, a title, content, a creation time string and a read counter. The read counter is a
 * string, so compare it with the text "0".
 */
package com.briroza.qww.bean;

public class MessageBean {
    public static class DataBean {
        private int id;
        private int order_id;
        private String title;
        private String content;
        private String create_time;
        private String read_count; // "0" = unread

        public int getId() {
            return id;
        }

        public int getOrder_id() {
            return order_id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getRead_count() {
            return read_count;
        }
    }
}
