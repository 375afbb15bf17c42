/*
 * Loads task counts for the chosen date and turns them into tab titles and a total for
 * BeforeFragment. getStatusCount sends the view's date as saleDate with isDrest "0". Each reply
 * yields three titles, their sum and the tab position last passed to setPosition, so the view can
 * reselect that tab. The request is kept in compositeSubscription.
 */
package com.tellalin.saas.dispatch.ui.fragment.home.main.before;

import com.yz.data.bean.StatusCountBean;
import com.yz.data.http.CustomObserver;
import com.yz.data.http.HttpMethods;
import com.tellalin.saas.dispatch.base.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BeforePresenter extends BasePresenter<BeforeContract.View> implements BeforeContract.Presenter {
  /**
   * Index of the last tab the user selected; it starts at 0, so the first tab is selected until a
   * tap changes it.
   */
  private int nowPosition = 0;

  BeforePresenter(BeforeContract.View view) {
    super(view);
  }

  @Override
  public void getStatusCount() {
    Map<String, String> map = new HashMap<>();
    map.put("saleDate", mView.getChoseDate());
    map.put("isDrest", "0");
    compositeSubscription.add(HttpMethods.getInStance()
        .getStatusCount(map)
        .subscribe(new CustomObserver<StatusCountBean>() {
          @Override
          protected void handleData(StatusCountBean statusCountBean) {
            List<String> title = new ArrayList<>();
            if (statusCountBean != null) {
              // Each label gets its count in brackets; for counts 3, 1 and 0 the titles end in
              // (3), (1) and (0), and the total is 4.
              title.add("正常结束" + "(" + statusCountBean.getCount5().toString() + ")");
              title.add("异常结束" + "(" + statusCountBean.getCount6().toString() + ")");
              title.add("停班" + "(" + statusCountBean.getCount7().toString() + ")");
              mView.setCount(title,
                  statusCountBean.getCount5() +
                      statusCountBean.getCount6() +
                      statusCountBean.getCount7(),
                  nowPosition);
            } else {
              // With no body, the same three labels are sent without counts and with a total of 0,
              // so the tabs are still rebuilt.
              title.add("正常结束");
              title.add("异常结束");
              title.add("停班");
              mView.setCount(title, 0, nowPosition);
            }
          }

          @Override
          protected void showError(String msg) {
            mView.showToast(msg);
          }

          @Override
          protected void handleLoginExpired(String msg) {
            // The message is shown before leaving for login.
            mView.showToast(msg);
            mView.intentLogin();
          }
        }));
  }

  @Override
  public void setPosition(int nowPosition) {
    this.nowPosition = nowPosition;
  }
}
