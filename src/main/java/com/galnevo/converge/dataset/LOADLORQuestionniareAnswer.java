package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of loadLORQuestionnaireAnswer: the saved answers of a LOR questionnaire, group by group,
 * and whether they were shared with the counsellor ("true" or "1").
 */
public class LOADLORQuestionniareAnswer {

    @SerializedName("is_shared")
    @Expose
    private String isShared;

    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public String getIsShared() {
        return isShared;
    }

    public List<Datum> getData() {
        return data;
    }

    /** One saved group of answers. */
    public static class Datum {

        @SerializedName("questionnaire")
        @Expose
        private Questionnaire questionnaire;

        public Questionnaire getQuestionnaire() {
            return questionnaire;
        }
    }

    /** The answers of a group. */
    public static class Questionnaire {

        @SerializedName("answers")
        @Expose
        private List<Answer> answers;

        public List<Answer> getAnswers() {
            return answers;
        }
    }

    /**
     * One answer: the question's machine name, the text answer, a date answer, and the ticked
     * checkboxes, each as "label#value".
     */
    public static class Answer {

        @SerializedName("question")
        @Expose
        private String question;

        @SerializedName("answer")
        @Expose
        private String answer;

        @SerializedName("answerobject")
        @Expose
        private Answerobject answerobject;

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

    /** The date of a date answer. */
    public static class Answerobject {

        @SerializedName("date_field")
        @Expose
        private String dateField;

        public String getDateField() {
            return dateField;
        }
    }

    /** One ticked checkbox. */
    public static class Answerobject1 {

        @SerializedName("chechbox_answer")
        @Expose
        private String chechboxAnswer;

        public String getChechboxAnswer() {
            return chechboxAnswer;
        }
    }
}
