// Stand-in for the live-video SDK's notice list, answered by NoticeServer.getNoticeList.
package com.pelvador.vhss.data;

import com.pelvador.business.data.WebinarInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NoticeListInfoData implements Serializable {
    public int total;
    public List<WebinarInfo.Notice> list = new ArrayList<>();
}
