/*
 * Parcelable category holding a type, a name, a nested CategoryInfoBean and a list of
 * SubcategoryBean entries.
 */
package com.lemon.wallpaper.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CategoryBean implements Parcelable {
    public String type;
    public String name;
    public CategoryInfoBean categoryInfo;
    public List<SubcategoryBean> subcategoryList = new ArrayList<>();

    public CategoryBean() {
    }


    /**
     * Returns 0 because none of the written contents are file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.name);
        dest.writeParcelable(this.categoryInfo, flags);
        dest.writeTypedList(this.subcategoryList);
    }

    public CategoryBean(Parcel in) {
        this.type = in.readString();
        this.name = in.readString();
        this.categoryInfo = in.readParcelable(CategoryInfoBean.class.getClassLoader());
        // A null list is written as null and read back as null, which replaces the default empty
        // list.
        this.subcategoryList = in.createTypedArrayList(SubcategoryBean.CREATOR);
    }

    public static final Creator<CategoryBean> CREATOR = new Creator<CategoryBean>() {
        @Override
        public CategoryBean createFromParcel(Parcel source) {
            return new CategoryBean(source);
        }

        @Override
        public CategoryBean[] newArray(int size) {
            return new CategoryBean[size];
        }
    };
}
