package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of the image grid: a picture file in the cache, or (with a null path) the gallery or
 * camera frame. Ids are unique and stable, so the grid can track entries while they move.
 */
public class ImageItem implements Parcelable {
    public static int nextId = 1;

    public String path;
    public String source;
    public int id;

    public ImageItem(String path, String source) {
        this.path = path;
        this.source = source;
        this.id = nextId++;
    }

    public ImageItem(Parcel in) {
        path = in.readString();
        source = in.readString();
        id = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(source);
        dest.writeInt(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageItem> CREATOR = new Creator<ImageItem>() {
        @Override
        public ImageItem createFromParcel(Parcel in) {
            return new ImageItem(in);
        }

        @Override
        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };
}
