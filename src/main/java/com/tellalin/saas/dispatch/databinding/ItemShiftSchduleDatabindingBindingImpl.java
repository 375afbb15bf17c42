/*
 * Binds one ScheduleShiftBean to a shift-schedule row in both directions. Bean values flow into
 * six editable time fields, the driver, phone and plate texts, and several visibility, enabled and
 * clickable states. Text typed into nine of those views flows back into the bean's setters through
 * inverse listeners. setData, property callbacks routed through onFieldChange and onChangeData,
 * and invalidateAll each set bits in mDirtyFlags and request a rebind; executeBindings then takes
 * a snapshot of the bits, clears them, and updates only the views whose masks overlap the
 * snapshot. Bit 0x200 is the only bit that installs the text watchers, so edits reach the bean
 * only after a full invalidation such as the one the constructor performs.
 */
package com.tellalin.saas.dispatch.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.tellalin.saas.dispatch.R;

/**
 * Keeps the bound views that have no id in its own fields and tracks every pending view update in
 * one long bit set, mDirtyFlags, which is read and written under this object's lock.
 */
public class ItemShiftSchduleDatabindingBindingImpl extends ItemShiftSchduleDatabindingBinding  {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view that is found only by its id a fixed slot from 24 to 34 in the bindings
        // array, while slots 0 to 23 hold the views with bound attributes. The private constructor
        // casts these same slot numbers, so a change here must be matched there.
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
     * Set to VISIBLE on every pass that covers the whole-bean bit, whatever the bean holds.
     */
    @NonNull
    private final android.view.View mboundView11;
    /**
     * Shown only while the bean reports showCarRed.
     */
    @NonNull
    private final android.widget.TextView mboundView19;
    /**
     * Shown only while the bean reports showRed.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Hidden when businessType is "3", visible for any other value, including null.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    /**
     * Hidden when businessType is "3", visible otherwise, in step with mboundView4.
     */
    @NonNull
    private final android.view.View mboundView7;
    /**
     * The reverse of mboundView4 and mboundView7: visible only when businessType is "3".
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    // listeners
    private android.databinding.InverseBindingListener etHoursandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs on each text change in etHours once a full rebind has attached it as the watcher,
        // and copies the current text into the bean's hour.
        @Override
        public void onChange() {
            // Inverse of data.hour
            //         is data.setHour((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etHours);
            // localize variables for thread safety
            // data
            com.yz.data.bean.ScheduleShiftBean data = ItemShiftSchduleDatabindingBindingImpl.this.data;
            // data != null
            boolean dataJavaLangObjectNull = false;

            dataJavaLangObjectNull = (data) != (null);
            // With no bean set, the typed text is dropped rather than stored; the view keeps
            // showing it until a later pass with the whole-bean bit rewrites the field.
            if (dataJavaLangObjectNull) {

                data.setHour(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies etJwHours' text into the bean's jwHour on every change, with the same null-bean rule
     * as the hour listener.
     */
    private android.databinding.InverseBindingListener etJwHoursandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.jwHour
            //         is data.setJwHour((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etJwHours);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.yz.data.bean.ScheduleShiftBean data = ItemShiftSchduleDatabindingBindingImpl.this.data;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {

                data.setJwHour(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies etJwMinute's text into the bean's jwMine on every change; with no bean the edit is
     * dropped.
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
            com.yz.data.bean.ScheduleShiftBean data = ItemShiftSchduleDatabindingBindingImpl.this.data;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {

                data.setJwMine(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies etMinute's text into the bean's mine on every change; with no bean the edit is
     * dropped.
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
            com.yz.data.bean.ScheduleShiftBean data = ItemShiftSchduleDatabindingBindingImpl.this.data;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {

                data.setMine(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies etShiftHours' text into the bean's startHour on every change; with no bean the edit
     * is dropped.
     */
    private android.databinding.InverseBindingListener etShiftHoursandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.startHour
            //         is data.setStartHour((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etShiftHours);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.yz.data.bean.ScheduleShiftBean data = ItemShiftSchduleDatabindingBindingImpl.this.data;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {

                data.setStartHour(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies etShiftMinute's text into the bean's startMine on every change; with no bean the edit
     * is dropped.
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
            com.yz.data.bean.ScheduleShiftBean data = ItemShiftSchduleDatabindingBindingImpl.this.data;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {

                data.setStartMine(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies tvDriver's text into the bean's driverName. The bean's driverName is also shown in
     * this view, so a driverName change reported through field id 4 writes the value back into
     * tvDriver on the next pass.
     */
    private android.databinding.InverseBindingListener tvDriverandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.driverName
            //         is data.setDriverName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvDriver);
            // localize variables for thread safety
            // data
            com.yz.data.bean.ScheduleShiftBean data = ItemShiftSchduleDatabindingBindingImpl.this.data;
            // data != null
            boolean dataJavaLangObjectNull = false;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {

                data.setDriverName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies tvDriverPhone's text into the bean's driverPhone; with no bean the edit is dropped.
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
            com.yz.data.bean.ScheduleShiftBean data = ItemShiftSchduleDatabindingBindingImpl.this.data;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {

                data.setDriverPhone(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies tvPlateNumber's text into the bean's vehicleNumberPlate; with no bean the edit is
     * dropped.
     */
    private android.databinding.InverseBindingListener tvPlateNumberandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.vehicleNumberPlate
            //         is data.setVehicleNumberPlate((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvPlateNumber);
            // localize variables for thread safety
            // data
            com.yz.data.bean.ScheduleShiftBean data = ItemShiftSchduleDatabindingBindingImpl.this.data;
            // data != null
            boolean dataJavaLangObjectNull = false;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {

                data.setVehicleNumberPlate(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree and fills a 35-slot array: views with bound
     * attributes land at their own slots, and the views listed in sViewsWithIds land at slots 24
     * to 34. mDirtyFlags starts at -1, with every bit set, so hasPendingBindings already reports
     * true before the constructor replaces it with 0x200.
     */
    public ItemShiftSchduleDatabindingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ItemShiftSchduleDatabindingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding uses, matching slot 0, where
        // setData registers the bean. Each cast must match the view's type in the layout, or
        // construction fails with ClassCastException.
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
        // Clears the tags that mapBindings used to locate the bound views, which leaves each
        // view's tag free.
        this.etHours.setTag(null);
        this.etJwHours.setTag(null);
        this.etJwMinute.setTag(null);
        this.etMinute.setTag(null);
        this.etShiftHours.setTag(null);
        this.etShiftMinute.setTag(null);
        this.ivCarArrow.setTag(null);
        this.ivDelCar.setTag(null);
        this.ivDelDriver.setTag(null);
        // The bound views without an id are taken from their slots here rather than passed to the
        // superclass.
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
        // Links the root view to this binding so that the binding can be found again from the
        // view.
        setRootTag(root);
        // Schedules the first bind as a full refresh, which is also the only path that attaches
        // the nine inverse text watchers.
        invalidateAll();
    }

    /**
     * Assigns 0x200 rather than OR-ing it in. Every update mask in executeBindings contains 0x200,
     * so any bits already pending are covered anyway. 0x200 on its own is also the mask that
     * attaches the text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // Only schedules executeBindings. Several invalidations made before that pass run merge
        // into one update.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, whether from a property change, a new bean, a full
     * invalidation or the initial -1.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 11, the same id that setData notifies; any other id returns false
     * and changes nothing. A non-null value for id 11 that is not a ScheduleShiftBean fails the
     * cast with ClassCastException, while null is accepted and clears the bean.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setData((com.yz.data.bean.ScheduleShiftBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the bound bean, marks every displayed value dirty and schedules a pass. A null bean
     * is allowed: the row then shows null texts, hidden flag views and enabled inputs.
     */
    @Override
    public void setData(@Nullable com.yz.data.bean.ScheduleShiftBean Data) {
        // Moves the observation at slot 0 to the new bean, so property callbacks from the previous
        // bean no longer reach onFieldChange.
        updateRegistration(0, Data);
        this.data = Data;
        synchronized(this) {
            // Bit 0x1 appears in every value mask of executeBindings, so a new bean refreshes all
            // displayed values. It does not set 0x200, so the watchers attached earlier stay in
            // place.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only observed slot, so every callback here concerns the bean. Returning true
     * asks the base class to schedule a rebind, and false ignores the change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.yz.data.bean.ScheduleShiftBean) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id into one dirty bit: id 0, the whole object, gives 0x1, and the eight
     * listed properties give 0x2 through 0x100. Any unlisted id returns false, so it sets no bit
     * and schedules nothing. For example, id 9 sets 0x8; in the next pass only the 0x209 checks
     * match it, so just ivDelDriver's visibility is recomputed and applied.
     */
    private boolean onChangeData(com.yz.data.bean.ScheduleShiftBean Data, int fieldId) {
        if (fieldId == 0) {
            // whole object
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 8) {
            // showRed
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 4) {
            // driverName
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 9) {
            // showDelDriver
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 3) {
            // showDriverRed
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1) {
            // vehicleNumberPlate
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 6) {
            // showDelCar
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 2) {
            // showCarRed
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 5) {
            // driverPhone
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: first it reads bean values and derives visibilities for each dirty
     * mask, then it pushes them to the views under the same masks. Each mask is the full-refresh
     * bit 0x200, plus the whole-bean bit 0x1, plus at most one property bit.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the bits and clears them in one locked step. A change that arrives while views
            // are being updated sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field names
        java.lang.String dataVehicleNumberPlate = null;
        java.lang.String dataMine = null;
        java.lang.String dataHour = null;
        boolean isShowRed = false;
        boolean isShowDriverRed = false;
        boolean isShowCarRed = false;
        java.lang.String dataStartTime = null;
        java.lang.String dataDriverPhone = null;
        java.lang.String dataStartHour = null;
        java.lang.String dataDriverName = null;
        boolean showDelCar = false;
        java.lang.String dataJwHour = null;
        java.lang.String dataBusinessType = null;
        boolean isNotUpdate = false;
        boolean showDelDriver = false;
        java.lang.String dataJwMine = null;
        java.lang.String dataEndTime = null;
        java.lang.String dataStartMine = null;
        com.yz.data.bean.ScheduleShiftBean data = this.data;
        boolean dataBusinessTypeEquals3 = false;
        boolean dataBusinessTypeEquals2 = false;
        boolean javaLangString3EqualsDataBusinessType = false;
        boolean notIsNotUpdate = false;
        boolean dataDriverNameEqualsEmpty = false;
        boolean dataVehicleNumberPlateEqualsEmpty = false;
        java.lang.String tvStartEndTimeText = null;
        java.lang.String tvDriverHint = null;
        java.lang.String tvPlateNumberHint = null;
        int IsShowRedViewVISIBLEViewGONE = 0;
        int isShowDriverRedViewVISIBLEViewGONE = 0;
        int isShowCarRedViewVISIBLEViewGONE = 0;
        int showDelDriverViewVISIBLEViewGONE = 0;
        int showDelCarViewVISIBLEViewGONE = 0;
        int dataBusinessTypeEquals3ViewVISIBLEViewGONE = 0;
        int dataBusinessTypeEquals3ViewGONEViewVISIBLE = 0;
        int dataBusinessTypeEquals2ViewVISIBLEViewGONE = 0;
        int javaLangString3EqualsDataBusinessTypeViewGONEViewVISIBLE = 0;

        // 0x3ff is the union of the ten bits set outside this method, so all reads are skipped
        // when nothing relevant is dirty.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x203 adds showRed's bit 0x2, so a showRed change alone re-reads only that flag and
            // only mboundView3 is updated.
            if ((dirtyFlags & 0x203L) != 0) {

                    // With no bean the flag keeps its false default, so the view is hidden.
                    if (data != null) {
                        // read data.isShowRed
                        isShowRed = data.isShowRed();
                    }
                if((dirtyFlags & 0x203L) != 0) {
                    if(isShowRed) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read data.isShowRed ? View.VISIBLE : View.GONE
                    IsShowRedViewVISIBLEViewGONE = ((isShowRed) ? (View.VISIBLE) : (View.GONE));
            }

            // This mask has no property bit, so these ten fields are re-read only for a new bean,
            // a whole-object change or a full refresh. Property notifications for them through
            // onChangeData return false and do not refresh them.
            if ((dirtyFlags & 0x201L) != 0) {

                    if (data != null) {
                        // read data.jwMine
                        dataJwMine = data.getJwMine();
                        // read data.businessType
                        dataBusinessType = data.getBusinessType();
                        // read data.startMine
                        dataStartMine = data.getStartMine();
                        // read data.hour
                        dataHour = data.getHour();
                        // read data.startTime
                        dataStartTime = data.getStartTime();
                        // read data.isNotUpdate
                        isNotUpdate = data.isNotUpdate();
                        // read data.startHour
                        dataStartHour = data.getStartHour();
                        // read data.endTime
                        dataEndTime = data.getEndTime();
                        // read data.jwHour
                        dataJwHour = data.getJwHour();
                        // read data.mine
                        dataMine = data.getMine();
                    }


                // A null businessType leaves both comparisons false, so it is treated like any
                // value other than "2" or "3".
                if (dataBusinessType != null) {
                    // read data.businessType.equals("3")
                    dataBusinessTypeEquals3 = dataBusinessType.equals("3");
                    // read data.businessType.equals("2")
                    dataBusinessTypeEquals2 = dataBusinessType.equals("2");
                }
                if((dirtyFlags & 0x201L) != 0) {
                    if(dataBusinessTypeEquals3) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x4000000L;
                    }
                }
                if((dirtyFlags & 0x201L) != 0) {
                    if(dataBusinessTypeEquals2) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // read "3".equals(data.businessType)
                    javaLangString3EqualsDataBusinessType = "3".equals(dataBusinessType);
                    // read @string/plan_car_time + data.startTime + "-" + data.endTime + ")"
                    tvStartEndTimeText = tvStartEndTime.getResources().getString(R.string.plan_car_time) + (dataStartTime);
                    // read !data.isNotUpdate
                    notIsNotUpdate = !isNotUpdate;
                if((dirtyFlags & 0x201L) != 0) {
                    if(javaLangString3EqualsDataBusinessType) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read data.businessType.equals("3") ? View.VISIBLE : View.GONE
                    dataBusinessTypeEquals3ViewVISIBLEViewGONE = ((dataBusinessTypeEquals3) ? (View.VISIBLE) : (View.GONE));
                    // read data.businessType.equals("3") ? View.GONE : View.VISIBLE
                    dataBusinessTypeEquals3ViewGONEViewVISIBLE = ((dataBusinessTypeEquals3) ? (View.GONE) : (View.VISIBLE));
                    // read data.businessType.equals("2") ? View.VISIBLE : View.GONE
                    dataBusinessTypeEquals2ViewVISIBLEViewGONE = ((dataBusinessTypeEquals2) ? (View.VISIBLE) : (View.GONE));
                    // read "3".equals(data.businessType) ? View.GONE : View.VISIBLE
                    javaLangString3EqualsDataBusinessTypeViewGONEViewVISIBLE = ((javaLangString3EqualsDataBusinessType) ? (View.GONE) : (View.VISIBLE));
                    // Completes the label begun above. For startTime "08:00" and endTime "17:00",
                    // the text is the plan_car_time string followed by "08:00-17:00)". A null time
                    // is concatenated as the word null.
                    tvStartEndTimeText = tvStartEndTimeText + ("-");
                    tvStartEndTimeText = tvStartEndTimeText + (dataEndTime);
                    tvStartEndTimeText = tvStartEndTimeText + (")");
            }

            // Only an exact empty string counts as empty. A null name gives false, so the hint
            // chosen later is the null name itself rather than the sel_driver text.
            if ((dirtyFlags & 0x205L) != 0) {

                    if (data != null) {
                        // read data.driverName
                        dataDriverName = data.getDriverName();
                    }


                    // read data.driverName != null ? data.driverName.equals("") : false
                    dataDriverNameEqualsEmpty = ((dataDriverName) != (null)) ? (dataDriverName.equals("")) : (false);
                if((dirtyFlags & 0x205L) != 0) {
                    if(dataDriverNameEqualsEmpty) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
            }

            // The phone has no derived values: its text is read here and applied near the end
            // under the same 0x301 mask.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (data != null) {
                        // read data.driverPhone
                        dataDriverPhone = data.getDriverPhone();
                    }
            }
            // Drives only ivDelDriver's visibility; with no bean it stays hidden.
            if ((dirtyFlags & 0x209L) != 0) {

                    if (data != null) {
                        // read data.showDelDriver
                        showDelDriver = data.isShowDelDriver();
                    }
                if((dirtyFlags & 0x209L) != 0) {
                    if(showDelDriver) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }


                    // read data.showDelDriver ? View.VISIBLE : View.GONE
                    showDelDriverViewVISIBLEViewGONE = ((showDelDriver) ? (View.VISIBLE) : (View.GONE));
            }

            // The plate follows the same empty rule as the driver name: "" selects the
            // sel_plate_number hint, while null is passed through as the hint.
            if ((dirtyFlags & 0x221L) != 0) {

                    if (data != null) {
                        // read data.vehicleNumberPlate
                        dataVehicleNumberPlate = data.getVehicleNumberPlate();
                    }


                    // read data.vehicleNumberPlate != null ? data.vehicleNumberPlate.equals("") : false
                    dataVehicleNumberPlateEqualsEmpty = ((dataVehicleNumberPlate) != (null)) ? (dataVehicleNumberPlate.equals("")) : (false);
                if((dirtyFlags & 0x221L) != 0) {
                    if(dataVehicleNumberPlateEqualsEmpty) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
            }

            // Drives only tvTip's visibility; with no bean it stays hidden.
            if ((dirtyFlags & 0x211L) != 0) {

                    if (data != null) {
                        // read data.isShowDriverRed
                        isShowDriverRed = data.isShowDriverRed();
                    }
                if((dirtyFlags & 0x211L) != 0) {
                    if(isShowDriverRed) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read data.isShowDriverRed ? View.VISIBLE : View.GONE
                    isShowDriverRedViewVISIBLEViewGONE = ((isShowDriverRed) ? (View.VISIBLE) : (View.GONE));
            }

            // Drives only mboundView19's visibility; with no bean it stays hidden.
            if ((dirtyFlags & 0x281L) != 0) {

                    if (data != null) {
                        // read data.isShowCarRed
                        isShowCarRed = data.isShowCarRed();
                    }
                if((dirtyFlags & 0x281L) != 0) {
                    if(isShowCarRed) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read data.isShowCarRed ? View.VISIBLE : View.GONE
                    isShowCarRedViewVISIBLEViewGONE = ((isShowCarRed) ? (View.VISIBLE) : (View.GONE));
            }

            // Drives only ivDelCar's visibility; with no bean it stays hidden.
            if ((dirtyFlags & 0x241L) != 0) {

                    if (data != null) {
                        // read data.showDelCar
                        showDelCar = data.isShowDelCar();
                    }
                if((dirtyFlags & 0x241L) != 0) {
                    if(showDelCar) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }


                    // read data.showDelCar ? View.VISIBLE : View.GONE
                    showDelCarViewVISIBLEViewGONE = ((showDelCar) ? (View.VISIBLE) : (View.GONE));
            }
        }

        // For an empty plate the hint is the sel_plate_number text; for a plate such as "X1" the
        // hint is "X1", which stays unseen because the text below holds the same value.
        if ((dirtyFlags & 0x221L) != 0) {

                // read data.vehicleNumberPlate is empty ? @string/sel_plate_number : data.vehicleNumberPlate
                tvPlateNumberHint = ((dataVehicleNumberPlateEqualsEmpty) ? (tvPlateNumber.getResources().getString(R.string.sel_plate_number)) : (dataVehicleNumberPlate));
        }
        // For a name of "" the hint is the sel_driver text; otherwise it is the name itself,
        // possibly null.
        if ((dirtyFlags & 0x205L) != 0) {

                // read data.driverName is empty ? @string/sel_driver : data.driverName
                tvDriverHint = ((dataDriverNameEqualsEmpty) ? (tvDriver.getResources().getString(R.string.sel_driver)) : (dataDriverName));
        }

        // For businessType "3", ivCarArrow, mboundView4 and mboundView7 are hidden and mboundView8
        // is shown. For "2" the reverse applies and tvStartEndTime is also shown. Any other value,
        // including null, behaves like "2" except that tvStartEndTime is hidden.
        if ((dirtyFlags & 0x201L) != 0) {

            // Each time field is editable only when isNotUpdate is false, which includes the case
            // where no bean is set.
            this.etHours.setEnabled(notIsNotUpdate);
            TextViewBindingAdapter.setText(this.etHours, dataHour);
            this.etJwHours.setEnabled(notIsNotUpdate);
            TextViewBindingAdapter.setText(this.etJwHours, dataJwHour);
            this.etJwMinute.setEnabled(notIsNotUpdate);
            TextViewBindingAdapter.setText(this.etJwMinute, dataJwMine);
            this.etMinute.setEnabled(notIsNotUpdate);
            TextViewBindingAdapter.setText(this.etMinute, dataMine);
            this.etShiftHours.setEnabled(notIsNotUpdate);
            TextViewBindingAdapter.setText(this.etShiftHours, dataStartHour);
            this.etShiftMinute.setEnabled(notIsNotUpdate);
            TextViewBindingAdapter.setText(this.etShiftMinute, dataStartMine);
            this.ivCarArrow.setVisibility(javaLangString3EqualsDataBusinessTypeViewGONEViewVISIBLE);
            // Set unconditionally on each pass that covers the whole-bean bit.
            this.mboundView11.setVisibility(View.VISIBLE);
            this.mboundView4.setVisibility(dataBusinessTypeEquals3ViewGONEViewVISIBLE);
            this.mboundView7.setVisibility(dataBusinessTypeEquals3ViewGONEViewVISIBLE);
            this.mboundView8.setVisibility(dataBusinessTypeEquals3ViewVISIBLEViewGONE);
            // The car and driver rows follow the same rule as the time fields: they accept clicks
            // and focus only when isNotUpdate is false.
            this.rlCar.setClickable(notIsNotUpdate);
            this.rlCar.setFocusable(notIsNotUpdate);
            this.rlDriver.setClickable(notIsNotUpdate);
            this.rlDriver.setFocusable(notIsNotUpdate);
            // Hands the whole bean to BindingManager.setTitle, which receives null when no bean is
            // set.
            com.tellalin.saas.dispatch.manage.BindingManager.setTitle(this.tvShiftTime, data);
            TextViewBindingAdapter.setText(this.tvStartEndTime, tvStartEndTimeText);
            // Shown only for businessType "2", even though its label is rebuilt on every
            // whole-bean pass.
            this.tvStartEndTime.setVisibility(dataBusinessTypeEquals2ViewVISIBLEViewGONE);
        }
        // Only a full refresh reaches this block, because no other path sets 0x200 by itself.
        // Setting a new bean therefore keeps the watchers attached here, and each of them reads
        // the data field when it fires.
        if ((dirtyFlags & 0x200L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etHours, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etHoursandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etJwHours, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etJwHoursandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etJwMinute, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etJwMinuteandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etMinute, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMinuteandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etShiftHours, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etShiftHoursandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etShiftMinute, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etShiftMinuteandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvDriver, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvDriverandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvDriverPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvDriverPhoneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvPlateNumber, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvPlateNumberandroidTextAttrChanged);
        }
        // Applies the showDelCar visibility worked out under the same mask.
        if ((dirtyFlags & 0x241L) != 0) {

            this.ivDelCar.setVisibility(showDelCarViewVISIBLEViewGONE);
        }
        // Applies the showDelDriver visibility worked out under the same mask.
        if ((dirtyFlags & 0x209L) != 0) {

            this.ivDelDriver.setVisibility(showDelDriverViewVISIBLEViewGONE);
        }
        // Applies the showCarRed visibility worked out under the same mask.
        if ((dirtyFlags & 0x281L) != 0) {

            this.mboundView19.setVisibility(isShowCarRedViewVISIBLEViewGONE);
        }
        // Applies the showRed visibility worked out under the same mask.
        if ((dirtyFlags & 0x203L) != 0) {

            this.mboundView3.setVisibility(IsShowRedViewVISIBLEViewGONE);
        }
        // The hint is visible only while the text is empty, which for this view happens only when
        // driverName is "" or null.
        if ((dirtyFlags & 0x205L) != 0) {

            this.tvDriver.setHint(tvDriverHint);
            TextViewBindingAdapter.setText(this.tvDriver, dataDriverName);
        }
        // Writes the phone text; with no bean it becomes null.
        if ((dirtyFlags & 0x301L) != 0) {

            TextViewBindingAdapter.setText(this.tvDriverPhone, dataDriverPhone);
        }
        // Sets the hint and the text together, as for the driver view, using the plate value read
        // under mask 0x221.
        if ((dirtyFlags & 0x221L) != 0) {

            this.tvPlateNumber.setHint(tvPlateNumberHint);
            TextViewBindingAdapter.setText(this.tvPlateNumber, dataVehicleNumberPlate);
        }
        // Applies the showDriverRed visibility to tvTip, which is the only view that flag
        // controls.
        if ((dirtyFlags & 0x211L) != 0) {

            this.tvTip.setVisibility(isShowDriverRedViewVISIBLEViewGONE);
        }
    }
}
