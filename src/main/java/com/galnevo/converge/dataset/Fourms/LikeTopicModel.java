/*
 * Holds three int values for a like or flag action on a topic; each defaults to 0 when unset.
 */
package com.galnevo.converge.dataset.Fourms;

public class LikeTopicModel {
    public int id;
    public int post_action_type_id;
    public int flag_topic;
}
