/*
 * Holds title, archetype, raw text and the int topic_id for a post update; topic_id defaults to 0.
 */
package com.galnevo.converge.dataset.Fourms;

public class PostUpdateModel {

    public String title;
    public String archetype;
    public String raw;
    public int topic_id;
}
