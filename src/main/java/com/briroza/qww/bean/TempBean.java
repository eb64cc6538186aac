/*
 * Wraps a list of selected cart items in one Serializable holder, so the whole selection can be
 * serialized as a single object. Its items are Serializable as well.
 */
package com.briroza.qww.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TempBean implements Serializable {
    private ArrayList<UserShopCarBean.DataBean> selecetData;

    public ArrayList<UserShopCarBean.DataBean> getSelecetData() {
        return selecetData;
    }

    public void setSelecetData(ArrayList<UserShopCarBean.DataBean> selecetData) {
        this.selecetData = selecetData;
    }
}
