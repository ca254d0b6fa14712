/*
 * Parcelable category details: id, name, type and a SubcategoryBean list. CategoryBean nests it
 * through writeParcelable and reads it back with this class's loader.
 */
package com.lemon.wallpaper.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CategoryInfoBean implements Parcelable {
    public String id;
    public String name;
    public String type;
    public List<SubcategoryBean> subs = new ArrayList<>();

    public CategoryInfoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeTypedList(this.subs);
    }

    public CategoryInfoBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.type = in.readString();
        // Uses SubcategoryBean.CREATOR, so each entry loses its isSel value on the way through.
        this.subs = in.createTypedArrayList(SubcategoryBean.CREATOR);
    }

    public static final Creator<CategoryInfoBean> CREATOR = new Creator<CategoryInfoBean>() {
        @Override
        public CategoryInfoBean createFromParcel(Parcel source) {
            return new CategoryInfoBean(source);
        }

        @Override
        public CategoryInfoBean[] newArray(int size) {
            return new CategoryInfoBean[size];
        }
    };
}
