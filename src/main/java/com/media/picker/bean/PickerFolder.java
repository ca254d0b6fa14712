/*
 * Describes one media folder for the picker: its name, path, cover Uri, int type, how many items
 * it holds and how many of them are checked. The type crosses a Parcel as a name string.
 * FolderTypes.nameOf converts it on write and FolderTypes.valueOf converts it back on read.
 */
package com.media.picker.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import folder.FolderTypes;

public class PickerFolder implements Parcelable {

    public static final Creator<PickerFolder> CREATOR = new Creator() {
        public Object createFromParcel(Parcel value) {
            return new PickerFolder(value);
        }

        public Object[] newArray(int size) {
            return new PickerFolder[size];
        }
    };
    public int type;
    public Uri coverUri;
    public String folderPath;
    public String folderName;
    public int itemCount;
    public int checkedCount;

    public PickerFolder() {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.folderName);
        dest.writeString(this.folderPath);
        dest.writeString(FolderTypes.nameOf(type));
        dest.writeInt(this.itemCount);
        dest.writeInt(this.checkedCount);
        dest.writeParcelable(this.coverUri, flags);
    }

    /**
     * Reads the fields in the exact order writeToParcel wrote them, from folder name first to
     * cover Uri last.
     */
    public PickerFolder(Parcel parcel) {
        this.folderName = parcel.readString();
        this.folderPath = parcel.readString();
        this.type = FolderTypes.valueOf(parcel.readString());
        this.itemCount = parcel.readInt();
        this.checkedCount = parcel.readInt();
        this.coverUri = parcel.readParcelable(Uri.class.getClassLoader());
    }
}
