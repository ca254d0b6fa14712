/*
 * Holds one locally stored media item and carries it between components through a Parcel. Identity
 * rests on path alone. Both equals and hashCode read only path, so two items with the same path
 * compare equal in hash sets and list lookups, whatever their other fields hold. writeToParcel and
 * the Parcel constructor walk all seventeen fields in one fixed order, and that order is the only
 * thing tying the bytes back to the fields.
 */
package com.media.picker.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class MediaLocalInfo implements Parcelable {

    public static final Creator<MediaLocalInfo> CREATOR = new Creator() {
        public Object createFromParcel(Parcel source) {
            return new MediaLocalInfo(source);
        }

        public Object[] newArray(int size) {
            return new MediaLocalInfo[size];
        }
    };
    public long id;
    public String path;
    public String name;
    public long dateAdded;
    public String mimeType;
    public long size;
    public int width;
    public int height;
    public long duration;
    public Uri contentUri;
    public Uri thumbnailUri;
    public long modifiedTime;
    public String bucketName;
    public int mediaType;
    public String folderName;
    public int rotation = 0;
    public int orientation = 0;

    public MediaLocalInfo() {
    }

    /**
     * Two items with the same path are equal even if id, size or URIs differ. For example, id 5
     * and id 9 both at "a.jpg" match. TextUtils.equals also treats two null paths as equal.
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        } else if (this == obj) {
            return true;
        } else {
            if (obj instanceof MediaLocalInfo) {
                MediaLocalInfo info = (MediaLocalInfo) obj;
                return TextUtils.equals(this.path, info.path);
            }
            return false;
        }
    }

    /**
     * Kept in step with equals: equal paths give equal hashes, and every null-path item hashes to
     * 0.
     */
    public int hashCode() {
        return this.path == null ? 0 : this.path.hashCode();
    }

    public String toString() {
        return "PickerInfo{path='" + this.path + "'}";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Any field added, removed or reordered here must change the same way in the Parcel
     * constructor, or every later read is shifted onto the wrong field.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.path);
        dest.writeString(this.name);
        dest.writeLong(this.dateAdded);
        dest.writeString(this.mimeType);
        dest.writeLong(this.size);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeLong(this.duration);
        dest.writeParcelable(this.contentUri, flags);
        dest.writeParcelable(this.thumbnailUri, flags);
        dest.writeLong(this.modifiedTime);
        dest.writeString(this.bucketName);
        dest.writeInt(this.mediaType);
        dest.writeString(this.folderName);
        dest.writeInt(this.rotation);
        dest.writeInt(this.orientation);
    }

    public MediaLocalInfo(Parcel in) {
        this.id = in.readLong();
        this.path = in.readString();
        this.name = in.readString();
        this.dateAdded = in.readLong();
        this.mimeType = in.readString();
        this.size = in.readLong();
        this.width = in.readInt();
        this.height = in.readInt();
        this.duration = in.readLong();
        // Uris are read with Uri's class loader to mirror the writeParcelable calls; a null Uri
        // written there comes back as null.
        this.contentUri = in.readParcelable(Uri.class.getClassLoader());
        this.thumbnailUri = in.readParcelable(Uri.class.getClassLoader());
        this.modifiedTime = in.readLong();
        this.bucketName = in.readString();
        this.mediaType = in.readInt();
        this.folderName = in.readString();
        this.rotation = in.readInt();
        this.orientation = in.readInt();
    }
}
