/*
 * Carries the picker's options from the caller to the picker screens as a Parcelable, which those
 * screens read back from the "config" intent extra. The no-argument constructor fills in the
 * defaults. The Parcel constructor reads every field in the order writeToParcel wrote them.
 */
package com.media.picker.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MediaPickerConfig implements Parcelable {

    public static final Creator<MediaPickerConfig> CREATOR = new Creator() {
        public Object createFromParcel(Parcel source) {
            return new MediaPickerConfig(source);
        }

        public Object[] newArray(int size) {
            return new MediaPickerConfig[size];
        }
    };
    public int selectMax;
    public boolean isSingleSelect;
    public boolean isNeedPreview;
    public boolean isPreviewFullScreen;
    public boolean isNeedOnline;
    public boolean finishPage;
    public boolean isLimit;
    /**
     * Left null by the no-argument constructor. The local picker screen iterates it, so a caller
     * must set it before passing the config there.
     */
    public ArrayList<String> selectPath;

    /**
     * Defaults: selectMax is 9, isPreviewFullScreen and isNeedOnline are true, and the other flags
     * are false.
     */
    public MediaPickerConfig() {
        this.selectMax = 9;
        this.isSingleSelect = false;
        this.isNeedPreview = false;
        this.isPreviewFullScreen = true;
        this.isNeedOnline = true;
        this.finishPage = false;
        this.isLimit = false;
    }

    public String toString() {
        return "MediaPickerConfig{" +
                "selectMax=" + this.selectMax +
                ", isSingleSelect=" + this.isSingleSelect +
                ", isNeedPreview=" + this.isNeedPreview +
                ", isPreviewFullScreen=" + this.isPreviewFullScreen +
                ", isNeedOnline=" + this.isNeedOnline +
                ", finishPage=" + this.finishPage +
                ", isLimit=" + this.isLimit +
                ", selectPath=" + this.selectPath +
                '}';
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Each boolean takes one byte, 1 or 0. A null selectPath is written as a -1 length, which
     * createStringArrayList turns back into null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.selectMax);
        dest.writeByte((byte) (this.isSingleSelect ? 1 : 0));
        dest.writeByte((byte) (this.isNeedPreview ? 1 : 0));
        dest.writeByte((byte) (this.isPreviewFullScreen ? 1 : 0));
        dest.writeByte((byte) (this.isNeedOnline ? 1 : 0));
        dest.writeByte((byte) (this.finishPage ? 1 : 0));
        dest.writeByte((byte) (this.isLimit ? 1 : 0));
        dest.writeStringList(this.selectPath);
    }

    public MediaPickerConfig(Parcel in) {
        // These defaults are all overwritten by the reads that follow, because writeToParcel
        // always writes every field.
        this.selectMax = 9;
        this.isSingleSelect = false;
        this.isNeedPreview = false;
        this.isPreviewFullScreen = true;
        this.isNeedOnline = true;
        this.finishPage = false;
        this.isLimit = false;
        this.selectMax = in.readInt();
        this.isSingleSelect = in.readByte() != 0;
        this.isNeedPreview = in.readByte() != 0;
        this.isPreviewFullScreen = in.readByte() != 0;
        this.isNeedOnline = in.readByte() != 0;
        this.finishPage = in.readByte() != 0;
        this.isLimit = in.readByte() != 0;
        this.selectPath = in.createStringArrayList();
    }
}
