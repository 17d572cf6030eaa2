package com.galnevo.converge.dataset;

/**
 * One step of a UniDirect application timeline: its label and its state (COMPLETED, ACTIVE or
 * INACTIVE).
 */
public class TimeLineModel {
    private String message = "", orderStatus = "";

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }
}
