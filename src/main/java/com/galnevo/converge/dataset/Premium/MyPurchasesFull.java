/*
 * Gson target wrapping the purchase list under data; getData returns null, not an empty list, when
 * the key is absent.
 */
package com.galnevo.converge.dataset.Premium;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The student's purchases.
 */
public class MyPurchasesFull {

    @SerializedName("data")
    @Expose
    private List<MyPurchases> data;

    public List<MyPurchases> getData() {
        return data;
    }
}
