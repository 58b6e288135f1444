/*
 * A parcelable sticker record holding a name, a tag list and a timestamp. writeToParcel writes the
 * three fields in the same order that the Parcel constructor reads them, and the CREATOR built in
 * the static block uses that constructor, so the two orders must change together.
 */
package bhakti.durga.navaratri.stickers.greetings.dpmaker;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Sticker implements Parcelable {
    public static final Parcelable.Creator<Sticker> CREATOR;
    public String name;
    public List<String> tags;
    public long timestamp;

    public Sticker(Parcel parcel) {
        this.name = parcel.readString();
        this.tags = parcel.createStringArrayList();
        this.timestamp = parcel.readLong();
    }

    /**
     * The timestamp stays 0 until setTimestamp is called.
     */
    public Sticker(String name, List<String> tags) {
        this.name = name;
        this.tags = tags;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        parcel.writeStringList(this.tags);
        parcel.writeLong(this.timestamp);
    }

    static {
        CREATOR = new android.os.Parcelable.Creator<Sticker>() {
            @Override
            public Sticker createFromParcel(Parcel parcel) {
                return new Sticker(parcel);
            }

            @Override
            public Sticker[] newArray(int size) {
                return new Sticker[size];
            }
        };
    }
}
