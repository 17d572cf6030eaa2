/*
 * Models one dashboard section parsed from JSON: the section's id, name, entity type and section
 * type, plus a "data" array of items read into the nested Data class. Data is one wide record with
 * fields for sliders, articles, seminars, groups, categories, menu modules and mentors all
 * together. Any key not present in a given item's JSON leaves the matching field null. Gson fills
 * fields by their SerializedName keys. Some fields are public and read directly; others are
 * private behind getters and setters.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Field declarations are interleaved with accessors. Gson binds by field and annotation, not by
 * position, so moving declarations has no effect on parsing.
 */
public class DashboardScreenNew {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("section_name")
    @Expose
    private String section_name;

    /**
     * Entity and section types are kept as raw strings. Nothing in this class checks them against
     * which Data fields are filled.
     */
    @SerializedName("entity_type")
    @Expose
    private String entity_type;

    @SerializedName("section_type")
    @Expose
    private String section_type;

    public String getSection_type() {
        return section_type;
    }

    public void setSection_type(String section_type) {
        this.section_type = section_type;
    }

    /**
     * Null when the key is absent. The declared ArrayList type makes Gson build an ArrayList, and
     * getData returns that same list rather than a copy.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<Data> data = null;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSection_name() {
        return section_name;
    }

    public void setSection_name(String section_name) {
        this.section_name = section_name;
    }

    public String getEntity_type() {
        return entity_type;
    }

    public void setEntity_type(String entity_type) {
        this.entity_type = entity_type;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }


    /**
     * Being static, Data needs no enclosing DashboardScreenNew instance, so Gson can create one
     * per array element on its own. Each String field accepts a JSON string, number or boolean as
     * text, but an object or array under its key makes parsing throw. Only courses and location,
     * typed Object, accept any shape.
     */
    public static class Data {

        /**
         * The getter sits above its field; this placement has no effect on parsing.
         */
        public String getSlider_url() {
            return slider_url;
        }

        @SerializedName("slider_url")
        @Expose
        private String slider_url;

        public String getViews() {
            return views;
        }

        public void setViews(String views) {
            this.views = views;
        }

        /**
         * Public and also wrapped by getViews and setViews, so callers may touch the field
         * directly or through the accessors; both reach the same value.
         */
        @SerializedName("views")
        @Expose
        public String views;

        public void setSlider_url(String slider_url) {
            this.slider_url = slider_url;
        }
        /**
         * Returns whatever Gson built for "courses", so callers need an instanceof check before
         * casting.
         */
        public Object getCourses() {
            return courses;
        }

        public void setCourses(Object courses) {
            this.courses = courses;
        }

        public Object getLocation() {
            return location;
        }

        public void setLocation(Object location) {
            this.location = location;
        }

        public String getWebinar_link_admin() {
            return webinar_link_admin;
        }

        public void setWebinar_link_admin(String webinar_link_admin) {
            this.webinar_link_admin = webinar_link_admin;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        /**
         * The source string is stored exactly as sent.
         */
        @SerializedName("source")
        @Expose
        private String source;

        /**
         * Two separate keys, "webinar_link_admin" and "webinar_link", each stored on its own.
         * Nothing here copies or falls back from one to the other.
         */
        @SerializedName("webinar_link_admin")
        @Expose
        private String webinar_link_admin;

        @SerializedName("webinar_link")
        @Expose
        private String webinar_link;

        /**
         * Typed Object, so Gson's default handling picks the shape at parse time: a JSON object
         * becomes a map, an array a list, a string a String. A number becomes a Double, so 3
         * arrives as 3.0.
         */
        @SerializedName("courses")
        @Expose
        private Object courses;

        /**
         * Handled like courses: any JSON shape is accepted, and the runtime type depends on the
         * payload.
         */
        @SerializedName("location")
        @Expose
        private Object location;

        public String getSendbirdId() {
            return sendbirdId;
        }

        public void setSendbirdId(String sendbirdId) {
            this.sendbirdId = sendbirdId;
        }

        /**
         * The identifier under "sendbird_id" is kept as text.
         */
        @SerializedName("sendbird_id")
        @Expose
        private String sendbirdId;

        public String getMentorUniv() {
            return mentorUniv;
        }

        public void setMentorUniv(String mentorUniv) {
            this.mentorUniv = mentorUniv;
        }

        public String getMentorCompany() {
            return mentorCompany;
        }

        public void setMentorCompany(String mentorCompany) {
            this.mentorCompany = mentorCompany;
        }

        /**
         * Mentor university and company are plain strings, null for items that do not carry them.
         */
        @SerializedName("mentor_univ")
        @Expose
        private String mentorUniv;

        @SerializedName("mentor_company")
        @Expose
        private String mentorCompany;
        public String getWebinar_link() {
            return webinar_link;
        }

        public void setWebinar_link(String webinar_link) {
            this.webinar_link = webinar_link;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * The item id is text, so an id sent as the number 42 is stored as "42".
         */
        @SerializedName("id")
        @Expose
        private String id;
        /**
         * The slider file, type and link id are all raw strings. The link id is not converted to a
         * number even when numeric.
         */
        @SerializedName("slider_file")
        @Expose
        private String slider_file;
        @SerializedName("slider_type")
        @Expose
        private String slider_type;
        @SerializedName("slider_link_id")
        @Expose
        private String slider_link_id;
        /**
         * These title, date, type, module, author and location fields are public and also have
         * accessors further down.
         */
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("created_date")
        @Expose
        public String created_date;
        @SerializedName("list_type")
        @Expose
        public String list_type;
        @SerializedName("module_id")
        @Expose
        public String module_id;
        @SerializedName("author_name")
        @Expose
        public String author_name;
        @SerializedName("author_image")
        @Expose
        public String author_image;
        @SerializedName("location_name")
        @Expose
        public String location_name;

        public String getDiscourseId() {
            return discourseId;
        }

        public void setDiscourseId(String discourseId) {
            this.discourseId = discourseId;
        }

        public String getDiscourseSlug() {
            return discourseSlug;
        }

        public void setDiscourseSlug(String discourseSlug) {
            this.discourseSlug = discourseSlug;
        }

        /**
         * The discourse id and slug are stored independently; nothing here derives one from the
         * other.
         */
        @SerializedName("discourse_id")
        @Expose
        private String discourseId;
        @SerializedName("discourse_slug")
        @Expose
        private String discourseSlug;

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        /**
         * Public and also wrapped by getShare_url and setShare_url.
         */
        @SerializedName("share_url")
        @Expose
        public String share_url;

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        @SerializedName("image_url")
        @Expose
        public String image_url;
        /**
         * The paid type stays the raw string; no enum or boolean mapping is applied.
         */
        @SerializedName("paidtype")
        @Expose
        public String paidtype;

        public String getPaidtype() {
            return paidtype;
        }

        public void setPaidtype(String paidtype) {
            this.paidtype = paidtype;
        }

        public String getSeats() {
            return seats;
        }

        public void setSeats(String seats) {
            this.seats = seats;
        }

        /**
         * Read from the key "seats", whereas DashboardScreen reads "balance_seats", so the two
         * models take seat counts from different JSON keys.
         */
        @SerializedName("seats")
        @Expose
        public String seats;

        public String getSeminarDatetime() {
            return seminarDatetime;
        }

        public void setSeminarDatetime(String seminarDatetime) {
            this.seminarDatetime = seminarDatetime;
        }

        /**
         * The date and time are kept unparsed.
         */
        @SerializedName("seminar_datetime")
        @Expose
        private String seminarDatetime;

        public String getGrName() {
            return grName;
        }

        public void setGrName(String grName) {
            this.grName = grName;
        }

        public String getGrMembers() {
            return grMembers;
        }

        public void setGrMembers(String grMembers) {
            this.grMembers = grMembers;
        }

        public String getGrDescription() {
            return grDescription;
        }

        public void setGrDescription(String grDescription) {
            this.grDescription = grDescription;
        }

        public String getGrQuestionCount() {
            return grQuestionCount;
        }

        public void setGrQuestionCount(String grQuestionCount) {
            this.grQuestionCount = grQuestionCount;
        }

        public String getGrMessageCount() {
            return grMessageCount;
        }

        public void setGrMessageCount(String grMessageCount) {
            this.grMessageCount = grMessageCount;
        }

        public String getGrImage() {
            return grImage;
        }

        public void setGrImage(String grImage) {
            this.grImage = grImage;
        }

        public String getGrIcon() {
            return grIcon;
        }

        public void setGrIcon(String grIcon) {
            this.grIcon = grIcon;
        }

        public String getGrCategoryId() {
            return grCategoryId;
        }

        public void setGrCategoryId(String grCategoryId) {
            this.grCategoryId = grCategoryId;
        }

        /**
         * Every gr_ field is a String, including the member, question and message counts. A count
         * of 7 is stored as "7" and must be parsed before comparing or adding.
         */
        @SerializedName("gr_name")
        @Expose
        private String grName;
        @SerializedName("gr_members")
        @Expose
        private String grMembers;
        @SerializedName("gr_description")
        @Expose
        private String grDescription;
        @SerializedName("gr_question_count")
        @Expose
        private String grQuestionCount;
        @SerializedName("gr_message_count")
        @Expose
        private String grMessageCount;
        @SerializedName("gr_image")
        @Expose
        private String grImage;
        @SerializedName("gr_icon")
        @Expose
        private String grIcon;
        @SerializedName("gr_category_id")
        @Expose
        private String grCategoryId;

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        /**
         * The category name, parent id and parent are strings. The parent id is not checked
         * against any other item's id here.
         */
        @SerializedName("category_name")
        @Expose
        private String categoryName;

        public String getCategoryParentId() {
            return categoryParentId;
        }

        public void setCategoryParentId(String categoryParentId) {
            this.categoryParentId = categoryParentId;
        }

        @SerializedName("category_parent_id")
        @Expose
        private String categoryParentId;

        public String getCategoryParent() {
            return categoryParent;
        }

        public void setCategoryParent(String categoryParent) {
            this.categoryParent = categoryParent;
        }

        @SerializedName("category_parent")
        @Expose
        private String categoryParent;

        public String getMuted() {
            return muted;
        }

        public void setMuted(String muted) {
            this.muted = muted;
        }

        /**
         * The muted and joined flags are kept as text, so callers compare string values rather
         * than booleans.
         */
        @SerializedName("muted")
        @Expose
        private String muted;

        public String getJoined() {
            return joined;
        }

        public void setJoined(String joined) {
            this.joined = joined;
        }

        @SerializedName("joined")
        @Expose
        private String joined;

        public String getIsCategoryListing() {
            return isCategoryListing;
        }

        public void setIsCategoryListing(String isCategoryListing) {
            this.isCategoryListing = isCategoryListing;
        }

        /**
         * Another flag stored as text with no conversion.
         */
        @SerializedName("is_category_listing")
        @Expose
        private String isCategoryListing;

        public String getCatSortOrder() {
            return catSortOrder;
        }

        public void setCatSortOrder(String catSortOrder) {
            this.catSortOrder = catSortOrder;
        }

        /**
         * A sort key held as a string. Sorting by the text puts "10" before "2", so it must be
         * parsed to a number for numeric order.
         */
        @SerializedName("cat_sort_order")
        @Expose
        private String catSortOrder;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        @SerializedName("image")
        @Expose
        private String image;

        public String getShortDescription() {
            return shortDescription;
        }

        public void setShortDescription(String shortDescription) {
            this.shortDescription = shortDescription;
        }

        @SerializedName("short_description")
        @Expose
        private String shortDescription;

        public String getFeaturedImage() {
            return featuredImage;
        }

        public void setFeaturedImage(String featuredImage) {
            this.featuredImage = featuredImage;
        }

        @SerializedName("featured_image")
        @Expose
        private String featuredImage;


        /**
         * Here the like and comment counts are Strings, while DashboardScreen reads comments_count
         * into an int. A value of 12 is kept as "12" in this class but as 12 there.
         */
        @SerializedName("like_count")
        @Expose
        private String like_count;
        @SerializedName("content_group_id")
        @Expose
        private String content_group_id;
        @SerializedName("comments_count")
        @Expose
        private String comments_count;

        public String getLike_count() {
            return like_count;
        }

        public void setLike_count(String like_count) {
            this.like_count = like_count;
        }

        public String getComments_count() {
            return comments_count;
        }

        public void setComments_count(String comments_count) {
            this.comments_count = comments_count;
        }

        public String getContent_group_id() {
            return content_group_id;
        }

        public void setContent_group_id(String content_group_id) {
            this.content_group_id = content_group_id;
        }

        public String getModified_date() {
            return modified_date;
        }

        public void setModified_date(String modified_date) {
            this.modified_date = modified_date;
        }

        /**
         * Public and also exposed through getModified_date and setModified_date.
         */
        @SerializedName("modified_date")
        @Expose
        public String modified_date;

        public String getExcerpt() {
            return excerpt;
        }

        public void setExcerpt(String excerpt) {
            this.excerpt = excerpt;
        }

        @SerializedName("excerpt")
        @Expose
        private String excerpt;


        public String getLink_curl() {
            return link_curl;
        }

        public void setLink_curl(String link_curl) {
            this.link_curl = link_curl;
        }

        @SerializedName("link_curl")
        @Expose
        private String link_curl;

        public String getVideo_image_url() {
            return video_image_url;
        }

        public void setVideo_image_url(String video_image_url) {
            this.video_image_url = video_image_url;
        }

        @SerializedName("video_image_url")
        @Expose
        private String video_image_url;

        public String getIs_booked() {
            return is_booked;
        }

        public void setIs_booked(String is_booked) {
            this.is_booked = is_booked;
        }

        /**
         * Has no default here, unlike DashboardScreen, which starts is_booked at "0". A missing
         * key leaves this null.
         */
        @SerializedName("is_booked")
        @Expose
        private String is_booked;

        public String getWeb_url() {
            return web_url;
        }

        public void setWeb_url(String web_url) {
            this.web_url = web_url;
        }

        /**
         * The web URL is stored as sent.
         */
        @SerializedName("web_url")
        @Expose
        private String web_url;

        public String getSlider_file() {
            return slider_file;
        }

        public void setSlider_file(String slider_file) {
            this.slider_file = slider_file;
        }

        public String getSlider_type() {
            return slider_type;
        }

        public void setSlider_type(String slider_type) {
            this.slider_type = slider_type;
        }

        public String getSlider_link_id() {
            return slider_link_id;
        }

        public void setSlider_link_id(String slider_link_id) {
            this.slider_link_id = slider_link_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreated_date() {
            return created_date;
        }

        public void setCreated_date(String created_date) {
            this.created_date = created_date;
        }

        public String getList_type() {
            return list_type;
        }

        public void setList_type(String list_type) {
            this.list_type = list_type;
        }

        public String getModule_id() {
            return module_id;
        }

        public void setModule_id(String module_id) {
            this.module_id = module_id;
        }

        public String getAuthor_image() {
            return author_image;
        }

        public void setAuthor_image(String author_image) {
            this.author_image = author_image;
        }

        public String getAuthor_name() {
            return author_name;
        }

        public void setAuthor_name(String author_name) {
            this.author_name = author_name;
        }

        public String getLocation_name() {
            return location_name;
        }

        public void setLocation_name(String location_name) {
            this.location_name = location_name;
        }

        /**
         * The fields from here to the end have no accessors; callers read and write them directly
         * as public fields.
         */
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("parent_id")
        @Expose
        public String parentId;
        @SerializedName("icon")
        @Expose
        public String icon;
        @SerializedName("href")
        @Expose
        public String href;
        @SerializedName("status")
        @Expose
        public String status;
        /**
         * The sort and menu orders are strings, so the same text ordering applies: "10" sorts
         * before "2" unless parsed.
         */
        @SerializedName("sort_order")
        @Expose
        public String sortOrder;
        @SerializedName("menu_order")
        @Expose
        public String menuOrder;
        @SerializedName("menu_title")
        @Expose
        public String menu_title;
        @SerializedName("machine_name")
        @Expose
        public String machineName;
        @SerializedName("module_link")
        @Expose
        public String module_link;
        @SerializedName("args")
        @Expose
        public String args;
        @SerializedName("level_type")
        @Expose
        public String levelType;
        /**
         * The enabled flag is a string; nothing here turns it into a boolean.
         */
        @SerializedName("is_enabled")
        @Expose
        public String is_enabled;
        @SerializedName("module_category")
        @Expose
        public String moduleCategory;

        @SerializedName("is_admin")
        @Expose
        public String isAdmin;
        @SerializedName("description")
        @Expose
        public String description;
        /**
         * The qc_available and is_admin values are text flags, compared as strings by whoever
         * reads them.
         */
        @SerializedName("qc_available")
        @Expose
        public String qcAvailable;

        @SerializedName("external_url")
        @Expose
        public String externalUrl;

        /**
         * Boxed Integer, so a missing key leaves null rather than 0. Unboxing it into an int
         * without a null check throws NullPointerException.
         */
        @SerializedName("display")
        @Expose
        public Integer display;

        @SerializedName("application_stage")
        @Expose
        public String applicationStage;

        /**
         * The click function and application stage are stored as raw strings and are not
         * interpreted here.
         */
        @SerializedName("click_function")
        @Expose
        public String clickFunction;

        @SerializedName("coming_soon")
        @Expose
        public String comingSoon;
        /**
         * Held as a single String. If the payload sends an array or object under "tab_sections",
         * parsing throws.
         */
        @SerializedName("tab_sections")
        @Expose
        public String tabSections;

        /**
         * The country id is text even when sent as a number.
         */
        @SerializedName("country_id")
        @Expose
        public String countryId;
    }
}
