/*
 * Declares an abstract subtype of FieldValue that adds no members or behavior.
 */
package unnamed;

public abstract class BaseDataBinding extends FieldValue {
    
}
