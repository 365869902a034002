/*
 * Carries one picture or video between the picker and its caller as a Parcelable. writeToParcel
 * and the Parcel constructor write and read the same ten fields in the same order and types,
 * because a Parcel holds no field names; CREATOR rebuilds instances through that constructor. The
 * remaining methods are plain accessors.
 */
package com.zenvanix.su.ai.camera.selectpictures.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture or video on the device, as the picker lists it and hands it back. The empty
 * instance (no path) is the make screens' add slot.
 */
public class LocalMedia implements Parcelable {
    private String path;
    private boolean checked;
    /**
     * Length in milliseconds as loadMedia sets it; 0 for pictures.
     */
    private long duration;
    private boolean compressed;
    /**
     * Index in the list loadMedia returned, after filtering.
     */
    private int position;
    /**
     * The MIME string from MediaUtils, while mimeType holds the numeric type, where 2 means video.
     */
    private String pictureType;
    /**
     * 1-based place in checking order, and 0 when unchecked.
     */
    private int num;
    private int mimeType;
    /**
     * Set from the file header for pictures only; videos keep 0.
     */
    private int width;
    private int height;

    public LocalMedia() {
    }

    /**
     * Reads must follow writeToParcel exactly, so a new field has to go at the same place in both.
     */
    protected LocalMedia(Parcel in) {
        path = in.readString();
        // Booleans travel as a byte, 1 or 0, because this method reads them with readByte.
        checked = in.readByte() != 0;
        duration = in.readLong();
        compressed = in.readByte() != 0;
        position = in.readInt();
        pictureType = in.readString();
        num = in.readInt();
        mimeType = in.readInt();
        width = in.readInt();
        height = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeLong(duration);
        dest.writeByte((byte) (compressed ? 1 : 0));
        dest.writeInt(position);
        dest.writeString(pictureType);
        dest.writeInt(num);
        dest.writeInt(mimeType);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this through the public static field named CREATOR when unparcelling.
     */
    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            return new LocalMedia(in);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getPictureType() {
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getMimeType() {
        return mimeType;
    }

    public void setMimeType(int mimeType) {
        this.mimeType = mimeType;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public String toString() {
        // Leaves out checked, compressed and position.
        return "LocalMedia{path='" + path + "', mimeType=" + mimeType + ", pictureType='" + pictureType
                + "', width=" + width + ", height=" + height + ", duration=" + duration + ", num=" + num + "}";
    }
}
