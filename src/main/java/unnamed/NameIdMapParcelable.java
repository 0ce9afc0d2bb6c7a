/*
 * Parcelable two-way map between string names and int ids. It is built from a list of NameIdPair
 * entries and written to a Parcel as a version int plus that pair list.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class NameIdMapParcelable extends AbstractParcelable
{
    public static final Parcelable.Creator<NameIdMapParcelable> CREATOR;
    public final HashMap nameToId;
    public final SparseArray idToName;
    public final int version;
    
    /**
     * Each pair fills both maps. A repeated name or id keeps the last pair's value in the map
     * keyed by it.
     */
    public NameIdMapParcelable(final int version, final ArrayList list) {
        this.version = version;
        this.nameToId = new HashMap<String, Integer>();
        this.idToName = new SparseArray();
        for (int size = list.size(), i = 0; i < size; ++i) {
            final NameIdPair nameIdPair = (NameIdPair) list.get(i);
            final String name = nameIdPair.name;
            final int id = nameIdPair.id;
            this.nameToId.put(name, id);
            this.idToName.put(id, name);
        }
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        final int objectHeader = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        final ArrayList list = new ArrayList();
        final HashMap nameToId = this.nameToId;
        // The pair list is rebuilt from nameToId alone, in HashMap iteration order, so only
        // nameToId's contents reach the parcel.
        for (final String s : (Set<String>) nameToId.keySet()) {
            list.add(new NameIdPair(s, (int)nameToId.get(s)));
        }
        ParcelWriter.writeTypedList(parcel, 2, list, false);
        // Closes the header opened at the start, using the position that beginObjectHeader
        // returned.
        ParcelWriter.endObjectHeader(objectHeader, parcel);
    }
    
    static {
        CREATOR = new ParcelCreator2(10);
    }
}
