/*
 * Stores one dashboard module entry in Realm, keyed by its name, and lets it be passed between
 * Android components as a Parcel. Several constructors fill different subsets of fields: a name
 * with either an Integer icon or a string iconurl, plus an optional module id, tab section, slider
 * values, notification count or user id. Fields a constructor skips keep their declared defaults.
 * The Parcel form carries name, iconurl, icon, moduleid, tabsection, notificationCount and userId
 * in a fixed order, but not the three slider fields.
 */
package com.galnevo.converge.dataset;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class DashboardModuleDetail extends RealmObject implements Parcelable {

    public DashboardModuleDetail(String name, Integer icon, int notificationCount) {
        this.name = name;
        this.icon = icon;
        this.notificationCount = notificationCount;
    }

    public DashboardModuleDetail(String name, String iconurl, int notificationCount) {
        this.name = name;
        this.iconurl = iconurl;
        this.notificationCount = notificationCount;
    }

    /**
     * The only constructor that sets sider_link_id, slider_type, Slider_url and userId; every
     * other constructor leaves these as empty strings.
     */
    public DashboardModuleDetail(String name, String iconurl, String sider_link_id, String slider_type, String slider_url, int notificationCount, String userId) {
        this.name = name;
        this.iconurl = iconurl;
        this.sider_link_id = sider_link_id;
        this.slider_type = slider_type;
        this.Slider_url = slider_url;
        this.notificationCount = notificationCount;
        this.userId = userId;
    }


    public DashboardModuleDetail(String name, Integer icon, String tabSection) {
        this.name = name;
        this.icon = icon;
        this.tabsection = tabSection;
    }

    public DashboardModuleDetail(String name, String iconurl, String moduleId, String tabSection) {
        this.name = name;
        this.iconurl = iconurl;
        this.moduleid = moduleId;
        this.tabsection = tabSection;
    }

    public DashboardModuleDetail(String name, Integer icon, String moduleId, String tabSection) {
        this.name = name;
        this.icon = icon;
        this.moduleid = moduleId;
        this.tabsection = tabSection;
    }

    /**
     * Realm needs this no-argument constructor; the strings it leaves start empty rather than
     * null, icon starts null and notificationCount 0.
     */
    public DashboardModuleDetail() {
    }

    /**
     * Realm primary key, so two stored entries cannot share a name; an object from the no-argument
     * constructor keeps an empty name until setName is called.
     */
    @PrimaryKey
    public String name = "";
    public String iconurl = "";
    public String sider_link_id = "";
    public String slider_type = "";
    public String Slider_url = "";
    public String moduleid = "";
    public String tabsection = "";
    /**
     * Nullable, unlike notificationCount, which is why the Parcel form writes a marker byte before
     * it.
     */
    public Integer icon;
    public int notificationCount = 0;
    public String userId = "";

    public String getSider_link_id() {
        return sider_link_id;
    }

    public void setSider_link_id(String sider_link_id) {
        this.sider_link_id = sider_link_id;
    }

    public String getSlider_type() {
        return slider_type;
    }

    public void setSlider_type(String slider_type) {
        this.slider_type = slider_type;
    }

    public String getSlider_url() {
        return Slider_url;
    }

    public void setSlider_url(String slider_url) {
        Slider_url = slider_url;
    }

    /************** Getter and Setter *****************/

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getIcon() {
        return icon;
    }

    public void setIcon(Integer icon) {
        this.icon = icon;
    }

    public String getIconurl() {
        return iconurl;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }

    public String getModuleid() {
        return moduleid;
    }

    public void setModuleid(String moduleid) {
        this.moduleid = moduleid;
    }

    public String getTabsection() {
        return tabsection;
    }

    public void setTabsection(String tabsection) {
        this.tabsection = tabsection;
    }

    public int getNotificationCount() {
        return notificationCount;
    }

    public void setNotificationCount(int notificationCount) {
        this.notificationCount = notificationCount;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /************** Getter and Setter *****************/

    protected DashboardModuleDetail(Parcel in) {
        name = in.readString();
        iconurl = in.readString();
        // A 0 marker means icon was null when written, so no int is read; otherwise the next int
        // is the icon value.
        if (in.readByte() == 0) {
            icon = null;
        } else {
            icon = in.readInt();
        }
        moduleid = in.readString();
        tabsection = in.readString();
        notificationCount = in.readInt();
        userId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(iconurl);
        if (icon == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(icon);
        }
        dest.writeString(moduleid);
        dest.writeString(tabsection);
        dest.writeInt(notificationCount);
        dest.writeString(userId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild instances, and arrays of them, from a Parcel; it delegates to
     * the Parcel constructor.
     */
    public static final Creator<DashboardModuleDetail> CREATOR = new Creator<DashboardModuleDetail>() {
        @Override
        public DashboardModuleDetail createFromParcel(Parcel in) {
            return new DashboardModuleDetail(in);
        }

        @Override
        public DashboardModuleDetail[] newArray(int size) {
            return new DashboardModuleDetail[size];
        }
    };
}
