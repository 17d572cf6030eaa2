/*
 * Holds new raw post text together with an edit reason; either stays null if never assigned.
 */
package com.galnevo.converge.dataset.Fourms;

public class PostEditModel {

    public String raw;
    public String edit_reason;
}
