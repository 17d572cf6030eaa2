/*
 * One attachment that Realm persists, that travels between Android components as a Parcelable, and
 * that Gson partly fills from JSON. file, url and fileInfo come from the response; fileName,
 * fileUri and serverStatus lack @Expose, so a Gson instance that requires it skips them and they
 * are set locally. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.galnevo.converge.dataset;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class AttachmentFile extends RealmObject implements Parcelable {

    @SerializedName("file")
    @Expose
    private String file;

    @SerializedName("url")
    @Expose
    private String url;

    @SerializedName("file_info")
    @Expose
    private String fileInfo;
    private String fileName;
    private String fileUri;
    /**
     * Starts at 0 in both constructors and changes only through setServerStatus or a parcel.
     */
    private int serverStatus;

    public static final Creator<AttachmentFile> CREATOR = new Creator<AttachmentFile>() {
        @Override
        public AttachmentFile createFromParcel(Parcel in) {
            return new AttachmentFile(in);
        }

        @Override
        public AttachmentFile[] newArray(int size) {
            return new AttachmentFile[size];
        }
    };

    /**
     * Realm needs this public no-argument constructor to create managed instances.
     */
    public AttachmentFile() {
        serverStatus = 0;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: file, url, fileInfo, fileName,
     * fileUri, serverStatus. Swapping any two strings would silently put values in the wrong
     * fields. The initial zero is overwritten by readInt.
     */
    protected AttachmentFile(Parcel in) {
        serverStatus = 0;
        file = in.readString();
        url = in.readString();
        fileInfo = in.readString();
        fileName = in.readString();
        fileUri = in.readString();
        serverStatus = in.readInt();
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileInfo() {
        return fileInfo;
    }

    public void setFileInfo(String fileInfo) {
        this.fileInfo = fileInfo;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUri() {
        return fileUri;
    }

    public void setFileUri(String fileUri) {
        this.fileUri = fileUri;
    }

    public int getServerStatus() {
        return serverStatus;
    }

    public void setServerStatus(int serverStatus) {
        this.serverStatus = serverStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(file);
        dest.writeString(url);
        dest.writeString(fileInfo);
        dest.writeString(fileName);
        dest.writeString(fileUri);
        dest.writeInt(serverStatus);
    }
}
