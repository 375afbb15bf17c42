/*
 * Shows a dialog pinned to the bottom of the screen at full width that lets the user drill down
 * through a city tree fetched from the server, and reports the chosen leaf to a listener. The
 * constructor binds views, sizes the window, builds two lists and starts the fetch. The top list
 * holds the path picked so far and the bottom list holds the children at the current level. Each
 * tap on a bottom item adds to the path and either descends into that item's children or, at a
 * leaf, calls onItemClick and dismisses. initCityData resets both lists to the root so the dialog
 * can be shown again.
 */
package com.tellalin.saas.dispatch.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.orhanobut.logger.Logger;
import com.yz.data.bean.CityBean;
import com.yz.data.bean.StringBean;
import com.yz.data.http.CustomObserver;
import com.yz.data.http.HttpMethods;
import com.yz.utils.DisplayUtils;
import com.yz.utils.ScreenUtils;
import com.yz.utils.ToastHelper;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.adapter.ChooseCityBottomAdapter;
import com.tellalin.saas.dispatch.adapter.ChooseCityTopAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ChooseCityDialog extends Dialog {
    @BindView(R.id.rv_city)
    RecyclerView   rvCity;
    @BindView(R.id.tv_city)
    TextView       tvCity;
    @BindView(R.id.rv_city_list)
    RecyclerView   rvCityList;
    @BindView(R.id.ll_dialog)
    LinearLayout   linearLayout;
    private Context                 mContext;
    private ChooseCityBottomAdapter cityBottomAdapter;
    private ChooseCityTopAdapter    cityTopAdapter;
    /**
     * Path shown in the top list. Its last entry is always the placeholder prompt, and picked
     * names are inserted in front of it.
     */
    private List<StringBean> chooseList   = new ArrayList<>();
    /**
     * Items at the current level, the same list handed to the bottom adapter, so a click position
     * indexes straight into it.
     */
    private List<CityBean>   notChooseCity = new ArrayList<>();
    private onViewClick      viewClick;
    /**
     * Root of the fetched tree. It stays null until the request returns non-empty data, and
     * initCityData does nothing until then.
     */
    private List<CityBean>   cityData;

    /**
     * Binding must run before initView and initRvCity because they use bound views. mContext must
     * be set before initView reads the screen width through it. The fetch starts here, so the
     * bottom list fills in only when the response arrives.
     */
    public ChooseCityDialog(Context context) {
        super(context, R.style.window_version_Dialog_style);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_city, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        mContext = context;
        initView();
        initRvCity();
        initData();
    }

    /**
     * Seeds the top list with one placeholder flagged both first and last, then wires the bottom
     * list's taps that drive the drill-down.
     */
    private void initRvCity() {
        List<StringBean> data = new ArrayList<>();
        data.add(new StringBean("请选择城市", ""));
        data.get(0).setFirst(true);
        data.get(0).setLast(true);
        chooseList.addAll(data);
        rvCity.setLayoutManager(new LinearLayoutManager(mContext));
        cityTopAdapter = new ChooseCityTopAdapter(chooseList);
        rvCity.setAdapter(cityTopAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvCityList.setLayoutManager(layoutManager);
        cityBottomAdapter = new ChooseCityBottomAdapter(new ArrayList<>());
        rvCityList.setAdapter(cityBottomAdapter);
        rvCityList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (notChooseCity == null
                        || notChooseCity.size() <= 0) {
                    return;
                }
                // Trace: starting from [prompt], a tap clears first on the prompt and inserts the
                // name at index 0, giving [province, prompt]. It then flags index 0 first and the
                // prompt last. A second tap inserts at index 1, giving [province, city, prompt].
                chooseList.get(0).setFirst(false);
                chooseList.add(chooseList.size() - 1,
                        new StringBean(notChooseCity.get(position)
                                .getName(), ""));
                chooseList.get(chooseList.size() - 1).setLast(true);
                chooseList.get(0).setFirst(true);
                // A node with no children is a leaf. The listener gets that bean and the dialog
                // closes without refreshing the top list.
                if(notChooseCity.get(position).getChilds()==null||notChooseCity.get(position).getChilds().size()<=0){
                    //  最底层 不能继续展开
                    if(viewClick!=null){
                        viewClick.onItemClick(notChooseCity.get(position));
                    }
                    dismiss();
                    return;
                }
                // Descends one level and refreshes both adapters so the path and the new children
                // show together.
                notChooseCity = notChooseCity.get(position).getChilds();
                cityTopAdapter.setNewData(chooseList);
                cityBottomAdapter.setNewData(notChooseCity);
            }
        });
    }

    /**
     * 查看城市列表数据
     */
    private void initData() {
        Logger.i("=========initData========");
        // Requests the city tree. A non-empty result becomes both the root and the current level;
        // an empty or null result only shows a toast.
        HttpMethods.getInStance()
                .getCityList()
                .subscribe(new CustomObserver<List<CityBean>>() {
                    @Override
                    protected void handleData(List<CityBean> data) {
                        if (data != null&&data.size()>0) {
                            cityData = data;
                            cityBottomAdapter.setNewData(cityData);
                            notChooseCity = cityData;
                            ViewGroup.LayoutParams params = rvCityList.getLayoutParams();
                            // The height is capped at 330dp; below 7 rows it is 55dp per row, so 4
                            // rows give 220dp. Six rows already reach 330dp, so 6 or more all get
                            // the same height.
                            if (cityData.size() >= 7) {
                                params.height = DisplayUtils.dp2px(mContext, 330);
                            } else {
                                params.height = DisplayUtils.dp2px(mContext, cityData.size() * 55);
                            }
                            rvCityList.setLayoutParams(params);
                        }else {
                            ToastHelper.showShortToast("暂无数据");
                        }
                    }

                    @Override
                    protected void showError(String msg) {
                        ToastHelper.showShortToast(msg);
                    }

                    @Override
                    protected void handleLoginExpired(String msg) {
                        ToastHelper.showShortToast(msg);
                        if (viewClick != null) {
                            viewClick.onIntentLogin();
                        }
                    }
                });
    }


    private void initView() {
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.dialog_anim);
        }
        // 宽度铺满屏幕
        WindowManager.LayoutParams lp = Objects.requireNonNull(getWindow()).getAttributes();
        // Widens the window to the screen width so the sheet spans edge to edge.
        lp.width = ScreenUtils.getScreenWidth(mContext);
        getWindow().setAttributes(lp);
    }

    public ChooseCityDialog setDefaultCity(String defaultCity) {
        tvCity.setText(defaultCity);
        return this;
    }

    public ChooseCityDialog setOnViewClick(onViewClick viewClick) {
        this.viewClick = viewClick;
        return this;
    }

    @OnClick({R.id.iv_close, R.id.tv_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_city:
                if (viewClick != null) {
                    // Tapping the header city reports null instead of a bean, so listeners must
                    // treat null as picking that city. The dialog closes only when a listener is
                    // set.
                    viewClick.onItemClick(null);
                    dismiss();
                }
                break;
        }
    }

    /**
     * Restores the dialog to its root level before reuse. The bottom list goes back to the fetched
     * tree, the path goes back to the lone placeholder, and the height rule is applied again.
     * Before the fetch returns, cityData is null and both blocks are skipped.
     */
    public ChooseCityDialog initCityData() {
        if (cityData != null && cityBottomAdapter != null) {
            cityBottomAdapter.setNewData(cityData);
            notChooseCity = cityData;
            chooseList.clear();
            List<StringBean> data = new ArrayList<>();
            data.add(new StringBean("请选择城市", ""));
            data.get(0).setFirst(true);
            data.get(0).setLast(true);
            chooseList.addAll(data);
            cityTopAdapter.setNewData(chooseList);
        }
        if (cityData != null) {
            ViewGroup.LayoutParams params = rvCityList.getLayoutParams();
            if (cityData.size() >= 7) {
                params.height = DisplayUtils.dp2px(mContext, 330);
            } else {
                params.height = DisplayUtils.dp2px(mContext, cityData.size() * 55);
            }
            rvCityList.setLayoutParams(params);
        }
        return this;
    }

    /**
     * Called with a picked leaf or with null for the header city, and called to move to login when
     * the session expires.
     */
    public interface onViewClick {
        void onItemClick(CityBean cityBean);

        void onIntentLogin();
    }
}
