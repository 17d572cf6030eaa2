/*
 * Wraps a tags response: a flat list of tags plus extras holding named tag groups, each with its
 * own tag list. Gson fills the fields from the keys in @SerializedName; absent keys leave them
 * null.
 */
package com.galnevo.converge.dataset.Fourms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TagsResponse implements Serializable {


    public class Extras implements Serializable {

        @SerializedName("tag_groups")
        @Expose
        public List<TagGroup> tagGroups = null;

        public class TagGroup implements Serializable {

            @SerializedName("id")
            @Expose
            public Integer id;
            @SerializedName("name")
            @Expose
            public String name;
            /**
             * Tag here resolves to the nested TagGroup.Tag, which has no checked flag, unlike the
             * package-level Tag used by the top-level tags list.
             */
            @SerializedName("tags")
            @Expose
            public ArrayList<Tag> tags = null;

            public class Tag implements Serializable {

                @SerializedName("id")
                @Expose
                public String id;
                @SerializedName("text")
                @Expose
                public String text;
                @SerializedName("count")
                @Expose
                public Integer count;
                @SerializedName("pm_count")
                @Expose
                public Integer pmCount;
                @SerializedName("target_tag")
                @Expose
                public Object targetTag;

            }

        }

    }

    /**
     * Resolves to the package-level Tag, since TagGroup.Tag is not in scope at this level.
     */
    @SerializedName("tags")
    @Expose
    public ArrayList<Tag> tags = null;

    @SerializedName("extras")
    @Expose
    public TagsResponse.Extras extras;
}
