/*
 * Binds ChooseAddressActivity's view fields to their layout ids with ButterKnife and attaches
 * click handlers for tv_city and rl_left. unbind reverses all of this. Each click goes through a
 * DebouncingOnClickListener, which ignores repeat clicks that come in quick succession.
 */
package com.tellalin.saas.dispatch.ui.activity.chooseaddress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.tellalin.saas.dispatch.R;

public class ChooseAddressActivity_ViewBinding implements Unbinder {
  @UiThread
  public ChooseAddressActivity_ViewBinding(ChooseAddressActivity target) {
    // Searches the window's decor view, so every id must be somewhere in the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAddressActivity_ViewBinding(final ChooseAddressActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the id is missing or the view has a different type.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
    // tv_city is found once and used both for the tvCity field and for the city click handler.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onCityClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    // The view is kept so unbind can detach its listener.
    cityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCityClicked();
      }
    });
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.rbPersonal = Utils.findRequiredViewAsType(source, R.id.rb_personal, "field 'rbPersonal'", RadioButton.class);
    target.rbEnterprise = Utils.findRequiredViewAsType(source, R.id.rb_enterprise, "field 'rbEnterprise'", RadioButton.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // rl_left gets only a click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    leftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAddressActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.mapView = null;
    target.etAddress = null;
    target.rvAddress = null;
    target.tvCity = null;
    target.rgType = null;
    target.rbPersonal = null;
    target.rbEnterprise = null;
    target.tvSearch = null;

    // Removing the listeners drops their references to the activity, after the activity's fields
    // have been set to null.
    cityClickView.setOnClickListener(null);
    cityClickView = null;
    leftClickView.setOnClickListener(null);
    leftClickView = null;
  }

  private ChooseAddressActivity target;

  private View cityClickView;

  private View leftClickView;
}
