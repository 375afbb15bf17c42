package android.databinding;

/**
 * Data-binding glue of this app, written in the form the data-binding compiler generates. The
 * app's binding adapters (BindingManager) are all static, so the component has no getters.
 */
public interface DataBindingComponent {
}
