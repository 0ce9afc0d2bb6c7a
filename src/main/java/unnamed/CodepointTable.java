/*
 * Reads fields of one flat binary table stored in the ByteBuffer of the holder's metadata list.
 * getTable finds this table through an offset vector, using vtableIndex, and points a per-thread
 * MetadataEntry at it. getCodepoint and toString then read fields through that entry, calling
 * getTable again before each read because the entry is shared.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class CodepointTable {
    /**
     * Shared by every CodepointTable on a thread, so an entry is only valid until the next
     * getTable call on that thread.
     */
    public static final ThreadLocal tableCache = new ThreadLocal();
    public volatile int cursor = 0;
    public final LifecycleSubscriber tableHolder;
    public final int vtableIndex;

    public CodepointTable(LifecycleSubscriber tableHolder, int vtableIndex) {
        this.tableHolder = tableHolder;
        this.vtableIndex = vtableIndex;
    }

    /**
     * Reads element index of the int vector in field slot 16, or 0 when that field is absent. The
     * data starts 4 bytes past the length word: if vectorOffset is 40 and holds 12, the length is
     * at 52 and element 2 is at 56 + 8 = 64.
     */
    public final int getCodepoint(int index) {
        ViewTagProvider table = this.getTable();
        int codepoint = 0;
        int offset = table.getShortAt(16);
        if (offset != 0) {
            ByteBuffer buffer = (ByteBuffer) table.tagType;
            int vectorOffset = offset + table.tagKey;
            codepoint = buffer.getInt(index * 4 + (buffer.getInt(vectorOffset) + vectorOffset + 4));
        }

        return codepoint;
    }

    // Reuses one entry per thread, pointing it at this item's position in the metadata buffer.
    public final MetadataEntry getTable() {
        ThreadLocal cache = tableCache;
        MetadataEntry entry = (MetadataEntry) cache.get();
        if (entry == null) {
            entry = new MetadataEntry();
            cache.set(entry);
        }

        ViewTagProvider list = (MetadataIndex) this.tableHolder.metadataList;
        int offset = list.getShortAt(6);
        // With no vector field, the entry keeps the position from its previous use.
        if (offset != 0) {
            int vectorOffset = offset + list.tagKey;
            offset = vectorOffset + ((ByteBuffer) list.tagType).getInt(vectorOffset) + 4;
            int position = this.vtableIndex * 4;
            // Each element stores an offset relative to its own position, so adding it gives the
            // table start.
            position += offset + ((ByteBuffer) list.tagType).getInt(position + offset);
            entry.tagType = ((ByteBuffer) list.tagType);
            if (entry.tagType != null) {
                entry.tagKey = position;
                // The table opens with a signed distance back to its vtable, whose first short is
                // the vtable size.
                position -= ((ByteBuffer) entry.tagType).getInt(position);
                entry.vtableStart = position;
                entry.vtableSize = ((ByteBuffer) entry.tagType).getShort(position);
            } else {
                entry.tagKey = 0;
                entry.vtableStart = 0;
                entry.vtableSize = 0;
            }
        }

        return entry;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(super.toString());
        builder.append(", id:");
        ViewTagProvider table = this.getTable();
        int idOffset = table.getShortAt(4);
        int index = 0;
        builder.append(Integer.toHexString(idOffset != 0 ? ((ByteBuffer) table.tagType).getInt(idOffset + table.tagKey) : 0));
        builder.append(", codepoints:");
        // The length word at the start of the slot-16 vector bounds the loop, so getCodepoint is
        // never asked past the end.
        ViewTagProvider codepointsTable = this.getTable();
        int codepointsOffset = codepointsTable.getShortAt(16);
        int length;
        if (codepointsOffset != 0) {
            int vectorOffset = codepointsOffset + codepointsTable.tagKey;
            int vectorStart = ((ByteBuffer) codepointsTable.tagType).getInt(vectorOffset) + vectorOffset;
            length = ((ByteBuffer) codepointsTable.tagType).getInt(vectorStart);
        } else {
            length = 0;
        }

        for (; index < length; index++) {
            builder.append(Integer.toHexString(this.getCodepoint(index)));
            builder.append(" ");
        }

        return builder.toString();
    }
}
