/*
 * Pairs an integer kind, a text and an integer data value with a selected id; the constants name
 * the kinds, but the constructor accepts any int without checking.
 */
package com.galnevo.converge.dataset;

public class Model {
    public int type,data;
    public String text;

    public static final int TEXT_TYPE = 0;
    public static final int MULTILINE_TYPE = 1;
    public static final int DROPDOWN_TYPE = 2;
    public static final int RADIOBUTTON_TYPE = 3;
    public static final int CHECKBOX_TYPE = 4;
    public static final int NUMBER_TYPE = 5;
    public static final int CALENDAR_TYPE = 6;
    public static final int Heading_Type = 7;

    /**
     * Starts at -1 and keeps that value until setCheckedId stores another id.
     */
    private int checkedId = -1;


    public Model(int type, String text, int data) {
        this.type = type;
        this.data = data;
        this.text = text;
    }

    public int getCheckedId() {
        return checkedId;
    }

    public void setCheckedId(int checkedId) {
        this.checkedId = checkedId;
    }
}
