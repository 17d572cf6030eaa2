/*
 * Describes the JSON of one article page for Gson: the top level holds the article, its comment
 * total as text, its comment list and its related articles, each filled from the key in its
 * @SerializedName. Every class here exposes getters only, so parsed values can be read but not
 * changed. Category, Prevnext and Recentarticle declare no fields; they only give the nested types
 * their qualified names, while relatedarticles is a flat top-level list in the JSON. All nested
 * classes are static, so Gson can build them without an enclosing instance.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One article with its comments and related articles.
 */
public class LOADArticleDetailData {

    /**
     * Parsed from the single object under articledetails. A missing key leaves the getter
     * returning null, so check it before reading any article field.
     */
    @SerializedName("articledetails")
    @Expose
    private Category.Articledetails articledetails;

    /**
     * Comment total as sent; nothing here derives it from comments, so it need not equal
     * comments.size().
     */
    @SerializedName("totalcomments")
    @Expose
    private String totalcomments;

    /**
     * Each JSON object in the comments array becomes one ArticleComment in the array's order; a
     * missing key leaves the list null.
     */
    @SerializedName("comments")
    @Expose
    private List<ArticleComment> comments;

    @SerializedName("relatedarticles")
    @Expose
    private List<Category.Articledetails.Prevnext.Recentarticle.Relatedarticle> relatedarticles;

    public Category.Articledetails getArticledetails() {
        return articledetails;
    }

    public String getTotalcomments() {
        return totalcomments;
    }

    public List<ArticleComment> getComments() {
        return comments;
    }

    public List<Category.Articledetails.Prevnext.Recentarticle.Relatedarticle> getRelatedarticles() {
        return relatedarticles;
    }

    /**
     * Has no fields or methods; it only scopes the Articledetails name.
     */
    public static class Category {


        /**
         * The article itself. Counts are text, except the liked flag.
         */
        public static class Articledetails {

            @SerializedName("title")
            @Expose
            private String title;

            @SerializedName("description")
            @Expose
            private String description;

            @SerializedName("excerpt")
            @Expose
            private String excerpt;

            @SerializedName("image")
            @Expose
            private String image;

            @SerializedName("author_image")
            @Expose
            private String author_image;

            @SerializedName("last_date")
            @Expose
            private String last_date;

            /**
             * A JSON number 12 and a quoted "12" both arrive here as the text "12".
             */
            @SerializedName("likes")
            @Expose
            private String likes;

            /**
             * Primitive int: a missing or JSON-null already_liked leaves it at 0, the same as an
             * explicit 0, while a JSON true makes Gson throw.
             */
            @SerializedName("already_liked")
            @Expose
            private int alreadyLiked;

            /**
             * Unlike alreadyLiked this flag stays text, so test it with equals and allow for null.
             */
            @SerializedName("already_favourite")
            @Expose
            private String alreadyFavourite;

            @SerializedName("is_external")
            @Expose
            private String isExternal;

            @SerializedName("link_curl")
            @Expose
            private String linkCurl;

            @SerializedName("share_url")
            @Expose
            private String share_url;

            @SerializedName("content_group")
            @Expose
            private String contentGroup;

            @SerializedName("content_category")
            @Expose
            private String contentCategory;

            @SerializedName("content_course")
            @Expose
            private String contentCourse;

            @SerializedName("content_specialization")
            @Expose
            private String contentSpecialization;

            @SerializedName("content_module")
            @Expose
            private String contentModule;

            @SerializedName("university")
            @Expose
            private String university;

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getExcerpt() {
                return excerpt;
            }

            public String getImage() {
                return image;
            }

            public String getAuthor_image() {
                return author_image;
            }

            public String getLast_date() {
                return last_date;
            }

            public String getLikes() {
                return likes;
            }

            /**
             * Never null, so a missing key also yields 0.
             */
            public int getAlreadyLiked() {
                return alreadyLiked;
            }

            public String getAlreadyFavourite() {
                return alreadyFavourite;
            }

            public String getIsExternal() {
                return isExternal;
            }

            public String getLinkCurl() {
                return linkCurl;
            }

            public String getShare_url() {
                return share_url;
            }

            public String getContentGroup() {
                return contentGroup;
            }

            public String getContentCategory() {
                return contentCategory;
            }

            public String getContentCourse() {
                return contentCourse;
            }

            public String getContentSpecialization() {
                return contentSpecialization;
            }

            public String getContentModule() {
                return contentModule;
            }

            public String getUniversity() {
                return university;
            }

            /**
             * Declares no fields; together with Recentarticle it only forms the qualified name of
             * Relatedarticle.
             */
            public static class Prevnext {


                public static class Recentarticle {


                    /**
                     * An article related to the one being read.
                     */
                    public static class Relatedarticle {

                        /**
                         * Every value of a related entry is text, likes and totalcomments
                         * included, whereas LOADArticlesData.Article holds likes as an Integer, so
                         * the same counts need different handling.
                         */
                        @SerializedName("article_id")
                        @Expose
                        private String articleId;

                        @SerializedName("article_title")
                        @Expose
                        private String articleTitle;

                        @SerializedName("article_desc")
                        @Expose
                        private String articleDesc;

                        @SerializedName("image")
                        @Expose
                        private String image;

                        @SerializedName("author")
                        @Expose
                        private String author;

                        @SerializedName("lastdate")
                        @Expose
                        private String lastdate;

                        @SerializedName("likes")
                        @Expose
                        private String likes;

                        @SerializedName("totalcomments")
                        @Expose
                        private String totalcomments;

                        /**
                         * Text as in Articledetails; compare it with equals rather than ==, since
                         * == checks object identity.
                         */
                        @SerializedName("is_external")
                        @Expose
                        private String isExternal;

                        @SerializedName("content_category")
                        @Expose
                        private String contentCategory;

                        public String getArticleId() {
                            return articleId;
                        }

                        public String getArticleTitle() {
                            return articleTitle;
                        }

                        public String getArticleDesc() {
                            return articleDesc;
                        }

                        public String getImage() {
                            return image;
                        }

                        public String getAuthor() {
                            return author;
                        }

                        public String getLastdate() {
                            return lastdate;
                        }

                        public String getLikes() {
                            return likes;
                        }

                        public String getTotalcomments() {
                            return totalcomments;
                        }

                        public String getIsExternal() {
                            return isExternal;
                        }

                        public String getContentCategory() {
                            return contentCategory;
                        }
                    }
                }
            }
        }
    }
}
