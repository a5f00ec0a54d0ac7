// Stand-in for the live-video SDK's notice module interface.
package com.pelvador.business.module.notice;

import com.pelvador.business.data.RequestDataCallbackV2;
import com.pelvador.vhss.data.NoticeListInfoData;

public interface INotice {
    void getNoticeList(int pageNum, int pageSize, RequestDataCallbackV2<NoticeListInfoData> callback);
}
