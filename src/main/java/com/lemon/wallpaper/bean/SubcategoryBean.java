/*
 * Subcategory entry whose fields Gson maps from JSON keys. CategoryBean and CategoryInfoBean
 * parcel their lists of it through CREATOR.
 */
package com.lemon.wallpaper.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SubcategoryBean implements Parcelable {
    /**
     * Gson reads the JSON key "id" into subCategoryId and "thumb" into preUrl.
     */
    @SerializedName(value = "id")
    public String subCategoryId;
    public String name;
    @SerializedName(value = "thumb")
    public String preUrl;

    /**
     * Selection flag. It is not parceled, so a copy read from a Parcel always starts false.
     */
    public boolean isSel;

    public SubcategoryBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.subCategoryId);
        dest.writeString(this.name);
        dest.writeString(this.preUrl);
    }

    public SubcategoryBean(Parcel in) {
        this.subCategoryId = in.readString();
        this.name = in.readString();
        this.preUrl = in.readString();
    }

    public static final Creator<SubcategoryBean> CREATOR = new Creator<SubcategoryBean>() {
        @Override
        public SubcategoryBean createFromParcel(Parcel source) {
            return new SubcategoryBean(source);
        }

        @Override
        public SubcategoryBean[] newArray(int size) {
            return new SubcategoryBean[size];
        }
    };
}
