/*
 * Holds a topic's title, archetype, numeric category id and tag array for an edit.
 */
package com.galnevo.converge.dataset.Fourms;

public class EditTopicModel {

    public String title;
    public String archetype;
    /**
     * Primitive int, so it defaults to 0 when never set.
     */
    public int category_id;
    public String tags[];
}
