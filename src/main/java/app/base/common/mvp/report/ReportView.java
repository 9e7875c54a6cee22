/*
 * Outcome of ReportPresenter.report, with the full result on failure.
 */
package app.base.common.mvp.report;

import com.dasc.base_self_innovate.base_network.NetWordResult;

public interface ReportView {
    void onReportSuccess();

    void onReportFailed(NetWordResult result, String message);
}
