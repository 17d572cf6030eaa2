/*
 * Gson target for a saved questionnaire reply: the top object holds the shared flag and a list of
 * Data entries, each Data wraps one Questionnaire, and each Questionnaire lists Answer rows
 * carrying text, date or checkbox values. Reading walks getData, then getQuestionnaire, then
 * getAnswers. Any level is null when its key is missing from the JSON, so a reader checks each
 * step before going deeper.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Saved answers of a questionnaire and whether it was shared with the counsellor ("true" or "1").
 */
public class LOADQuestionniareAnswer {
    /**
     * Kept as text, so a caller testing for sharing must compare against both "true" and "1"; null
     * means the key was absent.
     */
    @SerializedName("is_shared")
    @Expose
    private String isShared;

    @SerializedName("data")
    @Expose
    private List<Data> data;

    public String getIsShared() {
        return isShared;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * One saved questionnaire.
     */
    public static class Data {
        @SerializedName("questionnaire")
        @Expose
        private Questionnaire questionnaire;

        public Questionnaire getQuestionnaire() {
            return questionnaire;
        }
    }

    /**
     * Answers of a questionnaire.
     */
    public static class Questionnaire {
        @SerializedName("answers")
        @Expose
        private List<Answer> answers;

        public List<Answer> getAnswers() {
            return answers;
        }
    }

    /**
     * One answer: the question's machine name, the plain answer, a date answer and checkbox answers.
     */
    public static class Answer {
        @SerializedName("question")
        @Expose
        private String question;

        @SerializedName("answer")
        @Expose
        private String answer;

        /**
         * Holds the date only for date questions; when the JSON omits answerobject this getter
         * returns null.
         */
        @SerializedName("answerobject")
        @Expose
        private Answerobject answerobject;

        /**
         * Null rather than an empty list when the key is absent, so iterate only after a null
         * check.
         */
        @SerializedName("answerobject1")
        @Expose
        private List<Answerobject1> answerobject1;

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }

        public Answerobject getAnswerobject() {
            return answerobject;
        }

        public List<Answerobject1> getAnswerobject1() {
            return answerobject1;
        }
    }

    /**
     * Date answer.
     */
    public static class Answerobject {
        @SerializedName("date_field")
        @Expose
        private String dateField;

        public String getDateField() {
            return dateField;
        }
    }

    /**
     * One checkbox answer, as "option#value".
     */
    public static class Answerobject1 {
        @SerializedName("chechbox_answer")
        @Expose
        private String chechboxAnswer;

        public String getChechboxAnswer() {
            return chechboxAnswer;
        }
    }
}
