/*
 * Holds one dashboard feed entry that Gson maps from a JSON object. Each field is bound to the
 * snake_case key named in its SerializedName annotation, and plain getters and setters give access
 * after parsing. Almost every value is kept as the text from the payload, including counts, dates
 * and flags, so any numeric, date or boolean meaning is left to the caller. Only the like flag and
 * the comment count are ints, and comments arrive as a nested list. The Expose marks only take
 * effect when the Gson instance is built to exclude fields without them.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson creates instances through the implicit no-argument constructor. Field initializers
 * therefore run first, and matching JSON keys then overwrite them; a key absent from the JSON
 * leaves that default in place.
 */
public class DashboardScreen {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("created_date")
    @Expose
    private String createdDate;
    @SerializedName("list_type")
    @Expose
    private String listType;
    @SerializedName("heading_text")
    @Expose
    private String headingText;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("module_id")
    @Expose
    private String moduleId;
    @SerializedName("author_name")
    @Expose
    private String authorName;
    @SerializedName("author_image")
    @Expose
    private String authorImage;
    /**
     * Kept as the raw JSON text with no conversion to a boolean, so callers compare the string
     * themselves.
     */
    @SerializedName("is_sponsored")
    @Expose
    private String is_sponsored;
    @SerializedName("video")
    @Expose
    private String video;
    @SerializedName("video_image_url")
    @Expose
    private String videoImageUrl;
    @SerializedName("location_name")
    @Expose
    private String locationName;
    @SerializedName("location_address")
    @Expose
    private String locationAddress;
    /**
     * The date and time stay an unparsed string; nothing in this class reads or validates its
     * format.
     */
    @SerializedName("seminar_datetime")
    @Expose
    private String seminarDatetime;
    /**
     * A count kept as text. A payload value of 12 or "12" is stored as "12" and must be parsed
     * before any arithmetic.
     */
    @SerializedName("balance_seats")
    @Expose
    private String balanceSeats;
    @SerializedName("featured_image")
    @Expose
    private String featuredImage;
    @SerializedName("content_group_id")
    @Expose
    private String contentGroupId;
    @SerializedName("link_curl")
    @Expose
    private String linkCurl;
    /**
     * Gson reads either a JSON string or a bare number into this String field as text. A number 5
     * becomes "5".
     */
    @SerializedName("like_count")
    @Expose
    private String likeCount;
    /**
     * As a primitive int, a missing key leaves 0. Gson also accepts a quoted number such as "1",
     * but any non-numeric string makes parsing throw.
     */
    @SerializedName("already_liked")
    @Expose
    private int alreadyLiked;
    @SerializedName("excerpt")
    @Expose
    private String excerpt;
    /**
     * Read the same way as alreadyLiked: 0 when absent, and parsing throws on non-numeric text.
     * Nothing here keeps it equal to the size of the comments list.
     */
    @SerializedName("comments_count")
    @Expose
    private int comments_count;
    /**
     * Starts null, so when the "comments" key is missing this stays null rather than empty.
     * Callers must check for null before iterating.
     */
    @SerializedName("comments")
    @Expose
    private List<ArticleComment> comments = null;

    @SerializedName("views")
    @Expose
    private String views;

    /**
     * Defaults to "0" when the key is missing, unlike the other fields here, which default to
     * null. An explicit JSON null still replaces it with null.
     */
    @SerializedName("is_booked")
    @Expose
    private String is_booked="0";

    @SerializedName("share_url")
    @Expose
    private String share_url;

    /**
     * The modification date stays the raw string from the payload and is not parsed here.
     */
    @SerializedName("modified_date")
    @Expose
    private String modified_date;

    @SerializedName("status")
    @Expose
    private String status;

    public String getModified_date() {
        return modified_date;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getListType() {
        return listType;
    }

    public void setListType(String listType) {
        this.listType = listType;
    }

    public String getHeadingText() {
        return headingText;
    }

    public void setHeadingText(String headingText) {
        this.headingText = headingText;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getAuthorImage() {
        return authorImage;
    }

    public void setAuthorImage(String authorImage) {
        this.authorImage = authorImage;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVideoImageUrl() {
        return videoImageUrl;
    }

    public void setVideoImageUrl(String videoImageUrl) {
        this.videoImageUrl = videoImageUrl;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    public String getSeminarDatetime() {
        return seminarDatetime;
    }

    public void setSeminarDatetime(String seminarDatetime) {
        this.seminarDatetime = seminarDatetime;
    }

    public String getBalanceSeats() {
        return balanceSeats;
    }

    public void setBalanceSeats(String balanceSeats) {
        this.balanceSeats = balanceSeats;
    }

    public String getFeaturedImage() {
        return featuredImage;
    }

    public void setFeaturedImage(String featuredImage) {
        this.featuredImage = featuredImage;
    }

    public String getContentGroupId() {
        return contentGroupId;
    }

    public void setContentGroupId(String contentGroupId) {
        this.contentGroupId = contentGroupId;
    }

    public String getLinkCurl() {
        return linkCurl;
    }

    public void setLinkCurl(String linkCurl) {
        this.linkCurl = linkCurl;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public int getAlreadyLiked() {
        return alreadyLiked;
    }

    public void setAlreadyLiked(int alreadyLiked) {
        this.alreadyLiked = alreadyLiked;
    }

    public String getExcerpt() {
        return excerpt;
    }

    public void setExcerpt(String excerpt) {
        this.excerpt = excerpt;
    }

    public int getComments_count() {
        return comments_count;
    }

    public void setComments_count(int comments_count) {
        this.comments_count = comments_count;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * object.
     */
    public List<ArticleComment> getComments() {
        return comments;
    }

    /**
     * Keeps the reference passed in, so later changes to that list by the caller are visible
     * through getComments.
     */
    public void setComments(List<ArticleComment> comments) {
        this.comments = comments;
    }

    public String getIs_booked() {
        return is_booked;
    }

    public void setIs_booked(String is_booked) {
        this.is_booked = is_booked;
    }

    public String getIs_sponsored() {
        return is_sponsored;
    }

    public void setIs_sponsored(String is_sponsored) {
        this.is_sponsored = is_sponsored;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
