/*
 * Reads a fixed styleable set from XML attributes into public fields, one field per recognised
 * attribute. attributeMap turns each styleable index into a case number, and parseAttributes
 * switches on it. Each read passes the field's current value as the default, so a second parse on
 * the same object only overwrites the attributes present in that set.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;

public final class AttributeParser {
    /**
     * Maps styleable index to switch case. Indices not in the map make SparseIntArray.get return
     * 0, which falls to the default branch and is skipped.
     */
    public static final SparseIntArray attributeMap = new SparseIntArray();
    static {
        attributeMap.append(3, 1);
        attributeMap.append(5, 2);
        attributeMap.append(9, 3);
        attributeMap.append(2, 4);
        attributeMap.append(1, 5);
        attributeMap.append(0, 6);
        attributeMap.append(4, 7);
        attributeMap.append(8, 8);
        attributeMap.append(7, 9);
        attributeMap.append(6, 10);
    }

    public int reference;
    public float floatValue;
    public int integer;
    public int intValue;
    public int count;
    public float dimension;
    public String name;
    /**
     * Holds -1 after a reference attribute that cannot be resolved, because getResourceId is
     * called with -1 as its default.
     */
    public int resourceId;
    public float scale;

    public final void parseAttributes(Context context, AttributeSet attributeSet) {
        // The returned TypedArray must be recycled at the end and not used after that.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, Styleables.ATTRIBUTES);
        int indexCount = obtainStyledAttributes.getIndexCount();
        // getIndexCount and getIndex visit only the attributes actually set, not every entry in
        // the styleable.
        for (int i = 0; i < indexCount; i++) {
            int resourceId;
            int index = obtainStyledAttributes.getIndex(i);
            switch (attributeMap.get(index)) {
                case 1:
                    this.floatValue = obtainStyledAttributes.getFloat(index, this.floatValue);
                    continue;
                case 2:
                    this.intValue = obtainStyledAttributes.getInt(index, this.intValue);
                    continue;
                case 3:
                    if (obtainStyledAttributes.peekValue(index).type == 3) {
                        String value = obtainStyledAttributes.getString(index);
                        continue;
                    } else {
                        String value = ListUtils.VALUES[obtainStyledAttributes.getInteger(index, 0)];
                        continue;
                    }
                case 4:
                    obtainStyledAttributes.getInt(index, 0);
                    break;
                case 5:
                    // ResourceUtils.getReference receives the current value as its fallback, like
                    // the other cases.
                    this.reference = ResourceUtils.getReference(obtainStyledAttributes, index, this.reference);
                    continue;
                case 6:
                    this.integer = obtainStyledAttributes.getInteger(index, this.integer);
                    continue;
                case 7:
                    this.scale = obtainStyledAttributes.getFloat(index, this.scale);
                    continue;
                case 8:
                    this.count = obtainStyledAttributes.getInteger(index, this.count);
                    continue;
                case 9:
                    this.dimension = obtainStyledAttributes.getFloat(index, this.dimension);
                    continue;
                case 10:
                    // TypedValue type 1 is a reference and type 3 is a string. Any other type
                    // leaves resourceId unchanged.
                    int type = obtainStyledAttributes.peekValue(index).type;
                    if (type == 1) {
                        this.resourceId = obtainStyledAttributes.getResourceId(index, -1);
                        continue;
                    } else {
                        if (type == 3) {
                            this.name = obtainStyledAttributes.getString(index);
                            // The name is always stored. A resource id is also resolved only if a
                            // '/' appears after the first character. For example, "a/b" gives 1
                            // and resolves, while "/b" gives 0 and "ab" gives -1, and both keep
                            // only the name.
                            resourceId = this.name.indexOf("/");
                            if (resourceId <= 0) {
                                continue;
                            }
                            this.resourceId = obtainStyledAttributes.getResourceId(index, -1);
                            continue;
                        } else {
                            resourceId = this.resourceId;
                            obtainStyledAttributes.getInteger(index, resourceId);
                            continue;
                        }
                    }
                default:
                    continue;
            }
        }
        // Recycling returns the array to the framework pool, so it comes after the last read.
        obtainStyledAttributes.recycle();
    }
}
