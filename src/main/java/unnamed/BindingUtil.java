package unnamed;

/** Another older name for androidx.databinding.DataBindingUtil (see DataBinder). */
public class BindingUtil extends DataBinder {
}
