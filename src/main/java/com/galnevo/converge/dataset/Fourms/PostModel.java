/*
 * Holds title, raw body, int category, archetype, creation time as a string, and tags for a new
 * post.
 */
package com.galnevo.converge.dataset.Fourms;

public class PostModel {

    public String title;
    public String raw;
    public int category;
    public String archetype;
    public String created_at;
    public String tags[];



}
