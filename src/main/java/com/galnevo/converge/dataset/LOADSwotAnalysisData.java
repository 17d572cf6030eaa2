package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * SWOT analysis of a student: subjects grouped by performance under "data" and the proficiency
 * levels under "proficiencylist".
 */
public class LOADSwotAnalysisData {
    @SerializedName("data")
    @Expose
    private List<Data> data;

    @SerializedName("proficiencylist")
    @Expose
    private List<Proficiencylist> proficiencylist;

    public List<Data> getData() {
        return data;
    }

    public List<Proficiencylist> getProficiencylist() {
        return proficiencylist;
    }

    /**
     * One performance group (for example "High Performance") with its subjects.
     */
    public static class Data {
        @SerializedName("title")
        @Expose
        private String title;

        @SerializedName("subjectdet")
        @Expose
        private List<Subjectdet> subjectdet;

        public String getTitle() {
            return title;
        }

        public List<Subjectdet> getSubjectdet() {
            return subjectdet;
        }
    }

    /**
     * One proficiency level: id and name.
     */
    public static class Proficiencylist {
        @SerializedName("id")
        @Expose
        private String id;

        @SerializedName("name")
        @Expose
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * One subject of a group: its row id and name.
     */
    public static class Subjectdet {
        @SerializedName("ids")
        @Expose
        private String ids;

        @SerializedName("subject")
        @Expose
        private String subject;

        public String getIds() {
            return ids;
        }

        public String getSubject() {
            return subject;
        }
    }
}
