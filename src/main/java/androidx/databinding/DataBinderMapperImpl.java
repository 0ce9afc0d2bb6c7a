/*
 * Registers the app module's generated mapper, so lookups by layout id reach that module's binding
 * classes.
 */
package androidx.databinding;

/**
 * The merged mapper that the data binding build generates for an app: it hands DataBindingUtil the
 * app module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new app.jt.passportphotomaker.DataBinderMapperImpl());
    }
}
