/*
 * Reports a user to /api/report with a reason index and optional detail text, passing success or
 * the failure to the ReportView.
 */
package app.base.common.mvp.report;

import com.dasc.base_self_innovate.base_network.HttpHelper;
import com.dasc.base_self_innovate.base_network.NetWordResult;

/**
 * 举报用户
 */
public class ReportPresenter {

    public ReportView view;

    public ReportPresenter(ReportView view) {
        this.view = view;
    }

    /**
     * @param pos 举报原因的序号
     */
    public void report(long userId, int pos, String detail) {
        HttpHelper.post("/api/report", null, new HttpHelper.Callback<Object>() {
            @Override
            public void onSuccess(Object data) {
                view.onReportSuccess();
            }

            @Override
            public void onFailure(NetWordResult result, String message) {
                view.onReportFailed(result, message);
            }
        }, "userId", userId, "type", pos, "detail", detail == null ? "" : detail);
    }
}
