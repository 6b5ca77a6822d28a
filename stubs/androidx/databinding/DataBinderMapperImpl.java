// Stand-in for the androidx.databinding runtime (not served by the registry).
// Normally generated in the app module: DataBindingUtil loads it to find the app's mapper, which it takes by
// name, the way the runtime loads a feature module's mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName("com.valravo.sister.DataBinderMapperImpl")
                    .getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("the app's data-binding mapper is not in the build", e);
        }
    }
}
