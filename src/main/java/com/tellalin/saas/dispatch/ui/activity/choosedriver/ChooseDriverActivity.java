/*
 * Shows drivers in a list grouped under letter headers, with a side letter bar for jumping, and
 * hands every user action to ChooseDriverPresenter. initView sets up the title, the side bar and
 * the list, and initData then asks the presenter to load drivers filtered by the search box text,
 * which the presenter reads back through getEtConditions. The presenter pushes each result through
 * setDriverData and requests jumps through showRvPosition. The activity keeps no driver list of
 * its own beyond what it passes to the adapter and the header decoration.
 */
package com.tellalin.saas.dispatch.ui.activity.choosedriver;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.yz.data.bean.DriverInfoBean;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.adapter.ChooseDriverAdapter;
import com.tellalin.saas.dispatch.base.BaseActivity;
import com.tellalin.saas.dispatch.widget.choosedriver.TitleItemDecoration;
import com.tellalin.saas.dispatch.widget.choosedriver.WaveSideBar;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 选择司机
 */
public class ChooseDriverActivity extends BaseActivity<ChooseDriverPresenter> implements ChooseDriverContract.View {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_driver)
    EditText etDriver;
    @BindView(R.id.rv_driver)
    RecyclerView rvDriver;
    @BindView(R.id.wave_side_bar)
    WaveSideBar waveSideBar;
    private ChooseDriverAdapter driverAdapter;
    /**
     * Built around one specific list, so it is replaced each time setDriverData receives data.
     */
    private TitleItemDecoration itemDecoration;
    private LinearLayoutManager driverManager;

    @Override
    protected ChooseDriverPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Protected, so a subclass can override it to supply another presenter instance to
     * createPresenter.
     */
    protected ChooseDriverPresenter newPresenter(){
        return new ChooseDriverPresenter(this);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitle();
        initRvLetter();
        initRvDriver();
    }

    private void initTitle(){
        ivLeft.setImageResource(R.mipmap.icon_white_back);
        tvTitle.setText(R.string.choose_driver);
    }

    @Override
    protected void initData() {
        super.initData();
        // The search text is read once, at this point, as the name filter for the request.
        presenter.getDriver();
    }

    private void initRvLetter(){
        waveSideBar.setHintBg(R.mipmap.icon_letter);
        waveSideBar.setOnTouchLetterChangeListener(new WaveSideBar.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                // The presenter looks up the first driver under this letter and calls back
                // showRvPosition only if one exists.
                presenter.letterOnClick(letter);
            }
        });
    }

    private void initRvDriver(){
        driverAdapter = new ChooseDriverAdapter(new ArrayList<>());
        driverManager = new LinearLayoutManager(this);
        rvDriver.setLayoutManager(driverManager);
        rvDriver.setAdapter(driverAdapter);
        rvDriver.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter position is used by the presenter as an index into its own sorted
                // list. This works because setDriverData gives the adapter that same list.
                presenter.onItemDriverClick(position);
            }
        });
    }

    @Override
    public String getEtConditions() {
        return etDriver.getText().toString().trim();
    }

    @Override
    public void setDriverData(List<DriverInfoBean> driverData) {
        // The old header decoration is removed first; otherwise each reload would add another one
        // drawing over the list.
        if (itemDecoration != null){
            rvDriver.removeItemDecoration(itemDecoration);
            itemDecoration = null;
        }
        itemDecoration = new TitleItemDecoration(this, driverData);
        rvDriver.addItemDecoration(itemDecoration);
        driverAdapter.setNewData(driverData);
    }

    @Override
    public void showRvPosition(int position) {
        // Offset 0 pins the first driver of the chosen letter to the top edge, rather than just
        // scrolling it somewhere into view.
        driverManager.scrollToPositionWithOffset(position, 0);
        driverManager.setStackFromEnd(false);
    }

    @OnClick(R.id.rl_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void cleanUp() {
        super.cleanUp();
        // Releases the presenter only when one was created.
        if (presenter != null){
            presenter.onDestroy();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choosedriver;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
