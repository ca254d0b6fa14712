/*
 * Carries one media category through a Parcel: its id, code, label, preview URL and name. The five
 * fields are written and read in the same order. category and preUrl start as empty strings, while
 * code and name start null.
 */
package com.media.picker.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MpCategory implements Parcelable {
    public long id;
    public String code;
    public String category = "";
    public String preUrl = "";
    public String name;

    public static final Creator<MpCategory> CREATOR = new Creator() {
        public Object createFromParcel(Parcel source) {
            return new MpCategory(source);
        }

        public Object[] newArray(int size) {
            return new MpCategory[size];
        }
    };

    public MpCategory() {
    }

    public String toString() {
        return "MpCategory{" +
                "id=" + id +
                ", code='" + code + '\'' +
                ", category='" + category + '\'' +
                ", preUrl='" + preUrl + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    public int describeContents() {
        return 0;
    }

    /**
     * This order must stay identical to the read order in the Parcel constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.code);
        dest.writeString(this.category);
        dest.writeString(this.preUrl);
        dest.writeString(this.name);
    }

    /**
     * A null written for category or preUrl is read back as null, not as the empty-string default.
     */
    public MpCategory(Parcel in) {
        this.id = in.readLong();
        this.code = in.readString();
        this.category = in.readString();
        this.preUrl = in.readString();
        this.name = in.readString();
    }
}
