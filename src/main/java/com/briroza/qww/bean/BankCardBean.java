/*
 * Response model for a list of bank cards: a status code plus entries holding an id, a bank name
 * and card text. Entries are Serializable, so they can be put into an Intent or Bundle.
 */
package com.briroza.qww.bean;

import java.io.Serializable;
import java.util.List;

public class BankCardBean {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int id;
        private String bank_name;
        private String bank_code_text;

        public int getId() {
            return id;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getBank_code_text() {
            return bank_code_text;
        }
    }
}
