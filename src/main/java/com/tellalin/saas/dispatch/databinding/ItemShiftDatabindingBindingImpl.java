/*
 * Binds one shift item's views to a ScheduleShiftBean held in mData, in both directions. setData,
 * or a bean property change routed through onFieldChange and onChangeData, ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under the
 * object lock and updates only the views whose mask contains a set bit. Text typed into the edit
 * and text views flows back through nine InverseBindingListener fields, each calling one setter on
 * the bean current at that moment. invalidateAll sets bit 0x200, which every mask includes, so it
 * forces a full refresh; it is also the only bit under which executeBindings installs the text
 * watchers.
 */
package com.tellalin.saas.dispatch.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.manage.BindingManager;

public class ItemShiftDatabindingBindingImpl extends ItemShiftDatabindingBinding  {

    /**
     * Null because no included layouts are passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by id and placed at slots 24 to 34 of the 35-slot bindings
        // array, and the private constructor casts them from those slots; slots 0 to 23 hold the
        // views the data-binding library finds through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_time, 24);
        sViewsWithIds.put(R.id.iv_type, 25);
        sViewsWithIds.put(R.id.iv_state, 26);
        sViewsWithIds.put(R.id.ll_view, 27);
        sViewsWithIds.put(R.id.tv_shift_colon, 28);
        sViewsWithIds.put(R.id.tv_jw_colon, 29);
        sViewsWithIds.put(R.id.tv_title_driver, 30);
        sViewsWithIds.put(R.id.iv_arrow, 31);
        sViewsWithIds.put(R.id.tv_title_car, 32);
        sViewsWithIds.put(R.id.tv_title_phone, 33);
        sViewsWithIds.put(R.id.tv_colon, 34);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shown only when businessType is "3" (businessType3Visibility), together with mboundView8.
     */
    @NonNull
    private final android.view.View mboundView11;
    /**
     * Visible when the bean's showCarRed is true, GONE otherwise.
     */
    @NonNull
    private final android.widget.TextView mboundView19;
    /**
     * Visible when the bean's showRed is true, GONE otherwise.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Hidden when businessType is "3", together with mboundView7 and ivCarArrow.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    /**
     * Follows notBusinessType3Visibility, like mboundView4.
     */
    @NonNull
    private final android.view.View mboundView7;
    /**
     * Follows businessType3Visibility, like mboundView11.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etHoursandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when etHours' text changes: it reads the current text and stores it with setHour on
        // the bean held at that moment; with no bean set the edit is dropped. The eight listeners
        // below follow the same pattern, each for one view and one setter.
        @Override
        public void onChange() {
            // Inverse of data.hour
            //         is data.setHour((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etHours);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.yz.data.bean.ScheduleShiftBean data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                // The write goes only to the bean; etHours is read back from getHour only when bit
                // 0x1 or 0x200 is set (mask 0x201), not on any single property bit from
                // onChangeData.
                data.setHour(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * etJwHours' text goes to setJwHour; the view is refilled from getJwHour only under mask
     * 0x201.
     */
    private android.databinding.InverseBindingListener etJwHoursandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.jwHour
            //         is data.setJwHour((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etJwHours);
            // localize variables for thread safety
            // data
            com.yz.data.bean.ScheduleShiftBean data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setJwHour(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * etJwMinute's text goes to setJwMine; the view is refilled from getJwMine only under mask
     * 0x201.
     */
    private android.databinding.InverseBindingListener etJwMinuteandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.jwMine
            //         is data.setJwMine((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etJwMinute);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.yz.data.bean.ScheduleShiftBean data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setJwMine(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * etMinute's text goes to setMine and is read back from getMine under mask 0x201.
     */
    private android.databinding.InverseBindingListener etMinuteandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.mine
            //         is data.setMine((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etMinute);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.yz.data.bean.ScheduleShiftBean data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setMine(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * etShiftHours' text goes to setStartHour and is read back under mask 0x201.
     */
    private android.databinding.InverseBindingListener etShiftHoursandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.startHour
            //         is data.setStartHour((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etShiftHours);
            // localize variables for thread safety
            // data
            com.yz.data.bean.ScheduleShiftBean data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setStartHour(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * etShiftMinute's text goes to setStartMine and is read back under mask 0x201.
     */
    private android.databinding.InverseBindingListener etShiftMinuteandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.startMine
            //         is data.setStartMine((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etShiftMinute);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.yz.data.bean.ScheduleShiftBean data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setStartMine(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * tvDriver's text goes to setDriverName; driverName is re-read under mask 0x205, that is bit
     * 0x1, 0x4 or 0x200.
     */
    private android.databinding.InverseBindingListener tvDriverandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.driverName
            //         is data.setDriverName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvDriver);
            // localize variables for thread safety
            // data
            com.yz.data.bean.ScheduleShiftBean data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setDriverName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * tvDriverPhone's text goes to setDriverPhone; it is re-read under mask 0x301 (bit 0x1, 0x100
     * or 0x200).
     */
    private android.databinding.InverseBindingListener tvDriverPhoneandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.driverPhone
            //         is data.setDriverPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvDriverPhone);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.yz.data.bean.ScheduleShiftBean data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setDriverPhone(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * tvPlateNumber's text goes to setVehicleNumberPlate; it is re-read under mask 0x221 (bit 0x1,
     * 0x20 or 0x200).
     */
    private android.databinding.InverseBindingListener tvPlateNumberandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.vehicleNumberPlate
            //         is data.setVehicleNumberPlate((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvPlateNumber);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.yz.data.bean.ScheduleShiftBean data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setVehicleNumberPlate(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 35-element array, slots 0 to 34, which the private
     * constructor then unpacks by fixed index.
     */
    public ItemShiftDatabindingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 given to super is the number of observed objects, matching the single slot 0 used by
     * updateRegistration in setData and by onFieldChange.
     */
    private ItemShiftDatabindingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[33]
            );
        // Each bound view's tag is reset to null once the view is held in a field.
        this.etHours.setTag(null);
        this.etJwHours.setTag(null);
        this.etJwMinute.setTag(null);
        this.etMinute.setTag(null);
        this.etShiftHours.setTag(null);
        this.etShiftMinute.setTag(null);
        this.ivCarArrow.setTag(null);
        this.ivDelCar.setTag(null);
        this.ivDelDriver.setTag(null);
        // Slots 0, 3, 4, 7, 8, 11 and 19 have no field in the base class, so they are kept in this
        // class's own fields.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.rlCar.setTag(null);
        this.rlDriver.setTag(null);
        this.tvDriver.setTag(null);
        this.tvDriverPhone.setTag(null);
        this.tvPlateNumber.setTag(null);
        this.tvShiftTime.setTag(null);
        this.tvStartEndTime.setTag(null);
        this.tvTip.setTag(null);
        // setRootTag ties the root view to this binding; invalidateAll then requests the first
        // full bind, the pass that also installs the text watchers.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing drops any pending bits, which loses nothing because
                // 0x200 alone passes every mask in executeBindings; for example 0x200 & 0x203 is
                // nonzero.
                mDirtyFlags = 0x200L;
        }
        // requestRebind asks for a later executeBindings pass rather than binding here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit waits, including right after construction, when invalidateAll
        // has left 0x200 set until executeBindings clears it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 11 ("data") is accepted; any other id returns false and changes
        // nothing, while a non-bean object under id 11 fails the cast with a ClassCastException.
        boolean variableSet = true;
        // 11 is the id of the "data" variable
        if (11 == variableId) {
            setData((com.yz.data.bean.ScheduleShiftBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.yz.data.bean.ScheduleShiftBean Data) {
        // updateRegistration moves observation in slot 0 to the new bean, so that bean's property
        // changes reach onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new bean, or null, refreshes every view; the text
            // watchers still need 0x200 and are not reinstalled.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its variable with id 11 changed.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object localFieldObj, int fieldId) {
        // Only slot 0 is observed; changes from any other slot return false and set no bit.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.yz.data.bean.ScheduleShiftBean) localFieldObj, fieldId);
        }
        return false;
    }
    // maps a changed property id of the bean to its dirty flag
    private boolean onChangeData(com.yz.data.bean.ScheduleShiftBean Data, int fieldId) {
        // fieldId 0 sets 0x1, the same bit as replacing the bean, so it refreshes every view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 8) {
            // fieldId 8 sets 0x2, which only the showRed mask 0x203 (0x200 | 0x2 | 0x1) tests.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 4) {
            // fieldId 4 sets 0x4, tested only by the driver-name mask 0x205.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 9) {
            // fieldId 9 sets 0x8, tested only by the showDelDriver mask 0x209.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 3) {
            // fieldId 3 sets 0x10, tested only by the showDriverRed and tvTip mask 0x211.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1) {
            // fieldId 1 sets 0x20, tested only by the plate-number mask 0x221.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 6) {
            // fieldId 6 sets 0x40, tested only by the showDelCar mask 0x241.
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 2) {
            // fieldId 2 sets 0x80, tested only by the showCarRed mask 0x281.
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 5) {
            // fieldId 5 sets 0x100, tested only by the driver-phone mask 0x301.
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Any other fieldId sets nothing, so the views fed only under mask 0x201 (time fields,
        // business-type visibility, editable state) wait for bit 0x1 or 0x200.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change arriving during this pass
        // ORs into the fresh zero and is handled by the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mData is read once, so every block in this pass works on the same bean.
        com.yz.data.bean.ScheduleShiftBean data = mData;
        int startEndTimeVisibility;
        int businessType3Visibility;
        int notBusinessType3Visibility;
        boolean driverNameEmpty;
        boolean plateNumberEmpty;
        java.lang.String vehicleNumberPlate;
        int showRedVisibility;
        java.lang.String driverName;
        int showCarRedVisibility;
        java.lang.String driverPhone;
        int tipVisibility;
        int delDriverVisibility;
        java.lang.String startHour;
        java.lang.String startMine;
        java.lang.String startEndTime;
        boolean editable;
        java.lang.String hour;
        java.lang.String mine;
        int delCarVisibility;

        // 0x3ff covers bits 0x1 through 0x200; if none is set, every local gets a placeholder and
        // no view is touched, because every later test uses a mask inside 0x3ff.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Example: after onChangeData with fieldId 8, dirtyFlags is 0x2; 0x2 & 0x203 is
            // nonzero, so showRed is read, while 0x2 & 0x201 is zero, so the time fields are
            // skipped.
            if ((dirtyFlags & 0x203L) != 0) {
                boolean showRed = false;
                if (data != null) {
                    // read data.showRed
                    showRed = data.isShowRed();
                }
                if (showRed) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
                // read data.showRed ? VISIBLE : GONE
                showRedVisibility = showRed ? View.VISIBLE : View.GONE;
            }
            else {
                // This placeholder never reaches a view, because mboundView3 is updated only under
                // the same mask 0x203.
                showRedVisibility = 0;
            }
            // Mask 0x201 runs only on a bean replacement, a fieldId 0 change or a full invalidate,
            // and then re-reads all time strings, businessType and notUpdate together.
            if ((dirtyFlags & 0x201L) != 0) {
                java.lang.String businessType;
                java.lang.String startTime;
                java.lang.String endTime;
                boolean notUpdate;
                if (data != null) {
                    businessType = data.getBusinessType();
                    startHour = data.getStartHour();
                    startMine = data.getStartMine();
                    hour = data.getHour();
                    startTime = data.getStartTime();
                    notUpdate = data.isNotUpdate();
                    endTime = data.getEndTime();
                    mine = data.getMine();
                }
                else {
                    // With no bean, every value is null and notUpdate is false, so editable turns
                    // out true and businessType counts as neither "2" nor "3".
                    businessType = null;
                    startTime = null;
                    endTime = null;
                    startHour = null;
                    startMine = null;
                    hour = null;
                    mine = null;
                    notUpdate = false;
                }
                boolean businessTypeEquals2 = false;
                boolean businessTypeEquals3 = false;
                // A null businessType leaves both comparisons false.
                if (businessType != null) {
                    // read data.businessType.equals("2") / .equals("3")
                    businessTypeEquals2 = businessType.equals("2");
                    businessTypeEquals3 = businessType.equals("3");
                }
                if (businessTypeEquals2) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
                if (businessTypeEquals3) {
                        dirtyFlags |= 0x2000L | 0x80000L;
                }
                else {
                        dirtyFlags |= 0x1000L | 0x40000L;
                }
                // editable is the inverse of notUpdate; notUpdate true disables the six edit
                // fields and the car and driver rows below.
                editable = !notUpdate;
                // Example: businessType "2" shows tvStartEndTime; "3" shows mboundView8 and
                // mboundView11 and hides ivCarArrow, mboundView4 and mboundView7; any other value,
                // or null, shows those three and hides the "3" views and tvStartEndTime.
                startEndTimeVisibility = businessTypeEquals2 ? View.VISIBLE : View.GONE;
                businessType3Visibility = businessTypeEquals3 ? View.VISIBLE : View.GONE;
                notBusinessType3Visibility = businessTypeEquals3 ? View.GONE : View.VISIBLE;
                // Example: with startTime "08:00" and endTime "10:00" the text is the
                // plan_car_time string followed by "08:00-10:00)"; a null time is concatenated as
                // the word null.
                startEndTime = tvStartEndTime.getResources().getString(R.string.plan_car_time) + startTime + "-" + endTime + ")";
            }
            else {
                // Placeholders only; every view fed by these values is updated under the same mask
                // 0x201.
                startEndTime = null;
                startHour = null;
                startMine = null;
                hour = null;
                mine = null;
                notBusinessType3Visibility = 0;
                startEndTimeVisibility = 0;
                editable = false;
                businessType3Visibility = 0;
            }
            if ((dirtyFlags & 0x205L) != 0) {
                driverName = null;
                if (data != null) {
                    // read data.driverName
                    driverName = data.getDriverName();
                }
                // A null name counts as not empty, so it gets no prompt hint.
                driverNameEmpty = false;
                if (driverName != null) {
                    // Only the exact empty string counts as empty; a name of spaces is shown as
                    // is.
                    driverNameEmpty = driverName.equals("");
                }
                if (driverNameEmpty) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            else {
                driverName = null;
                driverNameEmpty = false;
            }
            if ((dirtyFlags & 0x281L) != 0) {
                boolean showCarRed = false;
                if (data != null) {
                    // read data.showCarRed
                    showCarRed = data.isShowCarRed();
                }
                if (showCarRed) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                // Sets the visibility later applied to mboundView19 under the same mask 0x281.
                showCarRedVisibility = showCarRed ? View.VISIBLE : View.GONE;
            }
            else {
                showCarRedVisibility = 0;
            }
            if ((dirtyFlags & 0x241L) != 0) {
                boolean showDelCar = false;
                if (data != null) {
                    // read data.showDelCar
                    showDelCar = data.isShowDelCar();
                }
                if (showDelCar) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
                // Sets the visibility later applied to ivDelCar under mask 0x241.
                delCarVisibility = showDelCar ? View.VISIBLE : View.GONE;
            }
            else {
                delCarVisibility = 0;
            }
            // The phone is read with no empty check and no hint, unlike the driver name and plate
            // number.
            if ((dirtyFlags & 0x301L) != 0 && data != null) {
                // read data.driverPhone
                driverPhone = data.getDriverPhone();
            }
            else {
                driverPhone = null;
            }
            if ((dirtyFlags & 0x209L) != 0) {
                boolean showDelDriver = false;
                if (data != null) {
                    // read data.showDelDriver
                    showDelDriver = data.isShowDelDriver();
                }
                if (showDelDriver) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
                // Sets the visibility later applied to ivDelDriver under mask 0x209.
                delDriverVisibility = showDelDriver ? View.VISIBLE : View.GONE;
            }
            else {
                delDriverVisibility = 0;
            }
            if ((dirtyFlags & 0x221L) != 0) {
                vehicleNumberPlate = null;
                if (data != null) {
                    // read data.vehicleNumberPlate
                    vehicleNumberPlate = data.getVehicleNumberPlate();
                }
                // Same emptiness rule as the driver name: null counts as not empty.
                plateNumberEmpty = false;
                if (vehicleNumberPlate != null) {
                    plateNumberEmpty = vehicleNumberPlate.equals("");
                }
                if (plateNumberEmpty) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            else {
                vehicleNumberPlate = null;
                plateNumberEmpty = false;
            }
            if ((dirtyFlags & 0x211L) != 0) {
                boolean showDriverRed = false;
                if (data != null) {
                    // read data.showDriverRed
                    showDriverRed = data.isShowDriverRed();
                }
                if (showDriverRed) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
                // tvTip's visibility follows the bean's showDriverRed.
                tipVisibility = showDriverRed ? View.VISIBLE : View.GONE;
            }
            else {
                tipVisibility = 0;
            }
        }
        else {
            // Nothing inside 0x3ff is dirty, so these values are never applied.
            startMine = null;
            hour = null;
            startEndTime = null;
            mine = null;
            startHour = null;
            vehicleNumberPlate = null;
            driverName = null;
            driverPhone = null;
            plateNumberEmpty = false;
            notBusinessType3Visibility = 0;
            delCarVisibility = 0;
            startEndTimeVisibility = 0;
            businessType3Visibility = 0;
            editable = false;
            driverNameEmpty = false;
            delDriverVisibility = 0;
            showCarRedVisibility = 0;
            showRedVisibility = 0;
            tipVisibility = 0;
        }
        // hint shows the prompt text when the value is empty
        java.lang.String plateNumberHint = null;
        // Example: plate "" gives the sel_plate_number string as hint and empty text; plate "X1"
        // gives hint "X1"; a null plate gives a null hint.
        if ((dirtyFlags & 0x221L) != 0) {
            plateNumberHint = plateNumberEmpty ? tvPlateNumber.getResources().getString(R.string.sel_plate_number) : vehicleNumberPlate;
        }
        java.lang.String driverHint = null;
        if ((dirtyFlags & 0x205L) != 0) {
            // Same rule for the driver: an empty name shows the sel_driver string as the hint.
            driverHint = driverNameEmpty ? tvDriver.getResources().getString(R.string.sel_driver) : driverName;
        }
        // batch finished
        if ((dirtyFlags & 0x201L) != 0) {
            // Each of the six edit fields is enabled from editable and refilled from the bean
            // under mask 0x201 only.
            this.etHours.setEnabled(editable);
            TextViewBindingAdapter.setText(this.etHours, hour);
            this.etJwHours.setEnabled(editable);
            // The jw values are read straight from data here rather than through locals, but are
            // still refreshed only under mask 0x201.
            TextViewBindingAdapter.setText(this.etJwHours, data != null ? data.getJwHour() : null);
            this.etJwMinute.setEnabled(editable);
            TextViewBindingAdapter.setText(this.etJwMinute, data != null ? data.getJwMine() : null);
            this.etMinute.setEnabled(editable);
            TextViewBindingAdapter.setText(this.etMinute, mine);
            this.etShiftHours.setEnabled(editable);
            // etJwHours and etJwMinute show and write jwHour and jwMine (the maintenance start
            // time the presenter reads); etShiftHours and etShiftMinute startHour and startMine.
            TextViewBindingAdapter.setText(this.etShiftHours, startHour);
            this.etShiftMinute.setEnabled(editable);
            TextViewBindingAdapter.setText(this.etShiftMinute, startMine);
            // Business type "3" swaps which rows show: the notBusinessType3 views and the "3"
            // views are always opposite.
            this.ivCarArrow.setVisibility(notBusinessType3Visibility);
            this.mboundView11.setVisibility(businessType3Visibility);
            this.mboundView4.setVisibility(notBusinessType3Visibility);
            this.mboundView7.setVisibility(notBusinessType3Visibility);
            this.mboundView8.setVisibility(businessType3Visibility);
            // The car and driver rows can be clicked and focused only while editable is true.
            this.rlCar.setClickable(editable);
            this.rlCar.setFocusable(editable);
            this.rlDriver.setClickable(editable);
            this.rlDriver.setFocusable(editable);
            // BindingManager.setTitle gets the bean itself, which may be null.
            BindingManager.setTitle(this.tvShiftTime, data);
            TextViewBindingAdapter.setText(this.tvStartEndTime, startEndTime);
            this.tvStartEndTime.setVisibility(startEndTimeVisibility);
        }
        // Bit 0x200 comes only from invalidateAll (run by the constructor), so replacing the bean
        // keeps the installed watchers; each listener reads mData when it fires and writes to
        // whichever bean is current then. With the three callbacks null, only the inverse listener
        // is attached.
        if ((dirtyFlags & 0x200L) != 0) {
            TextViewBindingAdapter.BeforeTextChanged beforeTextChanged = null;
            TextViewBindingAdapter.OnTextChanged onTextChanged = null;
            TextViewBindingAdapter.AfterTextChanged afterTextChanged = null;
            TextViewBindingAdapter.setTextWatcher(this.etHours, beforeTextChanged, onTextChanged, afterTextChanged, etHoursandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etJwHours, beforeTextChanged, onTextChanged, afterTextChanged, etJwHoursandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etJwMinute, beforeTextChanged, onTextChanged, afterTextChanged, etJwMinuteandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etMinute, beforeTextChanged, onTextChanged, afterTextChanged, etMinuteandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etShiftHours, beforeTextChanged, onTextChanged, afterTextChanged, etShiftHoursandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etShiftMinute, beforeTextChanged, onTextChanged, afterTextChanged, etShiftMinuteandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvDriver, beforeTextChanged, onTextChanged, afterTextChanged, tvDriverandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvDriverPhone, beforeTextChanged, onTextChanged, afterTextChanged, tvDriverPhoneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvPlateNumber, beforeTextChanged, onTextChanged, afterTextChanged, tvPlateNumberandroidTextAttrChanged);
        }
        // Each remaining view has its own mask; for example a fieldId 6 change (bit 0x40) updates
        // only ivDelCar.
        if ((dirtyFlags & 0x241L) != 0) {
            this.ivDelCar.setVisibility(delCarVisibility);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            this.ivDelDriver.setVisibility(delDriverVisibility);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            this.mboundView19.setVisibility(showCarRedVisibility);
        }
        if ((dirtyFlags & 0x203L) != 0) {
            this.mboundView3.setVisibility(showRedVisibility);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            // The hint is set together with the text, so an empty name shows the sel_driver prompt
            // in place of text.
            this.tvDriver.setHint(driverHint);
            TextViewBindingAdapter.setText(this.tvDriver, driverName);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // Refreshed under mask 0x301: bean replacement, fieldId 5 or full invalidate.
            TextViewBindingAdapter.setText(this.tvDriverPhone, driverPhone);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            // Hint and text come from the same plate value read under mask 0x221.
            this.tvPlateNumber.setHint(plateNumberHint);
            TextViewBindingAdapter.setText(this.tvPlateNumber, vehicleNumberPlate);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            // tvTip follows showDriverRed, refreshed under mask 0x211.
            this.tvTip.setVisibility(tipVisibility);
        }
    }
}
