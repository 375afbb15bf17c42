package android.databinding;

import android.view.View;

import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.databinding.ItemShiftDatabindingBindingImpl;
import com.tellalin.saas.dispatch.databinding.ItemShiftSchduleDatabindingBindingImpl;

/**
 * Data-binding glue of this app, written in the form the data-binding compiler generates for the
 * 1.3 runtime: DataBindingUtil creates one at class load and asks it for the binding of a layout.
 * The app has two binding layouts; their root view carries the tag "layout/<name>_0".
 */
public class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.item_shift_databinding) {
            Object tag = view.getTag();
            if (tag == null) throw new RuntimeException("view must have a tag");
            if ("layout/item_shift_databinding_0".equals(tag)) {
                return new ItemShiftDatabindingBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_shift_databinding is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.item_shift_schdule_databinding) {
            Object tag = view.getTag();
            if (tag == null) throw new RuntimeException("view must have a tag");
            if ("layout/item_shift_schdule_databinding_0".equals(tag)) {
                return new ItemShiftSchduleDatabindingBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_shift_schdule_databinding is invalid. Received: " + tag);
        }
        return null;
    }

    /**
     * Only layouts with a merge root bind several views; neither binding layout has one.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        if ("layout/item_shift_databinding_0".equals(tag)) {
            return R.layout.item_shift_databinding;
        }
        if ("layout/item_shift_schdule_databinding_0".equals(tag)) {
            return R.layout.item_shift_schdule_databinding;
        }
        return 0;
    }

    String convertBrIdToString(int id) {
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    /**
     * Names of com.yz.multi.data.BR, indexed by id.
     */
    private static class InnerBrLookup {
        static String[] sKeys = new String[]{
                "_all",
                "vehicleNumberPlate",
                "showCarRed",
                "showDriverRed",
                "driverName",
                "driverPhone",
                "showDelCar",
                "scheduledStatus",
                "showRed",
                "showDelDriver",
                "classesStatus",
                "data"};
    }
}
