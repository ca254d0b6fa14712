/*
 * Describes one remotely hosted media item: its preview and full URLs, category code, size and
 * name, plus a selected flag and a download state held in memory. Two instances are the same item
 * when their id matches, regardless of URLs, selection or state. It crosses a Parcel field by
 * field in a fixed order, and the download state is not among the fields written.
 */
package com.media.picker.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaOnlineInfo implements Parcelable {
    public long id;
    public String preUrl;
    public String url;
    public String categoryCode;
    public int height;
    public int width;
    public String name;
    public boolean selected = false;

    /**
     * This field is not written to the Parcel, so an instance rebuilt from one starts at Cloud.
     */
    public DownloadState state = DownloadState.Cloud;

    public static final Creator<MediaOnlineInfo> CREATOR = new Creator() {
        public Object createFromParcel(Parcel source) {
            return new MediaOnlineInfo(source);
        }

        public Object[] newArray(int size) {
            return new MediaOnlineInfo[size];
        }
    };

    public MediaOnlineInfo() {
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        } else if (this == obj) {
            return true;
        } else {
            if (obj instanceof MediaOnlineInfo) {
                MediaOnlineInfo info = (MediaOnlineInfo) obj;
                return this.id == info.id;
            }
            return false;
        }
    }

    /**
     * Long.hashCode folds the high and low 32 bits of id together, so equal ids hash alike, as
     * equals requires.
     */
    public int hashCode() {
        return Long.hashCode(this.id);
    }

    public String toString() {
        return "MediaOnlineInfo{" +
                "id=" + id +
                ", preUrl='" + preUrl + '\'' +
                ", url='" + url + '\'' +
                ", categoryCode='" + categoryCode + '\'' +
                ", height=" + height +
                ", width=" + width +
                ", name='" + name + '\'' +
                ", state=" + state +
                '}';
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.preUrl);
        dest.writeString(this.url);
        dest.writeString(this.categoryCode);
        dest.writeInt(this.height);
        dest.writeInt(this.width);
        dest.writeString(this.name);
        // The boolean takes a single byte, 1 for true and 0 for false.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    public MediaOnlineInfo(Parcel in) {
        this.id = in.readLong();
        this.preUrl = in.readString();
        this.url = in.readString();
        this.categoryCode = in.readString();
        this.height = in.readInt();
        this.width = in.readInt();
        this.name = in.readString();
        // Any non-zero byte reads back as true, which matches the 1 or 0 written by writeToParcel.
        this.selected = in.readByte() != 0;
    }

    public enum DownloadState {
        Cloud, Downloading, Downloaded
    }
}
