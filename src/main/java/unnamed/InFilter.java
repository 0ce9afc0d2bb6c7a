/*
 * Matches a document when its value for the field equals one element of the filter's array value,
 * with ValueUtil.arrayContains doing the comparison.
 */
package unnamed;

import com.google.firestore.v1.Value;

/**
 * Filter that matches when the document's field value is one element of the given array.
 */
public final class InFilter extends ValueFilter {
    
    /**
     * value must hold an array, since matches reads it with getArrayValue.
     */
    public InFilter(FieldReference field, FilterOperator operator, Value value) {
        super(field, operator, value);
    }

    @Override
    public final boolean matches(DocumentRef doc) {
        Value docValue = doc.data.get(field);
        // A document without the field never matches; a missing field is not treated as null.
        return docValue != null && ValueUtil.arrayContains(value.getArrayValue(), docValue);
    }
}
