/*
 * Describes one dashboard entry that Gson parses from JSON, with each @SerializedName mapping a
 * JSON key onto a field, and lets it be passed between Android components as a Parcel. Three int
 * fields carry no Gson annotations; they are filled locally through setters or the two-argument
 * constructor. writeToParcel and the Parcel constructor must list the fields in the same order.
 * Because display is a nullable Integer, a marker byte is written before it, and countryId is not
 * written at all.
 */
package com.galnevo.converge.dataset;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DashboardData implements Parcelable {

    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("display")
    @Expose
    private Integer display;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("tab_sections")
    @Expose
    private String tabSections;
    /**
     * Typed as Object, so Gson keeps whatever JSON value appears here in its generic form, such as
     * a Double for a number or a map for a JSON object.
     */
    @SerializedName("country_id")
    @Expose
    private Object countryId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("module_id")
    @Expose
    private String moduleId;
    @SerializedName("machine_name")
    @Expose
    private String machineName;
    @SerializedName("is_enabled")
    @Expose
    private String is_enabled;
    @SerializedName("menu_title")
    @Expose
    private String menu_title;
    @SerializedName("subscription_id")
    @Expose
    private String subscriptionId;
    @Expose
    @SerializedName("image")
    private String image;
    private int notificationCount;
    /**
     * Defaults to 1 for objects built with the two-argument constructor; the Parcel constructor
     * overwrites it with the written value.
     */
    private int readStatus = 1;
    private int tempImage;

    public String getMenu_title() {
        return menu_title;
    }

    public void setMenu_title(String menu_title) {
        this.menu_title = menu_title;
    }

    /**
     * Must read in the same order writeToParcel writes, including the marker byte that comes
     * before display.
     */
    protected DashboardData(Parcel in) {
        icon = in.readString();
        // A 0 marker means display was null when it was written, so no int follows; any other byte
        // means the next int is display.
        if (in.readByte() == 0) {
            display = null;
        } else {
            display = in.readInt();
        }
        id = in.readString();
        tabSections = in.readString();
        name = in.readString();
        moduleId = in.readString();
        machineName = in.readString();
        is_enabled = in.readString();
        menu_title = in.readString();
        subscriptionId = in.readString();
        image = in.readString();
        notificationCount = in.readInt();
        readStatus = in.readInt();
        tempImage = in.readInt();
    }


    /**
     * Builds an entry locally from only a name and tempImage; every Gson-mapped field stays null,
     * notificationCount is 0 and readStatus is 1.
     */
    public DashboardData(String name, int tempImage) {
        this.name = name;
        this.tempImage = tempImage;
    }

    public int getTempImage() {
        return tempImage;
    }

    public void setTempImage(int tempImage) {
        this.tempImage = tempImage;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public Integer getDisplay() {
        return display;
    }

    public void setDisplay(Integer display) {
        this.display = display;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTabSections() {
        return tabSections;
    }

    public void setTabSections(String tabSections) {
        this.tabSections = tabSections;
    }

    public Object getCountryId() {
        return countryId;
    }

    public void setCountryId(Object countryId) {
        this.countryId = countryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getMachineName() {
        return machineName;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public String getIs_enabled() {
        return is_enabled;
    }

    public void setIs_enabled(String is_enabled) {
        this.is_enabled = is_enabled;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getNotificationCount() {
        return notificationCount;
    }

    public void setNotificationCount(int notificationCount) {
        this.notificationCount = notificationCount;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon);
        // For example, a null display writes only the byte 0, while a display of 3 writes the byte
        // 1 followed by the int 3, so the reader can tell null apart from any number.
        if (display == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(display);
        }
        // countryId is skipped here and in the Parcel constructor, so a copy rebuilt from a Parcel
        // has countryId null.
        dest.writeString(id);
        dest.writeString(tabSections);
        dest.writeString(name);
        dest.writeString(moduleId);
        dest.writeString(machineName);
        dest.writeString(is_enabled);
        dest.writeString(menu_title);
        dest.writeString(subscriptionId);
        dest.writeString(image);
        dest.writeInt(notificationCount);
        dest.writeInt(readStatus);
        dest.writeInt(tempImage);
    }

    /**
     * Android uses this to rebuild instances, and arrays of them, from a Parcel; it delegates to
     * the Parcel constructor.
     */
    public static final Creator<DashboardData> CREATOR = new Creator<DashboardData>() {
        @Override
        public DashboardData createFromParcel(Parcel in) {
            return new DashboardData(in);
        }

        @Override
        public DashboardData[] newArray(int size) {
            return new DashboardData[size];
        }
    };
}
